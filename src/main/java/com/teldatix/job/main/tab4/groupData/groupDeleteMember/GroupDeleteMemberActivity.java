/*
 * Shows a searchable, paged list of group members, lets the user tick members, and after a confirm
 * dialog asks the presenter to delete them. initData reads the group id and is_manager from the
 * intent bundle, picks the list type and starts the first load. onRefresh, the search key, the
 * error and empty views and load-more all funnel into initList, which asks for page pageno.
 * Replies come back through group_members_list, getError and group_delete. Whether a page replaces
 * or extends the adapter data depends on whether the swipe-refresh spinner is showing.
 */
package com.teldatix.job.main.tab4.groupData.groupDeleteMember;

import android.content.DialogInterface;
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
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class GroupDeleteMemberActivity extends BaseActivity<GroupDeleteMemberContract.View, GroupDeleteMemberContract.Presenter> implements GroupDeleteMemberContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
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
     * pageno is the page last requested and is reset to 1 by onRefresh. pageTotal comes from the
     * page info of the last non-empty reply and bounds load-more.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private Bundle mbundle;
    private String id = "";
    private String is_manager = "1";
    /**
     * type is sent with every list request. It stays "4" unless initData finds is_manager "1" or
     * "2"; the is_manager default above is overwritten from the bundle.
     */
    private String type = "4";

    @Override
    public GroupDeleteMemberContract.Presenter createPresenter() {
        return new GroupDeleteMemberPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("删除群成员");
        mTvRight.setText("确认");

    }

    /**
     * Turning off change animations keeps a row from cross-fading each time notifyItemChanged
     * toggles its selection.
     */
    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mAdapter = new GroupAddManagerAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Leaving the spinner on marks the coming first load as a refresh, so group_members_list
        // replaces the adapter data instead of appending to it.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void initListeners() {
        // The error and empty views share one listener that restarts from page 1. The spinner is
        // set first for the same replace-instead-of-append reason.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, and initList reads the typed text as the
                // nickname filter. Returning false lets the editor also run its default handling
                // of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();

                }
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its selection flag in place. onViewClicked later reads these
                // flags to build the delete list.
                if (view.getId() == R.id.mLayout) {
                    GroupListEntity entity = mAdapter.getItem(position);
                    entity.setSelect(!entity.isSelect());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The "bundle" extra and its "id" and "is_manager" entries must be present, because
        // is_manager is dereferenced directly. Example: is_manager "1" sends type "3", "2" sends
        // type "2", and any other value leaves "4".
        mbundle = getIntent().getBundleExtra("bundle");
        id = mbundle.getString("id");
        is_manager = mbundle.getString("is_manager");
        if (is_manager.equals("1")) {
            type = "3";
        } else if (is_manager.equals("2")) {
            type = "2";
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    /**
     * Bound to the right toolbar text by the view binding, so the switch handles that single id.
     */
    @OnClick(R.id.mTvRight)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvRight:
                int number = 0;
                String user_ids = "";
                List<GroupListEntity> list = mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        number++;
                        user_ids += list.get(i).getUser_id() + ",";
                    }
                }
                // With nothing selected it toasts and returns before the dialog, so the trimming
                // below never runs on an empty string.
                if (number <= 0) {
                    ToastUtil.showShortToast("您至少要选择一个群成员");
                    return;
                }
                // Drops the trailing comma. For example, selected ids 5 and 8 build "5,8," and
                // become "5,8". Only confirming the dialog sends group_delete with the group id.
                final String finalUser_ids = user_ids.substring(0, user_ids.length() - 1);
                InfoDialog dialog = new InfoDialog(this.mContext, "", "确定删除群成员?");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.group_delete(id, finalUser_ids);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Load-more stops once pageno reaches pageTotal; otherwise it advances pageno and requests the
     * next page. Example: with pageTotal 3 and pageno 2, pageno becomes 3, and the following
     * request ends the list.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        mPresenter.group_members_list(id, type, mEtSearch.getText().toString(), pageno + "");
    }

    /**
     * Clears footers first. A non-empty page updates pageTotal. During a refresh it then replaces
     * the data and re-enables load-more; otherwise it appends the rows and completes the
     * load-more. An empty page only stops the spinner and leaves the current rows and pageTotal
     * unchanged.
     */
    @Override
    public void group_members_list(BaseListEntity entity) {
        mAdapter.removeAllFooterView();
        List<GroupListEntity> data = entity.getData().getDatalist();
        if (data != null && data.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(data);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            }

        } else {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * A type of 1 means success: it toasts, sets result code 1013 for the caller and closes. Any
     * other value only shows the failure toast and keeps the screen open.
     */
    @Override
    public void group_delete(int type) {
        if (type == 1) {
            ToastUtil.showShortToast("删除群成员操作已完成!");
            setResult(1013);
            finish();
        } else {
            ToastUtil.showShortToast("删除群成员失败，请稍候重试!");
        }
    }


    /**
     * Any error empties the list. It shows mErrorView for type 1, a request failure, and
     * mNoDataView otherwise; clicks on either view restart from page 1.
     */
    @Override
    public void getError(int errorType) {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Gives the presenter this activity's bindToLifecycle transformer, which the model applies to
     * each request so the request follows this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public GroupDeleteMemberContract.View createView() {
        return this;
    }

    /**
     * Reuses the add-manager layout, so that layout must contain every id the view binding looks
     * up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_group_add_manage;
    }
}
