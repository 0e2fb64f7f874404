/*
 * Shows a paged, pull-to-refresh list of articles whose category comes from the launching intent,
 * asking the presenter for one page at a time. Refresh resets to page 1, and scrolling to the end
 * asks for the next page until the reported total is reached. news_get_list replaces the rows
 * while the refresh spinner is showing and appends them otherwise. Errors and empty results swap
 * in the base class's error or no-data view, and tapping either one restarts from page 1.
 */
package com.teldatix.job.main.tab1.weblist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.ArticleEntity;
import com.teldatix.job.main.tab1.adapter.ArticleAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class WebListActivity extends BaseActivity<WebListContract.View, WebListContract.Presenter> implements WebListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * pageno is 1-based; pageTotal starts at 1, so load-more stops after the first page until a
     * non-empty response reports the real total.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private String type = "";

    private ArticleAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public WebListContract.Presenter createPresenter() {
        return new WebListPresenter(mContext);
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public WebListContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        mAdapter = new ArticleAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // Starting with the spinner on makes the first response, requested from initData, replace
        // the rows instead of being appended.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public void initData() {
        // Expects a "bundle" extra holding a "type" string; type "3" titles the screen as recent
        // job fairs, and any other value as latest announcements.
        type = getIntent().getBundleExtra("bundle").getString("type");
        mTvTitle.setText(type.equals("3") ? "近期招聘会" : "最新公告");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with pageTotal 3, pageno 2 becomes 3 and that page is requested; at pageno 3
        // the adapter is told there is no more data.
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
        mPresenter.news_get_list(type, pageno + "");
    }

    @Override
    public void getError(int type) {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void news_get_list(List<ArticleEntity> list, int totalPage) {
        // pageTotal is updated only by non-empty pages. An empty or null list, whether from a
        // refresh or a later page, clears all rows and shows the no-data view.
        if (list != null && list.size() > 0) {
            pageTotal = totalPage;
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);//启动加载功能
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();//完成加载功能
            }
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
