/*
 * Shows one page of wallet records in a swipe-to-refresh list with load-more paging. initViews
 * sets up the adapter and starts a first refresh. Pull-to-refresh, taps on the error or empty
 * views, and load-more requests all end in initList, which stops the spinner and replaces the
 * adapter's data with App.getList(). pageno and pageTotal decide whether a load-more request moves
 * to the next page or ends the list.
 */
package com.teldatix.job.main.tab5.c.myWallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.main.tab5.c.adapter.MyWalletAdapter;

public class MyWalletFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both counters start at 1, so the first load-more request finds 1 >= 1 and ends the list at
     * once.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private String mState = "";
    private String mType = "";

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyWalletAdapter mAdapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data; setRefresh at the end of this method fills it.
        mAdapter = new MyWalletAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        setRefresh();
    }

    public void setRefresh() {
        //为了在Fragment中能够主动调用刷新的方法
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        // The error and empty views both retry by showing the spinner and reloading from page 1.
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();


    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a load-more request is handled, so the two loads do
        // not overlap, and is turned back on afterwards.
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
        mSwipeRefresh.setRefreshing(false);
        // Replaces the whole list whatever pageno is, so the first page and later pages show the
        // same data.
        mAdapter.setNewData(App.getList());
    }

    /**
     * Receives this page's state code from MyWalletActivity.
     */
    public void setState(String state) {
        mState = state;
    }

}
