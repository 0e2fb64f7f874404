/*
 * Lists the user's bought second-hand orders page by page and runs the per-order actions. It
 * reloads page 1 on resume, on pull-down, on a tap of the error or empty view, after each
 * successful action, and when a payment screen calls setRefresh on the static instance. Requests
 * go through MyBuyPresenter. Its callbacks use view state to know what was asked: the swipe
 * layout's refreshing flag marks a page-1 load, and its disabled state marks a pending append.
 * setRefresh and onLoadMoreRequested set that state before requesting, so the order matters.
 */
package com.teldatix.job.main.tab5.c.myBuy;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.teldatix.job.entity.MyBuyEntity;
import com.teldatix.job.main.tab5.c.adapter.MyBuyAdapter;
import com.teldatix.job.main.tab5.c.myBuy.againPay.MyBuyPayActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.web.NoTitleWebViewActivity;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Bought second-hand orders, all statuses in one paged list. Row actions by status: "1" cancel or
 * pay again, "3" confirm receipt, "4" delete; the row itself opens the H5 order details.
 * WXPayEntryActivity and MyBuyPayActivity reload it through the static instance.
 */
public class MyBuyActivity extends BaseActivity<MyBuyContract.View, MyBuyContract.Presenter> implements MyBuyContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set while the screen exists, so payment callbacks can refresh the list.
     */
    public static MyBuyActivity myBuyActivity;

    Toolbar mToolbar;
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;

    private MyBuyAdapter mAdapter;
    private int pageno = 1;
    /**
     * Page count from the last non-empty response; its start value 1 makes a load-more before any
     * data end at once.
     */
    private int pageTotal = 1;
    /**
     * "0" lists every status.
     */
    private String mState = "0";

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
        // The toolbar serves as the immersion title bar with non-dark status-bar text, so it must
        // already be bound, which onContentChanged does.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("我买到的");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public MyBuyContract.Presenter createPresenter() {
        return new MyBuyPresenter(mContext);
    }

    @Override
    public MyBuyContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // Set here and cleared in onDestroy only if it still points to this screen, so an older
        // instance being destroyed does not clear a newer one.
        myBuyActivity = this;
        mAdapter = new MyBuyAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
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
        // Both views reload page 1, since either may be the adapter's empty view.
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyBuyEntity> data = adapter.getData();
                final MyBuyEntity item = data.get(position);
                switch (view.getId()) {
                    case R.id.mLayout:
                    // The row and the look button both open the order's H5 details page in a web
                    // view, with the title passed as an extra.
                    case R.id.mTvLook:
                        startActivity(new Intent(mContext, NoTitleWebViewActivity.class)
                                .putExtra("title", "订单详情")
                                .putExtra("url", item.getH5_details()));
                        break;
                    case R.id.mTvCancel:
                        // Status "1" cancels the order; any other status deletes it, each after
                        // confirmation.
                        if (item.getStatus().equals("1")) {
                            confirm("确定取消该订单吗？", new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.order_cancel_order(item.getId());
                                }
                            });
                        } else {
                            confirm("确定删除该订单吗？", new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.order_delete_order(item.getId());
                                }
                            });
                        }
                        break;
                    case R.id.mTvTime:
                        // Status "1" uses this button to pay again, and any other status confirms
                        // receipt. The pay screen takes the second-hand item's id as id and the
                        // order's id as order_id.
                        if (item.getStatus().equals("1")) {
                            // Pay again for an unpaid order.
                            startActivity(new Intent(mContext, MyBuyPayActivity.class)
                                    .putExtra("id", item.getSecondhand_id())
                                    .putExtra("order_id", item.getId()));
                        } else {
                            confirm("确认已收到货物吗？", new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.order_confirm_order(item.getId());
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Same dialog as in the staff list: empty title, and the action runs only on confirm, after
     * the dialog is dismissed.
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
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
        setRefresh();
    }

    /**
     * Reloads page 1; called after a payment by WXPayEntryActivity and MyBuyPayActivity.
     */
    public void setRefresh() {
        // The refreshing flag must be on before the request, since order_get_list replaces the
        // rows only while it is on.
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
        // The disabled swipe layout marks a load-more in flight and stays disabled until
        // order_get_list or getError handles the response. Only the end case re-enables it at
        // once. Example: with pageTotal 4, pageno 2 becomes 3 and page 3 is requested.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            ++pageno;
            initList();
        }
    }

    /**
     * mState is only ever "0", so every status shows in one list.
     */
    private void initList() {
        mPresenter.order_get_list(pageno + "", mState);
    }

    @Override
    public void order_get_list(BaseListEntity entity) {
        // pageTotal changes only on non-empty pages.
        List<MyBuyEntity> list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                // The append is done, so pull-down works again.
                mSwipeRefresh.setEnabled(true);
            }
        } else if (!mSwipeRefresh.isEnabled()) {
            // An empty page while a load-more is pending re-enables pull-down and ends loading.
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreEnd();
        } else {
            // An empty first page clears the rows and shows the empty view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void order_cancel_order() {
        ToastUtil.showShortToast("订单已取消");
        // Each action reloads page 1 so the order's new status, or its removal, shows in the list.
        setRefresh();
    }

    @Override
    public void order_delete_order() {
        ToastUtil.showShortToast("订单已删除");
        setRefresh();
    }

    @Override
    public void order_confirm_order() {
        ToastUtil.showShortToast("已确认收货");
        setRefresh();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // A failed load-more keeps the rows and steps pageno back, e.g. from 3 to 2, so the retry
        // asks for page 3 again.
        if (!mSwipeRefresh.isEnabled()) {
            --pageno;
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Code 1 shows the error view; any other code shows the empty view.
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so payment callbacks stop reaching this screen once it is
        // destroyed.
        if (myBuyActivity == this) {
            myBuyActivity = null;
        }
        super.onDestroy();
    }
}
