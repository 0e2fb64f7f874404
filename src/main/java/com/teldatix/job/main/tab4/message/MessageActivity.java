/*
 * Shows station messages in a paged list with pull-to-refresh and load-more. onRefresh resets to
 * page 1 and onLoadMoreRequested moves to the next page until pageTotal is reached. Both go
 * through initList to the presenter, which answers through post_get_list or getError. Whether a
 * page replaces or extends the list depends on whether the refresh spinner is showing when the
 * result arrives. Tapping an item opens a web detail page or the recommend screen, chosen by the
 * item's sort value.
 */
package com.teldatix.job.main.tab4.message;

import android.os.Bundle;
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
import com.teldatix.job.entity.StationMessageEntity;
import com.teldatix.job.main.tab4.adapter.MessageAdapter;
import com.teldatix.job.main.tab5.c.recommend.RecommendActivity;
import com.teldatix.job.web.MyWebViewActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class MessageActivity extends BaseActivity<MessageContract.View, MessageContract.Presenter> implements MessageContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    Toolbar mToolbar;
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;
    private MessageAdapter mAdapter;

    /**
     * pageno counts from 1. pageTotal starts at 1, so a load-more request before the first
     * response ends at once.
     */
    private int pageno = 1;// 当前页码
    private int pageTotal = 1;// 分页总数

    private Bundle mBundle;

    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击的判断时长
    /**
     * Starting at 0 means the first click always passes the 1000 ms check.
     */
    private long lastClickTime = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("站内信通知");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The adapter starts with no data. post_get_list fills it later.
        mAdapter = new MessageAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The spinner is turned on before the first load so that post_get_list treats page 1 as a
        // replacement rather than an append.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry sets the spinner for the same reason, so the reloaded first page
                // replaces whatever is shown.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(retryListener);
        mNoDataView.setOnClickListener(retryListener);

        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final List<StationMessageEntity> mList = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout://布局 点击查看详情
                        //避免响应连续点击
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        String sort = mList.get(position).getSort();
                        // Sorts "1", "2" and "7" open the item's detail URL in the web view. "3"
                        // opens the recommend screen with type 2 and "4" with type 1. "5" and any
                        // other value do nothing beyond resetting the click timer.
                        if (sort.equals("1") || sort.equals("2") || sort.equals("7")) {//点击查看详情跳转至详情界面
                            mBundle = new Bundle();
                            mBundle.putString("url", mList.get(position).getDetailUrl());
                            mBundle.putString("title", "查看详情");
                            startActivity(MyWebViewActivity.class, mBundle);
                        }else if (sort.equals("3")){//点击跳转至推荐界面
                            mBundle = new Bundle();
                            mBundle.putInt("type", 2);
                            startActivity(RecommendActivity.class, mBundle);
                        }else if (sort.equals("4")){//点击跳转至推荐界面
                            mBundle = new Bundle();
                            mBundle.putInt("type", 1);
                            startActivity(RecommendActivity.class, mBundle);
                        }else if (sort.equals("5")){
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled only while this method runs and is turned back on before it
        // returns.
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3, once page 3 has loaded pageno is 3, so 3 >= 3 ends load-more instead
        // of asking for page 4.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.post_get_list(pageno + "");
    }

    @Override
    public void getError(int type) {
        mSwipeRefresh.setRefreshing(false);
        // The list is cleared in both cases. Type 1 shows the error view, and any other type shows
        // the no-data view; both views retry on click.
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void post_get_list(BaseListEntity baseEntity) {
        List<StationMessageEntity> list = (List<StationMessageEntity>) baseEntity.getData().getDatalist();
        // An empty or missing page clears the whole adapter and shows the no-data view, even when
        // it came from load-more.
        if (list == null || list.size() <= 0) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            // pageTotal is taken from getPage().getTp() only when the page has items.
            pageTotal = baseEntity.getData().getPage().getTp();
            // A showing spinner marks a refresh: the list is replaced and load-more is re-enabled.
            // Otherwise the page is appended and the pending load-more is marked complete.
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

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Passes BaseActivity's bindToLifecycle transformer to the presenter, which hands it on to
        // MessageModel's subscribe call.
        return bindToLifecycle();
    }

    @Override
    public MessageContract.Presenter createPresenter() {
        // The presenter is given the activity's context, and createView returns the activity
        // itself as the view.
        return new MessagePresenter(mContext);
    }

    @Override
    public MessageContract.View createView() {
        return this;
    }
}
