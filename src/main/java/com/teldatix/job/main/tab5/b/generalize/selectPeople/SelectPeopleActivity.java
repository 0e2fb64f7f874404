/*
 * Shows a paged, pull-to-refresh list of resumes, and tapping a row opens GrantGeneralizeActivity
 * with that row's id. The activity asks SelectPeoplePresenter for a page number. The presenter
 * answers through Company_get_list_resume with the page, or through getError with an error type.
 * Each reply is treated as a refresh or a load-more by checking mSwipeRefresh.isRefreshing(), so
 * every refresh path turns the spinner on before calling onRefresh. The request, load-more and
 * error paths all share pageno and pageTotal.
 */
package com.teldatix.job.main.tab5.b.generalize.selectPeople;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.ResumeBEntity;
import com.teldatix.job.main.tab5.b.adapter.SelectPeopleAdapter;
import com.teldatix.job.main.tab5.b.generalize.grantGeneralize.GrantGeneralizeActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SelectPeopleActivity extends BaseActivity<SelectPeopleContract.View, SelectPeopleContract.Presenter> implements SelectPeopleContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    TextView mTvTitle;
    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;
    private SelectPeopleAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * pageno is the page last requested, starting at 1. pageTotal comes from the last non-empty
     * reply and caps load-more: with pageTotal 3, a load-more while pageno is 3 ends the list
     * instead of asking for page 4.
     */
    private int pageno = 1, pageTotal = 1;

    /**
     * Time in milliseconds of the last accepted row tap; a tap within FAST_CLICK_DELAY_TIME of it
     * is ignored.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔

    @Override
    public SelectPeopleContract.View createView() {
        return this;
    }

    @Override
    public SelectPeopleContract.Presenter createPresenter() {
        return new SelectPeoplePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("选择被推荐人");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The cast expects the RecyclerView's default animator; turning off change animations
        // stops the cross-fade when a row is rebound.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        // The adapter starts with no rows; the first page arrives through Company_get_list_resume.
        mAdapter = new SelectPeopleAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);//设置为可加载更多
        // The spinner is set before onRefresh so the first reply is handled as a refresh and not
        // appended.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * This method uses mAdapter, which is created in initViews, so it must run after initViews.
     */
    @Override
    public void initListeners() {
        // Both placeholder views reload page 1 the same way, spinner first, so the reply replaces
        // the list.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResumeBEntity> data = adapter.getData();

                switch (view.getId()) {
                    case R.id.mLayout:
                        // Example: taps at t and t+600 ms open one screen, while a tap at t+1200
                        // ms opens another, because lastClickTime moves only when a tap is
                        // accepted.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.get(position).getId());
                        startActivity(GrantGeneralizeActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always reloads from the first page.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);

        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();//数据全部加载完毕
        } else {//成功获取更多数据
            pageno++;
            initList();
        }

        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // Position and status are sent empty, type as "2", and the page number as a decimal
        // string.
        mPresenter.Company_get_list_resume("", "", "2", pageno + "");
    }

    @Override
    public void getError(int errorType) {
        // A failure on a page after the first while not refreshing is a failed load-more. pageno
        // steps back one, so a retry asks for the same page, and the rows already shown stay.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);

        // Otherwise the refresh itself failed: the list is cleared, and error type 1 shows the
        // error view while any other type shows the no-data view.
        mAdapter.setNewData(null);

        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void Company_get_list_resume(BaseListEntity entity) {
        List<ResumeBEntity> itemList = entity.getData().getDatalist();

        if (itemList != null && itemList.size() > 0) {
            // pageTotal is updated only from non-empty pages.
            pageTotal = entity.getData().getPage().getTp();

            if (mSwipeRefresh.isRefreshing()) {//刷新
                mAdapter.setNewData(itemList);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {//加载更多
                mAdapter.addData(itemList);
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
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
