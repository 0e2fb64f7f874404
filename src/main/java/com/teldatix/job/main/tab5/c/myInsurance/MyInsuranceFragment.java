/*
 * Shows one status-filtered, paged list of insurance orders with pull-to-refresh, load-more and
 * per-row actions, and counts down each row's remaining time once a second. Refresh and load-more
 * both call initList, which asks the presenter for page pageno of status mState. The reply arrives
 * in insurancepolicy_get_list or getError. Those callbacks tell the two modes apart by state on
 * the swipe layout: refreshing means replace the rows, and a disabled swipe means a load-more is
 * pending.
 */
package com.teldatix.job.main.tab5.c.myInsurance;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.MyInsuranceEntity;
import com.teldatix.job.main.tab5.c.adapter.MyInsuranceAdapter;
import com.teldatix.job.main.tab5.c.myInsurance.againPay.MyInsurancePayActivity;
import com.teldatix.job.web.NoTitleWebViewActivity;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 我的投保
 */
public class MyInsuranceFragment extends BaseFragment<MyInsuranceContract.View, MyInsuranceContract.Presenter> implements
        MyInsuranceContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyInsuranceAdapter mAdapter;
    /**
     * Page last requested, starting at 1; reset on refresh, advanced on load-more and stepped back
     * when a load-more fails.
     */
    private int pageno = 1;
    /**
     * Total page count from the last non-empty reply; it stays 1 until then, so a load-more before
     * any data ends paging at once.
     */
    private int pageTotal = 1;
    /**
     * Row index of the last child click, removed from the adapter when a cancel succeeds.
     */
    private int selectPosition = 0;
    private String mState = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public MyInsuranceContract.Presenter createPresenter() {
        return new MyInsurancePresenter(mContext);
    }

    @Override
    public void initViews() {
        mAdapter = new MyInsuranceAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        setRefresh();
    }

    /**
     * The spinner is turned on before requesting because insurancepolicy_get_list checks
     * isRefreshing to choose between replacing and appending; without it, page 1 would be appended
     * to the old rows.
     */
    public void setRefresh() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Besides the system call, the activity calls this with false on tab selection, so showing a
     * page always reloads it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setRefresh();
        }
    }


    @Override
    public void initListeners() {
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(mClickListener);
        mNoDataView.setOnClickListener(mClickListener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final List mList = adapter.getData();
                selectPosition = position;
                switch (view.getId()) {
                    case R.id.mLayout:
                        // Status "1" rows open the pay screen with the row's h5 detail URL; all
                        // others open the plain web view with the 投保详情 title.
                        if (((MyInsuranceEntity) mList.get(position)).getStatus().equals("1")) {
                            startActivity(new Intent(mContext, MyInsurancePayActivity.class)
                                    .putExtra("url", ((MyInsuranceEntity) mList.get(position)).getH5_detail())
                            );
                        } else {
                            startActivity(new Intent(mContext, NoTitleWebViewActivity.class)
                                    .putExtra("url", ((MyInsuranceEntity) mList.get(position)).getH5_detail())
                                    .putExtra("title", "投保详情")
                            );
                        }
                        break;
                    case R.id.mTvCancel:
                        InfoDialog dialog = new InfoDialog(mContext, "", "确认取消吗?");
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
                                mPresenter.insurancepolicy_cancel_insure_order(((MyInsuranceEntity) mList.get(position)).getId());
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.mTvPayTime:
                        startActivity(new Intent(mContext, MyInsurancePayActivity.class)
                                .putExtra("url", ((MyInsuranceEntity) mList.get(position)).getH5_detail())
                        );
                        break;
                }
            }
        });
    }

    public void setState(String state) {
        mState = state;
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    /**
     * Disabling the swipe layout marks a load-more as pending and blocks pull-to-refresh
     * meanwhile; every callback path re-enables it. Example: with pageTotal 3, pageno 1 becomes 2
     * and page 2 is requested, while at pageno 3 the list is ended with no request.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();//数据全部加载完毕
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
        mPresenter.insurancepolicy_get_list(mState, pageno + "");
    }


    // 获取投保保单列表
    @Override
    public void insurancepolicy_get_list(BaseListEntity entity) {
        // The raw BaseListEntity is read as a list of MyInsuranceEntity; a null list takes the
        // empty branch just like an empty one.
        List<MyInsuranceEntity> mList = entity.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            // A refresh reply replaces the rows and turns load-more back on; a load-more reply
            // appends and re-enables pull-to-refresh.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
                mSwipeRefresh.setEnabled(true);
            }
            // The countdown is started once; later replies rely on the running loop to tick the
            // new rows.
            if (!is_run) {
                mRunnable.run();
            }
        } else {
            // An empty load-more reply ends paging and keeps the rows already shown.
            if (!mSwipeRefresh.isEnabled()) {
                mSwipeRefresh.setEnabled(true);
                mAdapter.loadMoreEnd();
                return;
            }
            mSwipeRefresh.setRefreshing(false);
            // Otherwise a null or empty page clears the adapter and shows the no-data view.
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    //  取消保单
    @Override
    public void insurancepolicy_cancel_insure_order() {
        // Removes the row locally instead of reloading; only when the last row is gone does it
        // refresh, so the empty view comes from a fresh server reply.
        mAdapter.remove(selectPosition);
        if (mAdapter.getData().size() <= 0) {
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int value) {
        // A failed load-more rolls pageno back so the retry asks for the same page: a failed
        // request for page 3 leaves pageno at 2, and the next load-more asks for 3 again.
        if (!mSwipeRefresh.isEnabled()) {
            --pageno;
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreFail();
            return;
        }
        // A failed refresh clears the rows; value 1 shows the error view and any other value the
        // no-data view.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (value == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Created with the Looper of the thread that constructs the fragment, so the countdown ticks
     * run on that thread.
     */
    private Handler mHandler = new Handler();

    // 每秒倒计时一次，并把剩余秒数拆分成天、时、分、秒
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            is_run = true;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                long time = 0;
                // Status "3" rows count down renewal_time, all others time_remain; both are
                // counted in seconds.
                if (mAdapter.getData().get(i).getStatus().equals("3")) {
                    time = mAdapter.getData().get(i).getRenewal_time();
                } else {
                    time = mAdapter.getData().get(i).getTime_remain();
                }
                if (time > 1) {
                    // Example: time 90061 gives day 1 (86400), hour 1 (3600), minute 1 (60) and
                    // second 1.
                    long day = time / (24 * 3600);
                    long hour = (time - day * 24 * 3600) / 3600;
                    long minute = (time - day * 24 * 3600 - hour * 3600) / 60;
                    long second = time - day * 24 * 3600 - hour * 3600 - minute * 60;
                    mAdapter.getData().get(i).setDay(day);
                    mAdapter.getData().get(i).setHour(hour);
                    mAdapter.getData().get(i).setMinute(minute);
                    mAdapter.getData().get(i).setSecond(second);
                } else if (time == 1) {
                    if (mAdapter.getData().get(i).getStatus().equals("3")) {
                        mAdapter.getData().get(i).setStatus("4");
                    } else {
                        mAdapter.getData().get(i).setStatus("5");
                    }
                }
                // Values of 0 or below are left alone, so a finished row stops changing while the
                // loop keeps running.
                if (time >= 1) {
                    if (mAdapter.getData().get(i).getStatus().equals("3")) {
                        mAdapter.getData().get(i).setRenewal_time(time - 1);
                    } else {
                        mAdapter.getData().get(i).setTime_remain(time - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            // The runnable reposts itself every 1000 ms with no end condition; only stop removes
            // it.
            mHandler.postDelayed(this, 1000);
        }
    };
    private boolean is_run = false;

    /**
     * Clears the flag so a later reply can restart the loop and removes any pending tick; the
     * activity calls this for every page on destroy.
     */
    public void stop() {
        if (mRunnable != null) {
            is_run = false;
            mHandler.removeCallbacks(mRunnable);
        }
    }
}
