/*
 * Screen that lists a group's members a page at a time, with pull-to-refresh, load-more and
 * keyword search, and makes the selected members admins. The group id arrives under "id" in the
 * intent's "bundle" extra. onRefresh, onLoadMoreRequested and the group_members_list callback
 * share pageno, pageTotal and keyword. Whether a page replaces or extends the list depends on
 * whether the refresh indicator is showing. Tapping a row toggles its selection, and the confirm
 * button sends the selected user ids to the presenter. On success the screen sets result 1009 and
 * closes.
 */
package com.teldatix.job.main.tab4.groupData.groupAddManage;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.GroupListEntity;
import com.teldatix.job.main.tab4.adapter.GroupAddManagerAdapter;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class GroupAddManageActivity extends BaseActivity<GroupAddManageContract.View, GroupAddManageContract.Presenter> implements GroupAddManageContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvRight)
    TextView mTvRight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;
    private GroupAddManagerAdapter mAdapter;
    /**
     * The 1-based number of the page most recently requested; onRefresh resets it to 1.
     */
    private int pageno = 1;
    /**
     * The total page count from the last non-empty reply; it starts at 1 so load-more stops until
     * a page has arrived.
     */
    private int pageTotal = 1;
    private Bundle mbundle;
    private String id = "";
    private String nickname="";
    /**
     * The search text taken at refresh time, reused for every later page of that query.
     */
    private String keyword = "";

    @Override
    public GroupAddManageContract.Presenter createPresenter() {
        return new GroupAddManagePresenter(mContext);
    }

    @Override
    public GroupAddManageContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_group_add_manage;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("添加管理员");
        mTvRight.setText("确认");

    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        // The adapter starts empty; rows arrive only through group_members_list.
        mAdapter = new GroupAddManagerAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Showing the indicator here makes the first page take the replace branch of
        // group_members_list rather than being appended.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void initListeners() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideSoftKeyBoard();
                    // The indicator must be set before onRefresh so that the result replaces the
                    // current list.
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
                return false;
            }
        });
        View.OnClickListener retryLoadListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(retryLoadListener);
        mNoDataView.setOnClickListener(retryLoadListener);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mLayout:
                        GroupListEntity entity = mAdapter.getItem(position);
                        // Selection is kept on the entity in the adapter's data, so a refresh that
                        // calls setNewData drops every selection.
                        entity.setSelect(!entity.isSelect());
                        mAdapter.notifyItemChanged(position);
                        break;

                }
            }
        });
    }

    @Override
    public void initData() {
        mbundle =getIntent().getBundleExtra("bundle");
        id = mbundle.getString("id");
        onRefresh();
    }

    @OnClick(R.id.mTvRight)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mTvRight:
                List<GroupListEntity> list = mAdapter.getData();
                int size = 0;
                String member_ids = "";
                // Example: if users 5 and 8 are selected, the loop builds "5,8," with size 2, and
                // the trailing comma is then cut to give "5,8".
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        size++;
                        member_ids = member_ids + list.get(i).getUser_id() + ",";
                    }
                }
                // This guard also keeps member_ids non-empty, so substring never gets an end index
                // of -1.
                if (size <= 0) {
                    ToastUtil.showShortToast("您至少要选择一个群成员");
                    return;
                }
                member_ids = member_ids.substring(0, member_ids.length() - 1);
                mPresenter.group_create_admin(id, member_ids);

                break;
        }
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and reads the current search box text.
        pageno = 1;
        keyword = mEtSearch.getText().toString();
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
        // Swipe refresh stays off while a further page loads; group_members_list or getError turns
        // it back on.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, pageno 3 ends load-more, while pageno 2 becomes 3 and that
        // page is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // The search text is taken at refresh time, so later pages use the same query as page one.
        mPresenter.group_members_list(id,"2",keyword, pageno + "");
    }

    @Override
    public void group_members_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<GroupListEntity> list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // pageTotal changes only when the reply has rows, since an empty reply skips this
            // branch.
            pageTotal = entity.getData().getPage().getTp();
            // A showing indicator means this is page 1 of a refresh, so the rows replace the list;
            // otherwise they are appended as the next page.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty reply clears the whole list and shows the no-data view, whether it came
            // from a refresh or from load-more.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void group_create_admin() {
        ToastUtil.showShortToast("操作成功");
        // The caller receives result code 1009 after the admins are created.
        setResult(1009);
        finish();

    }

    @Override
    public void getError(int errorType) {
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // errorType 1 shows the error view and any other value the no-data view; a tap on either
        // view retries through onRefresh.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter applies this transformer to each request so that it follows the activity's
        // lifecycle.
        return bindToLifecycle();
    }
}
