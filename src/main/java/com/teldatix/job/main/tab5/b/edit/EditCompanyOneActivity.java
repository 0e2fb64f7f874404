/*
 * Lets a company user edit the basic company profile: it loads the current record through the
 * presenter, fills the form, and lets the user choose dropdown values, a region and street, two
 * map addresses, an avatar and a new phone number. initData requests the company record and three
 * category lists. The presenter callbacks company_get_data and position_get_list_subcategory then
 * fill mEntity, the option lists and the views. Dropdown choices are kept as view tags holding
 * ids, which processingData reads back to validate, then either submit the profile or pass the
 * record to EditCompanyTwoActivity. Child screen results come back through onActivityResult keyed
 * on the result code, and the avatar path first passes the camera check in the generated
 * permissions dispatcher.
 */
package com.teldatix.job.main.tab5.b.edit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.CompanyEntity;
import com.teldatix.job.entity.EditCompanyEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
import com.teldatix.job.main.tab5.c.myResume.ChangeNameDialog;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.api.Api;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.base.ProgressObserver;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * @Description: 企业信息 -- 编辑 -- 基本资料
 */
@RuntimePermissions
public class EditCompanyOneActivity extends BaseActivity<EditCompanyContract.View, EditCompanyContract.Presenter> implements EditCompanyContract.View {

    Toolbar mToolbar;
    TextView mTvTitle;

    /**
     * Shows the avatar. Tapping it goes through the camera permission check before the view,
     * camera or gallery menu appears.
     */
    ImageView mIvHead;//头像


    TextView mTvOldPhone;
    TextView mTvPhone;
    EditText  mEtLinkMan,//招聘负责人
            mEtPosition;//职位




    TextView mTvCompanyNature;//企业性质

    EditText mEtTel;//固定电话

    EditText mEtEmail;//邮箱

    EditText mEtAddress_clock;//打卡地址


    EditText   mEtBusinessLicenseNo;//统一代码/执照


    EditText  mEtDistance_clock;//范围

    TextView  mTvName;// 企业名称
    TextView mTvIsVisableLinkman;// 是否显示联系方式
    TextView mTvCanbeRecommend;//  接受推荐
    TextView mTvIndustry;// 所属行业
    TextView mTvCompanySize;//公司规模
    TextView mTvArea;// 地址
    TextView mTvStreet;// 街道
    /**
     * Company record from the last company_get_data response. processingData reads its media lists
     * and, on the more-details path, writes the form back into it, so it must be loaded before
     * either save button is used.
     */
    private EditCompanyEntity mEntity;

    /**
     * Option lists for the bottom dropdowns. The industry, size, nature and street lists are
     * replaced as whole objects by presenter callbacks, not filled in place, so a reference held
     * elsewhere would go stale.
     */
    private List<CategoryEntity> industryList = new ArrayList<>();//所属行业 列表
    private List<CategoryEntity> canbeRecommendList = new ArrayList<>();//接受推荐
    private List<CategoryEntity> visableLinkmanList = new ArrayList<>();//显示联系方式
    private List<CategoryEntity> companySizeList = new ArrayList<>();//公司规模
    private List<CategoryEntity> companyNatureList = new ArrayList<>();//公司性质 列表
    private List<CategoryEntity> streetList = new ArrayList<>();//街道 列表


    private String companyName = "";//公司名称
    private String phone = "";//手机号
    private String newPhone = "";//新手机号
    private String provinceID = "";//省ID
    private String cityID = "";//市ID
    private String areaID = "";//区县ID
    /**
     * The work address and its coordinates start from the values held in App, and are overwritten
     * by the loaded record or the location picker.
     */
    private String address = App.address;//地址
    private String lat = App.lat;//纬度
    private String lng = App.lng;//经度
    private String lat_clock = "";//打卡 纬度
    private String lng_clock = "";//打卡 经度
    private String address_clock = "";//打卡地址
    private String distance_clock = "";//打卡范围

    /**
     * Records which address button opened the location picker. Both buttons use the same request
     * code, so onActivityResult relies on this value to decide which address fields the result
     * fills.
     */
    private String type = "1";// 1:招聘工作地址   2:打卡地址
    /**
     * Category ids passed to position_get_list_subcategory. The callback switches on the same
     * strings to choose which list to replace, so they must stay in step with its case labels.
     */
    private String[] ids = new String[]{"3988", "3957", "3965"};//所属行业-3988；公司规模-3957；企业性质-3965

    private TimeCountUtil  timeCountUtil;//获取验证码倒计时

    View    mView;
    RelativeLayout   popupwindow;
    Button    mBtnSendCode;
    EditText    mEtPhone,    mEtCode;

    /**
     * Set from the loaded record or from the visibility dropdown. It decides whether mTvPhone
     * shows the full number or the masked one.
     */
    private String  isVisableLinkman;//1显示 0隐藏
    /**
     * Avatar URL that is submitted on save. It changes only when files_upload reports a successful
     * upload, not when an image is picked.
     */
    private String  headPortrait= "";//头像
     EditText  mEtAddress;//地址
     private Bundle mbundle;//传递数据对象
    ImageView  mIvAddress;//选择招聘工作地点
    ImageView    mIvClose;//关闭
     /**
      * Set just before each select call, because the single item callback inside select uses it to
      * tell the contact visibility dropdown apart from all the others.
      */
     private int   selectType=0;//1: 选择是否显示联系方式  0: 其他下拉选择

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_edit_company_one;
    }

    @Override
    public EditCompanyContract.Presenter createPresenter() {
        return new EditCompanyPresenter(mContext);
    }

    @Override
    public EditCompanyContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("编辑企业资料");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // Shows the address from App until company_get_data replaces it with the saved work
        // address.
        mEtAddress.setText(address);
        initImagePicker();
        // The countdown is tied to the send-code button and is started only after the SMS request
        // returns code 0.
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, mBtnSendCode);
    }



    @Override
    public void initData() {
        //接受推荐
        canbeRecommendList.clear();
        // Both fixed lists are cleared first so a repeated initData does not duplicate entries.
        // The ids "1" and "0" are what end up in the view tags and are sent to the server.
        canbeRecommendList.add(new CategoryEntity("接受", "1", 0));
        canbeRecommendList.add(new CategoryEntity("不接受", "0", 0));
        //显示联系方式
        visableLinkmanList.clear();
        visableLinkmanList.add(new CategoryEntity("显示", "1", 0));
        visableLinkmanList.add(new CategoryEntity("隐藏", "0", 0));


        // The record request and the three dropdown requests run independently. Each dropdown
        // result comes back through position_get_list_subcategory together with its id.
        mPresenter.company_get_data();//获取企业详情
        //获取下拉列表 所属行业-3988；公司规模-3957；企业性质-3965
        for (int i = 0; i < ids.length; i++) {
            mPresenter.position_get_list_subcategory(ids[i]);
        }

    }



    /**
     * 初始化   ImagePicker
     */
    private void initImagePicker() {
        // Configures the instance from getInstance for one cropped image: a rectangular 800x800
        // crop frame, saved as a 1000x1000 picture, with a camera entry in the grid.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);//是否要裁剪
        imagePicker.setMultiMode(false);//单选或多选
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setSelectLimit(1);//最大选择图片数量
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);//裁剪框的高度。单位像素（圆形自动取宽高最小值
        imagePicker.setOutPutX(1000);//保存图片的宽，单位:像素
        imagePicker.setOutPutY(1000);//保存图片的高，单位:像素

    }


    @OnClick({R.id.mTvName, R.id.mEtAddress,
            R.id.mTvIndustry,
            R.id.mEtLinkMan, R.id.mEtPosition, R.id.mTvCompanyNature,
            R.id.mEtEmail,
            R.id.mBtnAffirm, R.id.mIvHead, R.id.mIvAddress_clock,
            R.id.mTvStreet,
            R.id.mIvClose,R.id.mEtAddress_clock, R.id.mView,R.id.mTvMore,
            R.id.mBtnSave, R.id.mTvCompanySize, R.id.mIvAddress,
            R.id.mTvIsVisableLinkman, R.id.mTvCanbeRecommend,  R.id.mTvEditPhone,
            R.id.mBtnSendCode, R.id.mTvArea, R.id.mEtBusinessLicenseNo, R.id.mEtDistance_clock})
    public void onViewClicked(View v) {
        // Each tap either opens a picker or dialog, changes the phone overlay, or starts one of
        // the two save paths. The dropdown cases set selectType before calling select.
        switch (v.getId()) {
            case R.id.mTvName://修改名称
                // Renaming only updates companyName and the label. Nothing reaches the server
                // until a save button runs processingData.
                ChangeNameDialog dialog1 = new ChangeNameDialog(mContext,mTvName.getText().toString());
                dialog1.setCancleListener(new ChangeNameDialog.CancleListener() {
                    @Override
                    public void onClick() {
                        dialog1.dismiss();
                    }
                });
                dialog1.setClickListener(new ChangeNameDialog.ClickListener() {
                    @Override
                    public void onClick(String name) {
                        companyName = name;
                        mTvName.setText(companyName);
                        hideSoftKeyBoard();
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                break;
            case R.id.mTvCanbeRecommend://是否接受推荐
                selectType=0;
                select(mTvCanbeRecommend, canbeRecommendList, "请选择是否接受推荐");
                break;
            case R.id.mTvIsVisableLinkman:// 是否显示联系方式
                selectType=1;
                select(mTvIsVisableLinkman, visableLinkmanList, "请选择是否显示联系方式");
                break;
            case R.id.mTvIndustry://所属行业
                // If the list has not arrived yet, the tap requests it again and returns without
                // opening the picker, so the user must tap again once the response has come in.
                if (industryList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_get_list_subcategory(ids[0]);
                    return;
                }
                selectType=0;
                select(mTvIndustry, industryList, "请选择贵公司所属行业");
                break;
            case R.id.mTvCompanySize:// 公司规模
                if (companySizeList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_get_list_subcategory(ids[1]);
                    return;
                }
                selectType=0;
                select(mTvCompanySize, companySizeList, "请选择贵公司所属行业");
                break;
            case R.id.mTvCompanyNature:// 企业性质
                if (companyNatureList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_get_list_subcategory(ids[2]);
                    return;
                }
                selectType=0;
                select(mTvCompanyNature, companyNatureList, "请选择贵公司性质");
                break;
            case R.id.mTvArea://选择地址
                selectCity(mTvArea);
                break;
            case R.id.mTvStreet://选择街道
                // A street needs a district id. That id is set by the region picker or by the
                // loaded record.
                if (TextUtils.isEmpty(areaID)) {
                    ToastUtil.showShortToast("请选择户籍地址");
                    return;
                }
                // When no streets are loaded for the district, a single "不限" entry with id "0" is
                // added so the dialog never opens empty.
                if (streetList.size() <= 0) {
                    streetList.add(new CategoryEntity("不限", "0", 0));
                }
                selectType=0;
                select(mTvStreet, streetList, "请选择街道");
                break;
            case R.id.mIvAddress:// 选择地址
                // Both address buttons open the same picker with request code 1002. Only type and
                // the title differ.
                type = "1";
                mbundle = new Bundle();
                mbundle.putString("title", "选择地址");
                startActivityForResult(SelectLocationActivity.class, 1002, mbundle);
                break;
            case R.id.mIvAddress_clock://选择打卡地址
                type = "2";
                mbundle = new Bundle();
                mbundle.putString("title", "选择打卡地址");
                startActivityForResult(SelectLocationActivity.class, 1002, mbundle);
                break;
            case R.id.mTvEditPhone://修改手机号
                // Shows the change-phone overlay. mIvClose and mView hide it again without
                // clearing its fields.
                popupwindow. setVisibility(View.VISIBLE);
                break;

            case R.id.mBtnSendCode://发送验证码
                // Sends the code request directly through Api instead of the presenter. The number
                // goes both into the URL built by Api.getUrl and into the call arguments.
                String smsPhone = mEtPhone.getText().toString();
                List<NameValuePair> smsData = new ArrayList<>();
                smsData.add(new BasicNameValuePair("phone", smsPhone));
                Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, smsData), smsPhone, "0", "0")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver(mContext, new ObserverResponseListener<String>() {
                            @Override
                            public void onNext(String s) {
                                JsonObject json = new JsonParser().parse(s).getAsJsonObject();
                                // The response string is parsed as JSON. Code 0 shows success and
                                // starts the countdown; any other code shows the server's message.
                                ToastUtil.showShortToast(json.get("code").getAsInt() == 0 ? "发送成功" : json.get("message").getAsString());
                                if (json.get("code").getAsInt() == 0) timeCountUtil.start();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, false, true, "正在发送..."));

                break;
            case R.id.mBtnAffirm://确定修改手机号
                newPhone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                // Accepts only strings of length 11 that start with "1", such as 13800001111.
                // Other characters are not checked.
                if (!newPhone.startsWith("1") || newPhone.length() != 11) {
                    ToastUtil.showShortToast("请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast("请输入验证码");
                    break;
                }
                // Sends the current phone, the new one and the code. On success,
                // company_update_data_phone copies newPhone into phone.
                mPresenter.company_update_data_phone(phone, newPhone, code);//修改手机号
                break;
            case R.id.mBtnSave://保存
                // true submits the whole profile here; false passes the form on to the second edit
                // screen.
                processingData(true);

                break;
            case R.id.mTvMore://编辑更多
                processingData(false);
                break;
            case R.id.mIvClose://关闭
            case R.id.mView:
                popupwindow. setVisibility(View.GONE);

                break;
            case R.id.mIvHead://头像
                // The generated dispatcher runs takePhotos once CAMERA is granted. Otherwise it
                // requests the permission and routes to the rationale, denied or never-ask
                // handler.
                EditCompanyOneActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);//6.0权限
                break;
        }
    }

    /**
     * Collects the form, validates the required fields, and then either sends the full update
     * through the presenter (firstSave true) or copies the values into mEntity and opens
     * EditCompanyTwoActivity.
     */
    private void processingData(boolean firstSave) {
        String linkMan = mEtLinkMan.getText().toString();//招聘负责人
        String position = mEtPosition.getText().toString();//职位
        String canbeRecommend = "";//接受推荐
        // Dropdown values are read from view tags, which hold ids. A view that was never picked
        // and never set by company_get_data yields an empty string.
        if (mTvCanbeRecommend.getTag() != null) {
            canbeRecommend = mTvCanbeRecommend.getTag().toString();
        }
        String industryID = "";//所属行业
        if (mTvIndustry.getTag() != null) {
            industryID = mTvIndustry.getTag().toString();
        }
        String natureID = "";//企业性质
        if (mTvCompanyNature.getTag() != null) {
            natureID = mTvCompanyNature.getTag().toString();
        }
        String companysize = "";//公司规模
        if (mTvCompanySize.getTag() != null) {
            companysize = mTvCompanySize.getTag().toString();
        }
        String streetID = "";//街道
        if (mTvStreet.getTag() != null) {
            streetID = mTvStreet.getTag().toString();
        }

        //招聘工作地址
        String  address=mEtAddress.getText().toString();
        String tel = mEtTel.getText().toString();
        String email = mEtEmail.getText().toString();
        String businessLicenseNo = mEtBusinessLicenseNo.getText().toString();
        // The clock address and range are copied into fields, while the local address above hides
        // the address field. So the work address submitted is whatever the text box holds.
        address_clock = mEtAddress_clock.getText().toString();
        distance_clock=mEtDistance_clock.getText().toString();

        // The checks run in this order and stop at the first failure with a toast: name, contact
        // person, industry, landline, license number, clock address, clock range. Position, email,
        // nature, size and street may be empty.
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShortToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(linkMan)) {
            ToastUtil.showShortToast("请输入招聘负责人姓名");
            return;
        }
        if (TextUtils.isEmpty(industryID)) {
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
        // The save path resends the license images, video, cover images and introduction from
        // mEntity unchanged, so the update carries the complete record.
        if (firstSave){
            String business_card="";//营业执照
            if (mEntity.getBusinessCard().size() > 0) {
                String cards = "";
                for (int i = 0; i < mEntity.getBusinessCard().size(); i++) {
                    cards = cards + mEntity.getBusinessCard().get(i) + ";";
                }
                // Drops the trailing separator. For example, ["a.jpg","b.jpg"] becomes
                // "a.jpg;b.jpg;" and then "a.jpg;b.jpg". An empty list leaves business_card as "".
                // The two loops below join their lists the same way.
                business_card = cards.substring(0, cards.length() - 1);
            }
            String  video="";//企业视频
            if (mEntity.getVideoUrl().size() > 0) {
                String videos = "";
                for (int i = 0; i < mEntity.getVideoUrl().size(); i++) {
                    videos = videos + mEntity.getVideoUrl().get(i) + ";";
                }
                video = videos.substring(0, videos.length() - 1);
            }

            String  cover_pic="";//企业封面
            if (mEntity.getCoverPicUrl().size() > 0) {
                String covers = "";
                for (int i = 0; i < mEntity.getCoverPicUrl().size(); i++) {
                    covers = covers + mEntity.getCoverPicUrl().get(i) + ";";
                }
                cover_pic = covers.substring(0, covers.length() - 1);
            }
            String introduce =mEntity.getIntroduce();// 企业介绍
            // A missing introduction is sent as an empty string.
            if(TextUtils.isEmpty(introduce)){
                introduce ="";
            }
            // The argument order must match the presenter's parameter list, including the empty
            // string placed before business_card. On success, company_update_data closes this
            // screen.
            mPresenter.company_update_data(headPortrait, companyName,
                    linkMan, position, canbeRecommend,
                    isVisableLinkman, industryID, natureID, companysize,
                    provinceID, cityID, areaID, streetID, address,
                    lat, lng, tel, email, businessLicenseNo,
                    lat_clock, lng_clock, address_clock, distance_clock,
                    "", business_card, video, cover_pic, introduce);//修改企业基本信息

        }else {
            // Writes the form into the loaded record, so the second screen receives both the
            // edited basics and the fields this screen does not show.
            mEntity.setHeadPortrait(headPortrait);
            mEntity.setCompanyName(companyName);
            mEntity.setLinkMan(linkMan);
            mEntity.setPosition(position);
            mEntity.setCanbeRecommend(canbeRecommend);
            mEntity.setIsVisableLinkman(isVisableLinkman);
            mEntity.setIndustryID(industryID);
            mEntity.setNatureID(natureID);
            mEntity.setCompanysize(companysize);
            mEntity.setProvinceID(provinceID);
            mEntity.setCityID(cityID);
            mEntity.setAreaID(areaID);
            mEntity.setStreetID(streetID);
            mEntity.setAddress(address);
            mEntity.setLat(lat);
            mEntity.setLng(lng);
            mEntity.setTel(tel);
            mEntity.setEmail(email);
            mEntity.setBusinessLicenseNo(businessLicenseNo);
            mEntity.setLat_clock(lat_clock);
            mEntity.setLng_clock(lng_clock);
            mEntity.setAddress_clock(address_clock);
            mEntity.setDistance_clock(distance_clock);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", mEntity);
            // The record travels as a Serializable extra under "entity", with request code 1001.
            startActivityForResult(EditCompanyTwoActivity.class, 1001, bundle);

        }



    }


    /**
     * 获取企业详情
     *
     * @param entity
     */
    @Override
    public void company_get_data(CompanyEntity entity) {
        // A null response leaves the form as it was.
        if (entity != null){
            mEntity=entity.getCompany_data();
            headPortrait=mEntity.getHeadPortrait();
            companyName=mEntity.getCompanyName();
            GlideApp.with(mContext).load(headPortrait).error(R.mipmap.icon_head).
                    placeholder(R.mipmap.icon_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);//头像
            // The nature and size lists arrive with the record and replace any lists already
            // loaded. The separate subcategory responses can replace them again, and whichever
            // arrives last is kept.
            companyNatureList=entity.getNature_data();//企业性质列表
            companySizeList=entity.getCompanysize_data();//公司规模

            mTvName.setText(mEntity.getCompanyName());//公司名称
            phone=mEntity.getPhone();//手机号
            mTvOldPhone.setText(phone);//手机号
            isVisableLinkman=mEntity.getIsVisableLinkman();//1显示 0隐藏允许其他用户通过电话联系企业/发布企业公开电话
            // Masks the middle four digits, so 13800001111 becomes 138****1111. A string that does
            // not contain 11 consecutive digits is left unchanged.
            String phoneStr = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTvPhone.setText(isVisableLinkman .equals("1")?phone:phoneStr);//允许其他用户通过电话联系企业/发布企业公开电话
            mEtLinkMan.setText(mEntity.getLinkMan());//招聘负责人
            mEtPosition.setText(mEntity.getPosition());//职位
            // Only "1" is shown as accepted, and any other value shows 不接受. The tag keeps the raw
            // value for submission.
            mTvCanbeRecommend.setText(mEntity.getCanbeRecommend().equals("1")?"接受":"不接受");//接受推荐
            mTvCanbeRecommend.setTag(mEntity.getCanbeRecommend());//接受推荐
            mTvIsVisableLinkman.setText(isVisableLinkman .equals("1")?"显示":"不显示");//允许其他用户通过电话联系企业/发布企业公开电话


            mTvIndustry.setText(mEntity.getIndustryIDStr());//所属行业
            // The text shows the category name and the tag keeps the id that processingData
            // submits. Nature and size below follow the same pattern.
            mTvIndustry.setTag(mEntity.getIndustryID());//所属行业
            mTvCompanyNature.setText(mEntity.getNatureIDStr());//企业性质
            mTvCompanyNature.setTag(mEntity.getNatureID());//企业性质

            mTvCompanySize.setText(mEntity.getCompanysizeStr());//公司规模
            mTvCompanySize.setTag(mEntity.getCompanysize());//公司规模

            // Region ids are kept in fields rather than tags. The label joins the three names with
            // "-".
            provinceID = mEntity.getProvinceID();//地址省ID
            cityID = mEntity.getCityID();//地址市ID
            areaID = mEntity.getAreaID();//地址区县ID
            mTvArea.setText(mEntity.getProvinceIDStr()+"-"+mEntity.getCityIDStr()+"-"+mEntity.getAreaIDStr());//地址
            mTvStreet.setText(mEntity.getStreetIDStr());//地址街道
            mTvStreet.setTag(mEntity.getStreetID());//地址街道

            mEtAddress.setText(mEntity.getAddress());//招聘工作地址
            lat = mEntity.getLat();//招聘工作地址-纬度
            lng = mEntity.getLng();//招聘工作地址-经度

            mEtTel.setText(mEntity.getTel());//固定电话
            mEtEmail.setText(mEntity.getEmail());//邮箱
            mEtBusinessLicenseNo.setText(mEntity.getBusinessLicenseNo());//统一代码/营业执照

            // The clock coordinates are kept only in fields. Editing the clock address box by hand
            // does not change them.
            lat_clock = mEntity.getLat_clock();//打卡工作地址-纬度
            lng_clock = mEntity.getLng_clock();//打卡工作地址-经度
            address_clock=mEntity.getAddress_clock();//打卡地址
            mEtAddress_clock .setText(address_clock);//打卡地址
            distance_clock=mEntity.getDistance_clock();//打卡范围
            mEtDistance_clock .setText(distance_clock);//打卡范围

        }
    }

    /**
     * 修改手机号成功
     */
    @Override
    public void company_update_data_phone() {
        // Runs only after the presenter reports success, so phone changes only then. The display
        // follows the same full or masked rule as on load.
        phone = newPhone;
        mTvOldPhone.setText(phone);
        String phoneStr = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mTvPhone.setText(isVisableLinkman .equals("1")?phone:phoneStr);//允许其他用户通过电话联系企业/发布企业公开电话
    }

    /**
     * 修改企业基本信息成功
     */
    @Override
    public void company_update_data() {
        // Closing here happens only after the presenter reports that the full update succeeded.
        finish();
    }

    @Override
    public void getError(int requestCode) {

    }

    /**
     * 获取下拉数据成功
     *
     * @param entityList
     * @param id         3988:所属行业；3957:公司规模；3965:企业性质；其他（区县ID）:街道
     */
    @Override
    public void position_get_list_subcategory(List<CategoryEntity> entityList, String id) {
        // A null list is ignored, so the earlier list stays in place.
        if (entityList != null) {
            switch (id) {
                case "3988"://所属行业
                    industryList = entityList;
                    break;
                case "3957"://公司规模
                    companySizeList = entityList;
                    break;
                case "3965"://企业性质
                    companyNatureList = entityList;
                    break;
                // Any id other than the three category ids is taken to be a district id sent by
                // selectCity, so that result becomes the street list.
                default:
                    streetList = entityList;
                    break;
            }
        }
    }

    /**
     * 上传图片成功
     *
     * @param entity
     */
    @Override
    public void files_upload(int requestCode, UploadEntity entity, boolean isCompress) {
        // Stores the uploaded URL for the next save. The avatar view already shows the local
        // picture set in onActivityResult.
        if (entity != null) {
            headPortrait = entity.getPic_url();
        }
    }

    /**
     * 上传视频成功
     *
     * @param entity
     */
    @Override
    public void files_upload_video(UploadEntity entity) {

    }

    /**
     * 选择户籍地址
     *
     * @param textView
     */
    private void selectCity(final TextView textView) {
        // Configures the picker with three wheels (province, city, district) and a custom item
        // layout, then shows it from this activity.
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // An incomplete selection is ignored and the previous region is kept.
                if (province == null || city == null || district == null) {
                    return;
                }

                // A new region invalidates the street: the old list and the chosen street are
                // cleared before the new district's streets are requested.
                streetList.clear();//重置街道列表

                provinceID = province.getId();
                cityID = city.getId();
                areaID = district.getId();

                mTvStreet.setText("");//街道 置空
                mTvStreet.setTag("");//街道置空

                // This area id matches none of the category ids, so its response lands in the
                // default branch and fills streetList.
                mPresenter.position_get_list_subcategory(areaID);
                textView.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }

    /**
     * 下拉框
     *
     * @param textView 需要显示的tv
     * @param list     下拉列表
     * @param title    标题
     */
    private void select(final TextView textView, final List<CategoryEntity> list, String title) {
        // Converts the category list into name and id pairs for the dialog. The id becomes the
        // view tag when an item is picked.
        List<ItemEntity> itemEntityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            itemEntityList.add(new ItemEntity(list.get(i).getCategoryName(), list.get(i).getId()));
        }
        SmartDialog dialog = new SmartDialog().init(mContext)
                .recyclerViewOrientation(256)
                .items(itemEntityList)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, itemEntityList.size() >= 5 ? 350 : itemEntityList.size() * 50 + 125))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, ItemEntity item) {
                        textView.setText(item.getName());
                        String id=item.getId();
                        textView.setTag(id);
                        // Only the visibility dropdown also updates isVisableLinkman and refreshes
                        // the phone display, switching between full and masked at once.
                        if (selectType==1){
                            isVisableLinkman=id;
                            String phoneStr = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                            mTvPhone.setText(isVisableLinkman .equals("1")?phone:phoneStr);//允许其他用户通过电话联系企业/发布企业公开电话

                        }

                    }
                }).title(title).backgroundResEnable(true).animEnable(false).cancelVisible(true).titleVisible(true).cancelableOutside(true)
                .titleGravity(Gravity.CENTER).gravity(Gravity.BOTTOM).titleColor(R.color.c_333).titleSize(20).itemOrientation(LinearLayout.VERTICAL).display();
        dialog.animDuration(400);
    }



    /**
     * 三个选项的弹出框
     *
     * @param listener
     * @param userDatas 数据源
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> userDatas) {
        // Builds the three-option bottom dialog with the given listener. It is shown only while
        // the activity is not finishing, but it is returned either way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, userDatas);
        dialog.setItemColor(getResources().getColor(R.color.title_bg),
                getResources().getColor(R.color.title_bg));
        if (!isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Offers to view the avatar, take a photo or choose from the gallery. The menu position
     * decides the action.
     */
    private void selectDialog() {
        List<String> names = new ArrayList<>();
        names.add("查看大图");
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = null;
                switch (position) {
                    case 0:
                        // Viewing needs an avatar URL, either loaded or uploaded. Without one, a
                        // toast is shown and nothing opens.
                        if (TextUtils.isEmpty(headPortrait)) {
                            ToastUtil.showShortToast("暂未选择头像，请选择头像之后重试");
                            return;
                        }
                        List<String> pics = new ArrayList<>();
                        pics.add(headPortrait);
                        LookPictureUtils.priviewPhoto(mContext, pics, 0);
                        break;
                    case 1:
                        intent = new Intent(mContext, ImageGridActivity.class);
                        // Camera and gallery both use request code 100, which onActivityResult
                        // checks before reading the picked images.
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 100);
                        break;
                    case 2:
                        intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                }
            }
        }, names);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code set by the child screen, not on the request code.
        switch (resultCode) {
            case 1025:
                // Result 1025 reloads the company record so the form reflects changes made
                // elsewhere.
                mPresenter.company_get_data();//获取企业详情
                break;
            case 1001:
                // type, set when the picker was opened, decides whether the name and coordinates
                // fill the work address or the clock address.
                if (type.equals("1")) {//招聘工作地址
                    address = data.getStringExtra("name");
                    lat = data.getStringExtra("latitude");
                    lng = data.getStringExtra("longitude");
                    mEtAddress.setText(address);
                } else {//打卡地址
                    address_clock= data.getStringExtra("name");
                    lat_clock= data.getStringExtra("latitude");
                    lng_clock= data.getStringExtra("longitude");
                    mEtAddress_clock.setText(address_clock);

                }
                break;
            case 1004:
                // Image results count only with request code 100 and non-null data.
                if (data != null && requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        // Only the first image is used. It is Base64-encoded for upload and drawn
                        // into the avatar view right away.
                        String base64 = BitmapUtils.getImageBase64(BitmapUtils.getDiskBitmap(images.get(0).path));
                        GlideApp.with(mContext).asBitmap().load(images.get(0).path).centerCrop().
                                diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvHead);//图片加载
                        // The uploaded URL arrives later in files_upload, which updates
                        // headPortrait.
                        mPresenter.files_upload(-1, base64, true);
                    }
                }
                break;

        }
    }

    //------------------------------------------------------6.0权限--------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which calls the annotated handler that
        // matches the grant outcome.
        EditCompanyOneActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void takePhotos() {
        // Reached only with CAMERA granted. It opens the avatar options menu.
        selectDialog();

    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        // The dialog cannot be dismissed by tapping outside. Its buttons continue or cancel the
        // pending request.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        // When the user has chosen never to be asked again, they are directed to the system
        // settings instead.
        AskForPermission();
    }

    private void showRationaleDialog(String message,
                                     final PermissionRequest request) {
        new AlertDialog.Builder(EditCompanyOneActivity.this)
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
        //弹出提示框，提示用户去设置界面打开
        AlertDialog.Builder builder = new AlertDialog.Builder(EditCompanyOneActivity.this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        //取消
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        //确定
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, targeted with a package: URI
                // built from getPackageName().
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.create();
        builder.show();
    }
}
