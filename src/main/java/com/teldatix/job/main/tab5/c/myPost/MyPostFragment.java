/*
 * Lists the current user's jobs for one status filter, loading pages through MyPostPresenter with
 * pull-to-refresh and load-more. The refresh, load-more, success and error paths all share pageno
 * and pageTotal. Whether the swipe layout is refreshing tells a reply to a refresh apart from a
 * reply to a load-more. setState must be called before initViews starts the first load.
 */
package com.teldatix.job.main.tab5.c.myPost;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.MyPostEntity;
import com.teldatix.job.main.tab5.c.adapter.MyPostAdapter;
import com.teldatix.job.web.MyWebViewActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class MyPostFragment extends BaseFragment<MyPostContract.View, MyPostContract.Presenter>
        implements MyPostContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRecyclerView;

    private MyPostAdapter mAdapter;

    // 分页参数
    private int pageno = 1;
    /**
     * Total page count from the last reply that had items; it starts at 1, so a load-more before
     * any data simply ends the list.
     */
    private int pageTotal = 1;

    // 列表参数
    private String mState = "";
    private String mType = "";
    /**
     * Copied from App once in initViews and reused for every page request.
     */
    private String my_lat = "", my_lng = "";

    @Override
    public MyPostContract.Presenter createPresenter() {
        return new MyPostPresenter(mContext);
    }

    @Override
    public MyPostContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initViews() {
        my_lat = App.lat;
        my_lng = App.lng;

        mAdapter = new MyPostAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);


        // Turning the spinner on before onRefresh makes the first reply take the replace-list
        // branch in user_get_list_myJob.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyPostEntity> items = adapter.getData();

                switch (view.getId()) {

                    case R.id.mLayout:// 详情

                        // Taps within 1000 ms of the last accepted tap are ignored, so a double
                        // tap opens only one detail page.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();

                        Bundle bundle = new Bundle();
                        bundle.putString("title", "投递职位详情");
                        bundle.putString("url", items.get(position).getDetailUrl());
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
        // Refresh is disabled while a page loads, so a pull cannot reset pageno to 1 during a
        // load-more; every reply and error turns it back on.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, pageno 3 ends the list, while pageno 2 moves to 3 and fetches
        // that page.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;

            initList();
        }
    }

    private void initList() {
        mPresenter.user_get_list_myJob(mState, my_lat, my_lng, pageno + "");
    }


    public void setState(String mState) {
        this.mState = mState;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    @Override
    public void getError(int errorType) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more rolls pageno back so that the next attempt asks for the same page;
        // for example, a failed fetch of page 3 leaves pageno at 2.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);

        // Errors on a refresh clear the list; type 1 shows the connection error view, anything else
        // the no-data view. Both views retry on tap.
        mAdapter.setNewData(null);
        if (errorType == 1) { // 连接失败
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1000;// 快速点击间隔

    // 获取我的投递列表
    @Override
    public void user_get_list_myJob(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<MyPostEntity> items = entity.getData().getDatalist();
        if (items != null && items.size() > 0) {

            // pageTotal changes only when a page has items, so an empty reply keeps the previous
            // total.
            pageTotal = entity.getData().getPage().getTp();

            // A refresh replaces the list and re-enables load-more, while a load-more appends its
            // items and marks that load as finished.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(items);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(items);
                mAdapter.loadMoreComplete();
            }

        } else if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            // An empty page after page 1, during a load-more, means there are no more items.
            mAdapter.loadMoreEnd();
        } else {
            // An empty first page clears the whole list and shows the no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The base fragment's transformer ties each request to this fragment's lifecycle; the
        // presenter passes it to the model.
        return bindToLifecycle();
    }
}
