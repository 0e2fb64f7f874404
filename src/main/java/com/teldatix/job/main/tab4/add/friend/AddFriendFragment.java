/*
 * Search-and-add screen for users. A refresh, the search key, the search button or a tap on an
 * error or empty view each reset to page 1 and ask the presenter for the list. Scrolling to the
 * end requests the next page. friend_members_list tells a refresh from a load-more only by whether
 * the swipe spinner is showing. Confirming the add dialog sends a friend request; its result
 * updates the matching row's friend status.
 */
package com.teldatix.job.main.tab4.add.friend;

import android.content.DialogInterface;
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
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.main.tab1.adapter.NearbyFriendAdapter;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class AddFriendFragment extends BaseFragment<AddFriendContract.View, AddFriendContract.Presenter> implements AddFriendContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;
    @BindView(R.id.mTvTip)
    TextView mTvTip;

    private NearbyFriendAdapter mAdapter;

    /**
     * pageTotal starts at 1, so a load-more before the first successful response ends at once.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    /**
     * These initial values are replaced in initViews by the coordinates in App.mLatLng.
     */
    private String lat = App.lat;
    private String lng = App.lng;


    @Override
    public AddFriendContract.Presenter createPresenter() {
        return new AddFriendPresenter(mContext);
    }

    @Override
    public AddFriendContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab4_add_friend_or_group;
    }

    @Override
    public void initViews() {
        lat = App.mLatLng.latitude + "";
        lng = App.mLatLng.longitude + "";
        mEtSearch.setHint("输入萝卜囊号/手机号/昵称");
        mTvTip.setText("搜索结果");

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        mAdapter = new NearbyFriendAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Each entry point sets the spinner before onRefresh, because the response handler uses
        // isRefreshing to replace the list instead of appending to it.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        View.OnClickListener reFresh = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(reFresh);
        mNoDataView.setOnClickListener(reFresh);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                    hideSoftKeyBoard();
                }
                // Returning false leaves the editor's default action handling in place after the
                // search starts.
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final List<NewFriendEntity> mList = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        //防止多次击中
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mList.get(position).getUserID());
                        startActivity(FriendDataActivity.class, bundle);
                        break;

                    case R.id.mTvAdd:
                        InfoDialog dialog = new InfoDialog(mContext, "", "确定添加Ta为好友吗?");
                        dialog.setCancelButtonText("取消");
                        dialog.setConfirmButtonText("确定");
                        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The ID is kept so the response can find this user's row by ID
                                // rather than by position.
                                selectUserID = mList.get(position).getUserID();
                                mPresenter.friend_create_data(selectUserID, "");
                            }
                        });
                        dialog.show();

                        break;
                }
            }
        });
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
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled until the requested page or an error arrives.
        mSwipeRefreshLayout.setEnabled(false);
        // With pageTotal 3, a request at page 3 ends loading; at page 2 it moves to page 3 and
        // fetches.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }


    private void initList() {
        // Only the search text is sent as a filter; lng goes before lat, matching the presenter's
        // parameter order.
        mPresenter.friend_members_list("", "", "", "", "", "", mEtSearch.getText().toString(), lng, lat, pageno + "");
    }

    /**
     * @param errorType 1:网络错误   2:数据错误
     */
    @Override
    public void getError(int errorType) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // Any error, including one while loading another page, clears every row shown and shows an
        // empty view by error type.
        mAdapter.setNewData(null);
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }

    }

    @Override
    public void friend_members_list(BaseListEntity entity) {
        List<NewFriendEntity> mList = entity.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            // The page total is updated only when the page has rows; an empty response keeps the
            // previous total.
            pageTotal = entity.getData().getPage().getTp();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more is switched on again, because an earlier loadMoreEnd may have turned
                // it off.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
                // Re-enables the pull-to-refresh that onLoadMoreRequested disabled for this page.
                mSwipeRefreshLayout.setEnabled(true);
            }
        } else {
            // An empty or missing datalist clears the list and shows the no-data view on a
            // refresh, and ends load-more otherwise.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            } else {
                mAdapter.loadMoreEnd();
                mSwipeRefreshLayout.setEnabled(true);
            }
        }
    }

    /**
     * User ID of the last confirmed friend request, read by friend_create_data.
     */
    private String selectUserID;

    @Override
    public void friend_create_data(NewFriendEntity entity) {
        if (entity != null) {
            ToastUtil.showShortToast("申请添加好友成功！等待对方确认");
            // Stores the server's returned status on the requested user's row and redraws only that row.
            List<NewFriendEntity> data = mAdapter.getData();
            for (int j = 0; j < data.size(); j++) {
                // Only the first row with that ID is updated; if the list was reloaded without
                // that user, nothing changes.
                if (selectUserID != null && selectUserID.equals(data.get(j).getUserID())) {
                    data.get(j).setFriend_status(entity.getStatus());
                    mAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Time of the last accepted profile open, compared with FAST_CLICK_DELAY_TIME in the row click
     * handler.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1000;  //快速点击的间隔
}
