/*
 * Shows a paged list of invited users with pull-to-refresh and load-more, requesting pages through
 * the presenter and putting the replies into a DevelopmentAdapter. The enabled state of the
 * SwipeRefreshLayout marks a pending load-more: onLoadMoreRequested disables it, and both reply
 * handlers use it to choose between appending or rolling back one page and replacing the whole
 * list. The refreshing spinner in turn chooses replacing over appending, so every refresh path
 * turns it on before calling onRefresh. The QR icon opens QrCodeActivity.
 */
package com.teldatix.job.main.tab5.c.development;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.DevelopmentEntity;
import com.teldatix.job.main.tab5.c.adapter.DevelopmentAdapter;
import com.teldatix.job.main.tab5.qrCode.QrCodeActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 我发展的用户
 */

public class DevelopmentActivity extends BaseActivity<DevelopmentContract.View, DevelopmentContract.Presenter>
        implements DevelopmentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * The next page to request: reset to 1 on refresh, raised on load-more, and lowered again when
     * that load-more fails.
     */
    private int pageno = 1;
    /**
     * Page count from the last non-empty reply; starting at 1 means load-more ends at once until
     * the first reply arrives.
     */
    private int pageTotal = 1;
    private DevelopmentAdapter mAdapter;

    @Override
    public DevelopmentContract.Presenter createPresenter() {
        return new DevelopmentPresenter(mContext);
    }

    @Override
    public DevelopmentContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_development;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("我发展的用户");
    }

    @Override
    public void initViews() {
        mAdapter = new DevelopmentAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The spinner must be set first, because the reply handler checks isRefreshing to choose
        // setNewData over addData.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        // Shared by the error and no-data views, so tapping either one reloads page 1 with the
        // spinner showing.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @OnClick({R.id.mIvQrCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvQrCode:
                startActivity(QrCodeActivity.class);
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
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, two load-mores fetch pages 2 and 3. The third finds pageno 3
        // >= 3 and ends loading without sending a request.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno += 1;
            initList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.user_get_list_inviteuser("" + pageno);
    }

    @Override
    public void getError(int flag) {
        if (!mSwipeRefresh.isEnabled()) {
            // A failed load-more undoes the increment so that a retry asks for the same page; for
            // example, failing on page 3 leaves pageno at 2.
            --pageno;
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Flag 1 shows the error view and any other flag shows the no-data view; either view
        // reloads when tapped.
        if (flag == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void user_get_list_inviteuser(BaseListEntity entity) {
        List<DevelopmentEntity> listData = entity.getData().getDatalist();
        if (listData != null && listData.size() > 0) {
            // getTp is stored as the page count that onLoadMoreRequested compares pageno against.
            pageTotal = entity.getData().getPage().getTp();
            // A refresh replaces the list, stops the spinner and turns load-more back on.
            // Otherwise the page came from a load-more: it is appended, and refresh is enabled
            // again.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(listData);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(listData);
                mAdapter.loadMoreComplete();
                mSwipeRefresh.setEnabled(true);
            }
        } else {
            // An empty page ends a pending load-more; otherwise it clears the whole list and shows
            // the no-data view.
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

    /**
     * Lets the presenter give the model a transformer from the base activity's bindToLifecycle,
     * tying each request to this activity.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
