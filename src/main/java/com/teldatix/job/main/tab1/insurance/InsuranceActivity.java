/*
 * Shows the user's insurance entries as a paged list with pull-to-refresh and load-more. Both
 * gestures end in initList, which asks the presenter for page pageno. The presenter answers
 * through insure_get_list with the data, or through getError with a failure type. Whether the
 * swipe spinner is showing decides if a response replaces the list (refresh) or is appended to it
 * (load-more), so every refresh path sets the spinner before it requests. The request and response
 * sides share pageno and pageTotal, and pull-to-refresh stays disabled from a load-more request
 * until its answer arrives.
 */
package com.teldatix.job.main.tab1.insurance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.InsuranceEntity;
import com.teldatix.job.main.tab1.adapter.InsuranceAdapter;

import butterknife.BindView;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class InsuranceActivity extends BaseActivity<InsuranceContract.View, InsuranceContract.Presenter>  implements InsuranceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * pageno is the 1-based page last requested. pageTotal is taken from the last non-empty
     * response and starts at 1, so a load-more before the first page arrives ends at once.
     */
    private int pageno=1,pageTotal=1;

    private InsuranceAdapter mAdapter;
    @Override
    public InsuranceContract.Presenter createPresenter() {
        return new InsurancePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("保险");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public InsuranceContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        mAdapter = new InsuranceAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The spinner is set before the first request so the response is treated as a refresh and
        // replaces the empty list.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error or no-data placeholder reloads from page 1. The spinner is set
                // first so the result replaces the list instead of being appended.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        // Only the page number is reset here; the spinner state, not pageno, tells insure_get_list
        // to replace the list.
        pageno=1;
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks a refresh from starting while a page load is pending. The response, getError, the
        // end-of-list branch below and onResume all enable it again.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3 and pageno 3, no request is made and the adapter shows its
        // end-of-list state.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            // pageno is advanced before the request; getError steps it back if the request fails.
            pageno++;
            initList();
        }
    }


    private void initList() {
        mPresenter.insure_get_list(pageno+"");
    }


    @Override
    public void insure_get_list(BaseListEntity result) {
        mSwipeRefresh.setEnabled(true);
        List<InsuranceEntity> list = result.getData().getDatalist();
        // A null or empty first page clears the list and shows the no-data view; an empty later
        // page ends load-more.
        if (list != null && list.size() > 0) {
            // pageTotal changes only on a non-empty page, so an empty page keeps the earlier
            // total.
            pageTotal = result.getData().getPage().getTp();//获取总页数
            if (mSwipeRefresh.isRefreshing()) {//刷新操作
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {//加载更多操作
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            mAdapter.loadMoreEnd();
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();

    }

    @Override
    public void getError(int type) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more keeps the rows already shown. Example: pageno went from 2 to 3 for
        // the request, drops back to 2 here, and loadMoreFail lets the adapter offer a retry of
        // page 3.
        if (!mSwipeRefresh.isRefreshing() && mAdapter.isLoading()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // Any other failure empties the list. Type 1 shows the error view and every other type
        // shows the no-data view; the presenter sends 1 for failures other than a JSON syntax
        // error.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1)
            mAdapter.setEmptyView(mErrorView);
        else
            mAdapter.setEmptyView(mNoDataView);
    }
}
