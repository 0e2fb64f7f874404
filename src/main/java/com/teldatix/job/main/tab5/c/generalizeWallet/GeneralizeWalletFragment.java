/*
 * Shows one paged list of wallet records for the type given by setState, with pull-to-refresh and
 * load-more. onRefresh resets pageno to one, and onLoadMoreRequested moves it up to pageTotal;
 * both then request a page through the presenter. A showing refresh indicator means page one, so a
 * success replaces the list; otherwise a success appends. A disabled mSwipeRefresh marks a pending
 * load-more, which the empty and error paths check before re-enabling it.
 */
package com.teldatix.job.main.tab5.c.generalizeWallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.main.tab5.c.adapter.RecommendAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class GeneralizeWalletFragment extends BaseFragment<GeneralizeWalletContract.View, GeneralizeWalletContract.Presenter> implements GeneralizeWalletContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRecyclerView;
    private RecommendAdapter mAdapter;
    /**
     * One-based page number; getError steps it back when a load-more fails.
     */
    private int pageno = 1;
    /**
     * The page count from the latest non-empty response. It starts at 1, so load-more ends at once
     * until a response reports more pages.
     */
    private int pageTotal = 1;
    /**
     * Sent as the request type. It must be set before initViews triggers the first load.
     */
    private String mState = "";
    private String mType = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public GeneralizeWalletContract.View createView() {
        return GeneralizeWalletFragment.this;
    }

    @Override
    public GeneralizeWalletContract.Presenter createPresenter() {
        return new GeneralizeWalletPresenter(GeneralizeWalletFragment.this.mContext);
    }

    @Override
    public void initViews() {
        mAdapter = new RecommendAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Loads page one as soon as the views exist.
        setRefresh();
    }

    public void setRefresh() {
        // Showing the indicator first is what makes the result replace the list rather than append
        // to it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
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
        // Disabling refresh marks this request as a load-more for getError and the empty-result
        // branch, and blocks a pull-to-refresh during it.
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3, requests at pageno 1 and 2 fetch pages 2 and 3. At pageno 3,
        // loadMoreEnd stops further requests.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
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
        mPresenter.balance_details_get_balance_list(mState, pageno + "");
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    @Override
    public void getError(int type) {
        // For a pending load-more, pageno is stepped back so a retry fetches the same page, and
        // the adapter shows its load-failed footer.
        if (!mSwipeRefresh.isEnabled()) {
            --pageno;
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // The presenter sends type 1 for failures other than JSON syntax errors, which show
        // mErrorView; other types show mNoDataView.
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void balance_details_get_balance_list(BaseListEntity data) {
        List list = data.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // pageTotal changes only on non-empty pages, using the response's tp value.
            pageTotal = data.getData().getPage().getTp();
            // A showing refresh indicator means page one: the list is replaced and load-more is
            // enabled again. Otherwise the page is appended and refresh is re-enabled.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mSwipeRefresh.setEnabled(true);
            }
        } else {
            // An empty list ends a pending load-more; otherwise it clears the adapter and shows
            // mNoDataView.
            if (!mSwipeRefresh.isEnabled()) {
                mSwipeRefresh.setEnabled(true);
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
        return GeneralizeWalletFragment.this.bindToLifecycle();
    }
}
