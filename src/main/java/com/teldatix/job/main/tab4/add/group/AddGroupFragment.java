/*
 * Shows a searchable, paged list of groups around the stored location and opens a group's detail
 * screen on tap. Pull-to-refresh, the keyboard search key and the search button all reset to page
 * 1 and request a page from the presenter. Reaching the end of the list requests the next page
 * until the server's page total is reached. Replies arrive through group_get_list or getError, and
 * whether the swipe spinner is showing decides if a page replaces the list or is added to it.
 */
package com.teldatix.job.main.tab4.add.group;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.main.tab1.adapter.NearbyGroupAdapter;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class AddGroupFragment extends BaseFragment<AddGroupContract.View, AddGroupContract.Presenter> implements AddGroupContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Minimum gap in milliseconds between two item taps that open a detail screen; for example,
     * taps at 0 ms and 600 ms open one screen, and a third tap at 1200 ms opens another.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;
    @BindView(R.id.mTvTip)
    TextView mTvTip;

    /**
     * Current page, starting at 1, and the last page reported by the server; pageTotal stays at 1
     * until a non-empty page arrives.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private String lat = App.lat, lng = App.lng, keywords = "";
    private NearbyGroupAdapter mAdapter;
    private long lastClickTime;

    @Override
    public void initViews() {
        // Overwrites the App.lat/App.lng defaults with App.mLatLng as text; later requests reuse
        // these values.
        lat = App.mLatLng.latitude + "";
        lng = App.mLatLng.longitude + "";
        mEtSearch.setHint("输入群名称");
        mTvTip.setText("搜索结果");
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        mAdapter = new NearbyGroupAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Every page-1 trigger here turns the spinner on before calling onRefresh, and that makes
        // the reply replace the list instead of being added to it.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                    hideSoftKeyBoard();
                }
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<TeamEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        // lastClickTime is shared by all rows, so a quick tap on a different group
                        // is ignored too.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME)
                            return;
                        lastClickTime = System.currentTimeMillis();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.get(position).getId());
                        startActivity(GroupDataActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public AddGroupContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab4_add_friend_or_group;
    }

    @Override
    public AddGroupContract.Presenter createPresenter() {
        return new AddGroupPresenter(mContext);
    }

    @OnClick({R.id.mTvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSearch:
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more request is issued and enabled again
        // right after. With pageTotal 3 and pageno 3, no request is made and the adapter marks the
        // end of the list.
        mSwipeRefreshLayout.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    private void initList() {
        // Order and category are sent empty; the keywords are whatever the search box holds, which
        // may be empty.
        mPresenter.group_get_list(lat, lng, "", "", mEtSearch.getText().toString(), pageno + "");
    }

    @Override
    public void getError(int errorType) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Clears the list. Type 1 shows the error view and any other type shows the no-data view.
        mAdapter.setNewData(null);
        if (errorType == 1)
            mAdapter.setEmptyView(mErrorView);
        else
            mAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void category_get_list(BaseListEntity result, int type) {

    }

    @Override
    public void group_get_list(BaseListEntity result) {
        // The reply's data, and its page info when the list is non-empty, must be present.
        List<TeamEntity> list = result.getData().getDatalist();

        if (list != null && list.size() > 0) {
            pageTotal = result.getData().getPage().getTp();
            // A visible spinner means a page-1 request from refresh or search, so the list is
            // replaced and load-more is re-enabled; otherwise the page came from load-more and is
            // appended.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }

        } else {
            // An empty reply on any page, including a load-more page, clears the whole list and
            // shows the no-data view.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
