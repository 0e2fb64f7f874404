/*
 * Shows the user's advance-salary records as a paged list with pull-to-refresh and load-more.
 * initViews builds the adapter and starts the first refresh. onRefresh resets the page to 1, while
 * onLoadMoreRequested moves to the next page until pageTotal is reached. Both then ask the
 * presenter through initList, and the presenter answers in wages_get_advance_list or getError. The
 * swipe layout carries the shared state: a disabled layout means a load-more is in flight, and
 * isRefreshing means a refresh is in flight, so the callbacks can tell whether to replace rows,
 * append them or undo a page step.
 */
package com.teldatix.job.main.tab5.c.advance.salaryList;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.main.tab5.c.adapter.SalaryAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SalaryListActivity extends BaseActivity<SalaryListContract.View, SalaryListContract.Presenter>
        implements SalaryListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;


    @Override
    public SalaryListContract.Presenter createPresenter() {

        // The presenter keeps this context and passes it to the model for each request.
        return new SalaryListPresenter(mContext);

    }

    @Override
    public SalaryListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initData() {

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // activity_list is also the layout of CollectActivity, so the title is set in code.
        mTvTitle.setText("预支工资记录");
    }

    private SalaryAdapter mAdapter;

    @Override
    public void initViews() {
        // The adapter starts with no rows; the first successful response fills it.
        mAdapter = new SalaryAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Refreshing is switched on before the request so the response sees isRefreshing and
        // replaces the rows instead of appending them.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void initListeners() {
        // The same retry handler serves the error view and the no-data view, and always restarts
        // from page 1.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();

            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

    }

    /**
     * pageno is the page last asked for, and pageTotal is the server's page count from the last
     * non-empty page. Both start at 1, so a load-more before any data arrives only ends loading.
     */
    private int pageno = 1, pageTotal = 1;

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling swipe marks a load-more as pending, and the callbacks test isEnabled to detect
        // it. For example, with pageno 2 and pageTotal 3 the next request asks for page 3; with
        // pageno 3 and pageTotal 3 it ends with no request.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // The page number is sent as decimal text.
        mPresenter.wages_get_advance_list("", pageno + "");
    }


    @Override
    public void getError(int code) {
        // A disabled swipe means the failed call was a load-more. The page step is undone so the
        // same page is asked for again, and the rows already shown stay. For example, a failed
        // page 3 sets pageno back to 2.
        if (!mSwipeRefresh.isEnabled()) {
            --pageno;
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreFail();
            return;
        }
        // A failed refresh empties the list. Code 1, which the presenter sends for non-JSON
        // failures, shows the error view; any other code shows the no-data view.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void wages_get_advance_list(BaseListEntity entity) {
        List list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // pageTotal changes only when a page holds rows.
            pageTotal = entity.getData().getPage().getTp();
            // A refresh replaces the rows and turns load-more back on. A load-more appends the
            // rows and gives swipe back.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mSwipeRefresh.setEnabled(true);
            }
        } else {
            // An empty or missing data list ends a pending load-more; otherwise it clears the
            // adapter and shows the no-data view. pageTotal keeps its previous value.
            if (!mSwipeRefresh.isEnabled()) {
                mSwipeRefresh.setEnabled(true);
                mAdapter.loadMoreEnd();
                return;
            }
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Returns the base activity's lifecycle transformer, which the presenter passes to the model's
     * subscription.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


}
