/*
 * Edits the first page of a job seeker's resume. initData asks the presenter for the option lists,
 * and the user_update_data_show callback then requests the resume, which resume_get_data writes
 * into the views. Each picker-backed field shows a label and keeps its ID in the view's tag. The
 * listType field decides whether a pick fetches a dependent list, and the type sent back with the
 * answer decides which list it fills. Saving sends everything through user_data_my_info, and
 * "more" moves the same data to MyResumeTwoActivity. Phone visibility, resume status and phone
 * change go through update_data_resumeStatus with type codes "1", "3" and "2".
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ChangeStatusEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.entity.MyResumeEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab3.adapter.WelfareLabelAdapter;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.LookPictureUtils;
import com.teldatix.job.utils.ScreenSizeUtil;
import com.teldatix.job.utils.TimeCountUtil;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.cityPicker.CityPickerView;
import com.teldatix.job.widget.cityPicker.OnCityItemClickListener;
import com.teldatix.job.widget.cityPicker.bean.CityBean;
import com.teldatix.job.widget.cityPicker.bean.DistrictBean;
import com.teldatix.job.widget.cityPicker.bean.ProvinceBean;
import com.teldatix.job.widget.cityPicker.utils.CityConfig;
import com.teldatix.job.widget.imagePicker.CropImageView;
import com.teldatix.job.widget.imagePicker.GlideImageLoader;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;
import com.teldatix.job.widget.imagePicker.SelectDialog;
import com.teldatix.job.widget.smartDialog.OnItemClickListener;
import com.teldatix.job.widget.smartDialog.SmartDialog;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation makes PermissionsDispatcher generate MyResumeOneActivityPermissionsDispatcher,
 * which the avatar click and onRequestPermissionsResult call so that takePhotos runs only once the
 * storage and camera permissions are granted.
 */
@RuntimePermissions
public class MyResumeOneActivity extends BaseActivity<MyResumeContract.View, MyResumeContract.Presenter> implements MyResumeContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    /**
     * Shows the verification label from the resume, with the mobile icon beside it unless the
     * label is "未认证".
     */
    @BindView(R.id.mTvAuthentication)
    TextView mTvAuthentication;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mIvCover)
    ImageView mIvCover;
    @BindView(R.id.mTvRealName)
    TextView mTvRealName;
    @BindView(R.id.mEtEmail)
    EditText mEtEmail;
    @BindView(R.id.mTvIncome)
    TextView mTvIncome;
    @BindView(R.id.mRGSex)
    RadioGroup mRGSex;
    @BindView(R.id.mRBtnMan)
    RadioButton mRBtnMan;
    @BindView(R.id.mRBtnWomen)
    RadioButton mRBtnWomen;
    /**
     * Despite the Et prefix this is a TextView, filled from nationalList through select(), and its
     * text rather than a tag is sent on save.
     */
    @BindView(R.id.mEtNational)
    TextView mEtNational;
    @BindView(R.id.mTvBirthday)
    TextView mTvBirthday;
    @BindView(R.id.mTvWorkExp)
    TextView mTvWorkExp;
    @BindView(R.id.mTvMarital)
    TextView mTvMarital;
    @BindView(R.id.mTvPolitical)
    TextView mTvPolitical;
    @BindView(R.id.mTvFirstWorkTime)
    TextView mTvFirstWorkTime;
    @BindView(R.id.mTvJobStatus)
    TextView mTvJobStatus;
    @BindView(R.id.mTvIsRecommend)
    TextView mTvIsRecommend;
    @BindView(R.id.mTvDegree)
    TextView mTvDegree;
    @BindView(R.id.mEtSchool)
    EditText mEtSchool;
    @BindView(R.id.mTvLearningStart)
    TextView mTvLearningStart;
    @BindView(R.id.mTvLearningEnd)
    TextView mTvLearningEnd;
    @BindView(R.id.mTvMajor)
    TextView mTvMajor;
    @BindView(R.id.mTvMajor1)
    TextView mTvMajor1;
    @BindView(R.id.mTvHousing)
    TextView mTvHousing;
    @BindView(R.id.mTvHousingStreet)
    TextView mTvHousingStreet;
    @BindView(R.id.mTvAbode)
    TextView mTvAbode;
    @BindView(R.id.mTvAbodeStreet)
    TextView mTvAbodeStreet;
    @BindView(R.id.mEtAbodeAddress)
    EditText mEtAbodeAddress;
    @BindView(R.id.mTvPhone)
    TextView mTvPhone;
    /**
     * Tapping it opens popupwindow, the phone-change panel that holds mTvOldPhone, mEtPhone,
     * mEtCode and mBtnSendCode.
     */
    @BindView(R.id.mTvChangePhone)
    TextView mTvChangePhone;
    @BindView(R.id.mTvHidePhone)
    TextView mTvHidePhone;
    @BindView(R.id.mTvClose)
    TextView mTvClose;
    @BindView(R.id.mTvMore)
    TextView mTvMore;
    /**
     * Holds the current phone number, which is sent as the old number when a phone change is
     * confirmed.
     */
    @BindView(R.id.mTvOldPhone)
    TextView mTvOldPhone;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtCode)
    EditText mEtCode;
    @BindView(R.id.mBtnSendCode)
    Button mBtnSendCode;
    @BindView(R.id.mIvClose)
    ImageView mIvClose;
    /**
     * A tap on this view or on mIvClose hides popupwindow without sending anything.
     */
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.popupwindow)
    RelativeLayout popupwindow;

    /**
     * Adapter for the language labels. Its data is the languagesList received from the presenter,
     * and each item's select flag marks a chosen language.
     */
    private WelfareLabelAdapter mWelfareLabelAdapter;
    /**
     * Countdown bound to mBtnSendCode. It starts only when the send_sms callback reports that a
     * code was sent.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * The option lists below start empty and are replaced by the presenter's answers. A click on a
     * field whose list is still empty asks for the data again instead of opening a picker.
     */
    private List<CategoryEntity> politicalList = new ArrayList<>();
    /**
     * Major categories. Picking one fills subProfessionalList with that category's minors.
     */
    private List<CategoryEntity> professionalList = new ArrayList<>();
    private List<CategoryEntity> subProfessionalList = new ArrayList<>();
    /**
     * Street choices for the chosen household-registration district. They are cleared when a new
     * district is picked and refilled by a type 2 answer.
     */
    private List<CategoryEntity> housingStreetList = new ArrayList<>();
    /**
     * Street choices for the chosen residence district, handled the same way with type 3.
     */
    private List<CategoryEntity> streetList = new ArrayList<>();
    private List<CategoryEntity> eduList = new ArrayList<>();
    private List<CategoryEntity> languagesList = new ArrayList<>();
    private List<CategoryEntity> yearInList = new ArrayList<>();
    private List<CategoryEntity> maritalList = new ArrayList<>();
    private List<CategoryEntity> workExpList = new ArrayList<>();
    private List<CategoryEntity> jobStatusList = new ArrayList<>();
    private List<CategoryEntity> isRecommendList = new ArrayList<>();

    /**
     * Picker bounds set in initData. startDate and endDate bound every date picker except the
     * birthday picker, which ends at endDate2.
     */
    private Calendar startDate;
    private Calendar endDate;
    private Calendar endDate2;
    private String phone = "";
    /**
     * Avatar URL from the loaded resume or from the last upload. An empty value makes the "view
     * large image" option refuse to open.
     */
    private String headPortrait = "";
    /**
     * Holds "男" or "女", set by the radio group or by the loaded resume, and sent as it stands.
     */
    private String sex = "";
    private String workexp = "";
    //居住地条件：街道和地址，户籍
    private String housingProvinceID = "";
    private String housingCityID = "";
    private String housingAreaID = "";
    /**
     * Address and coordinates start from App-wide values. They are replaced by the resume, by a
     * picked location, or on save by the address box's text.
     */
    private String address = App.address;
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";
    private String lat = App.lat;
    private String lng = App.lng;
    /**
     * "1" means the full phone number is shown. Any other value masks the middle four digits.
     */
    private String isVisiblePhone = "";
    /**
     * The resume's open state, from the loaded resume and then the status-change callback.
     */
    private String rStatus = "";
    /**
     * Chosen language names joined by ";", for example "A;B" for two selected labels A and B.
     */
    private String languages = "";
    private String learningStart = "";
    private String learningEnd = "";

    /**
     * Tells select() what a pick should trigger. 0 triggers nothing, 1 fetches minors for a major,
     * and 2, 3 and 4 are passed with requests for household streets, residence streets and work
     * experience.
     */
    private int listType = 1;
    /**
     * The whole loaded resume. On "more" it is sent to the second page with mResumeBean updated
     * from the form.
     */
    private MyResumeEntity mEntity = new MyResumeEntity();
    private MyResumeEntity.ResumeBean mResumeBean = new MyResumeEntity.ResumeBean();
    private Drawable authenticationDrawable;
    private List<CategoryEntity> nationalList = new ArrayList<>();


    @Override
    public MyResumeContract.Presenter createPresenter() {
        // The presenter gets this activity's context, and its callbacks come back through the
        // MyResumeContract.View methods below.
        return new MyResumePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Puts the status bar padding on the toolbar. keyboardEnable lets the layout adjust when
        // the soft keyboard opens over the form.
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
        mTvTitle.setText("编辑我的简历");
    }

    @Override
    public void initViews() {
        authenticationDrawable = getResources().getDrawable(R.mipmap.icon_mobile);
        // Counts 60000 ms in 1000 ms steps on the send-code button.
        timeCountUtil = new TimeCountUtil(MyResumeOneActivity.this, 60000, 1000, mBtnSendCode);
        // Language labels are laid out in a three-column vertical staggered grid.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data. user_update_data_show later supplies the label list.
        mWelfareLabelAdapter = new WelfareLabelAdapter(null);
        mRecyclerView.setAdapter(mWelfareLabelAdapter);
        initImagePicker();
    }


    @Override
    public void initListeners() {
        // Only the two known buttons change sex. Checking a button from resume_get_data also runs
        // this listener, which keeps sex in step with the loaded value.
        mRGSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRBtnMan:
                        sex = "男";
                        break;
                    case R.id.mRBtnWomen:
                        sex = "女";
                        break;
                }
            }
        });

        mWelfareLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = mWelfareLabelAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Toggles the tapped label, then rebuilds languages from every selected
                        // label in list order.
                        list.get(position).setSelect(!list.get(position).isSelect());
                        languages = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                languages += list.get(i).getCategoryName() + ";";
                            }
                        }
                        // The guard keeps an empty string from reaching substring(0, -1). A
                        // non-empty value loses its trailing ";", so "A;B;" becomes "A;B".
                        if (!TextUtils.isEmpty(languages)) {
                            languages = languages.substring(0, languages.length() - 1);
                        }
                        mWelfareLabelAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // One watcher serves both study dates and fires on every text change, including setText
        // from resume_get_data and from this watcher itself.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                learningStart = mTvLearningStart.getText().toString();
                learningEnd = mTvLearningEnd.getText().toString();
                // The check runs only when both dates are present, so either date may be picked
                // first.
                if (!TextUtils.isEmpty(learningStart) && !TextUtils.isEmpty(learningEnd)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    // A value that fails to parse stays 0 in the comparison below.
                    Long startLong = 0L;
                    Long endLong = 0L;
                    try {
                        startLong = sdf.parse(learningStart).getTime();
                        endLong = sdf.parse(learningEnd).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Example: start "2015-09" and end "2014-06" gives endLong < startLong, so a
                    // toast appears and the end is cleared. The clearing fires the watcher again,
                    // but an empty end stops it there.
                    if (endLong < startLong) {
                        ToastUtil.showShortToast("结束时间不能早于开始时间");
                        mTvLearningEnd.setText("");
                    }
                }
            }
        };

        mTvLearningStart.addTextChangedListener(watcher);
        mTvLearningEnd.addTextChangedListener(watcher);

    }


    @Override
    public void initData() {

        // Its callback in turn requests the resume, so the option lists and language labels are
        // asked for before the resume.
        mPresenter.user_update_data_show();

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        endDate2 = Calendar.getInstance();

        // Today's date, read once here, is used for both endDate and endDate2.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, so the earliest pickable date is 1 January 1900. endDate
        // is today. endDate2 is the same day 16 years earlier and caps the birthday picker: if
        // today is 10 March of year Y, the latest birthday is 10 March of Y-16.
        startDate.set(1900, 0, 1);
        endDate.set(year, month, day);
        endDate2.set(year - 16, month, day);

        // Fixed lists built here, each pairing a label with the ID that is stored in the view tag
        // and sent to the server.
        jobStatusList.clear();
        jobStatusList.add(new CategoryEntity("在职", "0", 0));
        jobStatusList.add(new CategoryEntity("求职或有好的机会可以考虑", "1", 0));

        isRecommendList.clear();
        isRecommendList.add(new CategoryEntity("接受", "1", 0));
        isRecommendList.add(new CategoryEntity("不接受", "2", 0));

        maritalList.clear();
        maritalList.add(new CategoryEntity("未婚", "1", 0));
        maritalList.add(new CategoryEntity("已婚", "2", 0));

        // listType 4 is passed with the request, so the answer fills workExpList.
        listType = 4;
        mPresenter.position_get_list_subcategory("3933", listType);
        // Nationalities arrive through category_get_list.
        mPresenter.category_get_list("47031");
    }


    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings apply to the ImageGridActivity
        // screens started from selectDialog: one image, camera shown, 800 by 800 rectangular crop
        // frame, 1000 by 1000 output.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }


    @OnClick({R.id.mIvCover, R.id.mTvRealName, R.id.mTvIncome, R.id.mEtNational, R.id.mTvBirthday, R.id.mTvWorkExp, R.id.mTvMarital,
            R.id.mTvPolitical, R.id.mTvFirstWorkTime, R.id.mTvJobStatus, R.id.mTvIsRecommend, R.id.mTvDegree, R.id.mTvLearningStart, R.id.mTvLearningEnd,
            R.id.mTvMajor, R.id.mTvMajor1, R.id.mTvHousing, R.id.mTvHousingStreet, R.id.mTvAbode, R.id.mTvAbodeStreet, R.id.mIvAddress, R.id.mTvChangePhone,
            R.id.mTvHidePhone, R.id.mTvClose, R.id.mTvMore, R.id.mIvClose, R.id.mView, R.id.mBtnSendCode, R.id.mBtnAffirm, R.id.mBtnSave})
    public void onViewClicked(View view) {
        // listType is reset to 0 before every click, so a pick fetches nothing unless its case
        // sets listType again.
        hideSoftKeyBoard();
        listType = 0;
        switch (view.getId()) {
            case R.id.mIvCover:
                // Goes through the generated dispatcher, which calls takePhotos directly or first
                // asks for permissions.
                MyResumeOneActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mTvRealName:
                // The dialog starts with the shown name. A confirmed name changes only the view
                // and is sent when the form is saved.
                ChangeNameDialog changeNameDialog = new ChangeNameDialog(mContext, mTvRealName.getText().toString());
                changeNameDialog.setCancleListener(new ChangeNameDialog.CancleListener() {
                    @Override
                    public void onClick() {
                        changeNameDialog.dismiss();
                    }
                });
                changeNameDialog.setClickListener(new ChangeNameDialog.ClickListener() {
                    @Override
                    public void onClick(String name) {
                        mTvRealName.setText(name);
                        hideSoftKeyBoard();
                        changeNameDialog.dismiss();
                    }
                });
                changeNameDialog.show();
                break;
            case R.id.mTvIncome:
                // An empty list means the options have not arrived yet. The toast asks the user to
                // retry and the options are requested again. The reload's callback also requests
                // the resume, which writes the server values back into the form.
                if (yearInList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.user_update_data_show();
                } else {
                    select(mTvIncome, yearInList, "请选择年收入");
                }
                break;
            case R.id.mEtNational:
                if (nationalList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    // Nationalities come from their own request, so only that request is repeated.
                    mPresenter.category_get_list("47031");
                } else {
                    select(mEtNational, nationalList, "请选择民族");
                }

                break;
            case R.id.mTvBirthday:
                // The title "选择生日" makes selectTime use the range that ends 16 years before today,
                // with a day wheel.
                selectTime(mTvBirthday, "选择生日", true);
                break;
            case R.id.mTvWorkExp:
                if (workExpList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    // The work-experience options are requested again with type 4 so the answer
                    // lands in workExpList.
                    listType = 4;
                    mPresenter.position_get_list_subcategory("3933", listType);
                } else {
                    select(mTvWorkExp, workExpList, "请选择工作经验");
                }
                break;
            case R.id.mTvMarital:
                // Marital, job-status and recommendation options are built in initData, so they
                // never need a reload.
                select(mTvMarital, maritalList, "请选择婚姻状况");
                break;
            case R.id.mTvPolitical:
                if (politicalList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.user_update_data_show();
                } else {
                    select(mTvPolitical, politicalList, "请选择政治面貌");
                }
                break;
            case R.id.mTvFirstWorkTime:
                // First work time uses a day wheel and a range that ends today.
                selectTime(mTvFirstWorkTime, "请选择首次工作时间", true);
                break;
            case R.id.mTvJobStatus:
                select(mTvJobStatus, jobStatusList, "请选择求职状态");
                break;
            case R.id.mTvIsRecommend:
                select(mTvIsRecommend, isRecommendList, "请选择是否接受推荐");
                break;
            case R.id.mTvDegree:
                if (eduList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.user_update_data_show();
                } else {
                    select(mTvDegree, eduList, "请选择最高学历");
                }
                break;
            case R.id.mTvLearningStart:
                // Study dates pick only year and month, which matches the "yyyy-MM" format the
                // text watcher parses.
                selectTime(mTvLearningStart, "开始时间", false);
                break;
            case R.id.mTvLearningEnd:
                selectTime(mTvLearningEnd, "结束时间", false);
                break;
            case R.id.mTvMajor:
                if (professionalList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.user_update_data_show();
                } else {
                    // With listType 1, picking a major clears the shown minor and fetches that
                    // major's minors.
                    listType = 1;
                    select(mTvMajor, professionalList, "请选择专业大类");
                }
                break;
            case R.id.mTvMajor1:
                if (professionalList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.user_update_data_show();
                } else if (subProfessionalList.size() <= 0) {
                    ToastUtil.showShortToast("请先选择专业大类");
                } else {
                    listType = 0;
                    select(mTvMajor1, subProfessionalList, "请选择专业小类");
                }
                break;
            case R.id.mTvHousing:
                selectCity(mTvHousing, true);
                break;
            case R.id.mTvHousingStreet:
                // A street can be picked only after a district. If no streets came back, a single
                // "不限" option with ID "0" is added so the picker is never empty.
                if (TextUtils.isEmpty(housingAreaID)) {
                    ToastUtil.showShortToast("请选择户籍地址");
                    return;
                } else if (housingStreetList.size() <= 0) {
                    housingStreetList.add(new CategoryEntity("不限", "0", 0));
                }
                listType = 0;
                select(mTvHousingStreet, housingStreetList, "请选择户籍街道");
                break;
            case R.id.mTvAbode:
                selectCity(mTvAbode, false);
                break;
            case R.id.mTvAbodeStreet:
                if (TextUtils.isEmpty(areaID)) {
                    ToastUtil.showShortToast("请选择现居住地址");
                    return;
                } else if (streetList.size() <= 0) {
                    streetList.add(new CategoryEntity("不限", "0", 0));
                }
                listType = 0;
                select(mTvAbodeStreet, streetList, "请选择现居住街道");
                break;
            case R.id.mIvAddress:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "选择详细地址");
                // Opens the location picker with request code 1002. The chosen place comes back
                // through onActivityResult.
                startActivityForResult(SelectLocationActivity.class, 1002, bundle1);
                break;
            case R.id.mTvChangePhone:
                popupwindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvHidePhone:
                // Type "1" flips phone visibility: a current "0" sends "1", and any other value
                // sends "0".
                mPresenter.update_data_resumeStatus("1", isVisiblePhone.equals("0") ? "1" : "0", "", "", "", "");
                break;
            case R.id.mTvClose:
                // Type "3" flips the resume status in the same way, using the last rStatus.
                mPresenter.update_data_resumeStatus("3", "", "", "", "", rStatus.equals("0") ? "1" : "0");
                break;
            case R.id.mTvMore:
                // false copies the form into the resume bean and opens the second page without
                // saving.
                processingData(false);
                break;
            case R.id.mIvClose:
            case R.id.mView:
                popupwindow.setVisibility(View.GONE);
                break;
            case R.id.mBtnSendCode:
                String newPhone = mEtPhone.getText().toString();
                // The number must start with "1" and be 11 characters long. The countdown starts
                // only after the send_sms callback.
                if (newPhone.startsWith("1") && newPhone.length() == 11) {
                    mPresenter.send_sms(newPhone, "");
                } else {
                    ToastUtil.showShortToast("请输入正确的手机号");
                    return;
                }
                break;
            case R.id.mBtnAffirm:
                String newPhone2 = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                // Type "2" changes the phone. It needs the same number check and a non-empty code,
                // and it sends the old number, the new number and the code.
                if (newPhone2.startsWith("1") && newPhone2.length() == 11) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showShortToast("请输入验证码");
                    } else {
                        mPresenter.update_data_resumeStatus("2", "", mTvOldPhone.getText().toString(), newPhone2, code, "");
                    }
                } else {
                    ToastUtil.showShortToast("请输入正确的手机号");
                }
                break;
            case R.id.mBtnSave:
                processingData(true);
                break;
        }
    }


    /**
     * 保存数据
     */
    private void processingData(boolean save) {
        // With save true the form is saved through user_data_my_info. With false it is copied into
        // mResumeBean and MyResumeTwoActivity opens with request 1001. Picker-backed fields send
        // the ID kept in the view tag, not the shown text, and a missing tag becomes "". National,
        // birthday, school and the dates are sent as text.
        String realName = mTvRealName.getText().toString();
        String email = mEtEmail.getText().toString();
        String income = (mTvIncome.getTag() != null) ? mTvIncome.getTag().toString() : "";
        String national = mEtNational.getText().toString();
        String birthday = mTvBirthday.getText().toString();
        String marital = (mTvMarital.getTag() != null) ? mTvMarital.getTag().toString() : "";
        String political = (mTvPolitical.getTag() != null) ? mTvPolitical.getTag().toString() : "";
        // Unlike the other values, workexp is kept in a field rather than a local variable.
        workexp = (mTvWorkExp.getTag() != null) ? mTvWorkExp.getTag().toString() : "";
        String firstWorkTime = mTvFirstWorkTime.getText().toString();
        String jobStatus = (mTvJobStatus.getTag() != null) ? mTvJobStatus.getTag().toString() : "";
        String isRecom = (mTvIsRecommend.getTag() != null) ? mTvIsRecommend.getTag().toString() : "";
        String degree = (mTvDegree.getTag() != null) ? mTvDegree.getTag().toString() : "";
        String school = mEtSchool.getText().toString();
        learningStart = mTvLearningStart.getText().toString();
        learningEnd = mTvLearningEnd.getText().toString();
        String major = (mTvMajor.getTag() != null) ? mTvMajor.getTag().toString() : "";
        String major1 = (mTvMajor1.getTag() != null) ? mTvMajor1.getTag().toString() : "";
        String housingStreetID = (mTvHousingStreet.getTag() != null) ? mTvHousingStreet.getTag().toString() : "";
        String streetID = (mTvAbodeStreet.getTag() != null) ? mTvAbodeStreet.getTag().toString() : "";
        // The box's text replaces address, so a place picked on the map can be edited before
        // saving. lat and lng stay as last picked or loaded.
        address = mEtAbodeAddress.getText().toString();


        // Skills and the resume text belong to the second page and are sent empty from here.
        String skill1 = "";
        String skill2 = "";
        String skill3 = "";
        String Resume = "";

        // The expected-location and salary values also belong to the second page. They come from
        // the loaded resume and are set to "" when missing, so both the save call and the bundle
        // get strings instead of null.
        if (mResumeBean.getExpectProvinceID() == null) {
            mResumeBean.setExpectProvinceID("");
        }

        if (mResumeBean.getExpectCityID() == null) {
            mResumeBean.setExpectCityID("");
        }

        if (mResumeBean.getExpectAreaID() == null) {
            mResumeBean.setExpectAreaID("");
        }

        if (mResumeBean.getExpectStreetID() == null) {
            mResumeBean.setExpectStreetID("");
        }

        if (mResumeBean.getExpectSalaryType() == null) {
            mResumeBean.setExpectSalaryType("");
        }

        if (mResumeBean.getExpectSalary() == null) {
            mResumeBean.setExpectSalary("");
        }

        if (save) {
            // Positional arguments: the four "" after firstWorkTime and the final "" are sent
            // empty from this page. The order must match the presenter's parameter list.
            mPresenter.user_data_my_info(headPortrait, realName, sex, housingProvinceID, housingCityID, housingAreaID, housingStreetID, provinceID, cityID, areaID, streetID, address,
                    lat, lng, email, marital, political, birthday, workexp, firstWorkTime, "", "", "", "",
                    mResumeBean.getExpectProvinceID(), mResumeBean.getExpectCityID(), mResumeBean.getExpectAreaID(),
                    mResumeBean.getExpectStreetID(), mResumeBean.getExpectSalaryType(), mResumeBean.getExpectSalary(),
                    skill1, skill2, skill3, Resume, income, national, jobStatus, isRecom, degree, languages, school, learningStart, learningEnd, major, major1, "");
        } else {
            mResumeBean.setRealName(realName);
            mResumeBean.setHeadPortrait(headPortrait);
            mResumeBean.setEmail(email);
            mResumeBean.setLevel(income);
            mResumeBean.setSex(sex);
            mResumeBean.setNational(national);
            mResumeBean.setBirthday(birthday);
            mResumeBean.setWorkExp(workexp);
            mResumeBean.setMarital(marital);
            mResumeBean.setPolitical(political);
            mResumeBean.setFirst_work(firstWorkTime);
            mResumeBean.setJobStatus(jobStatus);
            mResumeBean.setIsRecommend(isRecom);
            mResumeBean.setDegree(degree);
            mResumeBean.setLanguage(languages);
            mResumeBean.setSchool(school);
            mResumeBean.setLearningStart(learningStart);
            mResumeBean.setLearningEnd(learningEnd);
            mResumeBean.setMajor(major);
            mResumeBean.setMajor1(major1);
            mResumeBean.setHousingProvinceID(housingProvinceID);
            mResumeBean.setHousingCityID(housingCityID);
            mResumeBean.setHousingAreaID(housingAreaID);
            mResumeBean.setHousingStreetID(housingStreetID);
            mResumeBean.setProvinceID(provinceID);
            mResumeBean.setCityID(cityID);
            mResumeBean.setAreaID(areaID);
            mResumeBean.setStreetID(streetID);
            mResumeBean.setAddress(address);
            mResumeBean.setLat(lat);
            mResumeBean.setLng(lng);
            // The updated bean goes back into mEntity so the second page receives the whole
            // resume, including fields this page does not show.
            mEntity.setResume(mResumeBean);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", mEntity);
            bundle.putString("title", "编辑我的简历");
            // isCreat false tells the second page it is editing an existing resume. The result
            // comes back with request code 1001.
            bundle.putBoolean("isCreat", false);
            startActivityForResult(MyResumeTwoActivity.class, 1001, bundle);
        }

    }


    /**
     * 时间选择器
     *
     * @param haveDay 是否需要选择天
     */
    private void selectTime(final TextView textView, final String title, final boolean haveDay) {
        // The branch is chosen by the exact title text, not by the view. Only the birthday title
        // ends the range at endDate2, and both branches otherwise build the same picker.
        if (title.equals("选择生日")) {
            boolean[] type = {true, true, haveDay, false, false, false};
            TimePickerView pvTime = new TimePickerView.Builder(MyResumeOneActivity.this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Pattern follows haveDay. A pick on 5 March 1990 shows "1990-03-05" with a
                    // day wheel or "1990-03" without one.
                    SimpleDateFormat sdf = new SimpleDateFormat(haveDay ? "yyyy-MM-dd" : "yyyy-MM");
                    textView.setText(sdf.format(date));
                }
            }).setType(type)
                    .setTitleText(title)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.BLACK)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleSize(20)
                    .setTextColorOut(0xFF999999)
                    .setTextColorCenter(Color.BLACK)
                    .setOutSideCancelable(true)
                    .setSubmitColor(0xFF009CF6)
                    .setCancelColor(Color.BLACK)
                    .setRangDate(startDate, endDate2)
                    .build();
            // The picker opens on the current date in both branches.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        } else {
            boolean[] type = {true, true, haveDay, false, false, false};
            TimePickerView pvTime = new TimePickerView.Builder(MyResumeOneActivity.this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sdf = new SimpleDateFormat(haveDay ? "yyyy-MM-dd" : "yyyy-MM");
                    textView.setText(sdf.format(date));
                }
            }).setType(type)
                    .setTitleText(title)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.BLACK)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleSize(20)
                    .setTextColorOut(0xFF999999)
                    .setTextColorCenter(Color.BLACK)
                    .setOutSideCancelable(true)
                    .setSubmitColor(0xFF009CF6)
                    .setCancelColor(Color.BLACK)
                    .setRangDate(startDate, endDate)
                    .build();
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        }
    }


    /**
     * 选择城市
     *
     * @param isHousing 是否是 选择户籍
     */
    private void selectCity(final TextView textView, final boolean isHousing) {
        // Province, city and district wheels with the app's own item layout.
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        // The picker is shared, so its config and listener are replaced on every call, and the
        // listener holds this call's isHousing and textView.
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A selection counts only when all three levels are present. Otherwise nothing
                // changes.
                if (province != null && city != null && district != null) {
                    (isHousing ? housingStreetList : streetList).clear();
                    if (isHousing) {
                        housingProvinceID = province.getId();
                        housingCityID = city.getId();
                        housingAreaID = district.getId();
                        // The street text and tag are cleared because the street belonged to the
                        // previous district.
                        mTvHousingStreet.setText("");
                        mTvHousingStreet.setTag("");

                        // listType 2 makes the answer fill housingStreetList.
                        listType = 2;
                        mPresenter.position_get_list_subcategory(housingAreaID, listType);
                    } else {
                        provinceID = province.getId();
                        cityID = city.getId();
                        areaID = district.getId();
                        mTvAbodeStreet.setText("");
                        mTvAbodeStreet.setTag("");

                        // listType 3 makes the answer fill streetList.
                        listType = 3;
                        mPresenter.position_get_list_subcategory(areaID, listType);
                    }
                    // Shown as "province-city-district" using names. The IDs are kept in the
                    // fields above.
                    textView.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                }
            }

            @Override
            public void onCancel() {

            }
        });
        CityPickerView.getInstance().showCityPicker(MyResumeOneActivity.this);
    }


    /**
     * 自定义 选择
     */
    private void select(TextView textView, List<CategoryEntity> list, String title) {
        // Each option becomes an ItemEntity of name and ID, so the tapped item yields both the
        // label and the tag value.
        List<ItemEntity> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new ItemEntity(list.get(i).getCategoryName(), list.get(i).getId()));
        }
        new SmartDialog().init(mContext)
                .recyclerViewOrientation(256)
                .items(items)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, items.size() >= 5 ? 350 : items.size() * 50 + 125))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i, ItemEntity entity) {
                        // The label is shown and the ID goes into the tag, which processingData
                        // sends.
                        textView.setText(entity.getName());
                        String categoryId = entity.getId();
                        textView.setTag(categoryId);
                        // listType is read when an item is tapped, so the value set by the click
                        // that opened the dialog decides whether the pick fetches a dependent
                        // list.
                        if (listType >= 1) {
                            // Only a new major clears the minor. Its old sub-list and tag are
                            // dropped before the new minors are requested.
                            if (listType == 1) {
                                subProfessionalList.clear();
                                mTvMajor1.setText("");
                                mTvMajor1.setTag(null);
                            }
                            // The picked ID is passed as the parent, with listType carried so the
                            // answer returns to the right list.
                            mPresenter.position_get_list_subcategory(categoryId, listType);
                        }
                    }
                })
                .title(title)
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
                .display().animDuration(400);
    }


    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list, int type) {
        // A null list leaves the current one. Type 0 or any unknown type is ignored.
        if (list != null) {
            if (type == 1) {
                subProfessionalList = list;
            } else if (type == 2) {
                housingStreetList = list;
            } else if (type == 3) {
                streetList = list;
            } else if (type == 4) {
                workExpList = list;
            }
        }
    }


    @Override
    public void files_upload(UploadEntity entity) {
        if (entity != null) {
            // Only the URL is stored. The image is already shown locally, and the URL is sent with
            // the next save.
            headPortrait = entity.getPic_url();
        }
    }


    @Override
    public void user_update_data_show(PerfectFilterEntity entity) {
        // The resume is requested whether or not the options arrived, so the form still loads when
        // this entity is null.
        mPresenter.resume_get_data();
        if (entity != null) {
            professionalList = entity.getProfessional();
            politicalList = entity.getPoliticallist();
            eduList = entity.getEdu();
            languagesList = entity.getLanguages();
            yearInList = entity.getYearIn();
            // resume_get_data matches the saved languages against the adapter data set here.
            mWelfareLabelAdapter.setNewData(languagesList);
        }
    }


    @Override
    public void resume_get_data(MyResumeEntity mEntity) {
        if (mEntity != null) {
            // Replaces both the entity and the bean, so the second page later receives server
            // values for every field this page does not edit.
            this.mEntity = mEntity;
            mResumeBean = mEntity.getResume();
            headPortrait = mResumeBean.getHeadPortrait();
            GlideApp.with(mContext).load(headPortrait)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .into(mIvCover);
            mTvAuthentication.setText(mResumeBean.getVerifiedStr());
            // The mobile icon is shown unless the label is "未认证".
            mTvAuthentication.setCompoundDrawablesWithIntrinsicBounds(mResumeBean.getVerifiedStr().equals("未认证") ? null : authenticationDrawable, null, null, null);
            isVisiblePhone = mResumeBean.getIsVisiblePhone();
            rStatus = mResumeBean.getrStatus();
            mTvRealName.setText(mResumeBean.getRealName());
            phone = mResumeBean.getPhone();
            mTvOldPhone.setText(phone);
            // Masks the middle four of eleven digits, so "13812345678" becomes "138****5678". A
            // value with no such run of digits stays unchanged.
            String showPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTvPhone.setText(isVisiblePhone.equals("1") ? phone : showPhone);
            mTvHidePhone.setText(mResumeBean.getIsVisiblePhone().equals("1") ? "隐藏手机号" : "显示手机号");
            mTvClose.setText(mResumeBean.getrStatus().equals("1") ? "关闭简历" : "开放简历");
            mEtEmail.setText(mResumeBean.getEmail());
            mTvIncome.setText(mResumeBean.getLevelStr());
            // The text shows the income label and the tag keeps its ID, which is what
            // processingData sends.
            mTvIncome.setTag(mResumeBean.getLevel());

            sex = mResumeBean.getSex();
            // Any value other than "男" checks the women button.
            if (sex.equals("男")) {
                mRBtnMan.setChecked(true);
            } else {
                mRBtnWomen.setChecked(true);
            }

            mEtNational.setText(mResumeBean.getNational());
            mTvBirthday.setText(mResumeBean.getBirthday());
            mTvWorkExp.setTag(mResumeBean.getWorkExp());
            mTvWorkExp.setText(mResumeBean.getWorkExpStr());
            mTvMarital.setText(mResumeBean.getMaritalStr());
            mTvMarital.setTag(mResumeBean.getMarital());
            mTvPolitical.setText(mResumeBean.getPoliticalStr());
            mTvPolitical.setTag(mResumeBean.getPolitical());
            mTvFirstWorkTime.setText(mResumeBean.getFirst_work());
            mTvJobStatus.setText(mResumeBean.getJobStatusStr());
            mTvJobStatus.setTag(mResumeBean.getJobStatus());
            mTvIsRecommend.setText(mResumeBean.getIsRecommendStr());
            mTvIsRecommend.setTag(mResumeBean.getIsRecommend());

            mTvDegree.setText(mResumeBean.getDegreeStr());
            mTvDegree.setTag(mResumeBean.getDegree());

            // Saved languages are matched by label name and matches are set to selected. No flag
            // is cleared here. The languages string starts from the saved list and is rebuilt
            // when a label is tapped.
            List<String> lists = mResumeBean.getLanguages();
            languagesList = mWelfareLabelAdapter.getData();
            for (int i = 0; i < lists.size(); i++) {
                for (int j = 0; j < languagesList.size(); j++) {
                    if (lists.get(i).equals(languagesList.get(j).getCategoryName())) {
                        languagesList.get(j).setSelect(true);
                    }
                }
            }
            // languages is rebuilt from the saved list, which may include names with no matching
            // label.
            languages = TextUtils.join(";", lists);
            mWelfareLabelAdapter.notifyDataSetChanged();
            mEtSchool.setText(mResumeBean.getSchool());
            // Setting both dates runs the text watcher, which clears the end date if it is earlier
            // than the start.
            mTvLearningStart.setText(mResumeBean.getLearningStart());
            mTvLearningEnd.setText(mResumeBean.getLearningEnd());

            mTvMajor.setText(mResumeBean.getMajorStr());
            mTvMajor.setTag(mResumeBean.getMajor());
            mTvMajor1.setText(mResumeBean.getMajor1Str());
            mTvMajor1.setTag(mResumeBean.getMajor1());

            housingProvinceID = mResumeBean.getHousingProvinceID();
            housingCityID = mResumeBean.getHousingCityID();
            housingAreaID = mResumeBean.getHousingAreaID();

            // Streets are requested and the area text is built only when a district is saved.
            // Otherwise the field keeps its current text.
            if (!TextUtils.isEmpty(housingAreaID)) {
                listType = 2;
                mPresenter.position_get_list_subcategory(housingAreaID, listType);
                mTvHousing.setText(mResumeBean.getHousingProvinceIDStr() + "-"
                        + mResumeBean.getHousingCityIDStr() + "-"
                        + mResumeBean.getHousingAreaIDStr());
            }

            // The street label and ID are set even when no district is saved.
            mTvHousingStreet.setText(mResumeBean.getHousingStreetIDStr());
            mTvHousingStreet.setTag(mResumeBean.getHousingStreetID());


            provinceID = mResumeBean.getProvinceID();
            cityID = mResumeBean.getCityID();
            areaID = mResumeBean.getAreaID();

            if (!TextUtils.isEmpty(areaID)) {
                listType = 3;
                mPresenter.position_get_list_subcategory(areaID, listType);
                mTvAbode.setText(mResumeBean.getProvinceIDStr() + "-"
                        + mResumeBean.getCityIDStr() + "-"
                        + mResumeBean.getAreaIDStr());
            }

            mTvAbodeStreet.setText(mResumeBean.getStreetIDStr());
            mTvAbodeStreet.setTag(mResumeBean.getStreetID());
            address = mResumeBean.getAddress();
            mEtAbodeAddress.setText(address);
            // Coordinates from the resume replace the App-wide defaults, so saving without picking
            // a place keeps the stored position.
            lat = mResumeBean.getLat();
            lng = mResumeBean.getLng();
        }
    }


    @Override
    public void send_sms() {
        // Runs only after the code request succeeds, so a failed request leaves the button usable.
        timeCountUtil.start();
    }


    @Override
    public void update_data_resumeStatus(ChangeStatusEntity entity, String type) {
        // On a reply the phone panel closes, its inputs clear, and visibility, status and phone
        // are refreshed, whichever of the three types was sent.
        if (entity != null) {
            popupwindow.setVisibility(View.GONE);
            mEtPhone.setText("");
            mEtCode.setText("");
            isVisiblePhone = entity.getIsVisiblePhone();
            rStatus = entity.getrStatus();
            phone = entity.getPhone();
            mTvHidePhone.setText(isVisiblePhone.equals("1") ? "隐藏手机号" : "显示手机号");
            mTvClose.setText(rStatus.equals("1") ? "关闭简历" : "打开简历");
            String showPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTvPhone.setText(isVisiblePhone.equals("1") ? phone : showPhone);
            // Only a status change (type "3") shows the dialog, built with the new status. It
            // closes only from its button, not by touching outside.
            if (type.equals("3")) {
                LoansDialog loansDialog = new LoansDialog(mContext, rStatus);
                loansDialog.setKnowButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                loansDialog.setCanceledOnTouchOutside(false);
                loansDialog.show();
            }
        }
    }


    @Override
    public void category_get_list(BaseListEntity object) {
        // The national list is replaced only when the reply has data.
        if (object.getData() != null) {
            nationalList = object.getData().getDatalist();
        }
    }

    @Override
    public void user_get_list_exp(List<ExperienceEntity> entityList, String Id) {

    }

    @Override
    public void user_data_my_info() {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's Rx streams to this activity's lifecycle through bindToLifecycle.
        return bindToLifecycle();
    }

    @Override
    public MyResumeContract.View createView() {
        return this;
    }

    @Override
    public void getError(int errKey) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_my_resume_one;
    }

    /**
     * The dialog is shown only while the activity is not finishing. It is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!MyResumeOneActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Option positions: 0 views the current avatar, 1 opens the camera, 2 opens the album.
     */
    private void selectDialog() {
        List<String> names = new ArrayList<>();
        names.add("查看大图");
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // With no avatar URL there is nothing to view, so the toast appears and no
                        // viewer opens.
                        if (headPortrait.equals("")) {
                            ToastUtil.showShortToast("暂未获取到头像，请稍后重试");
                            return;
                        }
                        //查看大图
                        List<String> images = new ArrayList<>();
                        images.add(headPortrait);
                        LookPictureUtils.priviewPhoto(mContext, images, 0);
                        break;
                    case 1:
                        Intent intent2 = new Intent(mContext, ImageGridActivity.class);
                        // The "TAKE" extra starts the grid on the camera. Both cases use request
                        // code 100, which onActivityResult checks.
                        intent2.putExtra("TAKE", true);
                        startActivityForResult(intent2, 100);
                        break;
                    case 2:
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, 100);
                        break;
                }
            }
        }, names);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are chosen by resultCode. 1004 is handled only together with request code 100 and
        // non-null data.
        switch (resultCode) {
            case 1004:
                if (data != null && requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        // Only the first image is used. It is decoded and Base64-encoded for
                        // upload, and meanwhile the local file is shown center-cropped.
                        Bitmap bitmap = BitmapUtils.getDiskBitmap(images.get(0).path);
                        String imageString = BitmapUtils.getImageBase64(bitmap);
                        GlideApp.with(mContext).asBitmap().load(images.get(0).path)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(mIvCover);
                        mPresenter.files_upload(imageString);
                    }
                }
                break;
            case 1001:
                // A result code of 1001 supplies the place name and coordinates, which replace
                // address, lat and lng and fill the address box.
                address = data.getStringExtra("name");
                lat = data.getStringExtra("latitude");
                lng = data.getStringExtra("longitude");
                mEtAbodeAddress.setText(address);
                break;
            case 1025:
                // A result code of 1025 reloads the resume from the server.
                mPresenter.resume_get_data();
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher turns the grant result into a call to takePhotos, onCameraDenied or
        // onCameraNeverAskAgain.
        MyResumeOneActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Called only when both storage and camera permissions are held.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void takePhotos() {
        selectDialog();
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(PermissionRequest request) {
        // Shown before asking again after an earlier refusal. The dialog's buttons let the request
        // go on or cancel it.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        // After "never ask again" the system will not prompt, so the user is sent toward the
        // settings page.
        AskForPermission();
    }


    /**
     * Despite its name, messageResId carries the message text itself. The dialog cannot be
     * dismissed without a button, so the request always gets proceed or cancel.
     */
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }


    //未获取到权限,提示信息。
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The whole explanation is set as the title, and the dialog has no separate message.
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's own details page in system settings, where the permissions can
                // be granted.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + MyResumeOneActivity.this.getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();
    }


}
