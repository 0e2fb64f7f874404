/*
 * Shows a group's members in a paged, searchable list and either opens a member's profile or, in
 * select mode, hands the chosen member back to the caller. initData reads the launching bundle,
 * then onRefresh and onLoadMoreRequested set pageno and call initList, which asks the presenter
 * for that page. The presenter answers through group_members_list or getError. Whether the swipe
 * spinner is running decides if a page replaces the list or is appended. The swipe gesture is
 * disabled while a next page loads and is enabled again by every answer.
 */
package com.teldatix.job.main.tab4.groupData.groupMember;

import android.content.Intent;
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.GroupListEntity;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;
import com.teldatix.job.main.tab4.adapter.GroupMemberAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class GroupMemberActivity extends BaseActivity<GroupMemberContract.View, GroupMemberContract.Presenter> implements GroupMemberContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.mTvTitle)
    TextView      mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar       mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView  mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout     mSwipeRefresh;
    @BindView(R.id.mEtSearch)
    EditText      mEtSearch;

    private GroupMemberAdapter mAdapter;
    /**
     * pageno is the page last requested, starting at 1. pageTotal is the page count from the
     * latest non-empty answer, so before any answer arrives a load-more trigger ends at once.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private String              id = "";
    private String              title = "群聊成员";
    private Bundle              mbundle;
    /**
     * When true, tapping a member returns it with result code 1021 instead of opening its profile.
     */
    private boolean isSelect = false;
    @Override
    public GroupMemberContract.Presenter createPresenter() {
        return new GroupMemberPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("群聊成员");
    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        mAdapter = new GroupMemberAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The spinner is started here so that the first answer counts as a refresh and replaces
        // the empty adapter rather than being appended to it.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void initListeners() {

        // Tapping the error or no-data view retries from page 1. The spinner is set before
        // onRefresh because group_members_list uses it to choose between replacing and appending.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };

        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) { /*EditorInfo.IME_ACTION_SEARCH、EditorInfo.IME_ACTION_SEND 等分别对应 EditText 的 android:imeOptions  属性  等属性*/
                    hideSoftKeyBoard();
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
                // Returning false leaves the key event to the default editor handling after a
                // search.
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupListEntity data = mAdapter.getItem(position);
                // In browsing mode, tapping your own entry does nothing. Tapping any other member
                // opens their profile with from=1 and this group's id.
                if (!isSelect) {
                    if (!data.getUser_id().equals(App.getUser_id())) {
                        mbundle = new Bundle();
                        mbundle.putString("id", data.getUser_id());
                        mbundle.putInt("from", 1);
                        mbundle.putString("group_id", id);
                        startActivity(FriendDataActivity.class, mbundle);
                    }
                } else {
                    // In select mode, the launching intent is reused to carry the member id and
                    // nickname back, and the activity closes.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getUser_id());
                    bundle.putString("name", data.getNickname());
                    intent.putExtras(bundle);
                    setResult(1021, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The caller must pass a bundle under "bundle" that holds "id". "isSelect" falls back to
        // false and "title" to the current title.
        mbundle = getIntent().getBundleExtra("bundle");
        id = mbundle.getString("id");
        isSelect = mbundle.getBoolean("isSelect", false);
        title = mbundle.getString("title", title);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        //刷新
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
        // The gesture is disabled first so a pull-to-refresh cannot reset to page 1 while this
        // page is in flight. Every answer path enables it again.
        mSwipeRefresh.setEnabled(false);
        //加载下一页
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno += 1;
            initList();
        }
    }

    private void initList(){
        // The type is always "0". The search text is read at each call, so later pages use
        // whatever the box holds at that moment.
        mPresenter.group_members_list(id, "0", mEtSearch.getText().toString(), pageno + "");
    }

    @Override
    public void group_members_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<GroupListEntity> datalist = (List<GroupListEntity>) entity.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            // The header shows the total record count tr, so a title T with tr 35 reads T(35).
            mTvTitle.setText(title + "(" + entity.getData().getPage().getTr() + ")");
            this.pageTotal = entity.getData().getPage().getTp();
            // A refresh answer replaces the list, stops the spinner and turns load-more back on
            // after any earlier end.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty or missing page clears the list and shows the tappable no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void getError(int i) {
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Errors reset the header count to zero. Code 1 shows the error view and any other code
        // shows the no-data view. Both views retry when tapped.
        mTvTitle.setText(title + "(0)");
        if (i == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the transformer that disposes the request according to this activity's
        // lifecycle, so a disposed request delivers no answer.
        return this.<T>bindToLifecycle();
    }

    @Override
    public GroupMemberContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_group_member;
    }
}
