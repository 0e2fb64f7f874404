/*
 * Lists the company's job posts page by page and acts on single posts. Loading starts in onResume
 * through setRefresh, which shows the spinner and restarts at page 1. Position_get_list then
 * replaces the list while the spinner shows and appends otherwise, with pageno and pageTotal
 * tracking the paging. Each toggle sends the opposite of the post's current value and, like
 * delete, is answered with a full reload from page 1 rather than a row update. getError tells a
 * failed next page from a failed first page by the spinner state and pageno.
 */
package com.teldatix.job.main.tab5.b.postManage;

import android.content.DialogInterface;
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
import com.teldatix.job.entity.PostManageEntity;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.main.tab3.JobPostOneActivity;
import com.teldatix.job.main.tab5.b.adapter.PostManageAdapter;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * The company's job posts, paged, with per-post switches: top, full/not full, on/off the shelf,
 * edit (JobPostOneActivity), delete, and the title opening the post details.
 */
public class PostManageActivity extends BaseActivity<PostManageContract.View, PostManageContract.Presenter> implements PostManageContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Toolbar mToolbar;
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;

    private PostManageAdapter mAdapter;
    /**
     * Page last requested; onRefresh resets it to 1, and getError steps it back when a next page
     * fails.
     */
    private int pageno = 1;
    /**
     * Total page count from the last non-empty response; it starts at 1.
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
        mTvTitle.setText("职位管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public PostManageContract.Presenter createPresenter() {
        return new PostManagePresenter(mContext);
    }

    @Override
    public PostManageContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        mAdapter = new PostManageAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // No load starts here; the first one comes from onResume.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRefresh();
            }
        };
        // Tapping the error view or the no-data view reloads from page 1.
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PostManageEntity> data = adapter.getData();
                final PostManageEntity item = data.get(position);
                // Every branch keys on the post's id; the bundle is built even for the actions
                // that do not use it.
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                switch (view.getId()) {
                    case R.id.mTvTitle:
                        startActivity(PostDetailsActivity.class, bundle);
                        break;
                    case R.id.mTvChange:
                        startActivity(JobPostOneActivity.class, bundle);
                        break;
                    case R.id.mTvTop:
                        // Example: isTop "1" sends "0", and any other value sends "1".
                        mPresenter.position_update_data_isTop(item.getId(), item.getIsTop().equals("1") ? "0" : "1");
                        break;
                    case R.id.mTvSetting:
                        // Example: jobStatus "0" sends "1", and any other value sends "0".
                        mPresenter.position_update_data_jobStatus(item.getId(), item.getJobStatus().equals("0") ? "1" : "0");
                        break;
                    case R.id.mTvSoldOut:
                        // Example: flag "0" sends "1", and any other value sends "0".
                        mPresenter.position_update_data_flag(item.getId(), item.getFlag().equals("0") ? "1" : "0");
                        break;
                    case R.id.mTvRefresh:
                        setRefresh();
                        break;
                    case R.id.mTvDelete:
                        // The post is deleted only from the confirm button; cancel just closes the
                        // dialog.
                        InfoDialog dialog = new InfoDialog(mContext, "", "确定删除该职位吗？");
                        dialog.setCancelButtonText("取消");
                        dialog.setConfirmButtonText("确定");
                        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                mPresenter.position_delete_data_position(item.getId());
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also picks up edits made in JobPostOneActivity.
        setRefresh();
    }

    private void setRefresh() {
        // Showing the spinner first is what makes Position_get_list treat the reply as a first
        // page.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is off only while this method runs and comes back on at its end, before the next
        // page has arrived.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 2, the first load-more fetches page 2, and the next one finds
        // pageno 2 >= 2 and ends loading.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            ++pageno;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // The page number is sent as a string, and the two other arguments are sent empty.
        mPresenter.Position_get_list(pageno + "", "", "");
    }

    @Override
    public void Position_get_list(BaseListEntity entity) {
        List<PostManageEntity> list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // pageTotal is taken only from non-empty pages.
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
            }
        } else {
            // An empty reply to a load-more for page 2 or later ends loading and keeps the rows.
            // Any other empty reply clears the list and shows the no-data view.
            if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
                mAdapter.loadMoreEnd();
                return;
            }
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void position_update_data_isTop(PostManageEntity entity) {
        // The returned entity is ignored; the whole list reloads from page 1 to show the new
        // state.
        setRefresh();
    }

    @Override
    public void position_update_data_jobStatus(PostManageEntity entity) {
        setRefresh();
    }

    @Override
    public void position_update_data_flag(PostManageEntity entity) {
        setRefresh();
    }

    @Override
    public void position_delete_data_position() {
        // After a delete, the list reloads from page 1.
        ToastUtil.showShortToast("删除成功");
        setRefresh();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // A failed next page steps pageno back by one and keeps the rows already shown. Example: a
        // failure on page 3 sets pageno to 2, so the next load-more asks for page 3 again.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // Otherwise the list is cleared; code 1 shows the error view, other codes the no-data
        // view, and both reload on tap.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
