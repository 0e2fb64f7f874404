/*
 * Shows a paged list of interview remarks for one resume, with pull-to-refresh and
 * scroll-to-load-more. initData reads the resume id and starts a refresh. onRefresh and
 * onLoadMoreRequested set pageno and call the presenter, which answers through
 * resume_get_list_remark or getError. Those callbacks decide between replacing and appending by
 * whether the swipe spinner is showing, so every first-page request must begin with the spinner
 * on. Pull-to-refresh is disabled while a load-more is in flight and re-enabled when it finishes
 * or fails.
 */
package com.teldatix.job.main.tab2.lookRemarks;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.main.tab2.adapter.ResumeRemarksAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 查看面试备注
 */
public class LookRemarksActivity extends BaseActivity<LookRemarksContract.View, LookRemarksContract.Presenter> implements LookRemarksContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * View fields filled by LookRemarksActivity_ViewBinding; they are null before binding and
     * after unbind.
     */
    TextView mTvTitle;
    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ResumeRemarksAdapter mAdapter;
    /**
     * Page being requested, counted from 1; getError lowers it again after a failed load-more so a
     * retry asks for the same page.
     */
    private int pageno = 1;
    /**
     * Starts at 1 so a load-more before any response ends the list at once; only responses that
     * contain rows overwrite it.
     */
    private int pageTotal = 1;
    /**
     * Resume id from the launching intent, sent as the "id" parameter of every request.
     */
    private String id = "";

    @Override
    public LookRemarksContract.View createView() {
        return this;
    }

    @Override
    public LookRemarksContract.Presenter createPresenter() {
        return new LookRemarksPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_look_remarks;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(mToolbar) keeps the toolbar clear of the status bar, and keyboardEnable lets
        // the layout adjust for the soft keyboard.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("查看面试备注");
    }

    /**
     * Turns off change animations so items updated in place don't cross-fade, then wires up
     * refresh, the layout manager and the adapter. The adapter calls onLoadMoreRequested when the
     * list is scrolled to its footer.
     */
    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);

        // The adapter starts with no rows; the first response fills it through setNewData.
        mAdapter = new ResumeRemarksAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Requires the intent to carry a "bundle" extra holding "resumeID"; without the bundle,
        // getBundleExtra returns null and this line throws.
        id = getIntent().getBundleExtra("bundle").getString("resumeID");
        // The spinner must be on before the first load, because resume_get_list_remark uses
        // isRefreshing() to choose replacing over appending.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Back to page 1; pageTotal keeps its old value until the next response with rows. A swipe
        // gesture turns the spinner on by itself, so its response also replaces the list.
        pageno = 1;
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops a pull-to-refresh from starting while this page loads; every outcome turns it back
        // on.
        mSwipeRefreshLayout.setEnabled(false);

        // Example: pageno 3 and pageTotal 3 means the last page is already shown, so the footer
        // shows the end and no request is sent.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // pageno moves forward before the request; getError steps it back if the request
            // fails.
            pageno++;
            initList();
        }
    }

    private void initList() {
        mPresenter.resume_get_list_remark(id, pageno + "");
    }

    @Override
    public void resume_get_list_remark(BaseListEntity data) {
        // Ends the refresh lock set in onLoadMoreRequested; after a refresh this has no effect.
        mSwipeRefreshLayout.setEnabled(true);
        List list = data.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // Example: a value of 3 lets load-more fetch pages 2 and 3 and then stop.
            pageTotal = data.getData().getPage().getTp();
            // Spinner on means this answers a page-1 request: replace the rows and re-enable
            // load-more. Spinner off means a load-more page, which is appended.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else if (pageno > 1) {
            // An empty page after the first means there are no more rows, so the load-more footer
            // shows the end.
            mAdapter.loadMoreEnd();
        } else {
            // An empty or null first page clears the list and shows the no-data view.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Delegates to the base activity's lifecycle binding so the presenter's requests stop with
        // this screen.
        return bindToLifecycle();
    }

    @Override
    public void getError(int res) {
        mSwipeRefreshLayout.setEnabled(true);
        // Not refreshing with pageno above 1 means a load-more failed. Step pageno back, keep the
        // rows already shown, and show the retry footer. Example: a failed page 4 leaves pageno at
        // 3; the retry's onLoadMoreRequested raises it to 4 again.
        if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // Otherwise a first-page load failed, so the list is cleared.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        // The presenter passes 1 when a request fails for any reason other than a JSON syntax
        // error. It passes 2 for a syntax error or a non-success code. 1 shows the error view; any
        // other value shows the no-data view.
        if (res == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
