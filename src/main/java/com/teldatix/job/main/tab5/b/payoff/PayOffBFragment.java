/*
 * Shows the same paged, searchable wage list inside a fragment, filtered by a status the host sets
 * through setState. As in the activity, requests go through PayOffBPresenter with the search text,
 * mState and the page number, and the spinner state tells wages_get_list whether to replace the
 * list or append to it. Unlike the activity, it loads once when its views are set up rather than
 * on every resume. Each row also offers an overdraft action.
 */
package com.teldatix.job.main.tab5.b.payoff;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.PayOffBEntity;
import com.teldatix.job.main.tab5.b.adapter.PayOffBAdapter;
import com.teldatix.job.main.tab5.b.payoff.isSentDetails.IsSentBDetailsActivity;
import com.teldatix.job.main.tab5.b.payoff.overdraft.OverdraftBActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class PayOffBFragment extends BaseFragment<PayOffBContract.View, PayOffBContract.Presenter> implements PayOffBContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRecyclerView;
    EditText mEtSearch;

    private PayOffBAdapter mAdapter;
    private Bundle mBundle;
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Sent as the status filter. It stays empty until setState runs, and setState must run before
     * initViews for the first load to use it.
     */
    private String mState = "";
    private String mType = "";
    private static final int FAST_CLICK_DELAY_TIME = 1000;// 快速点击间隔
    private long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_b;
    }

    /**
     * 在view里执行的相关属性初始化
     */
    @Override
    public void initViews() {
        mEtSearch.setHint("姓名/手机号/档案号/单位");

        mAdapter = new PayOffBAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The first load starts here, with the spinner on so the reply replaces the list.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * 用来绑定Listen事件
     */
    @Override
    public void initListeners() {

        // Tapping the error or no-data view retries from page 1.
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
                // The search action reloads with the typed keyword; returning false keeps the
                // editor's default handling.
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
                List<PayOffBEntity> entity = adapter.getData();
                switch (view.getId()) {
                    // 查看
                    case R.id.mTvLook:
                        mBundle = new Bundle();
                        // Details open with the row's own id.
                        mBundle.putString("id", entity.get(position).getId());
                        startActivity(IsSentBDetailsActivity.class, mBundle);
                        break;
                    // 支取
                    case R.id.mTvOverdraft:
                        mBundle = new Bundle();
                        // The overdraft screen gets the row's personnel id as "user_id", not the
                        // row id.
                        mBundle.putString("user_id", entity.get(position).getPersonnelID());
                        startActivity(OverdraftBActivity.class, mBundle);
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
        // Restarts at page 1; initList rereads both the search box and mState.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // With pageno 2 and pageTotal 2 loading ends with no request; with pageno 1 of 2, page 2
        // is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno += 1;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.wages_get_list(mEtSearch.getText().toString(), mState, pageno + "");
    }

    public void setState(String state) {
        // Takes effect on the next request; rows already shown are not reloaded.
        mState = state;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public void getError(int errorType) {
        // A failure while no spinner shows and past page 1 was a load-more: the page number steps
        // back one, from 4 to 3 for example, so the retry asks for page 4 again and the rows
        // already shown stay. Otherwise the list is cleared and the error view (type 1) or the
        // no-data view is shown.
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
        // An empty or null page ends load-more; on the first page it clears the whole list.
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
                // Lets the adapter request the next page when the user scrolls further.
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter hands this to the model, so the request follows the fragment's lifecycle.
        return bindToLifecycle();
    }
}
