/*
 * Shows one page of the staff list, filtered by the state given through setState, with
 * pull-to-refresh, paging and a search box. Refresh and search reset pageno to 1 and load;
 * load-more increments pageno until pageTotal is reached. Results arrive in staff_get_list or
 * getError, which tell a first-page load from a load-more by whether the swipe indicator is
 * refreshing. Every first-page request therefore sets refreshing to true before calling onRefresh.
 * While a load-more is in flight the swipe layout is disabled, so the two kinds of request do not
 * overlap.
 */
package com.teldatix.job.main.tab5.b.payoff.selectStaff;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.StaffBEntity;
import com.teldatix.job.main.tab5.b.adapter.SelectStaffAdapter;
import com.teldatix.job.main.tab5.b.payoff.details.PayOffBDetailsActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SelectStaffFragment extends BaseFragment<SelectStaffContract.View, SelectStaffContract.Presenter> implements SelectStaffContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    private SelectStaffAdapter mAdapter;
    /**
     * pageno is the page last requested. pageTotal comes from the latest non-empty response and
     * starts at 1, so no load-more is tried before the first page arrives.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Empty until setState is called; the activity sets it right after creating the fragments.
     */
    private String mState="";
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;
    @BindView(R.id.mPopupWindow)
    RelativeLayout mPopupWindow;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mTvName)
    TextView mTvName;
    private String id="";
    /**
     * Minimum gap in milliseconds between two accepted row taps.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public SelectStaffContract.Presenter createPresenter() {
        return new SelectStaffPresenter(mContext);
    }

    @Override
    public SelectStaffContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data; rows arrive through setNewData after the first
        // response.
        mAdapter = new SelectStaffAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Setting refreshing before onRefresh matters: the response handlers use isRefreshing to
        // decide whether to replace the list or append to it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(retryListener);
        mNoDataView.setOnClickListener(retryListener);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
                // Returning false leaves the editor's default action handling in place, even after
                // a search.
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final List<StaffBEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        // ignore repeated taps within the delay
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        Bundle bundle=new Bundle();
                        // The detail screen receives the tapped row's user id under the key "id".
                        bundle.putString("id",data.get(position).getUserID());
                        startActivityForResult(PayOffBDetailsActivity.class,1001,bundle);
                        getActivity().finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes a refresh or search always fetch the first page, however far paging
        // had gone.
        pageno = 1;
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabled so a pull-to-refresh cannot start while an append is pending; every result path
        // below enables it again.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, a load-more after page 3 ends the list instead of requesting
        // page 4.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            ++pageno;
            initList();
        }
    }

    private void initList() {
        // The page number is sent as a decimal string, for example "2".
        mPresenter.staff_get_list(mState,mEtSearch.getText().toString(),pageno+"");
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_b;
    }

    public void setState(String state) {
        this.mState = state;
    }

    @Override
    public void getError(int e) {
        // Not refreshing means the failed call was a load-more. pageno is rolled back so the next
        // load-more retries the same page.
        if (!mSwipeRefresh.isRefreshing()) {
            --pageno;
            mAdapter.loadMoreFail();
            mSwipeRefresh.setEnabled(true);
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Code 1 shows the error view and any other code shows the no-data view; clicking either
        // one retries the first page.
        if (e == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void staff_get_list(BaseListEntity data) {
        List<StaffBEntity> mData = data.getData().getDatalist();
        if (mData != null && mData.size() > 0) {
            // Only a non-empty page updates pageTotal; an empty response keeps the previous value.
            pageTotal = data.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mData);
                mSwipeRefresh.setRefreshing(false);
                // Turns load-more back on for the freshly replaced first page.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mData);
                mAdapter.loadMoreComplete();
                mSwipeRefresh.setEnabled(true);
            }
        } else {
            // An empty page during a load-more marks the end of the list instead of clearing it.
            if (!mSwipeRefresh.isRefreshing()) {
                mAdapter.loadMoreEnd();
                mSwipeRefresh.setEnabled(true);
                return;
            }
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

}
