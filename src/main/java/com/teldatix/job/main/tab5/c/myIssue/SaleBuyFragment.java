/*
 * Shows the user's own second-hand stall posts as a paged list with pull-to-refresh, and offers
 * open, edit, delete and bump on each row. SaleBuyPresenter fetches pages by pageno and answers
 * through secondhand_get_second_list. That method uses the spinner's refreshing state to decide
 * between replacing the list with page 1 and appending a further page. Delete, bump and a return
 * from editing each reload from page 1. The add button picks its destination from the verified
 * status that getVerified refreshes on every resume.
 */
package com.teldatix.job.main.tab5.c.myIssue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.base.ProgressObserver;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.SecondHandEntity;
import com.teldatix.job.main.tab1.renting.attestation.AttestationActivity;
import com.teldatix.job.main.tab1.renting.dialog.AttestationDialog;
import com.teldatix.job.main.tab1.secondHand.addSecondHand.AddSecondHandActivity;
import com.teldatix.job.main.tab5.c.adapter.MySaleBuyAdapter;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.web.NoTitleWebViewActivity;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description:我发布的二手摆摊
 */
public class SaleBuyFragment extends BaseFragment<SaleBuyContract.View, SaleBuyContract.Presenter> implements SaleBuyContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mIvAdd)
    ImageView mIvAdd;

    private MySaleBuyAdapter mAdapter;
    /**
     * pageno tracks the last page asked for, and pageTotal is the page count from the newest
     * non-empty reply. selectPosition remembers the tapped row for the delete reply.
     */
    private int pageno = 1, pageTotal = 1, selectPosition = 0;

    @Override
    public SaleBuyContract.Presenter createPresenter() {
        return new SaleBuyPresenter(mContext);
    }

    @Override
    public void initViews() {
        mIvAdd.setVisibility(View.VISIBLE);
        // Created with no rows; setNewData fills it when the first page comes back.
        mAdapter = new MySaleBuyAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Once attached to the RecyclerView, reaching the list's end triggers onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Requests page 1 right after the views are set up.
        setRefresh();
    }

    public void setRefresh() {
        // Switching the spinner on first makes the reply count as a refresh, so it replaces the
        // rows instead of adding to them.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        // Shared by the error and no-data placeholders, so tapping either reloads page 1 with the
        // spinner showing.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Read from the adapter on each click, so position matches the rows currently on
                // screen.
                final List<SecondHandEntity> mList = adapter.getData();
                // Recorded for any child view, so the latest tap decides which row
                // secondhand_delete_second_data removes.
                selectPosition = position;
                switch (view.getId()) {
                    case R.id.mLayout://摆地摊详情
                        startActivity(new Intent(mContext, NoTitleWebViewActivity.class)
                                .putExtra("url", mList.get(position).getH5_detail())
                                .putExtra("title", "摆地摊详情"));
                        break;
                    case R.id.mTvDelete://删除
                        InfoDialog dialog = new InfoDialog(mContext, "", "确认删除吗?");
                        dialog.setCancelButtonText("取消");
                        dialog.setConfirmButtonText("确定");
                        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i) {
                                dialoginterface.dismiss();
                            }
                        });
                        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i) {
                                dialoginterface.dismiss();
                                // Only the request is sent here; the row disappears when the
                                // delete reply comes back.
                                mPresenter.secondhand_delete_second_data(mList.get(position).getId());
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.mTvEdit://编辑
                        // Request code 1001 is checked in onActivityResult, which reloads the
                        // list.
                        startActivityForResult(new Intent(mContext, AddSecondHandActivity.class)
                                .putExtra("id", mList.get(position).getId()), 1001);
                        break;
                    case R.id.mTvRefresh://刷新
                        // A bump is requested only when is_refresh is "1"; otherwise the
                        // once-a-day toast is shown and nothing is sent.
                        if (mList.get(position).getIs_refresh().equals("1")) {
                            mPresenter.secondhand_update_time_data(mList.get(position).getId());
                        } else {
                            ToastUtil.showShortToast("每天只能刷新一次，请明天再试");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume so the add button acts on a status fetched after the fragment was
        // last hidden.
        getVerified();
        // A pause ends a load-more request without a reply, so pull-to-refresh is allowed again.
        mSwipeRefresh.setEnabled(true);
    }

    /**
     * Last status reported by getVerified; before any reply it equals neither "1" nor "3", so the
     * add button leads to the attestation screen.
     */
    private String verified = "";

    @OnClick({R.id.mIvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvAdd:
                // "1" opens the add screen; "3" shows the attestation dialog first. Any other
                // value opens the attestation screen carrying the status. Each path that starts a
                // screen also finishes the hosting activity.
                if (verified.equals("1")) {
                    startActivity(AddSecondHandActivity.class);
                    getActivity().finish();
                } else if (verified.equals("3")) {
                    showDialog();
                } else {
                    startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified", verified));
                    getActivity().finish();
                }
                break;
        }
    }

    private void showDialog() {
        AttestationDialog dialog = new AttestationDialog(mContext);
        dialog.setKnowButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified", verified));
                getActivity().finish();
            }
        });
        // Cannot be dismissed by back or outside taps; its button opens the attestation screen and
        // finishes the activity.
        dialog.setCancelable(false);
        dialog.show();
    }


    private void getVerified() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The token goes both into the URL as user_token and into the service call as its own
        // argument.
        Api.getApiService().user_get_verify_status(Api.getUrl(Api.WsMethod.user_get_verify_status, params), PreferencesManager.getInstance().getToken())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(mContext, new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        JsonObject obj = new JsonParser().parse(response).getAsJsonObject();
                        // Only a reply with code 0 updates verified; failed replies and errors
                        // keep what was there.
                        if (obj.get("code").toString().equals("0")) {
                            // CollectEntity is parsed from the "data" object just to read
                            // verified.
                            CollectEntity entity = new Gson().fromJson(
                                    new JsonParser().parse(response).getAsJsonObject().get("data").toString(),
                                    CollectEntity.class);
                            verified = entity.getVerified();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, false, true, "正在加载..."));
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 is all a refresh does to paging; replace versus append is decided by
        // the spinner in the reply.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe-to-refresh is disabled until the page arrives, so the spinner cannot mark this
        // request as a refresh.
        mSwipeRefresh.setEnabled(false);
        // Example: pageTotal 4 and pageno 4 means no request and an end footer; pageno 3 would
        // request page 4.
        if (pageno >= pageTotal) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd();
            // No reply follows in this branch, so swipe is re-enabled here.
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // The page number goes to the presenter as a string.
        mPresenter.secondhand_get_second_list(pageno + "");
    }

    @Override
    public void secondhand_get_second_list(BaseListEntity listEntity) {
        // Undoes the swipe lock from onLoadMoreRequested for every reply.
        mSwipeRefresh.setEnabled(true);
        List<SecondHandEntity> mList = listEntity.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            // Only a non-empty reply updates pageTotal; empty replies keep the old count.
            pageTotal = listEntity.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                // The spinner being on marks a refresh, so page 1 replaces every row before
                // load-more is re-enabled.
                mAdapter.setNewData(mList);
                mSwipeRefresh.setRefreshing(false);
                //在设置setEnableLoadMore  true之前添加的数据是不能触发上拉加载的
                mAdapter.setEnableLoadMore(true);
            } else {
                // Appends a further page and resets the footer for the next load-more.
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty load-more page ends paging; an empty page-1 load clears the whole list and
            // shows the no-data view.
            if (!mSwipeRefresh.isRefreshing()) {
                // Any empty reply with the spinner off keeps the current rows, even when there are
                // none, and only ends paging.
                mAdapter.loadMoreEnd();
                return;
            }
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void secondhand_delete_second_data() {
        // Removes the row at selectPosition, which must still be the deleted row when this reply
        // comes. If that empties the list, page 1 is reloaded to show fresh data or the no-data
        // view.
        mAdapter.remove(selectPosition);
        if(mAdapter.getData().size()<=0){
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void secondhand_update_time_data() {
        // Reloads page 1 so the bumped post appears where the server now places it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Passes along the lifecycle transformer that BaseFragment provides.
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        mSwipeRefresh.setEnabled(true);
        // With the spinner off and pageno above 1, the failure came from load-more, so pageno is
        // stepped back and the rows stay. For example, a failed page 2 returns pageno to 1, and
        // the retry asks for page 2 again.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // A failed refresh empties the list, with the error view for type 1 and the no-data view
        // otherwise; tapping either one reloads.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from the edit screen for any reason reloads page
        // 1.
        if (requestCode == 1001) {
            //编辑完成
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        // The fragment_list layout provides the swipe layout, the list and the add button.
        return R.layout.fragment_list;
    }

    @Override
    public SaleBuyContract.View createView() {
        // The fragment serves as the View its presenter calls back.
        return this;
    }
}
