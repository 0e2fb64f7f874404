/*
 * Registration screen that collects a user's personal profile: avatar, name, sex,
 * household-registration (hukou) and residence regions, street, address, option-list fields, two
 * dates and an ID card number. On start it asks the presenter for the political/education filters,
 * the work-experience subcategories and the national list, and the presenter's view callbacks
 * store them in the list fields. City wheels, date pickers and SmartDialog lists write display
 * text into TextViews, and selected ids go into view tags or region-id fields. processingData
 * reads these back, checks the required ones, builds a ResumeBean and submits it; the success
 * callback forwards the entity to MyResumeTwoActivity. The shared field listType decides whether a
 * list pick loads streets (1) or work experience (2), or does nothing more (0).
 */
package com.teldatix.job.main.user.register.perfect.person;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.entity.MyResumeEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
import com.teldatix.job.main.tab5.c.myResume.MyResumeTwoActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.LookPictureUtils;
import com.teldatix.job.utils.ScreenSizeUtil;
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
 * 用户注册 用户信息界面
 */

@RuntimePermissions
public class PerfectPersonActivity extends BaseActivity<PerfectPersonContract.View, PerfectPersonContract.Presenter> implements PerfectPersonContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvHead)
    ImageView mIvHead;
    @BindView(R.id.mEtRealName)
    EditText mEtRealName;
    @BindView(R.id.mRGSex)
    RadioGroup mRGSex;
    @BindView(R.id.mRBtnMan)
    RadioButton mRBtnMan;
    @BindView(R.id.mRBtnWomen)
    RadioButton mRBtnWomen;
    @BindView(R.id.mTvNative)
    TextView mTvNative;
    @BindView(R.id.mEtNational)
    TextView mEtNational;
    @BindView(R.id.mTvAbode)
    TextView mTvAbode;
    @BindView(R.id.mTvAbodeStreet)
    TextView mTvAbodeStreet;
    @BindView(R.id.mEtAbodeAddress)
    EditText mEtAbodeAddress;
    @BindView(R.id.mTvDegree)
    TextView mTvDegree;
    @BindView(R.id.mEtEmail)
    EditText mEtEmail;
    @BindView(R.id.mTvMarital)
    TextView mTvMarital;
    @BindView(R.id.mTvPolitical)
    TextView mTvPolitical;
    @BindView(R.id.mTvWorkExp)
    TextView mTvWorkExp;
    @BindView(R.id.mTvBirthday)
    TextView mTvBirthday;
    @BindView(R.id.mTvFirstWorkTime)
    TextView mTvFirstWorkTime;
    @BindView(R.id.mEtIdCard)
    EditText mEtIdCard;

    /**
     * Lower bound for both date pickers, set to the first day of 1900 in initData.
     */
    private Calendar startDate;
    /**
     * Today; upper bound for the first-work-date picker.
     */
    private Calendar endDate;
    /**
     * Today minus 16 years; upper bound for the birthday picker, so a birthday must be at least 16
     * years before today.
     */
    private Calendar endDate2;
    /**
     * Image purpose sent with each upload and checked in the result paths; 1 means avatar, and it
     * is only ever set to 1 here.
     */
    private int picType = 1;
    /**
     * Political options; replaced by reference in user_update_data_show, so it is empty until that
     * response arrives.
     */
    private List<CategoryEntity> politicalList = new ArrayList<>();
    /**
     * Streets of the chosen residence district, filled by a type-1 subcategory response and
     * cleared whenever the residence region changes.
     */
    private List<CategoryEntity> streetList = new ArrayList<>();
    /**
     * Filled locally in initData, so the marital dialog never needs a network retry.
     */
    private List<CategoryEntity> maritalList = new ArrayList<>();
    /**
     * Education options, replaced together with politicalList in user_update_data_show.
     */
    private List<CategoryEntity> eduList = new ArrayList<>();
    /**
     * Work-experience options, filled by a type-2 subcategory response.
     */
    private List<CategoryEntity> workExpList = new ArrayList<>();

    /**
     * URL returned by an avatar upload; stays empty until an upload succeeds and is submitted as
     * is, since processingData does not require it.
     */
    private String headPortrait = "";
    /**
     * Submitted sex; stays at this value unless the radio group reports a change.
     */
    private String sex = "男";
    /**
     * The three housing* ids come from the city wheel opened on mTvNative; the unprefixed
     * provinceID/cityID/areaID come from the one opened on mTvAbode.
     */
    private String housingProvinceID = "";
    private String housingCityID = "";
    private String housingAreaID = "";
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";
    /**
     * Address and coordinates start from the App statics and are replaced by a location-picker
     * result with result code 1001.
     */
    private String address = App.address;
    private String lat = App.lat;
    private String lng = App.lng;
    /**
     * Read when a list dialog item is clicked (not when it opens): 0 only sets text and tag, 1
     * resets streets and loads sub-items, 2 loads sub-items as work experience.
     */
    private int listType = 1;//0 街道  1位置  2 工作经验
    /**
     * Filled by processingData and serialized to the next screen in user_data_my_info.
     */
    private MyResumeEntity mEntity = new MyResumeEntity();

    /**
     * Filled by category_get_list; empty until that response arrives.
     */
    private List<CategoryEntity> nationalList = new ArrayList<>();

    @Override
    public PerfectPersonContract.Presenter createPresenter() {
        return new PerfectPersonPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar serves as the immersion title bar, and keyboardEnable lets the layout adjust
        // when the soft keyboard opens.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the back arrow also sets result 1025.
                onBackPressed();
            }
        });
        mTvTitle.setText("完善个人资料");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_perfect_person;
    }

    @Override
    public void initViews() {
        // Prefills the detailed address with the App-wide value captured in the field initializer.
        mEtAbodeAddress.setText(address);

        // Configures the ImagePicker singleton before any pick, because selectDialog only toggles
        // cropping.
        initImagePicker();
    }

    @Override
    public void initListeners() {
        // 性别
        mRGSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id other than the two buttons leaves sex unchanged.
                switch (checkedId) {
                    case R.id.mRBtnMan:// 选择了boy
                        sex = "男";
                        break;
                    case R.id.mRBtnWomen:
                        sex = "女";
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Its answer arrives in user_update_data_show and fills politicalList and eduList.
        mPresenter.user_update_data_show();

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();//最大日期
        endDate2 = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);//因为TimePickerView的月份范围是0~11
        int day = endDate.get(Calendar.DATE);
        // Month 0 is January, so the earliest selectable date is the first of January 1900.
        startDate.set(1900, 0, 1);
        endDate.set(year, month, day);
        // Example: on day D of month M in year Y the latest selectable birthday is day D of month
        // M in year Y-16.
        endDate2.set(year - 16, month, day);

        // Clearing first keeps the list at exactly two entries, with ids "1" and "2", even if
        // initData runs again.
        maritalList.clear();
        maritalList.add(new CategoryEntity("未婚", "1", 0));
        maritalList.add(new CategoryEntity("已婚", "2", 0));

        // Passing 2 makes the response land in workExpList through the type argument of
        // position_get_list_subcategory.
        listType = 2;
        mPresenter.position_get_list_subcategory("3933", listType);
        // Its answer arrives in category_get_list and fills nationalList.
        mPresenter.category_get_list("47031");
    }

    @OnClick({R.id.mLayHead, R.id.mBtnNext, R.id.mTvWorkExp, R.id.mTvDegree,
            R.id.mTvBirthday, R.id.mTvFirstWorkTime, R.id.mTvNative,
            R.id.mTvAbode, R.id.mTvAbodeStreet, R.id.mTvMarital, R.id.mTvPolitical, R.id.mEtNational, R.id.mIvAddress})
    public void onViewClicked(View view) {
        // Hides the keyboard so the pickers and dialogs below are not covered by it.
        hideSoftKeyBoard();
        switch (view.getId()) {
            case R.id.mLayHead://头像
                picType = 1;
                // Goes through the PermissionsDispatcher companion, so takePhotos runs only once
                // storage and camera are granted; otherwise the rationale, denied or never-ask
                // handlers run.
                PerfectPersonActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mTvNative://户籍地址
                selectCity(mTvNative, true);
                break;
            case R.id.mEtNational://民族
                // An empty list triggers a refetch and a toast instead of an empty dialog; the
                // user taps again once data arrives.
                if(nationalList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.category_get_list("47031");
                }else{
                    listType = 0;
                    select(mEtNational,nationalList,"请选择民族");
                }
                break;
            case R.id.mTvAbode://居住地址
                selectCity(mTvAbode, false);
                break;
            case R.id.mTvAbodeStreet://居住街道
                // Streets depend on the residence district, so this needs areaID from the mTvAbode
                // city wheel.
                if (TextUtils.isEmpty(areaID)) {
                    ToastUtil.showShortToast("请选择户籍地址");
                    return;
                }
                // When no streets were returned, a single "不限" entry with id "0" is offered, so
                // choosing it sets the tag to "0" and passes the street check in processingData.
                if (streetList.size() <= 0) {
                    streetList.add(new CategoryEntity("不限", "0", 0));
                }
                listType = 0;
                select(mTvAbodeStreet, streetList, "请选择户籍街道");
                break;
            case R.id.mIvAddress://现居住地址
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择地址");
                // The picker's answer is matched by result code 1001 in onActivityResult, which
                // switches on resultCode rather than on this request code 1002.
                startActivityForResult(SelectLocationActivity.class, 1002, bundle);
                break;
            case R.id.mTvDegree:
                if (eduList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    // Refetches the filter data, which refreshes both eduList and politicalList.
                    mPresenter.user_update_data_show();
                } else {
                    listType = 0;
                    select(mTvDegree, eduList, "请选择最高学历");
                }
                break;
            case R.id.mTvMarital:
                // The marital list is built locally, so no empty check is needed.
                listType = 0;
                select(mTvMarital, maritalList, "请选择婚姻状况");
                break;
            case R.id.mTvPolitical:
                if (politicalList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.user_update_data_show();
                } else {
                    listType = 0;
                    select(mTvPolitical, politicalList, "请选择政治面貌");
                }
                break;
            case R.id.mTvWorkExp:
                if (workExpList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    // Refetches work experience with type 2 so the response fills workExpList.
                    listType = 2;
                    mPresenter.position_get_list_subcategory("3933", listType);
                } else {
                    listType = 0;
                    select(mTvWorkExp, workExpList, "请选择工作经验");
                }
                break;
            case R.id.mTvBirthday:
                selectTime(mTvBirthday, "选择生日");
                break;
            case R.id.mTvFirstWorkTime://首次参加工作时间
                selectTime(mTvFirstWorkTime, "请选择首次工作时间");
                break;
            case R.id.mBtnNext://完成
                processingData();
                break;
            default:
                break;
        }
    }

    /**
     * 处理信息
     */
    private void processingData() {
        //基本信息
        String trueName = mEtRealName.getText().toString(); //真实姓名
        // Nation is read from the displayed name; the dialog also stores an id tag, but it is not
        // used here.
        String nation = mEtNational.getText().toString(); //民族
        String hukouHomePlaceStreet = "";//户口所在地（街道）
        // Ids come from view tags set by select; a field never picked has a null tag and stays
        // empty, and selectCity resets the street tag to an empty string.
        if(mTvAbodeStreet.getTag() != null){
            hukouHomePlaceStreet = mTvAbodeStreet.getTag().toString();
        }
        // Re-reading the edit text lets manual edits override the location-picker text.
        address = mEtAbodeAddress.getText().toString();//居住地址详细地址
        String emial = mEtEmail.getText().toString();//email
        String marital = "";//婚姻状况
        if (mTvMarital.getTag() != null) {
            marital = mTvMarital.getTag().toString();
        }
        String workExp = "";//工作经验
        if (mTvWorkExp.getTag() != null) {
            workExp = mTvWorkExp.getTag().toString();
        }
        String education = "";//学历
        if (mTvDegree.getTag() != null) {
            education = mTvDegree.getTag().toString();
        }
        String political = "";//政治面貌
        if (mTvPolitical.getTag() != null) {
            political = mTvPolitical.getTag().toString();
        }
        String birth = mTvBirthday.getText().toString();//出生年月
        String firstWorkDate = mTvFirstWorkTime.getText().toString();//首次工作时间
        String idCard = mEtIdCard.getText().toString();

        // Checks run in order and the first failure shows its toast and returns; email, marital,
        // political, birthday and avatar are not required.
        if (TextUtils.isEmpty(trueName)) {
            ToastUtil.showShortToast("请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(nation)) {
            ToastUtil.showShortToast("请输入您的民族");
            return;
        }
        if (TextUtils.isEmpty(housingAreaID)) {
            ToastUtil.showShortToast("请选择户籍地区");
            return;
        }
        if (TextUtils.isEmpty(areaID)) {
            ToastUtil.showShortToast("请选择现居住地");
            return;
        }
        if (TextUtils.isEmpty(hukouHomePlaceStreet)) {
            ToastUtil.showShortToast("请选择现居住街道");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast("请输入现居住详细地址");
            return;
        }
        if (TextUtils.isEmpty(workExp)) {
            ToastUtil.showShortToast("请选择工作经验");
            return;
        }
        if (TextUtils.isEmpty(education)) {
            ToastUtil.showShortToast("请选择最高学历");
            return;
        }
        if (TextUtils.isEmpty(firstWorkDate)) {
            ToastUtil.showShortToast("请选择首次工作日期");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShortToast("请输入您的身份证号码");
            return;
        }

        // Mirrors the submitted values for the next screen; the ID-card images, major, school,
        // study dates and level are sent blank.
        MyResumeEntity.ResumeBean bean = new MyResumeEntity.ResumeBean();
        bean.setRealName(trueName);
        bean.setHeadPortrait(headPortrait);
        bean.setEmail(emial);
        bean.setSex(sex);
        bean.setNational(nation);
        bean.setBirthday(birth);
        bean.setMarital(marital);
        bean.setPolitical(political);
        bean.setWorkExp(workExp);
        bean.setDegree(education);
        bean.setFirst_work(firstWorkDate);
        bean.setHousingProvinceID(housingProvinceID);
        bean.setHousingCityID(housingCityID);
        bean.setHousingAreaID(housingAreaID);
        bean.setProvinceID(provinceID);
        bean.setCityID(cityID);
        bean.setAreaID(areaID);
        bean.setHousingStreetID(hukouHomePlaceStreet);
        bean.setAddress(address);
        bean.setLat(lat);
        bean.setLng(lng);
        bean.setIdCard(idCard);
        bean.setIdcardPic("");
        bean.setIdcardPic1("");
        bean.setIdcardPic2("");
        bean.setMajor("");
        bean.setMajor1("");
        bean.setSchool("");
        bean.setLearningStart("");
        bean.setLearningEnd("");
        bean.setLevel("");

        // Kept on the activity so the success callback can forward it.
        mEntity.setResume(bean);

        // Arguments are positional, so their order must match the presenter method; the empty
        // strings fill parameters this screen does not collect.
        mPresenter.user_data_my_info(headPortrait, trueName, sex,
                housingProvinceID, housingCityID, housingAreaID, "",
                provinceID, cityID, areaID, hukouHomePlaceStreet, address,
                lat, lng,
                emial, marital, political, birth, workExp, firstWorkDate, idCard,
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", nation,
                "", "", education, "", "", "", "", "", "", "");
    }

    private void selectCity(final TextView textView, final boolean isHousing) {
        // Shows three linked wheels (province, city, district) using the app's own item layout.
        CityConfig config = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        // The picker is a singleton, so config and listener are replaced on every call and the
        // listener uses the textView and isHousing of the latest call.
        CityPickerView.getInstance().setConfig(config);

        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A selection missing any level is ignored, leaving ids and text unchanged.
                if (province == null || city == null || district == null) {
                    return;
                }
                // Only a residence pick drops the cached streets.
                if (isHousing) {
                    // Only the hukou ids change; the residence ids and cached streets are
                    // untouched.
                    housingProvinceID = province.getId();
                    housingCityID = city.getId();
                    housingAreaID = district.getId();
                } else {
                    streetList.clear();
                    provinceID = province.getId();
                    cityID = city.getId();
                    areaID = district.getId();
                    // The old street no longer belongs to the new district, so its text and tag
                    // are reset, and the type-1 request refills streetList.
                    mTvAbodeStreet.setText("");
                    mTvAbodeStreet.setTag("");
                    listType = 1;
                    mPresenter.position_get_list_subcategory(areaID, listType);
                }
                // Displayed as "Province-City-District" names; the ids are kept only in the
                // fields.
                textView.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });

        //显示
        CityPickerView.getInstance().showCityPicker(PerfectPersonActivity.this);
    }

    private void selectTime(final TextView textView, final String title) {
        // Both branches build the same picker and differ only in the upper bound: birthdays stop
        // at endDate2, other dates at endDate.
        if (title.equals("选择生日")) {
            TimePickerView pvTimeStart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Formats as year-month-day with zero-padded month and day; this text is what
                    // processingData submits.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    textView.setText(format.format(date));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText(title)
                    .setTitleBgColor(0xffffffff)
                    .setTitleColor(0xff000000)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleSize(20)
                    .setTextColorOut(0xff999999)
                    .setTextColorCenter(0xff000000)
                    .setOutSideCancelable(true)
                    .setSubmitColor(0xff009cf6)
                    .setCancelColor(0xff000000)
                    .setRangDate(startDate, endDate2)
                    .build();
            // The picker opens at the current moment.
            pvTimeStart.setDate(Calendar.getInstance());
            pvTimeStart.show();
        } else {
            TimePickerView pvTimeStart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    textView.setText(format.format(date));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText(title)
                    .setTitleBgColor(0xffffffff)
                    .setTitleColor(0xff000000)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleSize(20)
                    .setTextColorOut(0xff999999)
                    .setTextColorCenter(0xff000000)
                    .setOutSideCancelable(true)
                    .setSubmitColor(0xff009cf6)
                    .setCancelColor(0xff000000)
                    .setRangDate(startDate, endDate)
                    .build();
            pvTimeStart.setDate(Calendar.getInstance());
            pvTimeStart.show();
        }

    }

    /**
     * Converts each CategoryEntity to an ItemEntity carrying its name and id so the dialog can
     * hand the id back on click.
     */
    private void select(final TextView tet, List<CategoryEntity> list, String title) {
        List<ItemEntity> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new ItemEntity(list.get(i).getCategoryName(), list.get(i).getId()));
        }
        new SmartDialog().init(mContext)
                .recyclerViewOrientation(256)
                .items(items)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, items.size() >= 5 ? 350 : (items.size() * 50 + 125)))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity item) {
                        tet.setText(item.getName());
                        String id = item.getId();
                        // The tag keeps the id that processingData later submits; the text is for
                        // display only.
                        tet.setTag(id);
                        // listType is read when the item is clicked, so the cascade follows the
                        // field's value at that moment.
                        if (listType >= 1) {
                            // For streets the old street text, tag and list are reset before the
                            // new sub-items load.
                            if (listType == 1) {
                                streetList.clear();
                                mTvAbodeStreet.setText("");
                                mTvAbodeStreet.setTag(null);
                            }
                            mPresenter.position_get_list_subcategory(id, listType);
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
                .display()
                .animDuration(400);
    }

    @Override
    public void user_data_my_info() {
        // Runs after a successful submit and passes the filled entity on; "isCreat" marks the
        // registration flow.
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", mEntity);
        bundle.putString("title", "完善个人资料");
        bundle.putBoolean("isCreat", true);
        startActivityForResult(MyResumeTwoActivity.class, 1001, bundle);
    }

    @Override
    public void user_update_data_show(PerfectFilterEntity entity) {
        // A null response keeps whatever lists are already held.
        if (entity != null) {
            politicalList = entity.getPoliticallist();
            eduList = entity.getEdu();
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list, int type) {
        // Type 1 fills streets and type 2 fills work experience; other types and null lists leave
        // both unchanged.
        if (list != null) {
            if (type == 1) {
                streetList = list;
            } else if (type == 2) {
                workExpList = list;
            }
        }
    }

    @Override
    public void category_get_list(BaseListEntity entity) {
        // Missing data leaves nationalList as it was, so the national tap keeps retrying.
        if(entity.getData() != null){
            nationalList = entity.getData().getDatalist();
        }
    }

    @Override
    public void files_upload(UploadEntity entity, int type) {
        if (entity != null) {
            // Only avatar uploads (type 1) are recorded; their URL becomes headPortrait.
            if (type == 1) {
                headPortrait = entity.getPic_url();
            }
        }
    }

    @Override
    public void getError(int type) {

    }

    private void initImagePicker() {
        // Single image only, crop off by default; selectDialog turns crop on for the avatar, with
        // an 800×800 rectangular frame saved at 1000×1000.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));

        // Shows only while the activity is alive, but returns the dialog in either case.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void selectDialog() {

        // Positions 0, 1 and 2 in the click handler follow this order: view large, camera, album.
        List<String> list = new ArrayList<>();
        list.add("查看大图");
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0: // 查看大图
                        // bigUrl stays empty unless picType is 1; an avatar is required before
                        // previewing.
                        String bigUrl = "";
                        if (picType == 1) {
                            if(TextUtils.isEmpty(headPortrait)){
                                ToastUtil.showShortToast("暂未选择头像，请选择头像之后重试");
                                return;
                            }
                            bigUrl = headPortrait;
                        }
                        List<String> urls = new ArrayList<>();
                        urls.add(bigUrl);
                        LookPictureUtils.priviewPhoto(mContext,urls,0);
                        break;
                    case 1: // 直接调起相机
                        // Crop is set on every pick because the singleton keeps its last setting.
                        if (picType == 1) {
                            ImagePicker.getInstance().setCrop(true);
                        } else {
                            ImagePicker.getInstance().setCrop(false);
                        }
                        intent = new Intent(mContext, ImageGridActivity.class);
                        // The "TAKE" extra opens the camera directly instead of the grid.
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        // Request code 100 is what onActivityResult requires before accepting
                        // images.
                        startActivityForResult(intent, 100);
                        break;
                    case 2: // 相册
                        if (picType == 1) {
                            ImagePicker.getInstance().setCrop(true);
                        } else {
                            ImagePicker.getInstance().setCrop(false);
                        }
                        intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                }
            }
        }, list);
    }

    @Override
    public void onBackPressed() {
        // Sets result 1025 before closing, which the caller can see; the same code from a child
        // screen routes back here.
        setResult(1025);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code, so any child returning 1025 closes this screen as well.
        switch (resultCode) {
            case 1025://返回
                onBackPressed();
                break;
            case 1004: // 选择图片
                // Only image results from request 100 with data are handled.
                if (data != null && requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        // Uses the first image only; the select limit is 1.
                        Bitmap bitmap = BitmapUtils.getDiskBitmap(images.get(0).path);
                        String base64 = BitmapUtils.getImageBase64(bitmap);
                        if (picType == 1) {
                            // The circle-cropped preview loads from the local path at once; the
                            // server URL arrives later in files_upload.
                            GlideApp.with(mContext)
                                    .asBitmap()
                                    .load(images.get(0).path)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mIvHead);
                        }
                        // Sends the image as base64; the response sets headPortrait when picType
                        // is 1.
                        mPresenter.files_upload(base64, picType);
                    }
                }
                break;
            case 1001: // 返回了地址信息
                // Result 1001 carries the place name and coordinates, which replace the address,
                // lat and lng sent on submit.
                address = data.getStringExtra("name");
                lat = data.getStringExtra("latitude");
                lng = data.getStringExtra("longitude");
                mEtAbodeAddress.setText(address);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher so the annotated methods below are invoked.
        PerfectPersonActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void takePhotos() {
        // Runs only after storage and camera permissions are both granted.
        selectDialog();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showRationaleForCamera(final PermissionRequest request) {
        // Explains why storage and camera access are needed before the system prompt is shown
        // again.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onCameraDenied() {
        // Reached when the user declines the prompt or cancels the rationale dialog.
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        // The system will no longer prompt, so the user is sent toward the settings screen
        // instead.
        AskForPermission();
    }

    /**
     * 显示dialog
     */
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed repeats the system request, and cancel ends in onCameraDenied.
                        request.proceed();// 再次执行请求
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

    /**
     * 当权限被拒时提示
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, identified by its package URI.
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(localIntent);
            }
        });
        builder.create().show();
    }

    @Override
    public PerfectPersonContract.View createView() {
        // The activity is its own contract view.
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Rx streams using this transformer are disposed with the activity lifecycle.
        return this.bindToLifecycle();
    }
}
