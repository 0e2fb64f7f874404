/*
 * Shows one resume's interview remarks: a header with the candidate's avatar, name, sex and age, a
 * spinner of interview rounds, an advice radio group, a remark field with a submit button, and a
 * paged list of remarks filtered by tab. initData reads the resume id, asks the presenter for the
 * header data, and refreshes page 1. Results come back through the contract's View callbacks.
 * Whether the swipe layout is showing its refresh spinner decides whether a list response replaces
 * the rows or appends to them. pageno, pageTotal, state and selectPosition are shared between
 * these callbacks and the user handlers.
 */
package com.teldatix.job.main.tab2.resumeRemarks;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.ResumeRemarksEntity;
import com.teldatix.job.entity.ResumeShowEntity;
import com.teldatix.job.main.tab2.adapter.ResumeRemarksAdapter;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.niceSpinner.NiceSpinner;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：简历面试情况界面
 */
public class ResumeRemarksActivity extends BaseActivity<ResumeRemarksContract.View, ResumeRemarksContract.Presenter>
        implements ResumeRemarksContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * These header widgets are not bound by ButterKnife; initViews looks them up in the inflated
     * header layout, so they stay null until it runs.
     */
    private ImageView mIvCover;
    private TextView mTvName;
    private TextView mTvSex;
    private TextView mTvAge;
    private NiceSpinner mSpinner;
    private RadioButton mRBtnOne;
    private RadioButton mRBtnTwo;
    private RadioButton mRBtnThree;
    private RadioGroup mRGOpinion;
    private Button mBtnSubmit;
    private TabLayout mTabLayout;
    private EditText mEtRemarks;

    private ResumeRemarksAdapter mAdapter;
    /**
     * Tab index matches the state value sent with the list request: tab 0 sends "0" and tab 1
     * sends "1".
     */
    private String[] mTitles = {"全部备注", "我的备注"};
    /*当前页码*/
    private int pageno = 1;
    /*列表请求总页数*/
    private int pageTotal = 1;

    /*选择的位置*/
    private int selectPosition = 0;

    /*提交*/
    //简历id
    private String id = "";
    //备注
    private String remarks = "";
    //意见
    private String advice = "1";
    //0全部备注，1我的备注
    private String state = "0";
    //轮次id
    private String waveID = "";

    /**
     * Interview rounds from the header response; null until resume_show_interview has delivered an
     * entity with rounds.
     */
    private List<ResumeShowEntity.WaveBean> mList;

    @Override
    public ResumeRemarksContract.Presenter createPresenter() {
        return new ResumeRemarksPresenter(mContext);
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
        mTvTitle.setText("面试备注");
    }

    @Override
    public void initViews() {
        // Inflated without a parent because the adapter, not a layout, owns this view once
        // addHeaderView attaches it below.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_resume_remarks, null);
        mIvCover = headView.findViewById(R.id.mIvCover);
        mTvName = headView.findViewById(R.id.mTvName);
        mTvSex = headView.findViewById(R.id.mTvSex);
        mTvAge = headView.findViewById(R.id.mTvAge);
        mSpinner = headView.findViewById(R.id.mSpinner);
        mRBtnOne = headView.findViewById(R.id.mRBtnOne);
        mRBtnTwo = headView.findViewById(R.id.mRBtnTwo);
        mRBtnThree = headView.findViewById(R.id.mRBtnThree);
        mRGOpinion = headView.findViewById(R.id.mRGOpinion);
        mBtnSubmit = headView.findViewById(R.id.mBtnSubmit);
        mTabLayout = headView.findViewById(R.id.mTabLayout);
        mEtRemarks = headView.findViewById(R.id.mEtRemarks);

        // Tabs are added before the selection listener is registered, so the automatic selection
        // of the first tab does not start a second refresh next to the one in initData.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[i]));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setRefreshing(true) has to come before onRefresh because resume_get_list_remark
                // only replaces the rows, instead of appending, while the spinner is showing.
                switch (tab.getPosition()) {
                    case 0:
                        state = "0";
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                    case 1:
                        state = "1";
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        // The adapter starts with no data; rows arrive through setNewData or addData in
        // resume_get_list_remark.
        mAdapter = new ResumeRemarksAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);
        // Registers this activity as the handler when the list is scrolled to its end; each call
        // to onLoadMoreRequested must be answered with loadMoreComplete, loadMoreEnd or
        // loadMoreFail.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        // Needs initViews to have run first, because mBtnSubmit, mRGOpinion and mAdapter are all
        // created there.
        mBtnSubmit.setOnClickListener(this);

        mRGOpinion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to advice code "1", "2" or "3"; any other id leaves
                // advice unchanged.
                switch (checkedId) {
                    case R.id.mRBtnOne:
                        advice = "1";
                        break;
                    case R.id.mRBtnTwo:
                        advice = "2";
                        break;
                    case R.id.mRBtnThree:
                        advice = "3";
                        break;
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Local list of remark rows, not the rounds field of the same name.
                final List<ResumeRemarksEntity> mList = adapter.getData();
                // Kept so resume_delete_data knows which row to remove once the server accepts the
                // delete.
                selectPosition = position;
                switch (view.getId()) {
                    case R.id.mTvDelete:
                        InfoDialog dialog = new InfoDialog(mContext, "", "确认删除该条面试备注吗？");
                        dialog.setCancelButtonText("取消");
                        dialog.setConfirmButtonText("确定");
                        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The row stays in the list until the presenter reports success;
                                // only then does resume_delete_data remove it.
                                mPresenter.resume_delete_data(mList.get(position).getId());
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });

    }

    @Override
    public void initData() {
        //获取传递参数
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The launching intent must carry a Bundle under "bundle" with the resume id under "id".
        // getBundleExtra returns null when that Bundle is absent, and this line would then throw.
        id = bundle.getString("id");

        mPresenter.resume_show_interview(id);

        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnSubmit:
                // Finds the round whose name equals the spinner text; if several match, the last
                // one wins. Example: rounds named A (id 5) and B (id 7), spinner showing B, so
                // waveID becomes "7". With no match, waveID keeps its earlier value.
                String info = mSpinner.getText().toString();
                if (!TextUtils.isEmpty(info)) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (info.equals(mList.get(i).getCategoryName())) {
                            waveID = mList.get(i).getId();
                        }
                    }
                }
                remarks = mEtRemarks.getText().toString();
                // A missing round is checked first, then empty remark text; either one shows a
                // toast and sends nothing.
                if (info.isEmpty()) {
                    ToastUtil.showShortToast("请先选择面试轮次");
                    return;
                }
                if (remarks.isEmpty()) {
                    ToastUtil.showShortToast("请输入备注内容");
                    return;
                }
                mPresenter.resume_create_data(id, remarks, advice, waveID);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page; callers set the refresh spinner first so the response
        // replaces the rows.
        pageno = 1;
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off while a page loads, because a refresh started now would make
        // the page response look like a refresh and replace the list. Example: with pageno 2 and
        // pageTotal 2 the list ends; with pageno 1 and pageTotal 3 page 2 is requested.
        mSwipeRefreshLayout.setEnabled(false);
        if (pageno >= pageTotal) {
            //加载完成
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // The page number is sent as a string; state chooses the remark filter.
        mPresenter.resume_get_list_remark(id, state, pageno + "");
    }

    @Override
    public void resume_show_interview(ResumeShowEntity entity) {
        // A null entity leaves the header as it was.
        if (entity != null) {
            //用户信息
            GlideApp.with(mContext)
                    .load(entity.getUser().getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .into(mIvCover);
            mTvName.setText(entity.getUser().getRealName());
            mTvSex.setText(entity.getUser().getSex());
            mTvAge.setText(entity.getUser().getAge());
            if (remarks == null) {
                remarks = "";
            }
            // Fills the remark field with the current remarks value, so the box is emptied on the
            // first load while remarks is still "".
            mEtRemarks.setText(remarks);

            mList = entity.getWave();
            // The spinner is filled only when at least one round exists; the names are then
            // matched back to ids on submit.
            if (mList != null && mList.size() > 0) {
                List<String> mInfoList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    mInfoList.add(mList.get(i).getCategoryName());
                }
                mSpinner.attachDataSource(mInfoList);
            }
        }
    }

    @Override
    public void resume_get_list_remark(BaseListEntity result) {
        // Turns swipe refresh back on after a load-more, since onLoadMoreRequested turned it off.
        mSwipeRefreshLayout.setEnabled(true);
        List<ResumeRemarksEntity> mList = result.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            // pageTotal changes only when the page has rows; an empty page keeps the last known
            // total.
            pageTotal = result.getData().getPage().getTp();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void resume_create_data() {
        ToastUtil.showShortToast("提交成功");
        // Clears the input and reloads page 1 so the new remark appears in order. The remarks
        // field keeps the submitted text.
        mEtRemarks.setText("");
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void resume_delete_data() {
        // Removes the row locally with no reload; pageno and pageTotal stay as they were.
        mAdapter.remove(selectPosition);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base activity's lifecycle transformer to the presenter, which passes it on to
        // the model's subscribe.
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorType) {
        mSwipeRefreshLayout.setEnabled(true);
        // A failure while not refreshing, past page 1, is a failed load-more: the page number is
        // rolled back so a retry asks for the same page. Example: loading page 3 fails, pageno
        // drops to 2, and the next load-more asks for 3 again. The error type is not used.
        if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // A failed refresh stops the spinner and empties the list.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
    }

    @Override
    public ResumeRemarksContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_resume_remarks;
    }

}
