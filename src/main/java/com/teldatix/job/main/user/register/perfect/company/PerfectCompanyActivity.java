/*
 * A form screen where a company account fills in its profile, uploads a head image and a business
 * licence photo, picks its address and clock-in place, and submits everything through the
 * presenter. On start it asks the presenter for three category lists, and the presenter's callback
 * routes each list into a field by parent id. Each picker writes the chosen name into a TextView's
 * text and the chosen id into its tag, and submit reads those tags. Image and location screens are
 * launched for a result, so `picType` and `type` must be set before launching, because the result
 * handlers read them to decide which fields to fill.
 */
package com.teldatix.job.main.user.register.perfect.company;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

/**
 * Acts as the view side of the contract; `createView` hands this activity to the base class and
 * `createPresenter` builds the presenter that all network work goes through.
 */
public class PerfectCompanyActivity extends BaseActivity<PerfectCompanyContract.View, PerfectCompanyContract.Presenter> implements PerfectCompanyContract.View {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvHead)
    ImageView mIvHead;
    @BindView(R.id.mEtLinkMan)
    EditText mEtLinkMan;
    @BindView(R.id.mEtPosition)
    EditText mEtPosition;
    @BindView(R.id.mTvCanbeRecommend)
    TextView mTvCanbeRecommend;
    @BindView(R.id.mTvIsVisableLinkman)
    TextView mTvIsVisableLinkman;
    @BindView(R.id.mTvIndustry)
    TextView mTvIndustry;
    @BindView(R.id.mTvCompanyNature)
    TextView mTvCompanyNature;
    @BindView(R.id.mTvCompanySize)
    TextView mTvCompanySize;
    @BindView(R.id.mTvArea)
    TextView mTvArea;
    @BindView(R.id.mTvStreet)
    TextView mTvStreet;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mIvAddress)
    ImageView mIvAddress;
    @BindView(R.id.mEtAddress_clock)
    EditText mEtAddress_clock;
    @BindView(R.id.mEtDistance_clock)
    EditText mEtDistance_clock;
    @BindView(R.id.mIvBusinessLicensePic)
    ImageView mIvBusinessLicensePic;
    @BindView(R.id.mEtTel)
    EditText mEtTel;
    @BindView(R.id.mEtEmail)
    EditText mEtEmail;
    @BindView(R.id.mEtBusinessLicenseNo)
    EditText mEtBusinessLicenseNo;
    @BindView(R.id.mBtnSubmit)
    Button mBtnSubmit;

    /**
     * Parent ids requested at startup: index 0 fills the industry list, 1 the company size list
     * and 2 the company nature list, matching the switch in `position_get_list_subcategory`; the
     * retry branches in `onViewClicked` reuse the same indexes.
     */
    private String[] ids = new String[]{"3988", "3957", "3965"};

    /**
     * Region ids are set only by the city picker and are not checked on submit, so they may still
     * be null when the form is sent.
     */
    private String provinceID;
    private String cityID;
    /**
     * Gates the street picker and serves as the parent id when requesting the street list.
     */
    private String areaID;
    /**
     * Holds the URL returned by the upload callback, not a local path; it is used for the preview
     * and sent on submit.
     */
    private String headPortrait;
    /**
     * Set only after a successful upload callback, so a photo that is already shown but not yet
     * uploaded still fails the submit check.
     */
    private String businessLicensePic;
    /**
     * Chosen on click before the permission check, then read later by the preview option, the
     * picker result and `files_upload`; because the dialog may open only after a permission
     * prompt, it cannot be passed as an argument.
     */
    private int picType = 1;//头像（1）营业执照（2）

    /**
     * These lists are replaced by reference when a callback arrives rather than filled in place.
     */
    private List<CategoryEntity> industryList = new ArrayList<>();//所属行业
    private List<CategoryEntity> canbeRecommendList = new ArrayList<>();//是否接受推荐
    private List<CategoryEntity> visableLinkmanList = new ArrayList<>();//是否显示联系方式
    private List<CategoryEntity> companySizeList = new ArrayList<>();//企业规模
    private List<CategoryEntity> companyNatureList = new ArrayList<>();//企业性质
    private List<CategoryEntity> streetList = new ArrayList<>();//行政街道

    //定位经纬度
    private String address = App.address;
    /**
     * Seeded from the app-wide location when the activity is built, so if no place is picked the
     * submit sends these coordinates with whatever address is typed.
     */
    private String lat = App.lat;
    private String lng = App.lng;
    /**
     * Clock-in coordinates stay empty until a place is picked in the location screen; only the
     * address and distance text are validated on submit.
     */
    private String lat_clock = "";
    private String lng_clock = "";
    private String address_clock = "";
    private String distance_clock = "";
    /**
     * Both location buttons launch with the same request code, so this flag is the only thing that
     * tells the result handler which address to fill.
     */
    private String type = "1";//1是公司地址的定位，2是打卡范围的定位



    @Override
    public PerfectCompanyContract.Presenter createPresenter() {
        return new PerfectCompanyPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar so content sits below the status bar, and lets the
        // layout shift when the keyboard opens.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTvTitle.setText("完善企业资料");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_perfect_company;
    }

    @Override
    public void initViews() {
        // Prefills the company address with the app-wide address that `address` was seeded from.
        mEtAddress.setText(address);
        // The picker is a shared singleton, so settings made here persist; crop is switched again
        // for each pick in `selectDialog`.
        initImagePicker();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Clearing first keeps the two fixed choices from being duplicated if `initData` runs
        // again; the "1"/"0" values become the tags sent on submit.
        canbeRecommendList.clear();
        canbeRecommendList.add(new CategoryEntity("接受", "1", 0));
        canbeRecommendList.add(new CategoryEntity("不接受", "0", 0));
        visableLinkmanList.clear();
        visableLinkmanList.add(new CategoryEntity("显示", "1", 0));
        visableLinkmanList.add(new CategoryEntity("隐藏", "0", 0));
        // Fires three independent requests; replies may come back in any order, since each one
        // lands in its own list by parent id.
        for (int i = 0; i < ids.length; i++) {
            mPresenter.position_get_list_subcategory(ids[i]);
        }
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // Single selection, which matches the result handler reading only the first returned
        // image.
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public PerfectCompanyContract.View createView() {
        return this;
    }

    @OnClick({R.id.mLayHead, R.id.mIvAddress, R.id.mIvAddress_clock, R.id.mIvBusinessLicensePic, R.id.mBtnSubmit, R.id.mTvCanbeRecommend,
            R.id.mTvIsVisableLinkman, R.id.mTvIndustry, R.id.mTvCompanyNature, R.id.mTvCompanySize, R.id.mTvArea, R.id.mTvStreet})
    public void onViewClicked(View view) {
        // Filled only by the picker branches and passed to `select` as the dialog heading.
        String title = "";
        switch (view.getId()) {
            case R.id.mLayHead:
                // Set before the permission check because `takePhotos` may run later, after the
                // user answers the system prompt.
                picType = 1;
                PerfectCompanyActivityPermissionsDispatcher.takePhotosWithPermissionCheck(PerfectCompanyActivity.this);
                break;
            case R.id.mIvAddress:
                // Marks the result as the company address; the clock-in branch below sets "2"
                // instead.
                type = "1";
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择位置");
                startActivityForResult(SelectLocationActivity.class, 1002, bundle);//跳转选择位置
                break;
            case R.id.mIvAddress_clock:
                type = "2";
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "选择位置");
                startActivityForResult(SelectLocationActivity.class, 1002, bundle1);//跳转选择位置
                break;
            case R.id.mIvBusinessLicensePic:
                picType = 2;
                PerfectCompanyActivityPermissionsDispatcher.takePhotosWithPermissionCheck(PerfectCompanyActivity.this);
                break;
            // Picker values come from tags and are blank when nothing was chosen. The checks run
            // in order and stop at the first missing field with a toast; position, recommendation,
            // visibility, nature, size, street and email are not required.
            case R.id.mBtnSubmit:
                String linkMan, position, tel, email;
                linkMan = mEtLinkMan.getText().toString();//招聘负责人
                position = mEtPosition.getText().toString();//职位
                String canbeRecommend = "";//是否接受推荐
                // A tag is null until `select` sets it, so this guard keeps `toString` from being
                // called on null.
                if (mTvCanbeRecommend.getTag() != null) {
                    canbeRecommend = mTvCanbeRecommend.getTag().toString();
                }
                String isVisableLinkman = "";//是否显示联系方式
                if (mTvIsVisableLinkman.getTag() != null) {
                    isVisableLinkman = mTvIsVisableLinkman.getTag().toString();
                }
                String industry = "";//所属行业
                if (mTvIndustry.getTag() != null) {
                    industry = mTvIndustry.getTag().toString();
                }
                String companyNature = "";//企业性质
                if (mTvCompanyNature.getTag() != null) {
                    companyNature = mTvCompanyNature.getTag().toString();
                }
                String companySize = "";//企业规模
                if (mTvCompanySize.getTag() != null) {
                    companySize = mTvCompanySize.getTag().toString();
                }

                String street = "";//行政街道
                if (mTvStreet.getTag() != null) {
                    street = mTvStreet.getTag().toString();
                }
                tel = mEtTel.getText().toString();//企业固定电话
                email = mEtEmail.getText().toString();//联系邮箱
                String businessLicenseNo = mEtBusinessLicenseNo.getText().toString();//营业执照注册号
                // The three address fields are reread from their edit boxes, so text typed by hand
                // overrides the name a location pick wrote, while the coordinates still come from
                // the pick or the app default.
                address_clock = mEtAddress_clock.getText().toString();//打卡地点
                distance_clock = mEtDistance_clock.getText().toString();//打卡范围
                address = mEtAddress.getText().toString();//公司地址

                if (TextUtils.isEmpty(linkMan)) {
                    ToastUtil.showShortToast("请输入招聘负责人姓名");
                    return;
                }
                if (TextUtils.isEmpty(industry)) {
                    ToastUtil.showShortToast("请选择贵公司所属行业");
                    return;
                }

                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.showShortToast("请输入贵公司固定电话号码");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseNo)) {
                    ToastUtil.showShortToast("请输入社会征信统一代码/营业执照号码");
                    return;
                }

                if (TextUtils.isEmpty(address_clock)) {
                    ToastUtil.showShortToast("请选择贵公司打卡地点");
                    return;
                }

                if (TextUtils.isEmpty(distance_clock)) {
                    ToastUtil.showShortToast("请输入打卡范围");
                    return;
                }

                if (TextUtils.isEmpty(businessLicensePic)) {
                    ToastUtil.showShortToast("请上传加盖公章的营业执照照片");
                    return;
                }

                // Arguments are positional and must stay in this order; the region ids and
                // clock-in coordinates go out as they are, possibly null or empty.
                mPresenter.company_update_data(headPortrait, linkMan, position, canbeRecommend, isVisableLinkman, industry,
                        companyNature, companySize, provinceID, cityID, areaID, street, address, lat, lng, tel,
                        email, businessLicenseNo, lat_clock, lng_clock, address_clock, distance_clock,
                        businessLicensePic, "", "", "");
                break;
            case R.id.mTvStreet:
                // Streets are loaded with the district id as parent, so no district means there is
                // nothing to choose from.
                if (TextUtils.isEmpty(areaID)) {
                    ToastUtil.showShortToast("请选择户籍地址");
                    return;
                }
                // If the street reply has not come back or was empty, a single "不限" entry with id
                // "0" is added so the picker always opens with one choice.
                if (streetList.size() <= 0) {
                    streetList.add(new CategoryEntity("不限", "0", 0));
                }
                title = "请选择街道";
                select(mTvStreet, streetList, title);
                break;
            case R.id.mTvCanbeRecommend:
                title = "请选择是否接受推荐";
                select(mTvCanbeRecommend, canbeRecommendList, title);
                break;
            case R.id.mTvIsVisableLinkman:
                title = "请选择是否显示联系方式";
                select(mTvIsVisableLinkman, visableLinkmanList, title);
                break;
            case R.id.mTvIndustry:
                // With nothing loaded yet, this asks for the list again and returns; the user has
                // to tap once more after the callback fills the list.
                if (industryList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_get_list_subcategory(ids[0]);
                    return;
                }
                title = "请选择贵公司所属行业";
                select(mTvIndustry, industryList, title);
                break;
            case R.id.mTvCompanyNature:
                if (companyNatureList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    // Nature is index 2 of `ids`, matching the "3965" branch of the callback.
                    mPresenter.position_get_list_subcategory(ids[2]);
                    return;
                }
                title = "请选择贵公司性质";
                select(mTvCompanyNature, companyNatureList, title);
                break;
            case R.id.mTvCompanySize:
                if (companySizeList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    // Size is index 1 of `ids`, matching the "3957" branch of the callback.
                    mPresenter.position_get_list_subcategory(ids[1]);
                    return;
                }
                title = "请选择贵公司规模";
                select(mTvCompanySize, companySizeList, title);
                break;
            case R.id.mTvArea:
                selectCity(mTvArea);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends result code 1025 to the screen that started this one, on both a manual back press
        // and a successful submit.
        setResult(1025);
        finish();
        super.onBackPressed();
    }

    /**
     * Runs after the profile update succeeds and leaves through `onBackPressed`, so the caller
     * receives the same 1025 result.
     */
    @Override
    public void company_update_data() {
        //公司资料上传结果
        onBackPressed();
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> categoryEntities, String parentId) {
        // A null reply is ignored and the previous list is kept.
        if (categoryEntities != null) {
            // Any parent id other than the three fixed ones falls to the default branch; here that
            // is the district id sent from `selectCity`, so district "X" yields a street list.
            switch (parentId) {
                case "3988":
                    //行业
                    industryList = categoryEntities;
                    break;
                case "3957":
                    //企业规模
                    companySizeList = categoryEntities;
                    break;
                case "3965":
                    //企业性质
                    companyNatureList = categoryEntities;
                    break;
                default:
                    //街道
                    streetList = categoryEntities;
                    break;
            }
        }
    }

    @Override
    public void files_upload(UploadEntity uploadEntity, int type) {
        //文件上传结果
        if (uploadEntity != null) {
            // Type 1 stores the head image URL; any other value is treated as the licence photo.
            if (type == 1) {
                headPortrait = uploadEntity.getPic_url();
            } else {
                businessLicensePic = uploadEntity.getPic_url();
            }
        }
    }


    //选择城市
    private void selectCity(TextView textView) {
        // Uses a three-level province, city and district wheel with a custom item row.
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        // The picker is a shared instance, so its config and listener are replaced on every call.
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean pBean, CityBean cBean, DistrictBean dBean) {
                // Only a full three-level choice updates state; a partial result changes nothing.
                if (pBean != null && cBean != null && dBean != null) {
                    // Clears the old street choice and its tag to "" so that a street from the
                    // previous district cannot be submitted; submit treats "" as not chosen.
                    streetList.clear();//清空街道
                    provinceID = pBean.getId();
                    cityID = cBean.getId();
                    areaID = dBean.getId();
                    mTvStreet.setText("");
                    mTvStreet.setTag("");
                    //调取街道
                    mPresenter.position_get_list_subcategory(areaID);
                    // The label joins the names as "province-city-district".
                    textView.setText(pBean.getName() + "-" + cBean.getName() + "-" + dBean.getName());
                }
            }

            @Override
            public void onCancel() {

            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }


    /**
     * @param textView
     * @param data     选择器数据
     * @param title    选择器标题
     */
    private void select(TextView textView, List<CategoryEntity> data, String title) {
        // Copies each category's name and id into dialog items in the same order, so a dialog
        // position maps to the same category.
        List<ItemEntity> personList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            personList.add(new ItemEntity(data.get(i).getCategoryName(), data.get(i).getId()));
        }

        SmartDialog smartDialog = new SmartDialog();
        smartDialog
                .init(mContext)
                .recyclerViewOrientation(256)/*控制文字对齐方式*/
                .items(personList)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, personList.size() >= 5 ? 350.0f : 125 + personList.size() * 50))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity item) {
                        // Text shows the name and the tag keeps the id; submit reads the tag, not
                        // the text.
                        textView.setText(item.getName());
                        String peopleId = item.getId();
                        textView.setTag(peopleId);

                    }
                }).title(title)/*控制标题*/
                .backgroundResEnable(true)/*背景颜色*/
                .animEnable(false)/*true代表是从中间显示*/
                .cancelVisible(true)
                .titleVisible(true)
                .cancelableOutside(true)
                .titleGravity(Gravity.CENTER)/*控制标题对齐方式*/
                .gravity(Gravity.BOTTOM)/*控制对话框在中间还是在底部*/
                .titleColor(R.color.c_333)/*控制标题的文字颜色*/
                .titleSize(20)/*设置标题的文字大小*/
                .itemOrientation(1)/*控制可滑动的方向*/
                .display()
                .animDuration(400)/*设置动画执行的时间*/
        ;
    }

    /**
     * The dialog is shown only when the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers three options by position: 0 previews the current image, 1 opens the camera and 2
     * opens the album.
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
                        String url = "";
                        // The preview uses the uploaded URL for the current `picType`; if that
                        // image has not been uploaded yet, it shows a toast and returns without
                        // opening anything.
                        switch (picType) {
                            case 1:
                                if (TextUtils.isEmpty(headPortrait)) {
                                    ToastUtil.showShortToast("暂未选择头像，请选择头像之后重试");
                                    return;
                                }
                                url = headPortrait;
                                break;
                            case 2:
                                if (TextUtils.isEmpty(businessLicensePic)) {
                                    ToastUtil.showShortToast("暂未选择营业执照照片，请选择营业执照照片之后重试");
                                    return;
                                }
                                url = businessLicensePic;
                                break;
                        }
                        List<String> stringList = new ArrayList<>();
                        stringList.add(url);
                        LookPictureUtils.priviewPhoto(mContext, stringList, 0);
                        //查看大图
                        break;
                    case 1:
                        // Crop is turned on only for the head image, so the licence photo is kept
                        // whole; it is reset on every pick because the singleton remembers the
                        // last setting.
                        ImagePicker.getInstance().setCrop(picType == 1 ? true : false);
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        // This extra makes the grid screen open the camera at once.
                        intent1.putExtra("TAKE", true); // 是否是直接打开相机
                        // Request code 100 is the one the image branch of `onActivityResult`
                        // checks.
                        startActivityForResult(intent1, 100);
                        break;
                    case 2:
                        ImagePicker.getInstance().setCrop(picType == 1 ? true : false);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                }

            }
        }, names);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image branch needs result code 1004 together with request code 100, while the
        // location branch matches on result code 1001 alone.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Reads the first picked file from disk and encodes it as Base64 for upload;
                    // the local file is shown at once below, before the upload callback sets the
                    // URL.
                    String pic = BitmapUtils.getImageBase64(BitmapUtils.getDiskBitmap(images.get(0).path));
                    switch (picType) {
                        case 1:
                            // The head image is cropped to a circle, and the licence photo below
                            // is center-cropped to fit its view.
                            GlideApp.with(mContext)
                                    .asBitmap()
                                    .load(images.get(0).path)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mIvHead);
                            break;
                        case 2:
                            GlideApp.with(mContext)
                                    .asBitmap()
                                    .load(images.get(0).path)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mIvBusinessLicensePic);
                            break;
                    }

                    // The upload reply comes back through `files_upload` with the same `picType`,
                    // which picks the field that stores the URL.
                    mPresenter.files_upload(pic, picType);
                }
            }
        } else if (resultCode == 1001) {
            // The `type` set when the screen was launched decides whether the company address or
            // the clock-in place receives the name and coordinates.
            if (type.equals("1")) {
                address = data.getStringExtra("name");
                lat = data.getStringExtra("latitude");
                lng = data.getStringExtra("longitude");
                mEtAddress.setText(address);
            } else {
                address_clock = data.getStringExtra("name");
                lat_clock = data.getStringExtra("latitude");
                lng_clock = data.getStringExtra("longitude");
                mEtAddress_clock.setText(address_clock);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer to the generated dispatcher so the annotated methods below are
        // called.
        PerfectCompanyActivityPermissionsDispatcher.onRequestPermissionsResult(PerfectCompanyActivity.this, requestCode, grantResults);
    }

    /**
     * Runs once storage and camera permissions are all granted, then opens the preview, camera or
     * album choice.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void takePhotos() {
        //外部存储权限
        selectDialog();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(final PermissionRequest request) {
        // Shows the reason first; the dialog's buttons either continue or cancel the pending
        // request.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        // After "never ask again" the app cannot prompt any more, so it points the user to the
        // system settings page.
        AskForPermission();
    }

    private void showRationaleDialog(String message, final PermissionRequest request) {
        // The dialog cannot be dismissed, so the user must choose, and the request is always
        // either continued or cancelled.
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
                .setMessage(message)
                .show();
    }

    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, built from the package
                        // name, where the permissions can be turned on by hand.
                        Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        mIntent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(mIntent);
                    }
                });
        builder.create().show();
    }
}
