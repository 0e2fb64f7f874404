/*
 * Shows one page of the talents screen: a pull-to-refresh list of TalentsEntity rows for the
 * status set by setState, loaded 20 at a time through TalentsPresenter. onRefresh resets to page
 * 1, and onLoadMoreRequested advances pageno. The reply arrives in Recommend_get_list or getError,
 * which choose between replacing and appending by checking whether the swipe indicator is
 * spinning. Every refresh entry point sets that indicator first, so it must stay set until the
 * reply is handled. Tapping a row's mLayout opens that row's recommendation URL in
 * MyWebViewActivity.
 */
package com.teldatix.job.main.tab5.c.talents;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.TalentsEntity;
import com.teldatix.job.main.tab5.c.adapter.TalentsAdapter;
import com.teldatix.job.web.MyWebViewActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class TalentsFragment extends BaseFragment<TalentsContract.View, TalentsContract.Presenter> implements TalentsContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    RecyclerView mRecyclerView;
    private TalentsAdapter mAdapter;
    /**
     * pageno is the page last requested; pageTotal comes from the last non-empty reply and caps
     * load-more.
     */
    private int pageno = 1, pageTotal = 1;
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Status sent with every request; it stays empty until setState is called.
     */
    private String mState = "";
    private String mType = "";

    @Override
    public TalentsContract.Presenter createPresenter() {
        return new TalentsPresenter(mContext);
    }


    @Override
    public TalentsContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initViews() {
        mAdapter = new TalentsAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Setting the indicator before the first request makes Recommend_get_list replace the list
        // rather than append to it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void initListeners() {
        // Shared by the error view and the no-data view; a tap retries from page 1 as a refresh.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
        // Relies on initViews having already created mAdapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<TalentsEntity> mDatalist = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        // A tap within 1000 ms of the last accepted one is dropped. For example, a
                        // second tap at 600 ms opens nothing, while one at 1200 ms opens the page.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mDatalist.get(position).getRecommendUrl());
                        bundle.putString("title", "推荐人才详情");
                        startActivity(MyWebViewActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause ends a load-more request without a reply, so pull-to-refresh is allowed again.
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while a page loads, so a refresh cannot interleave with
        // an append; every reply path switches it back on.
        mSwipeRefresh.setEnabled(false);
        // For example, with pageTotal 3, once page 3 has loaded the next request ends load-more
        // without calling the server.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno += 1;
            initList();
        }
    }

    private void initList() {
        mPresenter.Recommend_get_list(mState, pageno + "");
    }

    public void setState(String state) {
        mState = state;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public void getError(int errorType) {
        mSwipeRefresh.setEnabled(true);
        // This is a load-more failure, so pageno steps back and a retry asks for the same page.
        // For example, if page 3 fails, pageno returns to 2 and the next load-more requests 3
        // again, while the rows already shown stay.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Type 1 shows the error view and any other type shows the no-data view; both views retry
        // when tapped.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void Recommend_get_list(BaseListEntity mEntity) {
        mSwipeRefresh.setEnabled(true);
        List<TalentsEntity> mDatalist = mEntity.getData().getDatalist();
        // A null or empty first page shows the no-data view in place of the list; a later one
        // ends load-more.
        if (mDatalist != null && mDatalist.size() > 0) {
            // tp is the page count that bounds onLoadMoreRequested.
            pageTotal = mEntity.getData().getPage().getTp();
            // A spinning indicator means a refresh, so page 1 replaces the list and load-more is
            // enabled again; otherwise the rows are appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mDatalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mDatalist);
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
        // The presenter hands this transformer to the model, which binds the request to this
        // fragment's lifecycle.
        return bindToLifecycle();
    }

    /**
     * Time of the last row tap that opened a detail page, read by the fast-click check.
     */
    private long lastClickTime = 0L;

}
