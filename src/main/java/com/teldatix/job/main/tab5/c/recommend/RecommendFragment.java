/*
 * Shows one pageable transaction list with pull-to-refresh and load-more, filtered by the state
 * and type strings the activity sets before the views are built. Refresh, taps on the error or
 * no-data view, and the activity's setRefresh all restart at page one. Load-more asks for the next
 * page until pageTotal is reached. Replies come back through purse_get_list or getError, which
 * tell a refresh from a load-more by whether the swipe indicator is spinning.
 */
package com.teldatix.job.main.tab5.c.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.main.tab5.c.adapter.RecommendAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class RecommendFragment extends BaseFragment<RecommendContract.View, RecommendContract.Presenter> implements RecommendContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RecommendAdapter mAdapter;
    /**
     * Last page requested, counted from 1; stepped back when a load-more fails.
     */
    private int pageno = 1;
    /**
     * Page count from the latest non-empty reply; 1 until then, so load-more ends at once while
     * only page one is known.
     */
    private int pageTotal = 1;
    private String mState = "";
    private String mType = "";

    @Override
    public RecommendContract.Presenter createPresenter() {
        return new RecommendPresenter(mContext);
    }

    @Override
    public RecommendContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initViews() {
        mAdapter = new RecommendAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The first load runs as soon as the views exist, using whatever state and type were set
        // before this point.
        setRefresh();
    }

    public void setRefresh() {
        // The spinner is set first because replies treat a spinning indicator as a refresh and
        // replace the whole list.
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
        mErrorView.setOnClickListener(clickListener);
        mNoDataView.setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause ends a load-more request without a reply, so pull-to-refresh is allowed again.
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off during load-more so a refresh cannot overlap it; each reply and
        // error turns it back on.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3 and page 3 loaded, the request ends load-more instead of
        // asking for page 4.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // mType goes out as the first argument, which the presenter names style, and mState as the
        // second, which it names type.
        mPresenter.purse_get_list(mType, mState, pageno + "");
    }

    public void setState(String state) {
        mState = state;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        mSwipeRefresh.setEnabled(true);
        // A failure with no spinner past page 1 is a load-more: the page number steps back so a
        // retry asks for the same page again.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Code 1 shows the error view and any other code the no-data view; tapping either starts a
        // refresh.
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void purse_get_list(BaseListEntity data) {
        mSwipeRefresh.setEnabled(true);
        List list = data.getData().getDatalist();
        // An empty or missing later page ends load-more; on a refresh it clears the list and shows
        // the no-data view.
        if ((list == null || list.size() <= 0) && !mSwipeRefresh.isRefreshing() && pageno > 1) {
            mAdapter.loadMoreEnd();
        } else if (list == null || list.size() <= 0) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            // Only a non-empty reply updates pageTotal.
            pageTotal = data.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        }
    }
}
