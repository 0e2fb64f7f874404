/*
 * Shows one candidate's resume and the actions an employer can take on it. initData reads the
 * resume id and user id from the launching intent and asks the presenter for the resume details
 * and the job list. The presenter answers through company_get_data_resume and Position_get_list,
 * which fill fields such as name, phone, isDelivery, downUrl, mEntity and mList. onViewClicked
 * uses those fields to download the resume, open remark, complaint or chat screens, dial the
 * candidate, or send an interview invitation from the popup form. The chat and job-picker clicks
 * check for missing data, show a toast and request it again.
 */
package com.teldatix.job.main.tab2.resumeDetails;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseApi;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.FileDownLoadObserver;
import com.teldatix.job.base.RxApiManager;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.entity.ResumeDetailsEntity;
import com.teldatix.job.main.tab2.resumeComplaint.ResumeComplaintActivity;
import com.teldatix.job.main.tab2.resumeRemarks.ResumeRemarksActivity;
import com.teldatix.job.main.tab4.SaveDB;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.utils.ScreenSizeUtil;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.smartDialog.OnItemClickListener;
import com.teldatix.job.widget.smartDialog.SmartDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 简历详情
 */

public class ResumeDetailsActivity extends BaseActivity<ResumeDetailsContract.View, ResumeDetailsContract.Presenter> implements ResumeDetailsContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mTvSelectPost)
    TextView mTvSelectPost;
    @BindView(R.id.mTvSelectTime)
    TextView mTvSelectTime;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mPopupWindow)
    RelativeLayout mPopupWindow;

    /**
     * id and userID come from the launch bundle. The other strings stay empty until
     * company_get_data_resume delivers the resume, so clicks before that see empty values.
     */
    private String id = "";
    private String userID = "";
    private String name = "";
    private String phone = "";
    /**
     * Decides which presenter call sends an invitation; only the exact text "0" takes the
     * job-application path.
     */
    private String isDelivery = "";
    private String resumeUrl = "";
    /**
     * Set only by the job picker and never cleared after sending, so a second invitation reuses
     * the last chosen job.
     */
    private String jobID = "";
    private String downUrl = "";
    /**
     * Stays null until Position_get_list runs, which the job-picker click checks for.
     */
    private List<CategoryEntity> mList;
    private ResumeDetailsEntity mEntity;
    /**
     * Bounds for the time picker, from today to the last day of 2099.
     */
    private Calendar startDate, endDate;
    /**
     * Reused by each navigation click, which replaces it with a new Bundle before filling it.
     */
    private Bundle mBundle;
    /**
     * The downloaded file is named with the candidate's name followed by this suffix and is stored
     * under savePath.
     */
    private static final String saveFileName = "简历.doc";
    private static final String savePath = "/sdcard/teldatix/";
    /**
     * Holds the current download so it can be added to RxApiManager.
     */
    private Disposable mDisposable;

    @Override
    public ResumeDetailsContract.Presenter createPresenter() {
        return new ResumeDetailsPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("简历详情");
    }

    @Override
    public ResumeDetailsContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_resume_details;
    }

    @Override
    public void getError(int i) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // Only the date part is replaced, so startDate keeps the current time of day.
        startDate.set(year, month, day);
        // Calendar months are zero-based, so 11 is December and the end bound is the last day of
        // 2099.
        endDate.set(2099, 11, 31);
        // JavaScript and DOM storage are enabled so the resume page loaded by URL can run its
        // scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebView.getSettings().setAllowFileAccess(true);
        // Together with wide viewport and overview mode, the minimal initial scale makes the
        // WebView fit the page width to the screen instead of opening zoomed in.
        mWebView.setInitialScale(1);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void initData() {
        // The intent must carry a bundle under "bundle" holding "id" and "userID"; without it
        // getBundleExtra returns null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getString("id");
        userID = bundle.getString("userID");
        // Both requests start together, and their answers come back later through the View
        // callbacks below, in either order.
        mPresenter.company_get_data_resume(id, userID);
        mPresenter.Position_get_list("1");
    }


    @OnClick({R.id.mTvDownResume, R.id.mTvRemarks, R.id.mTvInvite, R.id.mTvCommunication, R.id.mTvComplaint,
            R.id.mTvPhone, R.id.mTvSelectPost, R.id.mTvSelectTime, R.id.mTvSend, R.id.mIvClose})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every click before dispatching on the view id.
        hideSoftKeyBoard();
        switch (view.getId()) {
            case R.id.mTvDownResume:
                // The permission check comes first; the download itself starts only from the
                // confirmation dialog.
                requestPermission(ResumeDetailsActivity.this);
                break;
            case R.id.mTvRemarks:
                mBundle = new Bundle();
                mBundle.putString("id", id);
                startActivity(ResumeRemarksActivity.class, mBundle);
                break;
            case R.id.mTvInvite:
                mPopupWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvCommunication:
                // mEntity is null until the resume has loaded, and in that case the click
                // re-requests it instead of opening chat.
                if (mEntity == null) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                    mPresenter.company_get_data_resume(id, userID);
                    return;
                }
                FriendDataEntity entity = new FriendDataEntity();
                entity.setUserID(mEntity.getUserID());
                entity.setHeadPortrait(mEntity.getHeadPortrait());
                entity.setRealName(mEntity.getName());
                // The candidate is saved locally as a friend record before the chat screen opens.
                SaveDB.insertData(entity);
                mBundle = new Bundle();
                // Integer.valueOf needs the user id as numeric text; anything else throws
                // NumberFormatException.
                mBundle.putInt("type_id", Integer.valueOf(mEntity.getUserID()));
                mBundle.putString("name", mEntity.getName());
                mBundle.putBoolean("isFirst", false);
                startActivityForResult(FriendChatActivity.class, 1001, mBundle);
                break;
            case R.id.mTvComplaint:
                mBundle = new Bundle();
                // The complaint screen receives the candidate's user id under the key "id", not
                // the resume id.
                mBundle.putString("id", userID);
                startActivity(ResumeComplaintActivity.class, mBundle);
                break;
            case R.id.mTvPhone:
                // The dialog shows the phone number from the loaded resume. Confirming opens the
                // dialer with ACTION_DIAL rather than placing the call.
                InfoDialog infoDialog = new InfoDialog(mContext, "", phone);
                infoDialog.setCancelButtonText("取消");
                infoDialog.setConfirmButtonText("呼叫");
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
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
                infoDialog.show();
                break;
            case R.id.mTvSelectTime:
                selectTime(mTvSelectTime, "选择时间");
                break;
            case R.id.mTvSelectPost:
                if (mList == null) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                    mPresenter.Position_get_list("1");
                    return;
                }
                select(mTvSelectPost, mList, "请选择邀请的职位");
                break;
            case R.id.mTvSend:
                // The checks below run in order and stop at the first empty value, so one tap
                // shows at most one toast. The job is checked through jobID, not through the post
                // label's text.
                String time = mTvSelectTime.getText().toString();
                String address = mEtAddress.getText().toString();
                String mName = mEtName.getText().toString();
                String mPhone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(jobID)) {
                    ToastUtil.showShortToast("请选择邀请的职位");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showShortToast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(mName)) {
                    ToastUtil.showShortToast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showShortToast("请输入联系电话");
                    return;
                }
                // With isDelivery "0" the invitation goes out as a job application. Any other
                // value, including the empty default when the resume never loaded, calls
                // company_update_data_resume with the fixed "8" and an empty second argument. That
                // call also passes the candidate's phone alongside the contact phone typed here.
                if (isDelivery.equals("0")) {
                    mPresenter.resume_add_data_jobApply(address, time, jobID, userID, mPhone, mName);
                } else {
                    mPresenter.company_update_data_resume("8", "", jobID, time, address, mName, mPhone, phone, userID);
                }
                break;
            case R.id.mIvClose:
                mPopupWindow.setVisibility(View.GONE);
                break;
        }
    }

    // 获取设备读写权限
    private void requestPermission(Activity activity) {
        // On Android 6.0 and later the write permission must be granted at runtime. If it is
        // missing, both storage permissions are requested with request code 0 and no confirmation
        // dialog appears on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                InfoDialog infoDialog = new InfoDialog(mContext, "", "确定下载该简历吗？");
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
                        // The download is started on a new thread rather than inside the click
                        // handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                download();
                            }
                        }).start();
                    }
                });
                infoDialog.show();
            }
    }

    private void download() {
        // File.getName() keeps only the last path segment, so a name containing a slash cannot
        // place the file outside savePath. For example, name "abc" gives "abc简历.doc", while "a/b"
        // gives "b简历.doc". Before the resume loads, name is empty and the file name is just the
        // suffix.
        final String fileName = new File(name + saveFileName).getName();
        // downUrl is empty until the resume loads.
        mDisposable = BaseApi.getInstance().downloadFile(downUrl, savePath, fileName, new FileDownLoadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                ToastUtil.showLongToast("下载完成，保存在：" + savePath + fileName);
            }

            @Override
            public void onDownLoadFail(Throwable throwable) {
                ToastUtil.showShortToast("下载失败");
            }

            @Override
            public void onProgress(int i, long l) {

            }
        });
        // The download's disposable is added to RxApiManager's shared instance.
        RxApiManager.getInstance().add(mDisposable);
    }

    /**
     * 弹出职位选择列表
     */
    private void select(final TextView tv, final List<CategoryEntity> mlist, String title) {
        // Converts each category into an ItemEntity of title and id in the same order, so a picked
        // item maps back to its category.
        List<ItemEntity> mListTemp = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            mListTemp.add(new ItemEntity(mlist.get(i).getTitle(), mlist.get(i).getId()));
        }
        new SmartDialog().init(mContext)
                .recyclerViewOrientation(256)
                .items(mListTemp)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, mListTemp.size() >= 5 ? 350 : mListTemp.size() * 50 + 125))
                .onItemClick(new OnItemClickListener() {

                    @Override
                    public void onItemClick(int position, ItemEntity ItemEntity) {
                        tv.setText(ItemEntity.getName());
                        // The chosen id is kept both in jobID, which the send check reads, and as
                        // the view's tag.
                        jobID = ItemEntity.getId();
                        tv.setTag(jobID);
                    }
                }).title(title)
                .backgroundResEnable(true)
                .animEnable(false)
                .cancelVisible(true)
                .titleVisible(true)
                .cancelableOutside(true)
                .titleGravity(Gravity.CENTER)
                .gravity(Gravity.BOTTOM)
                .titleColor(R.color.c_333)
                .titleSize(20)
                .itemOrientation(LinearLayout.VERTICAL)
                .display()
                .animDuration(400);
    }

    private void selectTime(final TextView tv, final String title) {
        TimePickerView pickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats to minute precision, matching the picker columns set below: year, month,
                // day, hour and minute, with no seconds.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String mDate = format.format(date);
                tv.setText(mDate);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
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
        // The picker opens at the current moment each time, ignoring any earlier choice.
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }

    @Override
    public void company_get_data_resume(ResumeDetailsEntity entity) {
        // A null entity leaves every field as it was, so earlier data or the empty defaults
        // survive a failed load.
        if (entity != null) {
            mEntity = entity;
            name = entity.getName();
            isDelivery = entity.getIsDelivery();
            phone = entity.getPhone();
            resumeUrl = entity.getResumeUrl();
            // The resume is shown by loading its URL in the WebView, not rendered from the
            // entity's fields.
            mWebView.loadUrl(resumeUrl);
            downUrl = entity.getDownUrl();
        }
    }

    @Override
    public void company_update_data_resume() {
        // On success the popup closes and its inputs are cleared, but jobID and the post label are
        // kept.
        mPopupWindow.setVisibility(View.GONE);
        ToastUtil.showShortToast("发送成功");
        mEtPhone.setText("");
        mEtName.setText("");
        mEtAddress.setText("");
        mTvSelectTime.setText("");
    }

    @Override
    public void resume_add_data_jobApply() {
        // Same reset as company_update_data_resume, used for the job-application path.
        mPopupWindow.setVisibility(View.GONE);
        ToastUtil.showShortToast("发送成功");
        mEtPhone.setText("");
        mEtName.setText("");
        mEtAddress.setText("");
        mTvSelectTime.setText("");
    }

    @Override
    public void Position_get_list(BaseListEntity entity) {
        // Assigning mList unblocks the job picker; the list is read from the entity's data without
        // a null check.
        mList = entity.getData().getDatalist();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base activity's lifecycle transformer to the presenter, which passes it to
        // each model request.
        return bindToLifecycle();
    }

}
