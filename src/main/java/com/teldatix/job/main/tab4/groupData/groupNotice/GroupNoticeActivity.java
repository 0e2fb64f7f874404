/*
 * Shows a group's announcements as a paged, pull-to-refresh list and opens screens to add or view
 * one. initData reads group_id and is_manager from the "bundle" extra and starts a refresh.
 * onRefresh and onLoadMoreRequested set pageno and call initList, which asks the presenter for
 * that page. The presenter answers through get_announcement_list or getError, which replace or
 * append the adapter's data depending on whether the swipe layout is refreshing, so pageno,
 * pageTotal and that refreshing flag must stay in step.
 */
package com.teldatix.job.main.tab4.groupData.groupNotice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.main.tab4.adapter.GroupNoticeAdapter;
import com.teldatix.job.main.tab4.groupData.groupNotice.addNotice.AddNoticeActivity;
import com.teldatix.job.main.tab4.groupData.groupNotice.noticeDetails.NoticeDetailsActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class GroupNoticeActivity extends BaseActivity<GroupNoticeContract.View, GroupNoticeContract.Presenter> implements GroupNoticeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    TextView mTvTitle;
    ImageButton mIvRight;
    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private GroupNoticeAdapter mAdapter;
    /**
     * One-based index of the last page requested; a failed load-more steps it back by one.
     */
    private int pageno = 1;
    /**
     * Upper bound for paging, updated from each non-empty response; once pageno reaches it,
     * load-more ends instead of requesting.
     */
    private int pageTotal=1;
    private String group_id="";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.
                titleBar(mToolbar).init();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发布群公告
                Bundle bundle = new Bundle();
                bundle.putString("group_id", group_id);
                bundle.putString("id","");
                startActivityForResult(AddNoticeActivity.class,1001, bundle);
            }
        });
        mTvTitle.setText("群公告列表");
    }

    @Override
    public GroupNoticeContract.View createView() {
        return this;
    }

    @Override
    public GroupNoticeContract.Presenter createPresenter() {
        return new GroupNoticePresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_group_notice;
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts empty; the first page arrives through get_announcement_list.
        mAdapter = new GroupNoticeAdapter(null);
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
                switch (view.getId()){
                    // Tapping a row's mLayout child opens the details screen with the item's id,
                    // its status text and the group id.
                    case R.id.mLayout:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mAdapter.getItem(position).getId());
                        bundle.putString("group_id", group_id);
                        bundle.putString("status", mAdapter.getItem(position).getStatus_text());
                        startActivityForResult(NoticeDetailsActivity.class,1001, bundle);
                        break;
                }
            }
        });

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        group_id=bundle.getString("group_id");
        String isManager=bundle.getString("is_manager");
        // Only an is_manager value of "1" or "2" shows the publish button; any other value hides
        // it.
        if(isManager.equals("1")||isManager.equals("2")){
            mIvRight.setVisibility(View.VISIBLE);
        }else {
            mIvRight.setVisibility(View.GONE);
        }

        // Setting refreshing before onRefresh matters because get_announcement_list checks
        // isRefreshing() to decide whether to replace the list rather than append to it.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh stays disabled while a page loads, so a swipe can't start mid-request and make
        // that reply count as a first page. With pageTotal 3, pageno 3 ends load-more and
        // re-enables refresh, while pageno 2 requests page 3.
        mSwipeRefreshLayout.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        mPresenter.get_announcement_list(group_id,String.valueOf(pageno));
    }

    @Override
    public void get_announcement_list(BaseListEntity result) {
        mSwipeRefreshLayout.setEnabled(true);
        List datalist = result.getData().getDatalist();
        if (datalist!=null && datalist.size()>0) {
            // The value from getTp() becomes pageTotal only when the list is non-empty.
            pageTotal = result.getData().getPage().getTp();
            // A refresh replaces the data and turns load-more back on; a load-more appends and
            // marks itself complete.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty list clears the adapter and shows mNoDataView.
            mSwipeRefreshLayout.setRefreshing(false);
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
        mSwipeRefreshLayout.setEnabled(true);
        // A failed load-more (page above 1, not refreshing) steps pageno back so the retry asks
        // for the same page: if page 3 fails, pageno becomes 2 and the next load-more requests 3
        // again.
        if (pageno > 1 && !mSwipeRefreshLayout.isRefreshing()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        // Type 1 shows mErrorView and any other type shows mNoDataView. The presenter sends 1 for
        // non-JSON failures and 2 for parse errors or unexpected codes.
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1001 reloads the list; the request code is not checked.
        if (resultCode == 1001) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

}
