/*
 * Shows downloaded resumes in a RecyclerView with pull-to-refresh and load-more paging. A refresh
 * resets pageno to 1, and load-more advances it up to pageTotal; both go through initList to the
 * presenter, which answers with company_get_list_resumeDown or getError. The SwipeRefreshLayout
 * refreshing flag is the shared state that separates a first page, which replaces the data, from a
 * later page, which is appended. Row buttons either confirm and delete an entry, remembering its
 * position for the removal callback, or open the resume URL in MyWebViewActivity.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.ResumeBEntity;
import com.teldatix.job.main.tab5.b.adapter.DownloadBAdapter;
import com.teldatix.job.web.MyWebViewActivity;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

/*B端下载简历列表的view层*/
public class DownloadBFragment
        extends BaseFragment<DownloadBContract.View, DownloadBContract.Presenter>
        implements DownloadBContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.mSwipeRefresh)   SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)   RecyclerView       mRecyclerView;

    private DownloadBAdapter mAdapter;
    /**
     * Holds the current page, starting at 1. pageTotal is only updated from a non-empty reply, so
     * before the first such reply load-more stops at page 1.
     */
    private int pageno    = 1;
    private int pageTotal = 1;
    private String mState    = "";
    private String mType     = "";

    /**
     * Stores the row position of the last child click, which company_delete_data_downResume reads
     * later to remove that row.
     */
    private int selectPoistion;
    private long lastClickTime      = 0L;
    private static final int  FAST_CLICK_DELAY_TIME = 1000;//快速点击间隔

    @Override
    public DownloadBContract.Presenter createPresenter() {
        return new DownloadBPresenter(mContext);
    }

    @Override
    public DownloadBContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initViews() {

        // The adapter starts with no data, and rows arrive through setNewData once the first page
        // loads.
        mAdapter = new DownloadBAdapter(null);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The spinner is switched on before the first request because the reply handlers use
        // isRefreshing to decide between replacing and appending.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void initListeners() {
        // Tapping the error view or the no-data view retries from page 1, the same way the initial
        // load does.
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(retryListener);
        mNoDataView.setOnClickListener(retryListener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                // mList and i are final so that the confirm callback below can read them when it
                // is pressed.
                final List<ResumeBEntity> mList = baseQuickAdapter.getData();
                selectPoistion = i;
                switch (view.getId()) {
                    case R.id.mTvDelete:
                        final InfoDialog dialog = new InfoDialog(mContext, "", "确定删除该简历吗？");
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
                                // The row is not removed here. Removal waits for the presenter's
                                // success callback, which uses selectPoistion.
                                mPresenter.company_delete_data_downResume(mList.get(i).getId());
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.mTvHire:
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "简历详情");
                        bundle.putString("url", mList.get(i).getResumeUrl());
                        startActivity(MyWebViewActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    /**
     * For example, with pageTotal 3, pages 2 and 3 are requested in turn. At pageno 3 the next
     * call ends load-more without making a request.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.company_get_list_resumeDown("" + pageno);
    }

    @Override
    public void company_get_list_resumeDown(BaseListEntity entity) {
        // getData() is read without a null check, so the reply must carry a data object even when
        // its list is empty.
        List<ResumeBEntity> mList = entity.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            // pageTotal comes from the tp field of the page info and caps later load-more calls.
            pageTotal = entity.getData().getPage().getTp();
            // A refresh replaces all rows and re-enables load-more. Otherwise the page is appended
            // and the load-more footer is reset.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty page ends load-more; an empty first page clears the whole list and shows the
            // no-data view.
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
    public void company_delete_data_downResume() {
        // Removes the row remembered at click time and shows the no-data view if the list is now
        // empty.
        mAdapter.remove(selectPoistion);
        if (mAdapter.getData().size() <= 0) {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void getError(int type) {
        // A failed later page rolls pageno back so the next load-more asks for the same page
        // again. For example, a failed page 2 sets pageno to 1, and the retry increments it back
        // to 2.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // A failed first page clears the list. Type 1 shows the error view and any other type
        // shows the no-data view, and both retry on tap.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Hands the fragment's lifecycle transformer to the presenter, which passes it to the model
     * with each request.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
