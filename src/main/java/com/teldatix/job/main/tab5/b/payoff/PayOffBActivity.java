/*
 * Shows a searchable, paged list of wage records and lets the user open a record's details or
 * start a new payout. Requests go through PayOffBPresenter's wages_get_list with the search text,
 * status "0" and a page number, and replies come back through wages_get_list or getError. Whether
 * the swipe-refresh spinner is showing tells those callbacks if a reply belongs to a refresh,
 * which replaces the list, or to a load-more, which appends to it. pageno and pageTotal are shared
 * by the refresh, load-more and callback paths, and PayOffBActivity_ViewBinding fills the view
 * fields.
 */
package com.teldatix.job.main.tab5.b.payoff;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.PayOffBEntity;
import com.teldatix.job.main.tab5.b.adapter.PayOffBAdapter;
import com.teldatix.job.main.tab5.b.payoff.isSentDetails.IsSentBDetailsActivity;
import com.teldatix.job.main.tab5.b.payoff.selectStaff.SelectStaffActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class PayOffBActivity extends BaseActivity<PayOffBContract.View, PayOffBContract.Presenter> implements PayOffBContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Toolbar mToolbar;
    TextView mTvTitle;
    TextView mTvConfirm;
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRecyclerView;
    EditText mEtSearch;

    private PayOffBAdapter mAdapter;
    private Bundle mBundle;
    /**
     * Page last requested, starting at 1; a failed load-more steps it back so the next attempt
     * asks for the same page again.
     */
    private int pageno = 1;
    /**
     * Total page count, read from each non-empty reply; until the first such reply it stays 1, so
     * a load-more ends at once.
     */
    private int pageTotal = 1;
    private static final int FAST_CLICK_DELAY_TIME = 1000;// 快速点击间隔
    private long lastClickTime = 0;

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
        mTvTitle.setText("发工资列表");

        // 发工资
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("发工资");

        mEtSearch.setHint("姓名/手机号/档案号/单位");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_b_generalize;
    }

    @Override
    public void initData() {
    }

    /**
     * 在view里执行的相关属性初始化
     */
    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mAdapter = new PayOffBAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Attaching to the RecyclerView makes the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 1 each time the activity comes to the front, for example after returning
        // from SelectStaffActivity. The spinner goes on before onRefresh because wages_get_list
        // reads isRefreshing to decide whether to replace or append.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * 用来绑定Listen事件
     */
    @Override
    public void initListeners() {

        // Tapping whichever empty view the adapter shows, error or no-data, retries from page 1.
        View.OnClickListener refreshListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                //刷新
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(refreshListener);
        mNoDataView.setOnClickListener(refreshListener);

        //设置搜索软键盘回车监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning false leaves the event to
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    //加载搜索的数据
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows; the row's id goes to the details
                // screen as the "id" extra.
                List<PayOffBEntity> entity = adapter.getData();
                switch (view.getId()) {
                    case R.id.mTvLook:
                        mBundle = new Bundle();
                        mBundle.putString("id", entity.get(position).getId());
                        startActivity(IsSentBDetailsActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    @Override
    public PayOffBContract.View createView() {
        return this;
    }

    @Override
    public PayOffBContract.Presenter createPresenter() {
        return new PayOffBPresenter(mContext);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and initList rereads the search box, so it also
        // applies the current keyword.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // With pageno 3 and pageTotal 3 no request is made and the footer shows the end; with
        // pageno 1 and pageTotal 3, page 2 is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno += 1;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // Status is fixed to "0" here, and the page number is sent as a decimal string.
        mPresenter.wages_get_list(mEtSearch.getText().toString(), "0", pageno + "");
    }

    @Override
    public void getError(int errorType) {
        // No spinner and a page above 1 means a load-more failed: a failure on page 3 sets pageno
        // back to 2, so the next load-more asks for page 3 again and the rows already shown stay.
        // Otherwise the list is cleared and the empty view becomes the error view for type 1 or
        // the no-data view for any other type.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno -= 1;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);

        if (errorType == 1) {
            // 加载失败
            mAdapter.setEmptyView(mErrorView);
        } else {
            // 无数据
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void wages_get_list(BaseListEntity entity) {
        List<PayOffBEntity> enties = entity.getData().getDatalist();
        // An empty or null page ends load-more; on the first page it clears the whole list and
        // shows the no-data view.
        if (enties == null || enties.size() <= 0) {
            if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
                mAdapter.loadMoreEnd();
                return;
            }
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            // 获取总页数
            pageTotal = entity.getData().getPage().getTp();
            // 判断是否是上拉加载
            if (mSwipeRefresh.isRefreshing()) {
                // 下拉刷新
                // 设置数据源
                mAdapter.setNewData(enties);

                // 停止更新
                mSwipeRefresh.setRefreshing(false);

                // 启用上拉加载
                mAdapter.setEnableLoadMore(true);
            } else {
                // 上拉加载
                mAdapter.addData(enties);
                // Marking the load complete lets the adapter ask for the next page when the user
                // scrolls further.
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter passes this transformer to the model's subscription, which ties the
        // request to the activity's lifecycle.
        return bindToLifecycle();
    }

    /**
     * Called by the debounced click listener that PayOffBActivity_ViewBinding sets on mTvConfirm.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 发工资
            case R.id.mTvConfirm:
                startActivity(SelectStaffActivity.class);
                break;
        }
    }
}
