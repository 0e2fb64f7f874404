/*
 * Shows one resume record to a company user and lets them act on it: invite to interview, send a
 * hire notice, add or delete interview remarks, toggle the report state, hire directly, delete the
 * record, or navigate to an address. The "type" string from the launching bundle picks one of two
 * layout variants, and initData asks the presenter for the interview rounds and for the record
 * itself. Company_get_data_resume fills the views and stores job_id, phone, userID and isRegister,
 * which later update requests send back. The click handlers call presenter methods, and most
 * success callbacks reload the record by id. The status and selectPosition fields carry state from
 * a click to the callback that answers it.
 */
package com.teldatix.job.main.tab5.b.resumeB.details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.ResumeBDetailsEntity;
import com.teldatix.job.entity.ResumeShowEntity;
import com.teldatix.job.main.tab2.resumeDetails.ResumeDetailsActivity;
import com.teldatix.job.main.tab5.b.adapter.ResumeBDetailsAdapter;
import com.teldatix.job.main.tab5.b.resumeB.ChangeReportDialog;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.CircleImageView;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.ScrollRecyclerView;
import com.teldatix.job.widget.niceSpinner.NiceSpinner;

import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The presenter answers each request by calling the view method of the same name, for example
 * Company_get_data_resume or resume_delete_data; getError is left empty, so a failed request
 * changes nothing on screen.
 */
public class ResumeBDetailsActivity extends BaseActivity<ResumeBDetailsContract.View, ResumeBDetailsContract.Presenter> implements ResumeBDetailsContract.View {
    Toolbar mToolbar;
    TextView mTvTitle;
    TextView mTvHireAddr;
    TextView mTvHireLinkMan;
    TextView mTvHireTime;
    TextView mTvDirectHire;
    EditText mEtRemarks;
    CircleImageView mIvHead;
    TextView mTvName;
    TextView mTvSex;
    ScrollRecyclerView mRecyclerView;
    ImageView mIv1;
    LinearLayout mLay1;
    ImageView mIv2;
    LinearLayout mLay2;
    TextView mTvRecommendMan;
    TextView mTvRecommendAmount;
    NiceSpinner mSpinner;
    TextView mTvRemarks;
    TextView mTvTalents_Remarks;
    TextView mTvPopupTitle;
    TextView mTvSelectTime;
    TextView mTvTitle_time;
    EditText mEtAddress;
    TextView mTvTitle_address;
    EditText mEtName;
    EditText mEtPhone;
    TextView mTvSend;
    TextView mTvJobTitle;
    TextView mTvTime;
    ImageView mIv1_Talents;
    LinearLayout mLay1_Talents;
    ImageView mIv2_Talents;
    LinearLayout mLay2_Talents;
    TextView mTvState_str;
    TextView mTvRemark;
    RelativeLayout mPopupWindow;
    TextView mTvTalents_Name;
    TextView mTvTalents_Sex;
    TextView mTvTalents_Age;
    TextView mTvTalents_Phone;
    TextView mTvTalents_Time;
    TextView mTvInterview_Time;
    TextView mTvInterview_Addr;
    TextView mTvInterview_Link;
    TextView mTvEmploy;
    TextView mTvHire;
    TextView mTvTalents_Employ;
    TextView mTvTalents_Hire;
    TextView mTvDelete;
    TextView mTvTalents_Delete;
    RelativeLayout mRemarksPopupWindow;
    LinearLayout mLayInterview;
    LinearLayout mLayHire;
    LinearLayout mLayReport;
    LinearLayout mLayTalents_Report;
    LinearLayout mLayRecommend;
    LinearLayout mLayResume;
    LinearLayout mLayTalents;
    RadioGroup mRGOpinion;
    RadioButton mRBtnOne;
    RadioButton mRBtnTwo;
    RadioButton mRBtnThree;
    /**
     * startDate and endDate bound the range of the time picker in selectTime; both are set once in
     * initViews.
     */
    private Calendar startDate;
    private Calendar endDate;
    private ResumeBDetailsAdapter mAdapter;

    /**
     * id names the record and is used to load, reload, delete and directly hire it; resume_id
     * names the resume and is used for interview rounds, new remarks and the full resume screen.
     */
    private String id = "";
    private String resume_id = "";
    /**
     * status holds the last status requested: "0" or "1" from the report toggle, "8" for an
     * interview notice and "9" for a hire notice; company_update_data_resume reads it to decide
     * what to reset.
     */
    private String status = "";
    private String phone = "";
    private String userID = "";
    private String job_id = "";
    /**
     * advice starts as "1", the value the first radio button sets, so a remark sent without
     * touching the radio group carries "1".
     */
    private String advice = "1";
    private String remarks = "";
    /**
     * waveID is only overwritten when the spinner text matches a round name, so an unmatched name
     * leaves the previous id in place.
     */
    private String waveID = "";
    private String type = "";
    /**
     * hire_address and talents_address are filled from the loaded record and passed to the map
     * dialog when the matching address view is tapped.
     */
    private String hire_address = "";
    private String talents_address = "";
    /**
     * isRegister comes from the record; while it is "1" the report toggles in onViewClicked return
     * early, so the state cannot be changed.
     */
    private String isRegister = "";

    /**
     * mList holds the interview rounds in the order their names were given to the spinner, so a
     * round name can be mapped back to its id on submit.
     */
    private List<ResumeShowEntity.WaveBean> mList;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is marked as the title bar so the status bar padding is applied to it, and
        // keyboardEnable lets the layout adjust while the popup inputs have focus.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_b_details;
    }

    @Override
    public ResumeBDetailsContract.Presenter createPresenter() {
        return new ResumeBDetailsPresenter(mContext);
    }

    @Override
    public ResumeBDetailsContract.View createView() {
        return this;
    }

    /**
     * The adapter starts with no data; Company_get_data_resume supplies the remark list with
     * setNewData.
     */
    @Override
    public void initViews() {
        mAdapter = new ResumeBDetailsAdapter(null);
        // canScrollVertically returns false, so the remark list never scrolls vertically by
        // itself.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // startDate is set to today's year, month and day; Calendar.set with three arguments
        // leaves hour and minute as they were, so it keeps the current time of day as the lower
        // bound.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        startDate.set(year, month, day);
        // The upper bound is a fixed date far in the future, so in practice only past times are
        // blocked in the picker.
        endDate.set(2099, Calendar.DECEMBER, 31);
    }

    @Override
    public void initListeners() {
        // Each radio button maps to the advice value "1", "2" or "3", which resume_create_data
        // sends with the remark.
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


        // Tapping a remark's delete view records the position in selectPosition before
        // confirmation; the remark id is read from the adapter data when confirmed, and
        // resume_delete_data later removes the row at selectPosition.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResumeBDetailsEntity.RemarkBean> list = adapter.getData();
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
                                mPresenter.resume_delete_data(list.get(position).getId());
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
    }

    /**
     * selectPosition is shared between the item click and the resume_delete_data callback; a new
     * delete click before the reply arrives would change which row is removed.
     */
    private int selectPosition = 0;

    @Override
    public void initData() {
        // The launching intent must carry a bundle extra named "bundle" with "type", "id" and
        // "resume_id"; type is compared with equals, so it has to be present.
        type = getIntent().getBundleExtra("bundle").getString("type");
        id = getIntent().getBundleExtra("bundle").getString("id");
        resume_id = getIntent().getBundleExtra("bundle").getString("resume_id");
        // type "1" shows the resume layout and hides the recommendation and talent blocks; any
        // other value shows the recommendation and talent blocks instead.
        mTvTitle.setText(type.equals("1") ? "投递简历详情" : "推荐简历详情");
        mLayRecommend.setVisibility(type.equals("1") ? View.GONE : View.VISIBLE);
        mLayResume.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
        mLayTalents.setVisibility(type.equals("1") ? View.GONE : View.VISIBLE);
        // Both requests are sent at once; the rounds fill the spinner and the record fills
        // everything else, so the order of the replies does not matter.
        mPresenter.resume_show_interview(resume_id);
        mPresenter.Company_get_data_resume(id);
    }


    @Override
    public void getError(int msg) {

    }

    /**
     * Routes every click by view id; the local int id declared next hides the String field id,
     * which is why the record id is later written as ResumeBDetailsActivity.this.id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.mIvRemarksClose:
                mRemarksPopupWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvHireAddr:
                // Only the address is known here, so the latitude and longitude arguments are
                // passed empty.
                showDialog(hire_address, "", "");
                break;
            case R.id.mTvInterview_Addr:
                showDialog(talents_address, "", "");
                break;
            case R.id.mTvLook:
                Bundle bundle = new Bundle();
                bundle.putString("id", resume_id);
                bundle.putString("userID", userID);
                startActivity(ResumeDetailsActivity.class, bundle);
                break;
            case R.id.mLay1:
            case R.id.mLay1_Talents:
                // When isRegister is "1" the toggle is locked and the click is ignored.
                if (isRegister.equals("1")) {
                    return;
                }
                // status is set before the dialog opens so that company_update_data_resume, run on
                // success, takes the "0"/"1" branch and shows the change toast.
                status = "1";
                showDialog(status);
                break;
            case R.id.mLay2:
            case R.id.mLay2_Talents:
                if (isRegister.equals("1")) {
                    return;
                }
                status = "0";
                showDialog(status);
                break;
            case R.id.mTvEmploy:
            case R.id.mTvTalents_Employ:
                // The hire notice and the interview invitation share one popup; only the title and
                // labels set here differ, and the Send branch reads that title back to choose the
                // status.
                mPopupWindow.setVisibility(View.VISIBLE);
                mTvPopupTitle.setText("录用通知");
                mTvTitle_time.setText("报到时间");
                mTvTitle_address.setText("报到地址");
                mTvSend.setText("发送录用通知");
                break;
            case R.id.mTvRemarks:
            case R.id.mTvTalents_Remarks:
                mRemarksPopupWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvHire:
            case R.id.mTvTalents_Hire:
                mPopupWindow.setVisibility(View.VISIBLE);
                mTvPopupTitle.setText("邀请面试");
                mTvTitle_time.setText("面试时间");
                mTvTitle_address.setText("面试地址");
                mTvSend.setText("发送面试通知");
                break;
            case R.id.mIvClose:
                mPopupWindow.setVisibility(View.GONE);
                break;
            // The picked time is written into mTvSelectTime as text, which the Send branch reads
            // back.
            case R.id.mTvSelectTime:
                selectTime(mTvSelectTime, "选择时间");
                break;

            case R.id.mTvSend:
                //8 面试    9录用
                String mTvStartTime = mTvSelectTime.getText().toString(); //面试或录用时间
                // The four fields are checked in order and the first empty one shows its toast and
                // stops the send; for example, a chosen time with an empty address stops at the
                // address check.
                String mTvAddr = mEtAddress.getText().toString(); //面试或录用地址
                String mTvLinkMan = mEtName.getText().toString(); //联系人
                String mTvLinkPhone = mEtPhone.getText().toString(); //联系电话
                if (TextUtils.isEmpty(mTvStartTime)) {
                    ToastUtil.showShortToast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddr)) {
                    ToastUtil.showShortToast("请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(mTvLinkMan)) {
                    ToastUtil.showShortToast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(mTvLinkPhone)) {
                    ToastUtil.showShortToast("请输入联系电话");
                    return;
                }
                // The popup title is the only thing that tells interview from hire: the interview
                // title gives status "8", any other title gives "9". If the title strings set
                // above change, this comparison must change with them.
                if (mTvPopupTitle.getText().toString().equals("邀请面试")) {
                    status = "8";
                    mPresenter.company_update_data_resume(status, "", job_id, mTvStartTime, mTvAddr, mTvLinkMan, mTvLinkPhone, phone, userID);
                } else {
                    status = "9";
                    mPresenter.company_update_data_resume(status, "", job_id, mTvStartTime, mTvAddr, mTvLinkMan, mTvLinkPhone, phone, userID);
                }
                break;
            case R.id.mTvSubmit:
                // The spinner shows round names, so the id is found by name; the loop does not
                // stop at the first match, so with duplicate names the last one's id wins.
                String name = mSpinner.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (name.equals(mList.get(i).getCategoryName())) {
                            waveID = mList.get(i).getId();
                        }
                    }
                }
                remarks = mEtRemarks.getText().toString();
                // The empty check comes after the lookup, so an empty name simply leaves waveID
                // unchanged before the toast and return.
                if (name.isEmpty()) {
                    ToastUtil.showShortToast("请先选择面试轮次");
                    return;
                }
                remarks = mEtRemarks.getText().toString();
                if (TextUtils.isEmpty(remarks)) {
                    ToastUtil.showShortToast("请输入备注内容");
                    return;
                }
                // The remark is linked to resume_id rather than the record id; on success
                // resume_create_data closes the popup and reloads the record.
                mPresenter.resume_create_data(resume_id, remarks, advice, waveID);
                break;
            case R.id.mTvDelete:
            case R.id.mTvTalents_Delete:
                // Deletes the whole record after confirmation; the success callback shows a toast
                // and closes this screen.
                InfoDialog dialog = new InfoDialog(mContext, "", "确定删除该简历吗？");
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
                        // Qualified with the activity because the local int id in this method
                        // hides the String field.
                        mPresenter.company_delete_data_resume(ResumeBDetailsActivity.this.id);
                    }
                });
                dialog.show();
                break;
            case R.id.mTvDirectHire:
                InfoDialog dialogHire = new InfoDialog(mContext, "", "确定直接录用该员工吗？");
                dialogHire.setCancelButtonText("取消");
                dialogHire.setConfirmButtonText("确定");
                dialogHire.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialogHire.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Direct hire goes through staff_update_data with the record id; on
                        // success the screen shows a toast and closes.
                        mPresenter.staff_update_data("", "4", ResumeBDetailsActivity.this.id);
                    }
                });
                dialogHire.show();
                break;
        }
    }

    /**
     * Confirms a report-state change; on confirm it sends the status as the second argument, with
     * the interview fields empty, together with the stored job_id, phone and userID, then
     * dismisses the dialog.
     */
    private void showDialog(String status) {
        ChangeReportDialog dialog = new ChangeReportDialog(mContext);
        dialog.setCancleListener(new ChangeReportDialog.CancleListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.setClickListener(new ChangeReportDialog.ClickListener() {
            @Override
            public void onClick() {
                mPresenter.company_update_data_resume("", status, job_id, "", "", "", "", phone, userID);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The boolean array turns on year, month, day, hour and minute columns and hides seconds; the
     * chosen time is written into the given view in the form year-month-day hour:minute.
     */
    private void selectTime(TextView textView, String title) {
        TimePickerView timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = formatter2.format(date);
                textView.setText(time);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(title)
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setTitleColor(mContext.getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTextColorOut(mContext.getResources().getColor(R.color.c_999))
                .setTextColorCenter(mContext.getResources().getColor(R.color.black))
                .setOutSideCancelable(true)
                .setSubmitColor(mContext.getResources().getColor(R.color.title_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.black))
                .setRangDate(startDate, endDate)
                .build();
        // The picker opens on the current time, which lies inside the startDate to endDate range.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * A null entity leaves every view and stored value as it was; otherwise job_id, phone and
     * userID are kept for later update requests.
     */
    @Override
    public void Company_get_data_resume(ResumeBDetailsEntity entity) {
        if (entity != null) {
            job_id = entity.getJobID();
            mTvJobTitle.setText(entity.getJobTitle());
            mTvState_str.setText(entity.getStatusStr());
            phone = entity.getPhone();
            userID = entity.getUserID();
            GlideApp.with(mContext).load(entity.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.icon_small_default).placeholder(R.mipmap.icon_small_default).into(mIvHead);
            mTvName.setText(entity.getName());
            mTvSex.setText(entity.getSex() + "  " + entity.getAge() + "  " + entity.getDegreeStr() + "  " + entity.getWorkExpStr());
            mTvTime.setText("投递时间：" + entity.getAddTime());
            // When the server sends no remark list, only the heading is hidden; the adapter keeps
            // whatever rows it showed before.
            if (entity.getRemark() != null) { //面试过程
                List<ResumeBDetailsEntity.RemarkBean> list = entity.getRemark();
                mAdapter.setNewData(list);
                mTvRemark.setVisibility(View.VISIBLE);
            } else {
                mTvRemark.setVisibility(View.GONE);
            }
            // "0" marks the second option as selected and "1" the first, in both layouts at once;
            // any other value leaves the icons unchanged.
            isRegister = entity.getIsRegister();
            switch (isRegister) {
                case "0":
                    mIv1.setImageResource(R.mipmap.icon_no_select);
                    mIv2.setImageResource(R.mipmap.icon_selected);
                    mIv1_Talents.setImageResource(R.mipmap.icon_no_select);
                    mIv2_Talents.setImageResource(R.mipmap.icon_selected);
                    break;
                case "1":
                    mIv1.setImageResource(R.mipmap.icon_selected);
                    mIv2.setImageResource(R.mipmap.icon_no_select);
                    mIv1_Talents.setImageResource(R.mipmap.icon_selected);
                    mIv2_Talents.setImageResource(R.mipmap.icon_no_select);
                    break;
            }

            mTvRecommendMan.setText(entity.getRealNameInvite()); //推荐人姓名
            mTvRecommendAmount.setText("¥ " + entity.getRewardOfferAmount()); //推荐人赏金

            mTvTalents_Name.setText(entity.getName());
            mTvTalents_Sex.setText(entity.getSex());
            mTvTalents_Age.setText(entity.getAge());
            mTvTalents_Phone.setText(entity.getPhone());
            mTvTalents_Time.setText(entity.getAddTime());
            // The interview and hire blocks are only filled when their objects are present; their
            // addresses are kept for the navigation dialog.
            if (entity.getInterview() != null) {
                talents_address = entity.getInterview().getInterviewAddr();
                mTvInterview_Time.setText(entity.getInterview().getInterviewTime()); //面试时间
                mTvInterview_Addr.setText(talents_address); //面试地址
                mTvInterview_Link.setText(entity.getInterview().getLinkMan() + "  " + entity.getInterview().getLinkPhone()); //面试联系人
            }
            if (entity.getHire() != null) {
                hire_address = entity.getHire().getInterviewAddr();
                mTvHireTime.setText(entity.getHire().getInterviewTime()); //录用时间
                mTvHireAddr.setText(hire_address); //录用地址
                mTvHireLinkMan.setText(entity.getHire().getLinkMan() + "  " + entity.getHire().getLinkPhone()); //录用联系人
            }

            // The status picks the label, its colour and which actions show in the active layout.
            // "0", "7" and unknown values allow inviting and remarks; "8" swaps inviting for
            // sending a hire notice and shows the interview block; "9" leaves only delete and the
            // report toggle and shows both notice blocks.
            switch (entity.getStatus()) {
                case "0":
                    // For the known codes the server's status text set above is replaced by a
                    // fixed label.
                    mTvState_str.setText("未查看");
                    mTvState_str.setTextColor(mContext.getResources().getColor(R.color.pay));
                    if (type.equals("1")) {
                        mTvHire.setVisibility(View.VISIBLE); //邀请面试
                        mTvRemarks.setVisibility(View.VISIBLE);//面试过程备注
                        mTvEmploy.setVisibility(View.GONE); //发送录用通知
                        mTvDelete.setVisibility(View.GONE); //删除
                        mLayReport.setVisibility(View.GONE);
                    } else {
                        mTvTalents_Hire.setVisibility(View.VISIBLE);
                        mTvTalents_Remarks.setVisibility(View.VISIBLE);
                        mTvTalents_Employ.setVisibility(View.GONE);
                        mTvTalents_Delete.setVisibility(View.GONE); //删除
                        mLayTalents_Report.setVisibility(View.GONE);
                    }

                    mLayInterview.setVisibility(View.GONE); //面试通知
                    mLayHire.setVisibility(View.GONE); //录用通知

                    break;
                case "7":
                    mTvState_str.setText("已查看");
                    mTvState_str.setTextColor(mContext.getResources().getColor(R.color.title_bg));
                    if (type.equals("1")) {
                        mTvHire.setVisibility(View.VISIBLE); //邀请面试
                        mTvRemarks.setVisibility(View.VISIBLE);//面试过程备注
                        mTvEmploy.setVisibility(View.GONE); //发送录用通知
                        mTvDelete.setVisibility(View.GONE); //删除
                        mLayReport.setVisibility(View.GONE);
                    } else {
                        mTvTalents_Hire.setVisibility(View.VISIBLE);
                        mTvTalents_Remarks.setVisibility(View.VISIBLE);
                        mTvTalents_Employ.setVisibility(View.GONE);
                        mTvTalents_Delete.setVisibility(View.GONE); //删除
                        mLayTalents_Report.setVisibility(View.GONE);
                    }

                    mLayInterview.setVisibility(View.GONE); //面试通知
                    mLayHire.setVisibility(View.GONE); //录用通知
                    break;
                case "8":
                    mTvState_str.setText("已发面试通知");
                    mTvState_str.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                    if (type.equals("1")) {
                        mTvHire.setVisibility(View.GONE); //邀请面试
                        mTvRemarks.setVisibility(View.VISIBLE);//面试过程备注
                        mTvEmploy.setVisibility(View.VISIBLE); //发送录用通知
                        mTvDelete.setVisibility(View.GONE); //删除
                        mLayReport.setVisibility(View.GONE);
                    } else {
                        mTvTalents_Hire.setVisibility(View.GONE);
                        mTvTalents_Remarks.setVisibility(View.VISIBLE);
                        mTvTalents_Employ.setVisibility(View.VISIBLE);
                        mTvTalents_Delete.setVisibility(View.GONE); //删除
                        mLayTalents_Report.setVisibility(View.GONE);
                    }

                    mLayHire.setVisibility(View.GONE); //录用通知
                    mLayInterview.setVisibility(View.VISIBLE);
                    break;
                case "9":
                    mTvState_str.setText("已发录用通知");
                    mTvState_str.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                    if (type.equals("1")) {
                        mTvHire.setVisibility(View.GONE); //邀请面试
                        mTvRemarks.setVisibility(View.GONE);//面试过程备注
                        mTvEmploy.setVisibility(View.GONE); //发送录用通知
                        mTvDelete.setVisibility(View.VISIBLE); //删除
                        mLayReport.setVisibility(View.VISIBLE);
                    } else {
                        mTvTalents_Hire.setVisibility(View.GONE);
                        mTvTalents_Remarks.setVisibility(View.GONE);
                        mTvTalents_Employ.setVisibility(View.GONE);
                        mTvTalents_Delete.setVisibility(View.VISIBLE); //删除
                        mLayTalents_Report.setVisibility(View.VISIBLE);
                    }

                    mLayHire.setVisibility(View.VISIBLE);
                    mLayInterview.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Unknown codes keep the server's own status text and use the same action set
                    // as "0" and "7".
                    mTvState_str.setText(entity.getStatusStr());
                    mTvState_str.setTextColor(mContext.getResources().getColor(R.color.title_bg));
                    if (type.equals("1")) {
                        mTvHire.setVisibility(View.VISIBLE); //邀请面试
                        mTvRemarks.setVisibility(View.VISIBLE);//面试过程备注
                        mTvEmploy.setVisibility(View.GONE); //发送录用通知
                        mTvDelete.setVisibility(View.GONE); //删除
                        mLayReport.setVisibility(View.GONE);
                    } else {
                        mTvTalents_Hire.setVisibility(View.VISIBLE);
                        mTvTalents_Remarks.setVisibility(View.VISIBLE);
                        mTvTalents_Employ.setVisibility(View.GONE);
                        mTvTalents_Delete.setVisibility(View.GONE); //删除
                        mLayTalents_Report.setVisibility(View.GONE);
                    }

                    mLayInterview.setVisibility(View.GONE);
                    mLayHire.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Round names are added in list order, so spinner index i matches mList.get(i); a null or
     * empty list leaves the spinner without data.
     */
    @Override
    public void resume_show_interview(ResumeShowEntity entity) {
        if (entity != null) {
            mList = entity.getWave();
            if (mList != null && mList.size() > 0) {
                List<String> listWare = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    listWare.add(mList.get(i).getCategoryName());
                }
                mSpinner.attachDataSource(listWare);
            }

        }
    }

    /**
     * After a remark is saved, the popup is closed and its input cleared, then the record is
     * reloaded so the remark list shows the new entry.
     */
    @Override
    public void resume_create_data() {
        ToastUtil.showShortToast("提交成功");
        mRemarksPopupWindow.setVisibility(View.GONE);
        mEtRemarks.setText("");
        mPresenter.Company_get_data_resume(id);
    }

    /**
     * Branches on the status field set by the click that sent the request: "0"/"1" only reload,
     * "8"/"9" also clear the four popup inputs and close the popup. Any other value does nothing.
     */
    @Override
    public void company_update_data_resume() {
        switch (status) {
            case "0":
            case "1":
                ToastUtil.showShortToast("修改成功");
                mPresenter.Company_get_data_resume(id);
                break;
            case "8":
            case "9":
                mEtPhone.setText("");
                mEtName.setText("");
                mEtAddress.setText("");
                mTvSelectTime.setText("");
                mPopupWindow.setVisibility(View.GONE);
                ToastUtil.showShortToast("发送成功");
                mPresenter.Company_get_data_resume(id);
                break;
        }
    }

    @Override
    public void company_delete_data_resume() {
        // Closing the screen after deletion avoids showing a record that no longer exists.
        ToastUtil.showShortToast("删除成功");
        finish();
    }

    @Override
    public void resume_delete_data() {
        // Removes the row recorded when its delete view was tapped, without reloading the whole
        // record.
        mAdapter.remove(selectPosition);
    }

    /*
     * 员工录用通知 添加
     */
    @Override
    public void staff_update_data() {
        // Closes the screen after a successful direct hire.
        ToastUtil.showShortToast("录用成功");
        finish();
    }

    /*
     * 调起已安装的地图应用进行导航
     */
    private void showDialog(String address, String lat, String lng) {
        // Each of the three map apps is checked by package name; with none installed only a toast
        // appears, otherwise one dialog offers the installed ones and hides the entries for the
        // others.
        boolean isBaidu = isAvilible(mContext, "com.baidu.BaiduMap");
        boolean isGaoDe = isAvilible(mContext, "com.autonavi.minimap");
        boolean isGoogle = isAvilible(mContext, "com.google.android.apps.maps");
        if (!isBaidu && !isGaoDe && !isGoogle) {
            ToastUtil.showShortToast("抱歉，您还未安装支持的导航软件(百度地图，高德地图，谷歌地图)，无法导航");
        } else {
            InfoDialog dialog = new InfoDialog(mContext, R.style.dialogStyle, R.layout.layout_map_dialog);
            dialog.show();
            if (isBaidu) {
                dialog.findViewById(R.id.mTvBaiDuMap).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // This intent has no package set, so any app handling the baidumap scheme
                        // may answer. The address is encoded before it is appended.
                        intent.setData(Uri.parse("baidumap://map/geocoder?" + "src=" + "示例应用" + "&address=" + Uri.encode(address)));
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.findViewById(R.id.mTvBaiDuMap).setVisibility(View.GONE);
            }
            if (isGaoDe) {
                dialog.findViewById(R.id.mTvGaoDeMap).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address is encoded with Uri.encode so spaces or "&" in it cannot
                        // break the query; setPackage limits the intent to that one app.
                        Intent intent = new Intent("android.intent.action.VIEW",
                                android.net.Uri.parse("androidamap://keywordNavi?sourceApplication=" + "示例应用" + "&keyword=" + Uri.encode(address) + "&style=2"));
                        intent.setPackage("com.autonavi.minimap");
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.findViewById(R.id.mTvGaoDeMap).setVisibility(View.GONE);
            }
            if (isGoogle) {
                dialog.findViewById(R.id.mTvGoogleMap).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The navigation query holds only the encoded address, and setPackage
                        // sends the intent to the maps app checked above.
                        Uri mUri = Uri.parse("google.navigation:q=" + Uri.encode(address));
                        Intent mIntent = new Intent("android.intent.action.VIEW", mUri);
                        mIntent.setPackage("com.google.android.apps.maps");
                        mContext.startActivity(mIntent);
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.findViewById(R.id.mTvGoogleMap).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     * @param packageName：应用包名
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name and then checks the target with contains; a
            // null package list leaves the names empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Gives the presenter the base activity's lifecycle transformer so its reactive streams can be
     * tied to this screen's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

}
