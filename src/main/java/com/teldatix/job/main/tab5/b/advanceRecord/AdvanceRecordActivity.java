/*
 * Shows a paged, searchable list of salary advance records. Refresh and load-more both call
 * initList, which asks the presenter for page pageno using the search text. The presenter answers
 * with wages_get_list_advance_company or getError, and pageno and pageTotal are shared by both
 * sides. Whether the swipe spinner is on tells each callback if it answers a refresh, which
 * replaces the rows, or a load-more, which appends them. For that reason every refresh path turns
 * the spinner on before calling onRefresh.
 */
package com.teldatix.job.main.tab5.b.advanceRecord;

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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.GeneralizeEntity;
import com.teldatix.job.main.tab5.b.adapter.AdvanceRecordAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 预支工资记录
 */
public class AdvanceRecordActivity extends BaseActivity<AdvanceRecordContract.View, AdvanceRecordContract.Presenter>
        implements AdvanceRecordContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;

    /**
     * pageTotal starts at 1, so a load-more request ends paging at once until a non-empty response
     * sets the real page count.
     */
    private AdvanceRecordAdapter mAdapter;
    //页码
    private int pageno = 1;
    //总页数
    private int pageTotal = 1;
    private int selectPosition = 0;
    private String id = "";

    @Override
    public AdvanceRecordContract.View createView() {
        return this;
    }

    @Override
    public AdvanceRecordContract.Presenter createPresenter() {
        return new AdvanceRecordPresenter(mContext);
    }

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
        mTvTitle.setText("预支工资记录");
        mEtSearch.setHint("输入姓名搜索");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_b_generalize;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        // A null list is treated as empty by the adapter. The spinner is switched on before
        // onRefresh so that the first response counts as a refresh.
        mAdapter = new AdvanceRecordAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        //错误或者无数据点击重试
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error or no-data view also turns the spinner on first, so the
                // response replaces the list.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new search; returning false leaves the
                // event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
                return false;
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh or new search always restarts at page 1, even after several pages were loaded.
        pageno = 1;
        initList();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is off only while this method decides and issues the request. For example,
        // with pageTotal 3, pageno 3 ends paging, while pageno 2 becomes 3 and fetches page 3.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno += 1;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    /**
     * 加载列表
     */
    private void initList() {
        // The page number goes out as text, and the search key goes out exactly as typed, possibly
        // empty.
        mPresenter.wages_get_list_advance_company(mEtSearch.getText().toString(), pageno + "");

    }

    @Override
    public void getError(int errorType) {
        // With the spinner off and pageno above 1, this is a failed load-more. pageno steps back,
        // for example from 3 to 2, so the retry asks for page 3 again and the shown rows stay.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno -= 1;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // The presenter passes 1 for failures other than JSON syntax errors, and 2 for syntax
        // errors or a result code other than "0". Only 1 shows the error view.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    @Override
    public void wages_get_list_advance_company(BaseListEntity baseListEntity) {
        List<GeneralizeEntity> records = baseListEntity.getData().getDatalist();
        // An empty page ends load-more; an empty first page clears the whole list and shows no
        // data.
        if (records != null && records.size() > 0) {
            // pageTotal changes only on a non-empty page, so an empty response keeps the previous
            // count.
            pageTotal = baseListEntity.getData().getPage().getTp();
            // The spinner being on marks a refresh, so the rows are replaced, the spinner stops
            // and load-more is enabled again.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(records);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(records);
                mAdapter.loadMoreComplete();
            }
        } else {
            if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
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
        return bindToLifecycle();
    }
}
