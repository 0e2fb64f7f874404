/*
 * Shows the user's punch-card records as a paged list with pull-to-refresh and load-more.
 * initViews starts a refresh. onRefresh and onLoadMoreRequested set pageno and call initList,
 * which asks the presenter; the presenter answers through attendance_get_list or getError. pageno,
 * pageTotal and whether the swipe spinner is showing are shared state: the spinner tells a reply
 * to replace the list rather than append to it. Tapping a row's clock-in or clock-out part opens
 * LocationActivity with that punch's coordinates and address.
 */
package com.teldatix.job.main.tab3.record;

import android.os.Bundle;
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
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.PunchCardEntity;
import com.teldatix.job.main.tab3.adapter.RecordAdapter;
import com.teldatix.job.main.tab3.punchCard.LocationActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class RecordActivity extends BaseActivity<RecordContract.View, RecordContract.Presenter> implements RecordContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * pageno is the page most recently requested, starting at 1. pageTotal is read from each
     * non-empty reply and stays 1 until one arrives, so load-more ends at once before the first
     * page loads.
     */
    private int pageno = 1, pageTotal = 1;

    /**
     * Sent as the date filter of every list request; nothing here ever sets it, so it stays empty.
     */
    private String date_time = "";
    private RecordAdapter mAdapter;

    @Override
    public RecordContract.Presenter createPresenter() {
        return new RecordPresenter(mContext);
    }

    @Override
    public RecordContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }


    @Override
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
        mTvTitle.setText("打卡记录");

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The adapter starts with no data; the refresh at the end of initViews fills it.
        mAdapter = new RecordAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The spinner must be on before onRefresh because attendance_get_list and getError use
        // isRefreshing() to tell a first-page reply from a load-more reply.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void initListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        // Tapping the error or no-data view retries from page 1, with the spinner on so the reply
        // replaces the list.
        mErrorView.setOnClickListener(clickListener);
        mNoDataView.setOnClickListener(clickListener);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds only rows added by setNewData
                // and addData.
                List<PunchCardEntity> list = adapter.getData();
                switch (view.getId()) {

                    case R.id.mLayUp_Work:
                        // The clock-in tap sends the start coordinates, start address and start
                        // work time with a fixed label; the clock-out branch below sends the end
                        // values the same way.
                        mBundle = new Bundle();
                        mBundle.putString("lat", list.get(position).getLat_start());
                        mBundle.putString("lng", list.get(position).getLng_start());
                        mBundle.putString("addressName", list.get(position).getStart().getAddress());
                        mBundle.putString("work_text", list.get(position).getStart().getWork_time() + "   上班打卡");
                        startActivity(LocationActivity.class, mBundle);
                        break;
                    case R.id.mLayDown_Work:
                        mBundle = new Bundle();
                        mBundle.putString("lat", list.get(position).getLat_end());
                        mBundle.putString("lng", list.get(position).getLng_end());
                        mBundle.putString("addressName", list.get(position).getEnd().getAddress());
                        mBundle.putString("work_text", list.get(position).getEnd().getWork_time() + "   下班打卡");
                        startActivity(LocationActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    private Bundle mBundle;


    @Override
    public void attendance_get_data_isWork(PunchCardEntity entity) {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes a reply or an error count as a first page.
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
        // Refresh is disabled while a page is in flight so a pull cannot reset pageno under it;
        // every reply path enables it again.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, load-more fetches pages 2 and 3; the next request finds
        // pageno 3 and ends load-more without a request.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            // pageno advances before the request, so it already names the page being fetched; a
            // failed request steps it back.
            pageno++;
            initList();
        }
    }

    private void initList() {
        // The user id is sent empty and the page number as a decimal string.
        mPresenter.attendance_get_list("", date_time, pageno + "");
    }

    /**
     * Flag 1 is a failure with no usable response and shows the error view. Any other flag, which
     * the presenter sends as 2, shows the no-data view. Either way the list is cleared, unless a
     * load-more page failed.
     */
    @Override
    public void getError(int flag) {
        mSwipeRefresh.setEnabled(true);
        // A load-more failure shows as the spinner being off with pageno above 1. Stepping pageno
        // back makes the next load-more retry the same page, and the rows already shown stay.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (flag == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void attendance_get_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<PunchCardEntity> list = entity.getData().getDatalist();
        // An empty first page clears the whole list and shows the no-data view; an empty later
        // page ends load-more.
        if (list != null && list.size() > 0) {
            // pageTotal is updated only from a non-empty page.
            pageTotal = entity.getData().getPage().getTp();
            // The spinner is on only for a refresh or retry, so the list is replaced and load-more
            // re-armed. Otherwise the page is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else if (pageno > 1) {
            mAdapter.loadMoreEnd();
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * The presenter hands this transformer to the model, so requests end with the activity's
     * lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
