/*
 * Shows a paged list of payroll records with pull-to-refresh and load-more, and opens a record's
 * wage URL in a web view when its layout is tapped. A refresh resets the page to 1 and asks the
 * presenter for that page. Load-more moves to the next page until it reaches the total page count
 * from the last response. The presenter answers through wages_get_list_roll or getError. Whether
 * the swipe spinner is still showing decides if a page replaces the list or is appended to it.
 */
package com.teldatix.job.main.tab1.payroll;

import android.os.Bundle;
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
import com.teldatix.job.entity.StationMessageEntity;
import com.teldatix.job.main.tab1.adapter.PayrollAdapter;
import com.teldatix.job.web.MyWebViewActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 工资单记录
 */
public class PayrollActivity extends BaseActivity<PayrollContract.View, PayrollContract.Presenter> implements PayrollContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 防止快速点击
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    private PayrollAdapter mAdapter;
    /**
     * Page numbers start at 1. pageTotal starts at 1, so a load-more before any non-empty response
     * ends at once.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    @Override
    public PayrollContract.View createView() {
        return this;
    }

    @Override
    public PayrollContract.Presenter createPresenter() {
        return new PayrollPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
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
        mTvTitle.setText("工资单记录");
    }

    @Override
    public void initViews() {
        mAdapter = new PayrollAdapter(null);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The spinner must be showing before the first request, because wages_get_list_roll uses
        // isRefreshing to choose between replacing the list and appending to it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        // The error view and the no-data view both restart loading from page 1 with the spinner
        // shown.
        mErrorView.setOnClickListener(clickListener);
        mNoDataView.setOnClickListener(clickListener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final List<StationMessageEntity> mDatas = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        // A tap within 1000 ms of the last accepted tap is ignored. For example,
                        // taps at 0 ms and 600 ms open only one page, while a third tap at 1200 ms
                        // opens another.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mDatas.get(position).getWagesUrl());
                        bundle.putString("title", "工资单详情");
                        startActivity(MyWebViewActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // For example, with pageno 3 and pageTotal 3 the adapter is told there is nothing more to
        // load. With pageno 2, page 3 is requested.
        if (pageno >= pageTotal) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private long lastClickTime = 0;

    private void initList() {
        // The page number is sent as a decimal string, for example "2".
        mPresenter.wages_get_list_roll(pageno + "");
    }

    @Override
    public void getError(int errorCode) {
        mSwipeRefresh.setRefreshing(false);
        // Any error empties the list. Code 1, which the presenter sends for non-JSON failures,
        // shows the error view. Every other code shows the no-data view.
        mAdapter.setNewData(null);
        if (errorCode == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void wages_get_list_roll(BaseListEntity response) {
        List<StationMessageEntity> list = response.getData().getDatalist();
        // A missing or empty page list clears the adapter and shows the no-data view, whichever
        // page was asked for.
        if (list == null || list.size() <= 0) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            // The total page count is taken only from responses that carry records.
            pageTotal = response.getData().getPage().getTp();
            // A showing spinner means this response answers a refresh, so it replaces the data and
            // re-enables load-more. Otherwise it answers a load-more and is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        }
    }
}
