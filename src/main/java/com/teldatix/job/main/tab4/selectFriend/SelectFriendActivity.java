/*
 * Shows a paged, searchable friend list in which the user ticks friends and returns their ids and
 * nicknames to the caller. initData reads preselected ids from the launching intent and calls
 * onRefresh, which calls initList to ask the presenter for a page. The presenter answers through
 * friend_list or getError. friend_list fills the adapter, flags every loaded friend whose id is in
 * ids, and mirrors the chosen friends in list, which feeds the horizontal head strip and the
 * confirm count. Item taps update list and ids together, and the confirm button sends the selected
 * entries back with result code 1015.
 */
package com.teldatix.job.main.tab4.selectFriend;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.FriendListEntity;
import com.teldatix.job.main.tab4.adapter.SelectFriendAdapter;
import com.teldatix.job.main.tab4.adapter.SelectFriendHeadAdapter;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.SideBar;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendActivity extends BaseActivity<SelectFriendContract.View, SelectFriendContract.Presenter> implements SelectFriendContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;
    @BindView(R.id.mSelectRecyclerView)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.mSideBar)
    SideBar mSideBar;//字母多的悬浮view
    @BindView(R.id.mTvDialog)
    TextView mTvDialog;

    private SelectFriendAdapter mAdapter;
    private SelectFriendHeadAdapter mHeadAdapter;
    /**
     * Page last requested: set to 1 on refresh, raised by load-more, and lowered again by getError
     * when that load-more fails.
     */
    private int pageno = 1;
    /**
     * Page count taken from the last non-empty response; load-more stops asking once pageno
     * reaches it.
     */
    private int pageTotal = 1;
    /**
     * User ids of chosen friends. initData replaces this with the list passed in the intent, and
     * item taps then keep it in step with list.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Chosen friend entries shown in the head strip; confirm only sends those whose select flag is
     * still set.
     */
    private List<FriendListEntity.DatalistBean.FirstListBean> list = new ArrayList<>();
    /**
     * Only the first response clears list before seeding it from ids. Later pages only add ids not
     * yet in list, so taps made in between are not undone.
     */
    private boolean isFirst = true;
    /**
     * Sent as the group filter on every request; nothing in this class changes it from empty.
     */
    private String group_id = "";
    @Override
    public SelectFriendContract.Presenter createPresenter() {
        return new SelectFriendPresenter(mContext);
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
        mTvTitle.setText("选择好友群聊");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("确定");
    }

    @Override
    public void initViews() {
        mSideBar.setTextView(mTvDialog);

        //解决RecyclerView刷新出现闪烁
        ((SimpleItemAnimator) mSelectRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Both adapters start with no data and are filled only from server responses or taps.
        mHeadAdapter = new SelectFriendHeadAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectRecyclerView.setLayoutManager(linearLayoutManager);
        mSelectRecyclerView.setAdapter(mHeadAdapter);

        mAdapter = new SelectFriendAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        //解决RecyclerView刷新出现闪烁
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Binding load-more to mRecyclerView makes the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        // The spinner must be turned on before onRefresh, because friend_list uses isRefreshing to
        // choose between replacing and appending data.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(clickListener);
        mNoDataView.setOnClickListener(clickListener);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action reloads from page 1 with the current text; returning false
                // also lets the editor's default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
                return false;
            }
        });
        // The entry's select flag decides the branch: if it is set, the entry is appended to list
        // and ids; if it is cleared, entries with the same user id are dropped from both.
        mAdapter.setOnItemListener(new SelectFriendAdapter.OnItemListener() {
            @Override
            public void onItemListener(FriendListEntity.DatalistBean.FirstListBean firstListBean, int pos) {
                if (firstListBean.isSelect()) {
                    list.add(firstListBean);
                    ids.add(firstListBean.getUserID());
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getUserID().equals(firstListBean.getUserID())) {
                            list.remove(i);
                        }
                    }
                    ids.remove(firstListBean.getUserID());
                }
                // Redraws the head strip and the count from list, then scrolls to the newest
                // chosen friend.
                mHeadAdapter.setNewData(list);
                mTvConfirm.setText("确定(" + list.size() + ")");
                mHeadAdapter.notifyDataSetChanged();
                mSelectRecyclerView.scrollToPosition(list.size() - 1);
            }
        });
    }

    @Override
    public void initData() {
        // The caller must pass a bundle extra named "bundle" that holds a serializable String list
        // under "ids". This list replaces the empty default, and taps then change it in place.
        ids = (List<String>) getIntent().getBundleExtra("bundle").getSerializable("ids");
        // The spinner is set first so that the first response is handled as a refresh, not as an
        // appended page.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @OnClick(R.id.mTvConfirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvConfirm:
                // Collects the ids and nicknames of entries in list that are still flagged. For
                // example, two flagged friends named A and B give "A,B" once the trailing comma is
                // cut.
                ArrayList<String> selectedIds = new ArrayList<>();
                String names = "";
                int num = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        num++;
                        selectedIds.add(list.get(i).getUserID());
                        names += list.get(i).getNickname() + ",";
                    }
                }
                // With nothing selected, a toast asks the user to choose and the screen stays
                // open. This also guarantees that names ends in a comma before the substring cuts
                // it.
                if (num == 0) {
                    ToastUtil.showShortToast("请选择好友");
                    return;
                }

                names = names.substring(0, names.length() - 1);

                Intent intent = new Intent();
                intent.putStringArrayListExtra("ids", selectedIds);
                intent.putExtra("names", names);
                // Returns result code 1015 with extras "ids" (an ArrayList of Strings) and "names"
                // (comma-separated nicknames).
                setResult(1015, intent);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh is skipped while a load-more request is pending, since its response would be
        // taken for the first page. Otherwise it restarts at page 1 and keeps the search text.
        if (mAdapter.isLoading()) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // For example, with pageTotal 3, requests go out for pages 2 and 3, and the third call
        // ends load-more without a request.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // Each request carries the current search text, the group filter and the page number as a
        // string.
        mPresenter.friend_list(mEtSearch.getText().toString(), group_id, pageno + "");
    }

    @Override
    public void getError(int errorType) {
        if (mAdapter.isLoading()) {
            // A failed load-more keeps the loaded data and lets the same page be retried.
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // A refresh failure empties the list. It shows the error view for errorType 1 (request
        // failures from the presenter) and the no-data view for other types (a non-zero code or
        // bad JSON).
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void friend_list(FriendListEntity entity) {
        List<FriendListEntity.DatalistBean> friendBeans = entity.getDatalist();
        // A null or empty datalist clears the list and shows the no-data view on a refresh, and
        // ends load-more otherwise. pageTotal keeps its previous value.
        if (friendBeans != null && friendBeans.size() > 0) {
            // getTp is used as the total page count that pageno is compared with.
            pageTotal = entity.getPage().getTp();
            // isRefreshing separates a first-page reply, which replaces the data and turns
            // load-more back on, from a next-page reply, which is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(friendBeans);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(friendBeans);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefresh.isRefreshing()) {
            mAdapter.loadMoreEnd();
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
        // Selection is matched over every loaded group, not just the new page. Each id is checked
        // against each friend in each group's first_list, and matches get their select flag set.
        List<FriendListEntity.DatalistBean> loadedData = mAdapter.getData();
        if (isFirst) {
            list.clear();
        }
        for (int i = 0; i < ids.size(); i++) {
            for (int j = 0; j < loadedData.size(); j++) {
                List<FriendListEntity.DatalistBean.FirstListBean> firstListBeans = loadedData.get(j).getFirst_list();
                for (int k = 0; k < firstListBeans.size(); k++) {
                    if (ids.get(i).equals(firstListBeans.get(k).getUserID())) {
                        firstListBeans.get(k).setSelect(true);
                        // A preselected friend who first appears on a later page is added to list
                        // as well, once.
                        if (!isInList(ids.get(i))) {
                            list.add(firstListBeans.get(k));
                        }
                    }
                }
            }
        }
        // After the first response, list is only ever added to here, and the strip and the count
        // are redrawn from it.
        isFirst = false;
        mAdapter.notifyDataSetChanged();
        mHeadAdapter.setNewData(list);
        mTvConfirm.setText("确定(" + list.size() + ")");
        mHeadAdapter.notifyDataSetChanged();
        mSelectRecyclerView.scrollToPosition(list.size() - 1);
    }
    /**
     * Linear search by user id, which keeps friend_list from adding a second entry for the same
     * id.
     */
    private boolean isInList(String userID) {
        for (FriendListEntity.DatalistBean.FirstListBean bean : list) {
            if (bean.getUserID().equals(userID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the activity's bindToLifecycle transformer to the model's request subscription.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public SelectFriendContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_select_friend;
    }
}
