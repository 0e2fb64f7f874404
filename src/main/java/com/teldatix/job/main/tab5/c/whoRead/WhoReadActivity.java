/*
 * Shows a paged list of LookMeEntity records. Pull-to-refresh reloads page one, and scrolling to
 * the end appends the next page. The presenter answers with user_get_list_lookMy or getError.
 * pageno and pageTotal track paging, and a visible swipe spinner marks a reply as a refresh rather
 * than a load-more. Swiping is disabled while a load-more is in flight, and tapping an item's
 * mLayout opens MyWebViewActivity with its company URL.
 */
package com.teldatix.job.main.tab5.c.whoRead;

import android.os.Bundle;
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
import com.teldatix.job.entity.LookMeEntity;
import com.teldatix.job.main.tab5.c.adapter.WhoReadAdapter;
import com.teldatix.job.web.MyWebViewActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class WhoReadActivity extends BaseActivity<WhoReadContract.View,WhoReadContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, WhoReadContract.View{
    Toolbar mToolbar;
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;

    private WhoReadAdapter mAdapter;
    /**
     * The page last requested, starting at 1; onRefresh resets it and onLoadMoreRequested
     * increments it.
     */
    private int pageno = 1;
    /**
     * The page count from the last non-empty reply; with the initial 1, a load-more before any
     * data simply ends the list.
     */
    private int pageTotal = 1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("谁看过我的简历");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new WhoReadAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The spinner must show before the first request, because replies treat a visible spinner
        // as a refresh and replace the list rather than append to it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {

        // Tapping either the error view or the no-data view reruns a full refresh from page one.
        View.OnClickListener retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(retryClickListener);
        mNoDataView.setOnClickListener(retryClickListener);

        // mAdapter is created in initViews, so that method must have run before this one.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<LookMeEntity> list = adapter.getData();
                if (view.getId() == R.id.mLayout) {
                    long currentTime = System.currentTimeMillis();
                    // Taps within FAST_CLICK_DELAY_TIME of the last accepted tap are dropped: a
                    // tap accepted at 5000 ms blocks a tap at 5600, and one at 6100 goes through.
                    if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = currentTime;
                    Bundle b = new Bundle();
                    b.putString("url", list.get(position).getCompanyUrl());
                    b.putString("title","企业详情");
                    startActivity(MyWebViewActivity.class,b);
                }
            }
        });

    }

    @Override
    protected void onResume() {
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
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3, requests for pages 2 and 3 go out; once pageno reaches 3 the adapter
        // is told the list has ended and swiping is re-enabled.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        mPresenter.user_get_list_lookMy(pageno + "");
    }

    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void user_get_list_lookMy(BaseListEntity<LookMeEntity> entity) {
        // This runs for every reply, null included, and undoes the disable from
        // onLoadMoreRequested.
        mSwipeRefresh.setEnabled(true);
        if (entity != null) {
            List<LookMeEntity> list = entity.getData().getDatalist();
            if (list != null && list.size() > 0) {
                pageTotal = entity.getData().getPage().getTp();
                // A visible spinner means this reply answers onRefresh, so the page replaces the
                // list and load-more is switched back on; otherwise the page is appended.
                if (mSwipeRefresh.isRefreshing()) {
                    mAdapter.setNewData(list);
                    mSwipeRefresh.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                }
            } else if (mSwipeRefresh.isRefreshing()) {
                // An empty page from a refresh clears the list and shows the no-data view.
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter passes this to the model as the transformer applied to the request.
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more rolls pageno back so the next attempt asks for the same page: page 3
        // fails, pageno returns to 2, and the retry requests 3 again.
        if (!mSwipeRefresh.isRefreshing()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Type 1 comes from a non-JSON failure in the presenter and shows the error view; JSON
        // errors and unexpected server codes show the no-data view.
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public WhoReadContract.Presenter createPresenter() {
        return new WhoReadPresenter(mContext);
    }

    @Override
    public WhoReadContract.View createView() {
        return this;
    }

}
