/*
 * Lists the user's shipping addresses page by page, with pull-to-refresh and load-more. Each row
 * can become the default, be deleted after a confirm dialog, or be opened for editing. When the
 * screen is started with isSelect true, tapping a row returns that address to the caller. Requests
 * go through AddressPresenter, which answers with orderaddress_get_list, orderaddress_delete_data,
 * orderaddress_create_data or getError. The swipe layout's flags also record which load is
 * pending: refreshing means page 1 will replace the list, and disabled means a load-more page is
 * in flight.
 */
package com.teldatix.job.main.tab5.c.address;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.main.tab5.c.adapter.AddressAdapter;
import com.teldatix.job.main.tab5.c.address.details.AddressDetailsActivity;
import com.teldatix.job.widget.InfoDialog;

import butterknife.BindView;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class AddressActivity extends BaseActivity<AddressContract.View, AddressContract.Presenter>
        implements AddressContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private AddressAdapter mAdapter;
    /**
     * pageno is the last page requested, starting at 1. pageTotal is the page count from the last
     * non-empty response, and load-more stops once pageno reaches it.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    private boolean isSelect;
    /**
     * selectPosition is the adapter position of the last tapped child view. The delete and default
     * callbacks read it later, so a second tap before the first reply arrives changes which row
     * that reply acts on.
     */
    private int selectPosition = 0;


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;


    @Override
    public AddressContract.Presenter createPresenter() {
        return new AddressPresenter(mContext);
    }

    @Override
    public AddressContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("收货地址管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_address;
    }

    @Override
    public void initViews() {
        // The adapter starts empty; initData starts the first load after select mode is known.
        mAdapter = new AddressAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        // Sets the refreshing flag before calling onRefresh because orderaddress_get_list uses
        // that flag to replace the list instead of appending to it.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressEntity item = (AddressEntity) adapter.getItem(position);
                selectPosition = position;
                switch (view.getId()) {
                    case R.id.mLayDefault:
                        selectPosition = position;
                        // The request is sent only when the row is not already default. It asks
                        // for is_default "1", and on success orderaddress_create_data updates the
                        // flags locally from selectPosition without reloading.
                        if(!item.getIs_default().equals("1"))
                            mPresenter.orderaddress_create_data(item.getId(),item.getName(),item.getPhone(),item.getProvince_id(),item.getCity_id(),item.getArea_id(),"","1");
                        break;
                    case R.id.mTvDel:
                        InfoDialog infoDialog = new InfoDialog(mContext,"","确认删除该地址吗？");
                        infoDialog.setCancelButtonText("取消");
                        infoDialog.setConfirmButtonText("确认");
                        infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The item was captured at tap time; on success the row removed is
                                // the one at selectPosition.
                                mPresenter.orderaddress_delete_data(item.getId());
                            }
                        });
                        infoDialog.show();
                        break;
                    case R.id.mTvEdit:
                        // Adding and editing share request code 306, so any return from the
                        // details screen reloads page 1, whatever its result code.
                        startActivityForResult(new Intent(mContext,AddressDetailsActivity.class)
                                        .putExtra("title","编辑收货地址")
                                        .putExtra("id",item.getId()), 306);
                        break;
                    case R.id.mLayout:
                        // Outside select mode a row tap does nothing. In select mode the launching
                        // intent is reused as the result data, carrying id, name, phone and
                        // address extras, and the screen closes with RESULT_OK.
                        if(isSelect){
                            Intent intent = getIntent();
                            intent.putExtra("id",item.getId());
                            intent.putExtra("name",item.getName());
                            intent.putExtra("phone",item.getPhone());
                            intent.putExtra("address",item.getAddress());
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Select mode defaults to false when the extra is absent. It is read before the first load
        // and passed to the adapter.
        isSelect = getIntent().getBooleanExtra("isSelect",false);
        mAdapter.setSelect(isSelect);
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvAdd:
                startActivityForResult(new Intent(mContext, AddressDetailsActivity.class)
                        .putExtra("title","添加收货地址"), 306);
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
        // Disabling swipe refresh marks a load-more as in flight, which orderaddress_get_list and
        // getError both check, and it blocks pull-to-refresh meanwhile. Example: with pageTotal 3
        // and pageno 3, loadMoreEnd is called and no request is sent; with pageno 2, page 3 is
        // requested.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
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
        // The page number is sent as a string; the model adds a fixed page size.
        mPresenter.orderaddress_get_list(pageno+"");
    }

    /**
     * 列表
     */
    @Override
    public void orderaddress_get_list(BaseListEntity result) {
        // While refreshing, the page replaces the list. Otherwise it is appended and load-more is
        // marked complete. An empty page ends load-more while one is pending (refresh is off);
        // otherwise it clears the whole list and shows the no-data view.
        List<AddressEntity> list = result.getData().getDatalist();
        if (list != null && list.size() > 0) {
            // pageTotal changes only on non-empty pages. For example, a tp of 3 lets load-more
            // fetch pages 2 and 3.
            pageTotal = result.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                // Turning load-more back on after a refresh undoes an earlier loadMoreEnd, so a
                // list that had reached its end can page again.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mSwipeRefresh.setEnabled(true);
            }
        } else if (mSwipeRefresh.isEnabled()) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void orderaddress_delete_data() {
        // The row is removed by the position saved at tap time, not by id, and the list is not
        // reloaded.
        mAdapter.remove(selectPosition);
    }

    @Override
    public void orderaddress_create_data() {
        List<AddressEntity> list = mAdapter.getData();
        // Makes the row at selectPosition the only default among the loaded rows, mirroring the
        // server change without a reload.
        for(int i=0;i<list.size();i++){
            list.get(i).setIs_default(i==selectPosition?"1":"0");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base activity's bindToLifecycle(); the presenter applies it to every request
        // it starts.
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // A disabled swipe layout means the failed request was a load-more. pageno is rolled back
        // so a retry asks for the same page: for example, 3 falls back to 2 and the next load-more
        // requests 3 again. Otherwise the list is cleared; code 1 shows the error view and any
        // other code shows the no-data view.
        if (!mSwipeRefresh.isEnabled()) {
            --pageno;
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 306) {
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}
