/*
 * Shows a paged, searchable list of friends, lets the user tick some of them, and sends the ticked
 * user IDs to be added to a group. initData reads group_id and starts a refresh. onRefresh and
 * onLoadMoreRequested both go through initList to the presenter, whose callbacks friend_list and
 * getError fill the adapter or show an empty view. Whether mSwipeRefresh is spinning tells
 * friend_list whether a response replaces the list or appends a page. Item taps keep list in step
 * with the selection, and the confirm click turns it into a comma-joined member string.
 */
package com.teldatix.job.main.tab4.groupData.inviteFriends;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.FriendListEntity;
import com.teldatix.job.main.tab4.adapter.SelectFriendAdapter;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.SideBar;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity<InviteFriendsContract.View, InviteFriendsContract.Presenter> implements InviteFriendsContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Toolbar mToolbar;
    TextView mTvTitle;
    TextView mTvConfirm;
    RecyclerView mRecyclerView;

    private SelectFriendAdapter mAdapter;
    /**
     * Page to request next; onRefresh resets it to 1 and onLoadMoreRequested raises it.
     */
    private int pageno = 1;
    /**
     * Page count from the latest non-empty response; load more stops once pageno reaches it.
     */
    private int pageTotal = 1;
    SwipeRefreshLayout mSwipeRefresh;
    EditText mEtSearch;
    RecyclerView mSelectRecyclerView;
    SideBar mSideBar;
    TextView mTvDialog;

    private String group_id = "";
    /**
     * Selected friends in tap order; nothing here clears it, so picks made before a search or
     * refresh stay counted.
     */
    private List<FriendListEntity.DatalistBean.FirstListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_select_friend;
    }

    @Override
    public InviteFriendsContract.View createView() {
        return this;
    }

    @Override
    public InviteFriendsContract.Presenter createPresenter() {
        return new InviteFriendsPresenter(mContext);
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
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("邀请好友进群");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("确定");
        // The second list is hidden here; only the main list and the confirm button are used on
        // this screen.
        mSelectRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        mSideBar.setTextView(mTvDialog);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts with no data; the first friend_list response fills it.
        mAdapter = new SelectFriendAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Scrolling to the end of mRecyclerView calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error or empty view retries from page 1; the spinner is set first so
                // friend_list treats the answer as a fresh list.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query, which initList builds from
                // the current text of mEtSearch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideSoftKeyBoard();
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
                // Returning false also leaves the event to the default handling.
                return false;
            }
        });

        mAdapter.setOnItemListener(new SelectFriendAdapter.OnItemListener() {
            @Override
            public void onItemListener(FriendListEntity.DatalistBean.FirstListBean firstListBean, int position) {
                // The tapped item leaves the list and comes back only while selected.
                list.remove(firstListBean);
                if (firstListBean.isSelect()) {
                    list.add(firstListBean);
                }
                // Shows the count on the confirm button; for example, two ticked friends give
                // 确定(2).
                mTvConfirm.setText("确定("+list.size()+")");
            }
        });
    }

    @Override
    public void initData() {
        // Requires an extra named bundle that holds group_id; without it getBundleExtra returns
        // null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        group_id = bundle.getString("group_id");
        // The spinner is on before the first request, so the reply is handled as a refresh.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvConfirm:
                // Builds a comma-joined ID string from the entries that are still selected; each
                // ID is followed by a comma.
                String ids = "";
                String name = "";
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        index++;
                        ids += list.get(i).getUserID() + ",";
                        name += list.get(i).getNickname() + ",";
                    }
                }
                // With nothing selected, ids is empty and the substring below would throw, so the
                // user is told to pick friends instead.
                if (index == 0){
                    ToastUtil.showShortToast("请选择好友");
                    return;
                }
                // Drops the trailing comma; for example, 12,34, becomes 12,34.
                String members = ids.substring(0, ids.length() - 1);
                mPresenter.group_create_user(group_id,members);
                break;
        }
    }

    private void initList() {
        // Search text, group and page number all go to the presenter; an empty search box sends an
        // empty nickname.
        mPresenter.friend_list(mEtSearch.getText().toString(), group_id, pageno + "");
    }

    @Override
    public void getError(int code) {
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Code 1 comes from a failed request and shows the retry error view; any other code shows
        // the no-data view.
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void friend_list(FriendListEntity friendListEntity) {
        mSwipeRefresh.setEnabled(true);
        List<FriendListEntity.DatalistBean> datalistBeans = friendListEntity.getDatalist();
        if (datalistBeans != null && datalistBeans.size() > 0) {
            pageTotal = friendListEntity.getPage().getTp();
            // A spinning refresh means page 1 was asked for, so the data replaces the list and
            // load more is enabled again; otherwise the page is appended and the load-more footer
            // is released.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalistBeans);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalistBeans);
                mAdapter.loadMoreComplete();
            }
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void group_create_user() {
        // Hands result code 1028 to the calling screen once the server has accepted the members.
        setResult(1028);
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's requests to this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void onRefresh() {
        // Any refresh restarts paging from the first page.
        pageno = 1;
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
        // Pull-to-refresh stays disabled until the requested page or its error arrives.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }
}
