/*
 * Shows a paged list of incoming friend requests, and lets the user open a requester's profile,
 * accept a request or refuse it. initViews starts the first load by showing the swipe spinner and
 * calling onRefresh. The presenter answers through friend_members_list, which uses the spinner
 * state to tell a first page, which replaces the list, from a next page, which is appended. pageno
 * and pageTotal hold the paging state: pageno goes back to 1 on refresh and grows by one per
 * load-more until it reaches the server's page total.
 */
package com.teldatix.job.main.tab4.newFriend;

import android.os.Bundle;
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
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;
import com.teldatix.job.main.tab4.adapter.NewFriendAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新朋友: friend requests sent to me, each accepted or refused. Reached from the contacts header
 * and from a "1000" push. An answer updates the row and reloads the contacts.
 */
public class NewFriendActivity extends BaseActivity<NewFriendContract.View, NewFriendContract.Presenter> implements NewFriendContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Toolbar mToolbar;
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;

    private NewFriendAdapter mAdapter;
    /**
     * Page last requested, counting from 1, and sent to the presenter as a string.
     */
    private int pageno = 1;
    /**
     * Total page count from the last non-empty response; it starts at 1, so a load-more that comes
     * before any page has arrived ends at once.
     */
    private int pageTotal = 1;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // No committed view binding for this screen: the views are looked up here, before the
        // base class uses the toolbar.
        mToolbar = findViewById(R.id.mToolbar);
        mTvTitle = findViewById(R.id.mTvTitle);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSwipeRefresh = findViewById(R.id.mSwipeRefresh);
    }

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
        mTvTitle.setText("新朋友");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public NewFriendContract.Presenter createPresenter() {
        return new NewFriendPresenter(mContext);
    }

    @Override
    public NewFriendContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data; the first page arrives through friend_members_list.
        mAdapter = new NewFriendAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The spinner must show before onRefresh, because friend_members_list treats a response as
        // a first page only while isRefreshing is true.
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
        // Tapping either empty view reloads from the first page.
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        // A child-click position indexes the adapter's data, and the same position goes to the
        // presenter so that the answer can update that row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<NewFriendEntity> data = adapter.getData();
                NewFriendEntity item = data.get(position);
                switch (view.getId()) {
                    case R.id.mLayout:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getUserID());
                        startActivity(FriendDataActivity.class, bundle);
                        break;
                    case R.id.mTvAgreement:
                        mPresenter.friend_create_data2(position, "1", item.getUserID());
                        break;
                    case R.id.mTvReject:
                        mPresenter.friend_create_data2(position, "2", item.getUserID());
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        // Paging starts over at page 1; the spinner is showing, so the response replaces the list.
        pageno = 1;
        mPresenter.friend_members_list(pageno + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh stays off while a next page loads, so a swipe cannot set isRefreshing and make
        // that page's response replace the list; the append, empty-next-page and getError paths
        // turn it back on.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, pages 2 and 3 are fetched, and the third request ends loading
        // because pageno has reached 3.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            ++pageno;
            mPresenter.friend_members_list(pageno + "");
        }
    }

    @Override
    public void friend_members_list(BaseListEntity entity) {
        List<NewFriendEntity> list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // pageTotal is taken only from non-empty pages, so an empty response keeps the
            // previous total.
            pageTotal = entity.getData().getPage().getTp();
            // A showing spinner marks a refresh, so the page replaces the list and load-more is
            // turned back on; otherwise the page is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mSwipeRefresh.setEnabled(true);
            }
        } else if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        }
    }

    @Override
    public void friend_create_data2(int position, String status) {
        // Only the tapped row's status changes and is redrawn; the list itself is not fetched
        // again.
        mAdapter.getItem(position).setFriend_status(status);
        mAdapter.notifyItemChanged(position);
        // Contacts and the new-friend badge reload on type 2.
        EventBus.getDefault().postSticky(new MessageEvent(2));
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // Any failure, on a refresh or a load-more, clears the list; code 1 shows the error view,
        // other codes the no-data view, and both reload on tap.
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setEnabled(true);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(code == 1 ? mErrorView : mNoDataView);
    }
}
