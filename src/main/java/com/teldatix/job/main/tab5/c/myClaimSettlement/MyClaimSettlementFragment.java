/*
 * Shows one status's claims as a paged list with pull-to-refresh and load-more. onRefresh and
 * onLoadMoreRequested set pageno and call the presenter, which answers through
 * settlementclaim_get_list or getError. Those answers tell the two kinds of request apart by
 * widget state: load-more disables the swipe layout and refresh sets it refreshing, and each
 * answer restores both. setState must come before initViews, whose first refresh already sends
 * mState.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.MyClaimSettlementEntity;
import com.teldatix.job.main.tab5.c.adapter.MyClaimSettlementAdapter;
import com.teldatix.job.web.NoTitleWebViewActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 列表
 */
public class MyClaimSettlementFragment extends BaseFragment<MyClaimSettlementContract.View, MyClaimSettlementContract.Presenter> implements MyClaimSettlementContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MyClaimSettlementAdapter mAdapter;

    /**
     * Page number last requested. Refresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int pageno = 1;
    /**
     * Total page count from the latest non-empty reply. Load-more stops once pageno reaches it.
     */
    private int pageTotal = 1;
    /**
     * Status filter sent with every request. It stays empty until setState sets it.
     */
    private String mState = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public MyClaimSettlementContract.Presenter createPresenter() {
        return new MyClaimSettlementPresenter(mContext);
    }

    @Override
    public MyClaimSettlementContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        mAdapter = new MyClaimSettlementAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);//设置下拉刷新监听
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);//设置上拉加载监听

        setRefresh();
    }

    public void setRefresh() {
        // The spinner state matters to the reply handler: when the layout is not refreshing, the
        // handler appends to the list instead of replacing it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        // Both placeholder views retry by loading page 1 again.
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                List<MyClaimSettlementEntity> entity = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        // Opens the tapped record's detail page in a web view, reading its URL
                        // from the adapter's current data at that position.
                        startActivity(new Intent(mContext, NoTitleWebViewActivity.class)
                                .putExtra("title", "理赔详情")
                                .putExtra("url", entity.get(position).getH5_detail()));
                        break;
                }
            }
        });
    }

    public void setState(String state) {
        mState = state;
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling the swipe layout marks the request as a load-more for the reply and error
        // handlers, and stops a pull-to-refresh from starting while it runs.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, pages 2 and 3 are requested, and the next call, at pageno 3,
        // ends loading without a request.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();//加载完毕
            mSwipeRefresh.setEnabled(true);//加载完毕后再次做已启用刷新操作
        } else {
            pageno++;
            initList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.settlementclaim_get_list(mState,pageno + "");
    }

    @Override
    public void settlementclaim_get_list(BaseListEntity result) {
        List<MyClaimSettlementEntity> list = result.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // Only a non-empty reply updates pageTotal; an empty reply keeps the previous count.
            pageTotal = result.getData().getPage().getTp();
            // A refresh reply replaces the list and turns load-more back on. Any other reply is a
            // next page, so it is appended and pull-to-refresh is re-enabled.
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
            //请求结束
            // An empty page 1 clears the list and shows the no-data view. An empty later page
            // ends load-more.
            if (mSwipeRefresh.isEnabled()) {
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            } else {
                mAdapter.loadMoreEnd();
                mSwipeRefresh.setEnabled(true);
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the request stream to this fragment's lifecycle through the base class's
        // bindToLifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int error) {
        // A disabled swipe layout means the failed request was a load-more. Stepping pageno back
        // makes the next load-more ask for the same page: a failed page 3 returns pageno to 2, and
        // the retry raises it to 3 again.
        if (!mSwipeRefresh.isEnabled()) {
            pageno--;
            mAdapter.loadMoreFail();
            mSwipeRefresh.setEnabled(true);
            return;
        }
        // Otherwise the request was a refresh, so the list is cleared and the chosen placeholder
        // shows.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // On page 1, error 1 shows the error view and any other code shows the no-data view.
        // Both views reload page 1 when clicked.
        if (error == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
