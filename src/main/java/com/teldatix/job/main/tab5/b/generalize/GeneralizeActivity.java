/*
 * Lists promotion-fee records page by page with pull-to-refresh, load-more and keyword search, and
 * opens SelectPeopleActivity from the confirm button. Every load goes through initList, which asks
 * the presenter for page pageno filtered by the search text; the presenter answers with
 * Balancedetails_get_list or getError. The refresh indicator tells a first-page load from a
 * load-more: results replace the list while refreshing and are appended otherwise. pageno and
 * pageTotal are shared by all these paths.
 */
package com.teldatix.job.main.tab5.b.generalize;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.GeneralizeEntity;
import com.teldatix.job.main.tab5.b.adapter.GeneralizeAdapter;
import com.teldatix.job.main.tab5.b.generalize.selectPeople.SelectPeopleActivity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 发推广费 的列表界面
 */
public class GeneralizeActivity extends BaseActivity<GeneralizeContract.View, GeneralizeContract.Presenter> implements GeneralizeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


  TextView mTvConfirm;
  Toolbar mToolbar;
  RecyclerView mRecyclerView;
  SwipeRefreshLayout mSwipeRefresh;
  EditText mEtSearch;

  TextView mTvTitle;
  private GeneralizeAdapter mAdapter;
  /**
   * pageno is the 1-based page last requested; pageTotal comes from the last non-empty response
   * and caps load-more.
   */
  private int pageno = 1;
  private int pageTotal = 1;

  @Override
  public GeneralizeContract.Presenter createPresenter() {
    return new GeneralizePresenter(mContext);
  }

  @Override
  public GeneralizeContract.View createView() {
    return this;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_tab5_b_generalize;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
    mToolbar.setNavigationIcon(R.mipmap.icon_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mTvTitle.setText("发推广费列表");
    mTvConfirm.setVisibility(View.VISIBLE);
    mTvConfirm.setText("发放");
  }

  @Override
  public void initViews() {
    ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    mSwipeRefresh.setOnRefreshListener(this);
    mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
    mAdapter = new GeneralizeAdapter(null);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    // The indicator is set before loading so the first response is treated as a first page and
    // replaces the data.
    mSwipeRefresh.setRefreshing(true);
    onRefresh();
  }

  @Override
  public void initListeners() {
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
      }
    };
    mErrorView.setOnClickListener(listener);
    mNoDataView.setOnClickListener(listener);
    // The search key reloads page 1 with the current text; returning false leaves the event
    // unconsumed.
    mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (i) {
          case EditorInfo.IME_ACTION_SEARCH:
            hideSoftKeyBoard();
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
            break;
        }
        return false;
      }
    });
  }

  @Override
  public void initData() {
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mTvConfirm:
        startActivity(SelectPeopleActivity.class);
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
    // With pageTotal 3, after pages 1 to 3 are loaded the next request ends load-more instead of
    // asking for page 4.
    if (pageno >= pageTotal) {
      mAdapter.loadMoreEnd();
    } else {
      pageno++;
      initList();
    }
    mSwipeRefresh.setEnabled(true);
  }


  /**
   * 获取数据列表
   */
  private void initList() {
   // The search text and page number are both sent as strings.
   mPresenter.Balancedetails_get_list(mEtSearch.getText().toString(),pageno+"");
  }

  @Override
  public void getError(int type) {
    // Not refreshing and past page 1 means a load-more failed; pageno is rolled back so a retry
    // asks for the same page, e.g. a failed page 3 leaves pageno at 2.
    if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
      pageno--;
      mAdapter.loadMoreFail();
      return;
    }
    mSwipeRefresh.setRefreshing(false);
    // A failed first page clears the list. Type 1 shows the error view and other types show the no-data
    // view, and tapping either one reloads.
    mAdapter.setNewData(null);
    if (type == 1) {
      mAdapter.setEmptyView(mErrorView);
    } else {
      mAdapter.setEmptyView(mNoDataView);
    }
  }

  @Override
  public void Balancedetails_get_list(BaseListEntity response) {
    List<GeneralizeEntity> list = response.getData().getDatalist();
    if (list != null && list.size() > 0) {
      // pageTotal is updated only from non-empty pages.
      pageTotal = response.getData().getPage().getTp();
      if (mSwipeRefresh.isRefreshing()) {
        mAdapter.setNewData(list);
        mSwipeRefresh.setRefreshing(false);
        // Load-more is re-enabled so a list that earlier reached its end can page again after a
        // refresh.
        mAdapter.setEnableLoadMore(true);
      } else {
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
      }
    } else {
      // An empty page ends load-more; an empty first page clears the list and shows the no-data view.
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
    // Gives the presenter a transformer that ties its request to this activity's lifecycle.
    return bindToLifecycle();
  }
}
