/*
 * Shows one group's administrators as a paged, pull-to-refresh list. From that screen the user can
 * remove an administrator after a confirmation dialog, or open the add screen from the list
 * footer. initData reads the group id and calls onRefresh, which goes through initList to the
 * presenter; the presenter answers through group_members_list, group_update_admin or getError.
 * pageno and pageTotal drive paging, and the spinner's refreshing flag decides whether a page
 * replaces or extends the list. The administrator count is kept in number and mirrored into
 * mIntent's "number" extra, which is returned with result code 1010.
 */
package com.teldatix.job.main.tab4.groupData.groupManage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.main.tab4.adapter.GroupManagerAdapter;
import com.teldatix.job.main.tab4.groupData.groupAddManage.GroupAddManageActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class GroupManageActivity extends BaseActivity<GroupManageContract.View, GroupManageContract.Presenter>
        implements GroupManageContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvNumber)
    TextView mTvNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Reused for two bundles: the incoming one that carries "id" and the outgoing one passed to
     * the add screen.
     */
    private Bundle mbundle;
    /**
     * Result intent whose "number" extra follows the administrator count; it is created in
     * initData, so that must run before any list callback.
     */
    private Intent mIntent;

    private GroupManagerAdapter mAdapter;
    /**
     * Page to request next, counted from 1; onRefresh resets it and onLoadMoreRequested advances
     * it.
     */
    private int pageno = 1;
    /**
     * Last page number as reported by the server; paging stops once pageno reaches it.
     */
    private int pageTotal = 1;
    /**
     * Adapter position of the row whose cancel button was tapped, removed only after the server
     * confirms.
     */
    private int selectPosition = -1;
    /**
     * Group id from the incoming bundle, sent with every request and handed to the add screen.
     */
    private String id = "";
    /**
     * Taken from the page's total-row field and decremented locally on each successful removal, so
     * the result extra stays current without a reload.
     */
    private int number = 0;// 管理员的数量;

    @Override
    public GroupManageContract.View createView() {
        return this;
    }

    @Override
    public GroupManageContract.Presenter createPresenter() {
        return new GroupManagePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupManageActivity.this.finish();
            }
        });
        mTvTitle.setText("设置管理员");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_group_manage;
    }

    @Override
    public void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.foot_manager,null);
        // Opens the add screen with request code 1001; when it returns result code 1009,
        // onActivityResult reloads the list.
        view.findViewById(R.id.mLayAddManager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mbundle = new Bundle();
                mbundle.putString("id",id);
                startActivityForResult(GroupAddManageActivity.class,1001,mbundle);
            }
        });
        // With change animations off, rows updated in place are redrawn without a cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        // Starts empty; the first page arrives through setNewData.
        mAdapter = new GroupManagerAdapter(null);
        mAdapter.addFooterView(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The refreshing flag must be on for the first load, because group_members_list only
        // replaces the list while the spinner is refreshing.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void initListeners() {
        // Sets the spinner first so the reloaded page replaces the list instead of being appended.
        View.OnClickListener mRetryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(mRetryClickListener);
        mNoDataView.setOnClickListener(mRetryClickListener);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.mBtnCancle://取消管理
                        // Stored so group_update_admin knows which row to drop once the server
                        // accepts the change.
                        selectPosition = position;
                        InfoDialog dialog = new InfoDialog(mContext,"","确定取消管理员?");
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
                                // Sends the group id together with the user id of the tapped row.
                                mPresenter.group_update_admin(id,mAdapter.getItem(position).getUser_id());
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        mIntent = new Intent();
        // The caller must supply a "bundle" extra holding "id", because a missing bundle makes the
        // next line throw.
        mbundle = getIntent().getBundleExtra("bundle");
        id = mbundle.getString("id");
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
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Turns off pull-to-refresh while a next page loads, so the two requests cannot mix; each
        // list callback turns it back on.
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3 and pageno 3, no request is made and the footer shows the end; with
        // pageno 2, page 3 is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            ++pageno;
            initList();
        }
    }
    //列表请求的条件
    private void initList() {
        // The presenter forwards these values unchanged; the model fixes the page size at 20.
        mPresenter.group_members_list(id,"1","",pageno+"");
    }

    @Override
    public void group_members_list(BaseListEntity entity) {
        List datas = entity.getData().getDatalist();
        if (datas != null && datas.size() > 0) {
            // The total-page value limits onLoadMoreRequested, and the total-row value becomes the
            // displayed count.
            pageTotal = entity.getData().getPage().getTp();
            number = entity.getData().getPage().getTr();
            mTvNumber.setText("管理员("+number+")");
            mIntent.putExtra("number",""+entity.getData().getPage().getTr());
            // A pull or first load replaces the rows and re-enables load-more; otherwise the page
            // is appended, for example 20 rows become 40, and the load-more footer is released.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datas);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datas);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty result resets the count to zero and clears the adapter data.
            number = 0;
            mIntent.putExtra("number","0");
            mTvNumber.setText("管理员(0)");
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
        }
        // Re-enables pull-to-refresh after load-more had disabled it, and publishes the current
        // count as the result.
        mSwipeRefresh.setEnabled(true);
        setResult(1010,mIntent);
    }

    @Override
    public void group_update_admin(int type) {
        // 1 means the server accepted the removal; any other value means the request failed.
        if (type == 1) {
            ToastUtil.showShortToast("该管理员已被取消!");
            mAdapter.remove(selectPosition);
            // For example, a count of 3 becomes 2 and the extra becomes "2".
            number--;
            mIntent.putExtra("number",""+number);
            // After the last visible row is removed, the list is reloaded from page 1.
            if (mAdapter.getData().size() <= 0) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        } else {
            ToastUtil.showShortToast("取消管理员失败，请稍候重试!");
        }
    }

    @Override
    public void getError(int type) {
        // Any load error resets the count and clears the list. Only type 1, which the presenter
        // sends for non-JSON failures, shows the error view.
        number = 0;
        mIntent.putExtra("number","0");
        setResult(1010,mIntent);
        mTvNumber.setText("管理员(0)");
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setEnabled(true);
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any return with 1009 reloads from page 1.
        if (resultCode == 1009) {
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Requests subscribe through this transformer, so their streams are tied to this
        // activity's lifecycle.
        return this.bindToLifecycle();
    }
}
