/*
 * Shows a company's received or recommended resumes with swipe refresh, paging and two filter
 * popups, and lets the user act on one resume at a time. The mstate value chooses which of two
 * adapters backs the list, and every list response, error and action callback branches on it
 * again. Tapping a child view in a row copies that row's ids and flags into shared fields. Later
 * send, remark, hire and delete calls read those fields, and the presenter callbacks use them to
 * update the same row. Filter choices set category_id or state_id and restart at page one, and
 * load-more raises pageno until it reaches the page total reported with the data.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeBEntity;
import com.teldatix.job.entity.ResumeShowEntity;
import com.teldatix.job.main.tab1.adapter.SelectTypeAdapter;
import com.teldatix.job.main.tab2.adapter.ResumeBSelectAdapter;
import com.teldatix.job.main.tab5.b.adapter.RecommendBAdapter;
import com.teldatix.job.main.tab5.b.adapter.ResumeBAdapter;
import com.teldatix.job.main.tab5.b.resumeB.details.ResumeBDetailsActivity;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.niceSpinner.NiceSpinner;

import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as the MVP view for ResumeBContract and as the refresh and load-more listener, so the
 * presenter's results arrive in the callbacks further down.
 */
public class ResumeBFragment extends BaseFragment<ResumeBContract.View, ResumeBContract.Presenter> implements ResumeBContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    EditText mEtAddress;
    EditText mEtName;
    EditText mEtPhone;
    EditText mEtRemarks;
    RelativeLayout mPopupWindow;
    RadioButton mRBtnOne;
    RadioButton mRBtnThree;
    RadioButton mRBtnTwo;
    RadioGroup mRGOpinion;
    RecyclerView mRecyclerView;
    RelativeLayout mRemarksPopupWindow;
    NiceSpinner mSpinner;
    SwipeRefreshLayout mSwipeRefresh;
    TextView mTvPost;
    TextView mTvSend;
    TextView mTvState;
    TextView mTvTime;
    TextView mTvTitle;
    TextView mTvTitle_address;
    TextView mTvTitle_time;
    /**
     * Bounds for the time picker, set in initViews to run from the current moment to the last day
     * of 2099.
     */
    private Calendar endDate;
    private Drawable downDrawable;
    /**
     * Rebuilt every time the job filter opens, and kept as a field so the item and backdrop click
     * handlers can dismiss it.
     */
    private PopupWindow postPopuoWindow;
    private Drawable upDrawable;
    /**
     * Fixed status filter options built in initViews; each option's id is what gets sent as
     * state_id.
     */
    private List<CategoryEntity> stateList = new ArrayList<>();
    private ResumeBAdapter mAdapter;
    /**
     * Interview rounds from the last resume_show_interview result; their order matches the spinner
     * entries, and mTvSubmit looks names up in this list.
     */
    private List<ResumeShowEntity.WaveBean> mList;
    /**
     * Job filter options, replaced by each Position_get_list result, so a popup opened before that
     * reply arrives lists nothing.
     */
    private List<CategoryEntity> postList = new ArrayList<>();
    private RecommendBAdapter mRecommendBAdapter;
    private Calendar startDate;
    /**
     * The two filter tabs in the order changeDrawable indexes them: 0 is the job tab, 1 the status
     * tab.
     */
    private TextView[] mTextViews;

    /**
     * Page last requested, counting from 1; onRefresh resets it, onLoadMoreRequested raises it,
     * and getError lowers it again after a failed load-more.
     */
    private int pageno = 1;
    /**
     * Page count from the latest non-empty response; load-more stops once pageno reaches it.
     */
    private int pageTotal = 1;

    private PopupWindow statePopuoWindow;

    /**
     * A tap on a row's detail area within this many milliseconds of the last accepted one is
     * ignored; lastClickTime is shared by both adapters.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    private long lastClickTime = 0L; //上次点击的时间

    // 传值相关
    private String category_id = "", state_id = "", id = "", status = "", waveID = "", resume_id = "";


    // 已投简历 状态
    private String mstate = "0";

    // 企业相关
    private String industryID = "";


    // 传值相关
    private String job_id = "", advice = "1", remarks = "";
    /**
     * Adapter position of the last tapped row; the delete and hire callbacks change the row at
     * this position, so it has to still point at the same row when the reply arrives.
     */
    private int selectPoistion;

    /**
     * Supplies the presenter that the base class keeps in mPresenter for the calls below.
     */
    @Override
    public ResumeBContract.Presenter createPresenter() {
        return new ResumeBPresenter(mContext);
    }

    /**
     * Runs once the views are bound: builds the picker range and status options, attaches the
     * adapter chosen by mstate with its load-more hook, and requests the subcategories and the
     * company's posted jobs. The list itself is first loaded by onResume.
     */
    @Override
    public void initViews() {
        // 设置 选择日期范围
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // set(year, month, day) keeps the current time of day, so the earliest pickable time is
        // about the moment this ran, not midnight.
        startDate.set(year, month, day);
        endDate.set(2099, Calendar.DECEMBER, 31);

        mTextViews = new TextView[]{mTvPost, mTvState};


        // 获取 下箭头和上箭头
        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);

        // 设置 状态列表
        stateList.clear();
        // Each option pairs a label with the status code sent as state_id; 8 and 9 are also the
        // codes sent in onViewClicked when an interview or hire notice goes out.
        stateList.add(new CategoryEntity("全部状态", "0", 0));
        stateList.add(new CategoryEntity("未查看", "2", 0));
        stateList.add(new CategoryEntity("已查看", "7", 0));
        stateList.add(new CategoryEntity("已发面试通知", "8", 0));
        stateList.add(new CategoryEntity("已发录用通知", "9", 0));

        // Both adapters start empty; Company_get_list_resume fills whichever one mstate selects.
        mAdapter = new ResumeBAdapter(null);
        mRecommendBAdapter = new RecommendBAdapter(null);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mstate is read here to pick the adapter, so setState has to run before initViews for the
        // matching list to be attached; "1" selects mAdapter, any other value the recommended
        // adapter.
        mRecyclerView.setAdapter(mstate.equals("1") ? mAdapter : mRecommendBAdapter);

        if (mstate.equals("1")) {
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            mRecommendBAdapter.setOnLoadMoreListener(this, mRecyclerView);
        }
        // 获取 行业对应的子分类
        mPresenter.position_get_list_subcategory(industryID);
        // 获取 企业对应发布的职位
        mPresenter.Position_get_list("1");
    }

    @Override
    public void initListeners() {
        // Tapping the error or no-data view retries; refreshing is switched on first so the
        // response replaces the list instead of being appended.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);


        // 推荐简历的单选框
        mRGOpinion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        // 投递简历相关处理 -- 简历详情、电话联系、邀请面试、发录用通知、AI推荐
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResumeBEntity> data = adapter.getData();
                // 记录当前点击哪个Item，方便刷新
                selectPoistion = position;
                // 获取 每个条目的相关值
                id = data.get(position).getId();
                resume_id = data.get(position).getResumeID();
                job_id = data.get(position).getJobID();
                phone = data.get(position).getPhone();
                userID = data.get(position).getUserID();
                isRegister = data.get(position).getIsRegister();

                switch (view.getId()) {
                    case R.id.mTvHire: // 邀请面试
                        // Interview and hire notices share one popup; the title set here later
                        // decides in onViewClicked whether status 8 or 9 is sent.
                        mPopupWindow.setVisibility(View.VISIBLE);
                        mTvTitle.setText("邀请面试");
                        mTvTitle_time.setText("面试时间");
                        mTvTitle_address.setText("面试地址");
                        mTvSend.setText("发送面试通知");
                        break;
                    case R.id.mTvEmploy:  // 发录用通知
                        mPopupWindow.setVisibility(View.VISIBLE);
                        mTvTitle.setText("录用通知");
                        mTvTitle_time.setText("录用时间");
                        mTvTitle_address.setText("录用地址");
                        mTvSend.setText("发送录用通知");
                        break;
                    case R.id.mTvDelete: // 删除
                        // type tells company_delete_data_resume which adapter to remove the row
                        // from once the server confirms.
                        type = "1";
                        InfoDialog infoDialog = new InfoDialog(mContext, "", "确定删除该简历吗？");
                        infoDialog.setCancelButtonText("取消");
                        infoDialog.setConfirmButtonText("确定");
                        infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                mPresenter.company_delete_data_resume(id);
                            }
                        });
                        infoDialog.show();
                        break;
                    case R.id.mTvDirectHire: // 直接录用
                        InfoDialog directHireDialog = new InfoDialog(mContext, "", "确定直接录用该员工吗？");
                        directHireDialog.setCancelButtonText("取消");
                        directHireDialog.setConfirmButtonText("确定");
                        directHireDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        directHireDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Direct hire sends status 4 for this id; staff_update_data then
                                // reloads the list.
                                mPresenter.staff_update_data("", "4", id);
                            }
                        });
                        directHireDialog.show();
                        break;
                    case R.id.mLayout: // 简历详情
                        // 2次点击屏蔽
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        Bundle extras = new Bundle();
                        extras.putString("type", "1"); // 1普通投简历 2推荐简历
                        extras.putString("id", id);
                        extras.putString("resume_id", resume_id);
                        startActivity(ResumeBDetailsActivity.class, extras);
                        break;
                    case R.id.mTvRemarks: // 备注
                        mRemarksPopupWindow.setVisibility(View.VISIBLE);
                        // 获取可选的面试轮次
                        mPresenter.resume_show_interview(resume_id);
                        break;
                    case R.id.mLay1:
                        // Rows already marked registered ignore both choices; otherwise status
                        // becomes 1 here or 0 below, and showDialog sends it.
                        if (isRegister.equals("1")) {
                            return;
                        }
                        status = "1";
                        showDialog(status);
                        break;
                    case R.id.mLay2:
                        if (isRegister.equals("1")) {
                            return;
                        }
                        status = "0";
                        showDialog(status);
                        break;
                }
            }
        });
        // AI推荐相关处理 -- 简历详情、电话联系、邀请面试、发录用通知、AI推荐
        mRecommendBAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResumeBEntity> data = adapter.getData();
                // 记录当前点击哪个Item，方便刷新
                selectPoistion = position;
                // 获取 每个条目的相关值
                id = data.get(position).getId();
                resume_id = data.get(position).getResumeID();
                job_id = data.get(position).getJobID();
                phone = data.get(position).getPhone();
                userID = data.get(position).getUserID();
                isRegister = data.get(position).getIsRegister();

                switch (view.getId()) {
                    case R.id.mTvHire: // 邀请面试
                        mPopupWindow.setVisibility(View.VISIBLE);
                        mTvTitle.setText("邀请面试");
                        mTvTitle_time.setText("面试时间");
                        mTvTitle_address.setText("面试地址");
                        mTvSend.setText("发送面试通知");
                        break;
                    case R.id.mTvEmploy:  // 发录用通知
                        mPopupWindow.setVisibility(View.VISIBLE);
                        mTvTitle.setText("录用通知");
                        mTvTitle_time.setText("录用时间");
                        mTvTitle_address.setText("录用地址");
                        mTvSend.setText("发送录用通知");
                        break;
                    case R.id.mTvDelete: // 删除
                        // Marks the recommended adapter as the one the confirmed delete removes
                        // from.
                        type = "2";
                        InfoDialog infoDialog = new InfoDialog(mContext, "", "确定删除该简历吗？");
                        infoDialog.setCancelButtonText("取消");
                        infoDialog.setConfirmButtonText("确定");
                        infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                mPresenter.company_delete_data_resume(id);
                            }
                        });
                        infoDialog.show();
                        break;
                    case R.id.mLayout: // 简历详情
                        // 2次点击屏蔽
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        Bundle extras = new Bundle();
                        extras.putString("type", "2"); // 1普通投简历 2推荐简历
                        extras.putString("id", id);
                        extras.putString("resume_id", resume_id);
                        startActivity(ResumeBDetailsActivity.class, extras);
                        break;
                    case R.id.mTvRemarks: // 备注
                        mRemarksPopupWindow.setVisibility(View.VISIBLE);
                        // 获取可选的面试轮次
                        mPresenter.resume_show_interview(resume_id);
                        break;
                    case R.id.mLay1:
                        if (isRegister.equals("1")) {
                            return;
                        }
                        status = "1";
                        showDialog(status);
                        break;
                    case R.id.mLay2:
                        if (isRegister.equals("1")) {
                            return;
                        }
                        status = "0";
                        showDialog(status);
                        break;
                }
            }
        });
    }

    /**
     * Reloads from page one every time the fragment resumes, including the first time, which is
     * the list's first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    // 按钮事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvClose: // 关闭邀请面试
                mPopupWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvState: // 状态选择
                changeDrawable(1, view);
                break;
            case R.id.mTvTime: // 选择时间
                selectTime(mTvTime, "选择时间");
                break;
            case R.id.mTvSend: // 发送通知
                String time = mTvTime.getText().toString();
                String address = mEtAddress.getText().toString();
                String name = mEtName.getText().toString();
                // This local phone is the contact number typed in the form; this.phone below is
                // the candidate phone copied from the tapped row, and both are sent.
                String phone = mEtPhone.getText().toString();

                // Fields are checked in the order time, address, name, phone, and only the first
                // empty one is reported.
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showShortToast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请输入联系电话");
                    return;
                }
                // The title was set by the mTvHire or mTvEmploy branch; status is stored in the
                // field because company_update_data_resume reads it to decide what to reset.
                if (mTvTitle.getText().toString().equals("邀请面试")) {
                    status = "8";
                    mPresenter.company_update_data_resume(status, "", job_id, time, address, name, phone, this.phone, userID);
                } else {
                    status = "9";
                    mPresenter.company_update_data_resume(status, "", job_id, time, address, name, phone, this.phone, userID);
                }
                break;
            case R.id.mLayPost: // 岗位选择
                changeDrawable(0, view);
                break;
            case R.id.mIvRemarksClose: // 关闭备注弹框
                mRemarksPopupWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvSubmit: // 提交备注
                // The spinner lists names from mList, so its text is mapped back to an id below.
                String string = mSpinner.getText().toString();
                waveID = "";
                if (!TextUtils.isEmpty(string)) {
                    // Maps the spinner text back to a wave id by name. With duplicate names the
                    // last match wins, and with no match waveID stays empty.
                    for (int i = 0; i < mList.size(); i++) {
                        if (string.equals(mList.get(i).getCategoryName())) {
                            waveID = mList.get(i).getId();
                        }
                    }
                }
                remarks = mEtRemarks.getText().toString();
                // A missing round is reported before missing remarks, and nothing is sent until
                // both are present.
                if (string.isEmpty()) {
                    ToastUtil.showShortToast("请先选择面试轮次");
                    return;
                }
                if (TextUtils.isEmpty(remarks = mEtRemarks.getText().toString())) {
                    ToastUtil.showShortToast("请输入备注内容");
                    return;
                }
                // advice comes from the radio group; on success resume_create_data clears the text
                // and hides the popup.
                mPresenter.resume_create_data(resume_id, remarks, advice, waveID);
                break;
        }


    }

    // 是否录用
    private void showDialog(String string) {
        // Asks for confirmation, then sends the status field in the second position with the
        // notice fields left empty; status holds 1 from mLay1 or 0 from mLay2.
        ChangeReportDialog openMoneyDialog = new ChangeReportDialog(mContext);
        openMoneyDialog.setCancleListener(new ChangeReportDialog.CancleListener() {
            @Override
            public void onClick() {
                openMoneyDialog.dismiss();
            }
        });
        openMoneyDialog.setClickListener(new ChangeReportDialog.ClickListener() {
            @Override
            public void onClick() {
                // The reply reaches company_update_data_resume, which marks the row at
                // selectPoistion as registered.
                mPresenter.company_update_data_resume("", status, job_id, "", "", "", "", "", userID);
                openMoneyDialog.dismiss();
            }
        });
        openMoneyDialog.show();
    }


    // 筛选时间
    private void selectTime(final TextView textView, String str) {
        // 初始化时间
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // Seconds are hidden in the picker and dropped by this pattern.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String format = simpleDateFormat.format(date);
                textView.setText(format);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
                .setTitleText(str)
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setTitleColor(mContext.getResources().getColor(R.color.black))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTextColorOut(mContext.getResources().getColor(R.color.c_999)) // 滚轮文字颜色
                .setTextColorCenter(mContext.getResources().getColor(R.color.black))//设置选中项文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(mContext.getResources().getColor(R.color.title_bg))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.black))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();

        pvTime.setDate(Calendar.getInstance());//弹出选择器时重新设置为当前时间
        pvTime.show();
    }


    // 改变Drawable状态
    private void changeDrawable(int i, View view) {
        // 全部恢复 下箭头和默认颜色
        for (int j = 0; j < mTextViews.length; j++) {
            mTextViews[j].setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            mTextViews[j].setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
        }
        // 点击变成上箭头和主题色
        mTextViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.title_bg));
        mTextViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
        switch (i) {
            case 0:
                showPostDialog(view);
                break;
            case 1:
                showStateDialog(view);
                break;
        }
    }

    // 刷新
    @Override
    public void onRefresh() {
        // Called by the swipe gesture and by code that switches refreshing on first;
        // Company_get_list_resume treats a reply that arrives while refreshing as page one and
        // replaces the list.
        pageno = 1;
        initList();
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // Example: with pageTotal 3 and pageno 3 the adapter is told there is no more data; with
        // pageno 2 page 3 is requested, and its reply is appended because refreshing is off.
        mSwipeRefresh.setEnabled(false);

        if (pageno >= pageTotal) {
            if (mstate.equals("1")) {
                mAdapter.loadMoreEnd();
            } else {
                mRecommendBAdapter.loadMoreEnd();
            }
        } else {
            ++pageno;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // Sends the current job and status filters, the list kind and the page number as text.
        mPresenter.Company_get_list_resume(category_id, state_id, mstate, pageno + "");
    }

    /**
     * Opens a full-width popup under the tapped tab listing postList; picking an item selects it,
     * stores its id in category_id and reloads from page one.
     */
    private void showPostDialog(View view) {
        // 获取点击view的绝对位置坐标
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 计算弹窗高度
        int height = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();


        final LinearLayout r = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classify, null, false);
        // 隐藏上半部分，创建上下两部分按钮的弹出窗口，当上半部分按钮被点击后，关闭弹出窗口
        View parent = r.findViewById(R.id.root_popupwindow);
        parent.setVisibility(View.GONE);
        LinearLayout popupNull = (LinearLayout) r.findViewById(R.id.popupwindow);
        // The half-transparent backdrop closes the popup when tapped.
        popupNull.setBackgroundResource(R.color.translucent_50_color);
        popupNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 此处设置当弹出窗口主界面被点击，取消窗口。
                postPopuoWindow.dismiss();
            }
        });
        // 设置最下半部分的按钮为可见
        RecyclerView subListView = (RecyclerView) r.findViewById(R.id.sub_listview);
        View sub_popupwindow = r.findViewById(R.id.sub_popupwindow);
        sub_popupwindow.setVisibility(View.VISIBLE);

        final ResumeBSelectAdapter srAdapter = new ResumeBSelectAdapter(postList);

        subListView.setLayoutManager(new LinearLayoutManager(mContext));
        subListView.setAdapter(srAdapter);

        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> data = adapter.getData();
                if (view.getId() == R.id.sub_item) {
                    // Only the tapped item stays selected; the flags live on the shared list
                    // entries, so a later popup over the same list shows the last choice.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(false);
                        if (i == position) {
                            data.get(i).setSelect(true);
                        }
                        category_id = data.get(position).getId();
                        String title = data.get(position).getTitle();
                        // The "不限" entry added in Position_get_list resets the tab to its all-jobs
                        // label instead of showing its own title.
                        if (title.equals("不限")) {
                            mTvPost.setText("全部职位");
                        } else {
                            mTvPost.setText(title);
                        }
                    }
                    srAdapter.notifyDataSetChanged();
                    postPopuoWindow.dismiss();
                    // Refreshing is switched on before onRefresh so the filtered result replaces
                    // the list.
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
            }
        });
        // Focusable and given a background drawable, so the back key and taps outside it close it.
        postPopuoWindow = new PopupWindow(r, ScreenUtils.getScreenWidth(), height, true);
        postPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        postPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - height);
        postPopuoWindow.update();
    }

    /**
     * Uses the same layout and placement as showPostDialog but lists the fixed stateList; the
     * chosen item's id becomes state_id and its name the tab label.
     */
    private void showStateDialog(View view) {
        // 获取点击view的绝对位置坐标
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 计算弹窗高度
        int height = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();


        final LinearLayout r = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classify, null, false);
        // 隐藏上半部分，创建上下两部分按钮的弹出窗口，当上半部分按钮被点击后，关闭弹出窗口
        View parent = r.findViewById(R.id.root_popupwindow);
        parent.setVisibility(View.GONE);
        LinearLayout popupNull = (LinearLayout) r.findViewById(R.id.popupwindow);
        popupNull.setBackgroundResource(R.color.translucent_50_color);
        popupNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 此处设置当弹出窗口主界面被点击，取消窗口。
                statePopuoWindow.dismiss();
            }
        });
        // 设置最下半部分的按钮为可见
        RecyclerView subListView = (RecyclerView) r.findViewById(R.id.sub_listview);
        View sub_popupwindow = r.findViewById(R.id.sub_popupwindow);
        sub_popupwindow.setVisibility(View.VISIBLE);

        final SelectTypeAdapter srAdapter = new SelectTypeAdapter(stateList);
        subListView.setLayoutManager(new LinearLayoutManager(mContext));
        subListView.setAdapter(srAdapter);

        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> data = adapter.getData();
                if (view.getId() == R.id.sub_item) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(false);
                        if (i == position) {
                            data.get(i).setSelect(true);
                        }
                        state_id = data.get(position).getId();
                        String title = data.get(position).getCategoryName();
                        if (title.equals("不限")) {
                            mTvState.setText("状态筛选");
                        } else {
                            mTvState.setText(title);
                        }
                    }
                    srAdapter.notifyDataSetChanged();
                    statePopuoWindow.dismiss();
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                }
            }
        });
        statePopuoWindow = new PopupWindow(r, ScreenUtils.getScreenWidth(), height, true);
        statePopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        statePopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - height);
        statePopuoWindow.update();
    }

    /**
     * Copied from the last tapped row; both go into update requests, and phone is the candidate's
     * number, not the contact typed in the form.
     */
    private String phone = "", userID = "";

    /**
     * "1" or "2", set before a delete to tell the delete callback which adapter to remove from.
     */
    private String type = "";

    /**
     * Row flag; "1" makes the row ignore the mLay1 and mLay2 choices.
     */
    private String isRegister = "";

    @Override
    public void getError(int code) {
        // A failure while not refreshing and past page one was a load-more, so pageno steps back
        // and the next attempt asks for the same page; for example, a failed page 3 leaves pageno
        // at 2.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            if (mstate.equals("1")) {
                mAdapter.loadMoreFail();
            } else {
                mRecommendBAdapter.loadMoreFail();
            }
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        if (mstate.equals("1")) {
            mAdapter.setNewData(null);
            // Code 1 shows the error view, any other code the no-data view; both retry when
            // tapped.
            if (code == 1) {
                mAdapter.setEmptyView(mErrorView);
            } else {
                mAdapter.setEmptyView(mNoDataView);
            }
        } else {
            mRecommendBAdapter.setNewData(null);
            if (code == 1) {
                mRecommendBAdapter.setEmptyView(mErrorView);
            } else {
                mRecommendBAdapter.setEmptyView(mNoDataView);
            }
        }
    }

    // 获取企业简历
    @Override
    public void Company_get_list_resume(BaseListEntity baseListEntity) {
        // Sends the page to the adapter mstate selects. A non-empty reply updates pageTotal and
        // either replaces the list while refreshing or appends to it. An empty reply past page one
        // ends load-more; otherwise it clears the list and shows the no-data view.
        List<ResumeBEntity> list = baseListEntity.getData().getDatalist();
        if (mstate.equals("1")) {
            if (list != null && list.size() > 0) {
                pageTotal = baseListEntity.getData().getPage().getTp();
                if (mSwipeRefresh.isRefreshing()) {
                    mAdapter.setNewData(list);
                    mSwipeRefresh.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);

                } else {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                }
            } else if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
                mAdapter.loadMoreEnd();
            } else {
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            }
        } else {
            if (list != null && list.size() > 0) {
                pageTotal = baseListEntity.getData().getPage().getTp();
                if (mSwipeRefresh.isRefreshing()) {
                    mRecommendBAdapter.setNewData(list);
                    mSwipeRefresh.setRefreshing(false);
                    mRecommendBAdapter.setEnableLoadMore(true);

                } else {
                    mRecommendBAdapter.addData(list);
                    mRecommendBAdapter.loadMoreComplete();
                }
            } else if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
                mRecommendBAdapter.loadMoreEnd();
            } else {
                mSwipeRefresh.setRefreshing(false);
                mRecommendBAdapter.setNewData(null);
                mRecommendBAdapter.setEmptyView(mNoDataView);
            }
        }

    }


    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list) {

    }


    // 查看面试轮次
    @Override
    public void resume_show_interview(ResumeShowEntity entity) {
        // Stores the rounds in mList and puts their names in the spinner in the same order, which
        // mTvSubmit needs to map a name back to an id; a null or empty result leaves the spinner
        // as it was.
        if (entity == null) {
            return;

        }
        if (entity == null) {
            return;
        }
        mList = entity.getWave();
        if (mList == null || mList.size() <= 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            list.add(mList.get(i).getCategoryName());
        }
        mSpinner.attachDataSource(list);
    }

    // 发送面试备注
    @Override
    public void resume_create_data() {
        // Runs when a remark submit succeeds; only the text and the popup are reset, while advice
        // and the spinner keep their values.
        ToastUtil.showShortToast("提交成功");
        mRemarksPopupWindow.setVisibility(View.GONE);
        mEtRemarks.setText("");
    }

    // 邀请面试
    @Override
    public void company_update_data_resume() {
        // Runs after either kind of update and uses the status field to tell them apart: 8 or 9
        // close the notice popup, clear its fields and reload. 1 or 0 mark the row at
        // selectPoistion as registered without reloading, which disables that row's mLay1 and
        // mLay2 choices.
        switch (status) {
            case "8": // 邀请面试
            case "9": // 发送录用
                mPopupWindow.setVisibility(View.GONE);
                ToastUtil.showShortToast("发送成功");
                mEtPhone.setText("");
                mEtName.setText("");
                mEtAddress.setText("");
                mTvTime.setText("");
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                break;
            case "1": // 是否录用
            case "0":
                if (mstate.equals("1")) {
                    mAdapter.getItem(selectPoistion).setIsRegister("1");
                    mAdapter.notifyItemChanged(selectPoistion);
                } else {
                    mRecommendBAdapter.getItem(selectPoistion).setIsRegister("1");
                    mRecommendBAdapter.notifyItemChanged(selectPoistion);
                }
                break;
        }
    }


    @Override
    public void company_delete_data_resume() {
        // Removes the row at selectPoistion from the adapter named by type, and shows the no-data
        // view once no rows remain.
        if (type.equals("1")) {
            mAdapter.remove(selectPoistion);
            if (mAdapter.getData().size() <= 0) {
                mAdapter.setEmptyView(mNoDataView);
            }
        } else {
            mRecommendBAdapter.remove(selectPoistion);
            if (mRecommendBAdapter.getData().size() <= 0) {
                mRecommendBAdapter.setEmptyView(mNoDataView);
            }
        }

    }

    @Override
    public void Position_get_list(BaseListEntity baseListEntity) {
        // Takes the job list from the reply, appends the "不限" entry and reverses the list so that
        // entry comes first. Example: [A, B] becomes [A, B, 不限] and then [不限, B, A].
        postList.clear();
        postList = baseListEntity.getData().getDatalist();
        postList.add(new CategoryEntity("不限","0",""));
        Collections.reverse(postList);
    }

    @Override
    public void staff_update_data() {
        // 刷新
        mSwipeRefresh.setRefreshing(true);
        // Runs after a direct hire; the list reloads from page one so the row shows its new state.
        onRefresh();
    }


    /**
     * Lets the presenter bind its Rx streams to this fragment's lifecycle through the base class.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }


    // ------------------------------------------- 赋值---------------------------------------------------
    public void setState(String str) {
        // Chooses the list kind, where "1" means mAdapter; call it before initViews.
        mstate = str;
    }

    public void setID(String str) {
        // Industry id that initViews uses once to request subcategories, so it has to be set
        // before then.
        industryID = str;
    }

    @Override
    public ResumeBContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resume_b;
    }
}
