/*
 * Shows one state's staff in a paged list and appends pages as the list is scrolled to its end. It
 * reloads from page 1 on resume, on pull-down, on a tap of the error or empty view, and after each
 * successful action. List requests go to StaffBPresenter with the tab's state. Its callbacks
 * staff_get_list and getError tell a fresh load from a page append by whether the swipe layout is
 * refreshing, so initRefresh must set that flag before asking. Row buttons ask for confirmation
 * through one dialog helper before calling the presenter.
 */
package com.teldatix.job.main.tab5.b.staff;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.StaffBEntity;
import com.teldatix.job.main.tab5.b.adapter.StaffBAdapter;
import com.teldatix.job.main.tab5.b.payoff.overdraft.OverdraftBActivity;
import com.teldatix.job.main.tab5.b.staff.details.StaffBDetailsActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * One tab of StaffBActivity: the staff in one state ("0" all, "3" passed, "6" not joined, "4"
 * joined, "5" left). Row actions follow the adapter's buttons: join (status 4), set not joined
 * (6), delete a left employee, overdraft for a joined one; "设为离职" and the row open the details
 * screen, which asks for the quit reasons.
 */
public class StaffBFragment extends BaseFragment<StaffBContract.View, StaffBContract.Presenter> implements StaffBContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;

    private StaffBAdapter mAdapter;
    /**
     * The state filter sent with every list request; setState must be called before the first
     * load, otherwise the tab lists state "0".
     */
    private String mState = "0";
    /**
     * Page last requested. pageTotal holds the page count from the last non-empty response, so
     * with its start value 1 a load-more before any data ends at once.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_b;
    }

    @Override
    public StaffBContract.Presenter createPresenter() {
        return new StaffBPresenter(mContext);
    }

    @Override
    public StaffBContract.View createView() {
        return this;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    @Override
    public void initViews() {
        // No committed view binding for this fragment.
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        mSwipeRefresh = getView().findViewById(R.id.mSwipeRefresh);
        mAdapter = new StaffBAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Registering with the RecyclerView makes the adapter call onLoadMoreRequested when the
        // last row comes into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRefresh();
            }
        };
        // Both views reload page 1 when tapped, since either may be the adapter's empty view after
        // a failed or empty load.
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<StaffBEntity> data = adapter.getData();
                // position indexes the adapter's data list, which holds the rows in the order
                // shown.
                final StaffBEntity item = data.get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.mLayout:
                        bundle.putString("id", item.getUserID());
                        startActivity(StaffBDetailsActivity.class, bundle);
                        break;
                    // Joining is sent as status 4 with an empty quit reason.
                    case R.id.mTvEntry:
                        confirm("确定设为已入职吗？", new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.staff_update_data("", "4", item.getUserID());
                            }
                        });
                        break;
                    case R.id.mTvOverdraft:
                        // The overdraft screen takes the user id under the key user_id, while the
                        // details screen takes it under id.
                        bundle.putString("user_id", item.getUserID());
                        startActivity(OverdraftBActivity.class, bundle);
                        break;
                    case R.id.mTvSet:
                        // The action depends on the row's status: "4" opens the details screen,
                        // "5" deletes after confirmation, and any other status, e.g. "3", is set
                        // to "6" after confirmation.
                        if (item.getStatus().equals("4")) {
                            // Leaving needs quit reasons, which the details screen asks for.
                            bundle.putString("id", item.getUserID());
                            startActivity(StaffBDetailsActivity.class, bundle);
                        } else if (item.getStatus().equals("5")) {
                            confirm("确定删除该员工吗？", new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.staff_delete_data(item.getUserID());
                                }
                            });
                        } else {
                            confirm("确定设为未入职吗？", new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.staff_update_data("", "6", item.getUserID());
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows a yes/no dialog with an empty title. The action runs only on confirm, after the dialog
     * is dismissed; cancel just closes it.
     */
    private void confirm(String message, final Runnable action) {
        InfoDialog dialog = new InfoDialog(mContext, "", message);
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
                action.run();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also picks up changes made on the details screen.
        initRefresh();
    }

    /**
     * Reloads page 1; StaffBActivity calls it on every tab after a staff member was added.
     */
    public void initRefresh() {
        // Returns without loading while the views are not yet bound, which can happen when
        // StaffBActivity refreshes a tab whose view has not been created.
        if (mSwipeRefresh == null) {
            return;
        }
        // The refreshing flag must be on before the request, because staff_get_list replaces the
        // rows only while it is on and otherwise appends them.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A pull-down also arrives here, with the flag already on, so both paths restart at page
        // 1.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-down is blocked only while this method runs; the response comes later. Example:
        // with pageTotal 3, pageno 2 becomes 3 and page 3 is requested, while pageno 3 ends
        // loading.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            ++pageno;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.staff_get_list(mState, pageno + "", "20");
    }

    @Override
    public void staff_get_list(BaseListEntity entity) {
        // pageTotal is updated only from non-empty pages, so an empty response keeps the previous
        // count.
        List<StaffBEntity> list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefresh.isRefreshing() && mAdapter.isLoading()) {
            // An empty page during a load-more is taken as the end: pageno steps back, e.g. from 3
            // to 2, to the last page that had rows.
            pageno--;
            mAdapter.loadMoreEnd();
        } else {
            // An empty first page, or an empty response with no load-more pending, clears the rows
            // and shows the empty view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void staff_delete_data() {
        ToastUtil.showShortToast("删除成功");
        // Reloads page 1 so the deleted row disappears; staff_update_data does the same after a
        // status change.
        initRefresh();
    }

    @Override
    public void staff_update_data() {
        ToastUtil.showShortToast("设置成功");
        initRefresh();
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> lists) {
        // The quit reasons are chosen on the details screen.
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter applies this transformer to each request it starts for this fragment.
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // A failed load-more keeps the rows and rolls pageno back, so the adapter's retry asks for
        // the same page again.
        if (!mSwipeRefresh.isRefreshing() && mAdapter.isLoading()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // Otherwise the list is cleared. Code 1 comes from StaffBPresenter for a failed request
        // and shows the error view; any other code shows the empty view.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(code == 1 ? mErrorView : mNoDataView);
    }
}
