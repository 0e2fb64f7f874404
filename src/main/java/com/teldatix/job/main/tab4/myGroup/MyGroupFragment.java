/*
 * Shows one paged list of TeamEntity groups for the status given by setState. It refreshes on
 * every resume and on pull-down, and appends pages when the adapter asks for more. Requests go
 * through MyGroupPresenter, which calls back group_team_list with data or getError with a code.
 * pageno and pageTotal track paging, and whether the swipe layout is refreshing decides if a
 * result replaces or extends the list. Item taps open GroupChatActivity for the tapped group.
 */
package com.teldatix.job.main.tab4.myGroup;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.main.tab1.adapter.NearbyGroupAdapter;
import com.teldatix.job.main.tab4.chat.group.GroupChatActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 我的群组列表
 */

public class MyGroupFragment extends BaseFragment<MyGroupContract.View, MyGroupContract.Presenter> implements MyGroupContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    private NearbyGroupAdapter mAdapter;
    /**
     * Sent as status; it stays empty unless setState is called, or a saved state restored, before
     * loading.
     */
    private String state = "";
    /**
     * pageno is the last requested page, starting at 1; pageTotal comes from the last non-empty
     * response and bounds load-more.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * lat and lng are read from App once, when the fragment is constructed, and reused for every
     * page.
     */
    private String lat = App.lat;
    private String lng = App.lng;
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * 上次点击时间
     */
    private long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab4_my_group;
    }

    @Override
    public MyGroupContract.Presenter createPresenter() {
        return new MyGroupPresenter(mContext);
    }

    @Override
    public MyGroupContract.View createView() {
        return this;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * A fragment that the system restores, e.g. after a rotation, takes its state back from the
     * saved bundle, because setState is called only on the instances that the activity creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            state = savedInstanceState.getString("state", state);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state", state);
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts with no data; rows arrive through setNewData or addData in
        // group_team_list.
        mAdapter = new NearbyGroupAdapter(null);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<TeamEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        // A tap within 1000 ms of the last accepted tap is ignored, so a double
                        // tap opens one chat rather than two.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        Bundle bundle = new Bundle();
                        // The id is parsed with Integer.valueOf, so an id that isn't numeric
                        // throws NumberFormatException here.
                        bundle.putInt("type_id", Integer.valueOf(list.get(position).getId()));
                        bundle.putString("name", list.get(position).getName());
                        bundle.putBoolean("isFirst", false);
                        startActivityForResult(GroupChatActivity.class, 1001, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner must be on before onRefresh, because group_team_list checks isRefreshing to
        // choose between replacing and appending. Without it, the first page would be added after
        // the old rows.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe stays disabled while a page loads, so a pull-down can't start a refresh that would
        // make the arriving page replace the list. Every result path turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // For example, with pageTotal 3 and pageno 3, loading stops with loadMoreEnd; with pageno
        // 2, it asks for page 3.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        mPresenter.group_team_list(lat,lng,state,pageno+"");
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int state) {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Any error clears the list. State 1 (a failed request) shows mErrorView, and any other
        // state, such as 2 for an unparsable response or an unexpected code, shows mNoDataView.
        mAdapter.setNewData(null);
        if (state == 1)
            mAdapter.setEmptyView(mErrorView);
        else
            mAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public void group_team_list(BaseListEntity response) {
        mSwipeRefreshLayout.setEnabled(true);
        List<TeamEntity> data = response.getData().getDatalist();
        if (data != null && data.size() > 0) {
            // pageTotal changes only on non-empty results, so an empty page keeps the earlier
            // total.
            pageTotal = response.getData().getPage().getTp();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(data);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty or null datalist clears the list and shows mNoDataView, whether or not a
            // refresh was running.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
