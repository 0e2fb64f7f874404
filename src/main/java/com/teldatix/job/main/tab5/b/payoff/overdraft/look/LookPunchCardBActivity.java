/*
 * Shows one user's punch-card records as a paged list, with a header holding their photo, name and
 * two day counts. initData reads the user id, asks the presenter for the header data and for the
 * first page. Every list request sends the current page and the month held in `months`, which the
 * calendar's change callback keeps up to date. The response handlers treat a spinning refresh
 * indicator as "first page, replace the rows" and a still indicator as "load-more, append".
 * Tapping the start or end part of a row opens LocationActivity with that punch's coordinates and
 * address.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.look;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.PunchCardEntity;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.main.tab3.adapter.RecordAdapter;
import com.teldatix.job.main.tab3.punchCard.LocationActivity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.calendarView.ZWCalendarView;

import io.reactivex.ObservableTransformer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LookPunchCardBActivity extends BaseActivity<LookPunchCardBContract.View, LookPunchCardBContract.Presenter> implements LookPunchCardBContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These view fields are filled by LookPunchCardBActivity_ViewBinding and set back to null when
     * it unbinds.
     */
    Toolbar mToolbar;
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;
    TextView mTvShow;
    ZWCalendarView mZWCalendarView;
    ImageView mIvHead;
    TextView mTvName;
    TextView mTvMonthNum;
    TextView mTvAllNum;

    private RecordAdapter mAdapter;
    /**
     * pageno is the 1-based page last requested. pageTotal is the page count the server last
     * reported, and it stays 1 until a non-empty page arrives.
     */
    private int pageno = 1, pageTotal = 1;
    private String user_id = "";
    /**
     * Month filter sent as date_time, built in the calendar change callback as the year, a hyphen
     * and a two-digit month.
     */
    private String months = "";
    /**
     * Rebuilt on each row click, so extras from an earlier click never carry over.
     */
    private Bundle mBundle;

    @Override
    public LookPunchCardBContract.Presenter createPresenter() {
        // The presenter keeps this context for the requests it sends through the model.
        return new LookPunchCardBPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar under the status bar and selects the light status-bar font.
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        // The back arrow only finishes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("查看打卡记录");
    }

    @Override
    public void initViews() {
        // Starts with no rows; attendance_get_list or getError fills it later.
        mAdapter = new RecordAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Binding to mRecyclerView makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

    }

    @Override
    public void initListeners() {
        // Retry from the error or no-data view. The spinner is turned on before onRefresh so that
        // the response counts as a first page.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);


        mZWCalendarView.setSelectListener(new ZWCalendarView.SelectListener() {
            @Override
            public void select(int year, int month, int date, int week) {

            }

            @Override
            public void change(int year, int month) {
                // Writes the shown year and month as "year--month".
                mTvShow.setText(String.format("%s--%s", year, month));
                Set<String> mapSign = mZWCalendarView.getSignRecords();
                if (mapSign == null) {
                    mapSign = new HashSet<>();
                }
                String month1 = "";

                // Pads single-digit months, so month 3 becomes "03" and month 11 stays "11".
                if (month < 10) {
                    month1 = "0" + month;
                } else {
                    month1 = month + "";
                }

                months = year + "-" + month1;
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PunchCardEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayUp_Work:
                        mBundle = new Bundle();

                        // The start punch's coordinates, address and time label feed
                        // LocationActivity.
                        mBundle.putString("lat", list.get(position).getLat_start());
                        mBundle.putString("lng", list.get(position).getLng_start());
                        mBundle.putString("addressName", list.get(position).getStart().getAddress());
                        mBundle.putString("work_text", list.get(position).getStart().getWork_time() + "   上班打卡");

                        startActivity(LocationActivity.class, mBundle);
                        break;
                    case R.id.mLayDown_Work:
                        mBundle = new Bundle();

                        // Same as the start case, but reads the end punch's fields.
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

    @Override
    public void initData() {
        // Requires the starting intent to carry a bundle extra named "bundle" that holds user_id.
        user_id = getIntent().getBundleExtra("bundle").getString("user_id");
        // The header request runs alongside the first list request and has no effect on paging.
        mPresenter.wages_get_advance_data(user_id);
        // The spinner must be on before onRefresh so that attendance_get_list replaces the rows
        // rather than appending them.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_punch_card_b;
    }

    /**
     * Click target for mIvLeft and mIvNext, wired in the view binding. Each arrow moves the
     * calendar one month, then reloads from page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvLeft:
                //日历控件减去一个月
                mZWCalendarView.showPreviousMonth();
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                break;
            case R.id.mIvNext:
                //日历控件加上一个月
                mZWCalendarView.showNextMonth();
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1. Rows already shown stay until the response
        // replaces them.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off only while the next request is issued, and it is turned back on
        // before returning.
        mSwipeRefresh.setEnabled(false);
        // With pageno 3 and pageTotal 3 the list is marked finished. With pageno 2 it requests
        // page 3.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno = pageno + 1;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.attendance_get_list(user_id, months, pageno + "");
    }


    @Override
    public void getError(int type) {
        // A failed load-more has the spinner off and pageno above 1. It steps pageno back so a
        // retry asks for the same page, e.g. a failed page 3 returns pageno to 2.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Type 1 comes from failed requests and shows the error view. Any other type, such as 2
        // for a bad code or unparsable JSON, shows the no-data view.
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void attendance_get_list(BaseListEntity entity) {
        List<PunchCardEntity> list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // pageTotal changes only when a page has rows, taken from the response's tp value.
            pageTotal = entity.getData().getPage().getTp();
            // A spinning indicator marks a refresh, so the rows are replaced and load-more is
            // enabled again. Otherwise the page is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            mAdapter.loadMoreEnd();
        } else {
            mSwipeRefresh.setRefreshing(false);
            // An empty or null first page clears the rows and shows the no-data view.
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void wages_get_advance_data(SalaryListEntity entity) {
        // A null header entity leaves the header views unchanged.
        if (entity != null) {
            // Loads the photo cropped to a circle, showing icon_head while loading and if the load
            // fails.
            GlideApp.with(mContext)
                    .load(entity.getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .into(mIvHead);
            mTvName.setText(entity.getRealName());
            mTvMonthNum.setText(entity.getDays_mount() + "天");
            mTvAllNum.setText(entity.getDays() + "天");


        }
    }

    @NonNull
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base activity's lifecycle transformer to the presenter, which attaches it to
        // every request.
        return this.<T>bindToLifecycle();
    }

    @NonNull
    @Override
    public LookPunchCardBContract.View createView() {
        return this;
    }

}
