/*
 * Lists second-hand items from the collect second list request, page by page, in a two-column
 * staggered grid with pull-to-refresh and load-more, sending only the page number. As in the
 * renting tab, refreshing means a response replaces the data. A disabled swipe means a load-more
 * is pending, and the list callback and getError branch on that state. Tapping an item's mLayout
 * child opens its H5 detail page in a web view.
 */
package com.teldatix.job.main.tab5.c.myCollect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.SecondHandEntity;
import com.teldatix.job.main.tab1.adapter.SecondHandAdapter;
import com.teldatix.job.web.NoTitleWebViewActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class CollectSaleBuyFragment extends BaseFragment<MyCollectContract.View, MyCollectContract.Presenter> implements MyCollectContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * pageno is the last page requested; pageTotal comes from the last non-empty page's info and
     * starts at 1, so load-more ends at once until such a page arrives.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private SecondHandAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public MyCollectContract.Presenter createPresenter() {
        return new MyCollectPresenter(mContext);
    }

    @Override
    public void initViews() {
        mAdapter = new SecondHandAdapter(null);
        //设置刷新颜色
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        setRefresh();
    }

    public void setRefresh() {
        // The spinner must be on before the request, since the response handler uses isRefreshing
        // to choose replacing over appending.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        // Error and no-data views retry as a full refresh from page 1; this uses mAdapter, so
        // initViews must have run first.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SecondHandEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        startActivity(new Intent(mContext, NoTitleWebViewActivity.class).putExtra("url", data.get(position).getH5_detail()).putExtra("title", "详情"));
                        break;
                }
            }
        });
    }

    @Override
    public MyCollectContract.View createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling the swipe marks a load-more in progress, which blocks a refresh from
        // overlapping it and tells the response and error handlers to append or roll back.
        // Example: with pageTotal 4, pageno 4 ends paging at once, while pageno 1 becomes 2 and
        // page 2 is requested.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.collection_get_collect_second_list(pageno + "");
    }

    /**
     * Callback for the renting list, which this fragment never requests, so it does nothing.
     */
    @Override
    public void collection_get_collect_renting_list(BaseListEntity baseListEntity) {

    }

    @Override
    public void collection_get_collect_second_list(BaseListEntity baseListEntity) {
        List<SecondHandEntity> list = baseListEntity.getData().getDatalist();
        if (null != list && list.size() > 0) {
            pageTotal = baseListEntity.getData().getPage().getTp();
            //刷新数据
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mSwipeRefresh.setEnabled(true);
            }
        } else {
            // A null or empty page during load-more ends paging; otherwise it clears all shown
            // items and shows the no-data view.
            if (!mSwipeRefresh.isEnabled()) {
                mSwipeRefresh.setEnabled(true);
                mAdapter.loadMoreEnd();
                return;
            }
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int error) {
        // A failed load-more steps pageno back so the same page is asked for again: a failed page
        // 2 leaves pageno at 1, and the next load-more requests page 2.
        if (!mSwipeRefresh.isEnabled()) {
            --pageno;
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreFail();
            return;
        }
        // A failed refresh clears the list; code 1 shows the error view and any other code the
        // no-data view, and tapping either refreshes.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (error == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

}
