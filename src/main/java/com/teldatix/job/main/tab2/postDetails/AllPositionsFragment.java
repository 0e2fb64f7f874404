/*
 * Shows one company's job postings as a paged list with pull-to-refresh and load-more. Every load
 * goes through initList to the presenter with the stored company ID, the coordinates read once in
 * initViews, and the current page number. The result comes back through position_get_list_job or
 * getError. Whether the swipe layout is refreshing tells those callbacks whether a page replaces
 * the list or is appended, so every refresh path sets refreshing before calling onRefresh. pageno
 * and pageTotal are shared by the load-more and result callbacks to decide when the list has
 * ended.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.main.tab2.adapter.PositionsAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class AllPositionsFragment extends BaseFragment<AllPositionsContract.View, AllPositionsContract.Presenter> implements AllPositionsContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Once the views exist, setting the ID reloads the list from page one. Before that, the ID is
     * only stored, and initViews loads it.
     */
    public void setCompanyUserID(String companyUserID) {
        this.companyUserID = companyUserID;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Page last requested, starting at 1; it is advanced before a load-more request and rolled
     * back if that request fails.
     */
    private int pageno = 1;
    /**
     * Page count reported by the last non-empty reply; load-more stops once pageno reaches it. For
     * example, with 3 pages, the request after page 3 arrives ends the list instead of loading.
     */
    private int pageTotal = 1;
    /**
     * Stays empty until set; while it is empty, initViews does not start a load.
     */
    private String companyUserID = "";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PositionsAdapter mAdapter;

    /**
     * 最后点击item时间
     */
    private long lastClickTime = 0;
    /**
     * 两次点击item的最短间隔
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000; //ms

    /**
     * Coordinates sent with each request, copied from App in initViews and not read again
     * afterwards.
     */
    private String my_lat = "";
    private String my_lng = "";

    @Override
    public AllPositionsContract.View createView() {
        return this;
    }

    @Override
    public AllPositionsContract.Presenter createPresenter() {
        return new AllPositionsPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab2_all_positions;
    }

    @Override
    public void initViews() {
        my_lat = App.lat;
        my_lng = App.lng;

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        // Starts with no data; the first page arrives through setNewData.
        mAdapter = new PositionsAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Load-more triggers from the list call onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        if (!companyUserID.isEmpty()) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void initListeners() {
        // The error and no-data views share one retry action that reloads from page one, showing
        // the spinner first so the result replaces the list.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                List<PostEntity.DatalistBean> entitys = adapter.getData();
                int i = view.getId();
                if (i == R.id.mLayout) {
                    // Ignores a tap that comes less than FAST_CLICK_DELAY_TIME after the last
                    // accepted one. A second tap 400 ms later is dropped, which keeps a double tap
                    // from opening two detail screens.
                    if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();

                    Bundle bundle = new Bundle();
                    // The detail screen gets the tapped posting's ID under the key id, and the
                    // hosting activity is closed afterwards.
                    bundle.putString("id", entitys.get(position).getId());
                    startActivity(PostDetailsActivity.class, bundle);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets to page one; the reply replaces the list only because callers set the refreshing
        // state first.
        pageno = 1;
        initList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until the next page or an error arrives, so a refresh cannot
        // overlap it.
        mSwipeRefreshLayout.setEnabled(false);

        // With pageno 2 and pageTotal 2 the list is complete, so the footer shows the end and
        // refresh is re-enabled at once, since no request will answer.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Advances before the request so that the reply belongs to the new page; getError
            // undoes this on failure.
            pageno++;
            initList();
        }
    }

    private void initList() {
        mPresenter.position_get_list_job(companyUserID, my_lat, my_lng, pageno + "");
    }

    @Override
    public void position_get_list_job(PostEntity entity) {
        // Any reply ends a pending load-more, so pull-to-refresh is allowed again.
        mSwipeRefreshLayout.setEnabled(true);
        if (entity != null) {
            List<PostEntity.DatalistBean> mData = entity.getDatalist();
            if (mData != null && mData.size() > 0) {
                // Only non-empty pages update the page count.
                pageTotal = entity.getPage().getTp();
                // A refresh replaces the list and turns load-more back on; otherwise the page is
                // appended and the footer is reset for the next load.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mAdapter.setNewData(mData);

                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(mData);

                    mAdapter.loadMoreComplete();
                }
            } else if (pageno > 1) {
                mAdapter.loadMoreEnd();
            } else {
                // An empty first page clears the list and shows the no-data view.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            }
        } else {
            // A null entity, which the presenter passes for a non-zero response code, empties the
            // list without choosing an empty view.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie each request to this fragment's lifecycle through the base class.
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorType) {
        mSwipeRefreshLayout.setEnabled(true);
        // Not refreshing with pageno above 1 means a load-more failed. pageno is stepped back so a
        // retry asks for the same page: a failed page 3 leaves pageno at 2, and the retry requests
        // 3 again.
        if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        // Type 1 shows the error view; any other type, such as 2 for an unparsable reply, shows
        // the no-data view. Both retry from page one.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
