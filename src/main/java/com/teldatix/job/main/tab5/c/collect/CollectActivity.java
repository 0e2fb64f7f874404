/*
 * Lists the user's saved job positions with paging and pull-to-refresh, and lets each row open its
 * details, remove the saved entry, deliver a resume or recommend talent. A toolbar button clears
 * all saved entries after a confirm dialog. Each row child click records selectPosition, and the
 * remove and delivery callbacks later use it to change that row. Paging follows the same scheme as
 * the salary list: a disabled swipe layout marks a pending load-more, and pageno and pageTotal
 * decide when load-more ends. The clear button is hidden when a refresh finds no rows.
 */
package com.teldatix.job.main.tab5.c.collect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.main.tab2.RecommendDialog;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.main.tab2.recommend.RecommendResumeActivity;
import com.teldatix.job.main.tab5.c.adapter.CollectAdapter;
import com.teldatix.job.main.user.register.perfect.person.PerfectPersonActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class CollectActivity extends BaseActivity<CollectContract.View, CollectContract.Presenter>
        implements CollectContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;


    @Override
    public CollectContract.Presenter createPresenter() {

        return new CollectPresenter(mContext);

    }

    @Override
    public CollectContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initData() {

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

        mTvTitle.setText("我收藏的职位");
        // The confirm button serves as the clear-all action; position_get_list_job shows or hides
        // it depending on whether rows exist.
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("清空");
    }

    private CollectAdapter mAdapter;

    @Override
    public void initViews() {
        // The location is copied once here, and every page request uses this copy.
        my_lat = App.lat;
        my_lng = App.lng;
        mAdapter = new CollectAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Refreshing is switched on first so the response replaces the rows instead of appending
        // them.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();

            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

        // mAdapter must already exist here, because it is created in initViews.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored for the remove and delivery callbacks, which arrive after
                // the request finishes.
                selectPosition = position;
                final PostEntity.DatalistBean bean = (PostEntity.DatalistBean) mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.mLayout:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        startActivity(PostDetailsActivity.class, bundle);
                        break;
                    case R.id.mTvCancel:
                        InfoDialog infoDialog = new InfoDialog(mContext, "", "是否取消收藏该职位");
                        infoDialog.setCancelButtonText("取消");
                        infoDialog.setConfirmButtonText("确定");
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
                                // Type "0" removes this one saved entry; the callback then drops
                                // the row at selectPosition.
                                mPresenter.user_add_data_collectPosition(bean.getId(), "0");
                            }
                        });
                        infoDialog.show();
                        break;
                    case R.id.mTvDelivery:
                        // An isDelivery of 1 means a resume was already sent, so only a toast
                        // appears and no request is made.
                        if (bean.getIsDelivery() == 1) {
                            ToastUtil.showShortToast("您已投递过该职位，请勿再次投递");
                        } else {
                            mPresenter.user_add_data_job(bean.getId(), bean.getCompanyUserID());
                        }
                        break;
                    case R.id.mTvRecommend:
                        // A company whose isRecommend is not 1 gets a toast and no navigation.
                        if (bean.getIsRecommend() != 1) {
                            ToastUtil.showShortToast("该公司不接受推荐人才");
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", bean.getId());
                        // While the stored flag is on, a notice dialog comes first. Its cancel
                        // button turns the flag off, so later taps open the recommend screen
                        // directly. Either button opens RecommendResumeActivity with the position
                        // id.
                        if (PreferencesManager.getInstance().getRecommendShow()) {
                            RecommendDialog recommendDialog = new RecommendDialog(mContext, false);
                            recommendDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PreferencesManager.getInstance().setRecommendShow(false);
                                    dialog.dismiss();
                                    startActivity(RecommendResumeActivity.class, mBundle);
                                }
                            });
                            recommendDialog.setSureClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(RecommendResumeActivity.class, mBundle);
                                }
                            });
                            recommendDialog.show();
                        } else {
                            startActivity(RecommendResumeActivity.class, mBundle);
                        }
                        break;
                }
            }
        });

    }


    @OnClick(R.id.mTvConfirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvConfirm:
                // Confirming sends type "1" with an empty id; the callback then reloads from page
                // 1.
                InfoDialog infoDialog = new InfoDialog(mContext, "", "是否清空收藏列表");
                infoDialog.setCancelButtonText("取消");
                infoDialog.setConfirmButtonText("确定");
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
                        mPresenter.user_add_data_collectPosition("", "1");
                    }
                });
                infoDialog.show();
                break;
        }
    }

    /**
     * selectPosition stays -1 until the first row child click.
     */
    private int pageno = 1, pageTotal = 1, selectPosition = -1;
    private String my_lat = "", my_lng = "";

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // For example, with pageno 1 and pageTotal 1, load-more ends at once and swipe is given
        // back.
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
        // Each page request sends the stored location with the page number as text.
        mPresenter.position_get_list_job(my_lat, my_lng, pageno + "");
    }


    @Override
    public void getError(int code) {
    }

    @Override
    public void user_add_data_collectPosition(CollectEntity entity, String type) {
        // A null result changes nothing. Type "1" (clear all) reloads from page 1. Otherwise the
        // selected row is removed, and removing the last row also reloads so the no-data view and
        // the hidden clear button appear.
        if (null != entity) {
            if (type.equals("1")) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            } else {
                mAdapter.remove(selectPosition);
                if (mAdapter.getData().size() <= 0) {
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
            }

        }
    }

    @Override
    public void user_add_data_job(String type) {
        // "0" marks the selected row as delivered and redraws only that row. "2" opens the profile
        // completion screen with request code 1001. Any other value does nothing here.
        if (type.equals("0")) {
            ToastUtil.showShortToast("投递简历成功");
            mAdapter.getItem(selectPosition).setIsDelivery(1);
            mAdapter.notifyItemChanged(selectPosition);
        } else if (type.equals("2")) {
            startActivityForResult(PerfectPersonActivity.class, 1001);
        }
    }

    @Override
    public void position_get_list_job(PostEntity entity) {
        if (null != entity) {
            List<PostEntity.DatalistBean> list = entity.getDatalist();
            if (list != null && list.size() > 0) {
                mTvConfirm.setVisibility(View.VISIBLE);
                // pageTotal changes only when a page holds rows.
                pageTotal = entity.getPage().getTp();
                // A refresh replaces the rows and turns load-more back on. A load-more appends the
                // rows and gives swipe back.
                if (mSwipeRefresh.isRefreshing()) {
                    mAdapter.setNewData(list);
                    mSwipeRefresh.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mSwipeRefresh.setEnabled(true);
                }
            } else if (!mSwipeRefresh.isEnabled()) {
                // An empty page that answers a load-more only ends it.
                mSwipeRefresh.setEnabled(true);
                mAdapter.loadMoreEnd();
            } else {
                // A refresh with no rows hides the clear button and shows the no-data view.
                mTvConfirm.setVisibility(View.GONE);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            }
        } else if (!mSwipeRefresh.isEnabled()) {
            // A failed load-more keeps the list; the page can be asked for again.
            --pageno;
            mSwipeRefresh.setEnabled(true);
            mAdapter.loadMoreFail();
        } else {
            // A null result on refresh empties the list without setting an empty view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
        }

    }


    /**
     * Returns the base activity's lifecycle transformer for the presenter's requests.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


}
