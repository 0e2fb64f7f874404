/*
 * Shows one paged, pull-to-refresh list of sold orders for the status given by setState. onRefresh
 * resets to page one and onLoadMoreRequested advances the page; both send the request through
 * initList to the presenter. Results return through sellout_get_list or getError, which use
 * mSwipeRefresh.isRefreshing() to tell whether a reply replaces the list or is appended to it.
 * setState must run before the first request, because initList sends mState as it stands.
 */
package com.teldatix.job.main.tab5.c.mySellout;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.MyBuyEntity;
import com.teldatix.job.main.tab5.c.adapter.MySelloutAdapter;
import com.teldatix.job.web.NoTitleWebViewActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class MySelloutFragment extends BaseFragment<MySelloutContract.View, MySelloutContract.Presenter> implements MySelloutContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;

    private MySelloutAdapter mAdapter;
    /**
     * pageno is the page last requested. pageTotal is the page count from the latest non-empty
     * reply; its starting value of 1 makes load-more end at once until such a reply arrives.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    private String mState = "";

    @Override
    public MySelloutContract.Presenter createPresenter() {
        return new MySelloutPresenter(mContext);
    }

    @Override
    public MySelloutContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }


    @Override
    public void initViews() {
        mAdapter = new MySelloutAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page one, so returning from an order's detail page shows current
        // data.
        setRefresh();
    }

    public void setRefresh() {
        // The refreshing flag is set before the request because the reply handlers read
        // isRefreshing() to tell a first-page reply from a load-more reply.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        // 点击重试 下拉刷新
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        // 点击某项
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are read as MyBuyEntity. A click on the mLayout child opens that order's
                // H5_details URL in a web page.
                List<MyBuyEntity> data = adapter.getData();
                switch (view.getId()) {

                    case R.id.mLayout:
                        startActivity(new Intent(mContext, NoTitleWebViewActivity.class)
                                .putExtra("title", "订单详情")
                                .putExtra("url", data.get(position).getH5_details()));
                        break;
                }
            }
        });
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh stays off while the next page is requested and turns on again when its response
        // or error arrives.
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3, pageno 3 ends load-more; pageno 2 becomes 3 and page 3 is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            ++pageno;
            initList();
        }
    }

    private void initList() {
        mPresenter.sellout_get_list(mState, pageno + "");
    }

    @Override
    public void sellout_get_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<MyBuyEntity> list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // pageTotal is updated only from a non-empty page; an empty reply keeps the previous
            // count.
            pageTotal = entity.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else if (mSwipeRefresh.isRefreshing()) {
            // On a refresh, an empty or missing list clears the adapter and shows the no-data view.
            mSwipeRefresh.setRefreshing(false);

            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            // An empty page during load-more ends paging; pageno stays at the page that came back
            // empty.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    public void getError(int code) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more steps pageno back so that a retry asks for the same page. For
        // example, a failure on page 3 sets pageno to 2, and the retry after loadMoreFail requests
        // page 3 again.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            --pageno;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);

        mAdapter.setNewData(null);
        // The presenter passes 1 for request failures and 2 for bad JSON or an unexpected code.
        // Code 1 shows the retry view and code 2 the no-data view; a click on either reloads page
        // one.
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
