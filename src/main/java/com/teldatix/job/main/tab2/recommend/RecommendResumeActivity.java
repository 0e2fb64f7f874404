/*
 * Collects a recommended person's ID-card photos and personal details, then submits them through
 * the presenter. Tapping the front or back card area sets updateType, passes the permission check,
 * and opens a camera-or-album dialog that starts ImageGridActivity. onActivityResult
 * base64-encodes the chosen image and sends it to the presenter, whose files_add_photograph
 * callback shows the photo and fills form fields from the card data. initData loads the nation
 * list, which the nation picker needs. Submitting validates every field and calls
 * recommend_add_data, whose success callback offers two ways to leave.
 */
package com.teldatix.job.main.tab2.recommend;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CardEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.main.tab2.RecommendDialog;
import com.teldatix.job.main.tab5.c.talents.TalentsActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ScreenSizeUtil;
import com.teldatix.job.utils.ToastUtil;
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
import permissions.dispatcher.PermissionRequest;

/**
 * Serves as the contract's View: the presenter from createPresenter does the uploads and lookups,
 * then calls back into files_add_photograph, category_get_list and recommend_add_data.
 */
public class RecommendResumeActivity extends BaseActivity<RecommendResumeContract.View, RecommendResumeContract.Presenter>
        implements RecommendResumeContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvFront)
    TextView mTvFront;
    @BindView(R.id.mIvFront)
    ImageView mIvFront;
    @BindView(R.id.mTvVerso)
    TextView mTvVerso;
    @BindView(R.id.mIvVerso)
    ImageView mIvVerso;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mRBtnMan)
    RadioButton mRBtnMan;
    @BindView(R.id.mRBtnWomen)
    RadioButton mRBtnWomen;
    @BindView(R.id.mRGSex)
    RadioGroup mRGSex;
    @BindView(R.id.mEtNation)
    TextView mEtNation;
    @BindView(R.id.mTvBirthday)
    TextView mTvBirthday;
    @BindView(R.id.mEtIdCard)
    EditText mEtIdCard;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mEtDate)
    EditText mEtDate;
    @BindView(R.id.mEtIssuingAuthority)
    EditText mEtIssuingAuthority;
    /**
     * Together with endDate, bounds the birthday picker; initData sets the range from 1 January
     * 1900 to today.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Empty until category_get_list delivers data; the nation tap checks this list before opening
     * the picker.
     */
    private List<CategoryEntity> nationalList = new ArrayList<>();
    /**
     * Read from the launching intent in initData and passed as the first argument of
     * recommend_add_data.
     */
    private String id = "";
    /**
     * Set on each front or back tap and sent with the encoded image, so the side tapped last
     * decides which side the next picked image is uploaded as.
     */
    private String updateType = "0";//0正面 1反面
    /**
     * Both URLs come only from files_add_photograph; submission is refused while either is empty.
     */
    private String picUrl1;
    private String picUrl2;
    /**
     * Kept in step with the radio group by the listener in initListeners, including when
     * files_add_photograph checks a button.
     */
    private String sex = "男";

    @Override
    public RecommendResumeContract.Presenter createPresenter() {
        return new RecommendResumePresenter(mContext);
    }

    @Override
    public RecommendResumeContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("推荐人才简历");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_recommend_resume;
    }

    @Override
    public void initViews() {
        initImagePicker();

    }

    /**
     * Configures the ImagePicker instance before selectDialog starts ImageGridActivity: one image
     * at a time, camera entry shown, cropping off.
     */
    private void initImagePicker() {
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

    @Override
    public void initListeners() {
        // Also fires when files_add_photograph calls setChecked, so sex recognized from the card
        // reaches the sex field without a user tap.
        mRGSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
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


    }

    @Override
    public void initData() {
        // The launching intent must carry a Bundle extra named "bundle"; without it this chain
        // throws a NullPointerException.
        id = getIntent().getBundleExtra("bundle").getString("id");

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

//时间选择器
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DATE);
        // Calendar months are zero-based, so 0 is January; endDate reuses today's month value
        // unchanged.
        startDate.set(1900, 0, 1);
        endDate.set(nowYear, nowMonth, nowDay);

        // Requests the nation list; the result arrives asynchronously in category_get_list.
        mPresenter.category_get_list("47031");

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {

    }


    /**
     * One handler covers the photo taps, the nation and birthday pickers, and submission.
     */
    @OnClick({R.id.mTvFront, R.id.mIvFront, R.id.mTvVerso, R.id.mIvVerso, R.id.mBtnSure
            , R.id.mTvBirthday, R.id.mEtNation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnSure:
                // Photos are checked before any text field, so a missing photo is reported even
                // when every field is filled.
                if (TextUtils.isEmpty(picUrl1)) {
                    ToastUtil.showShortToast("请选择身份证正面");
                    return;
                }

                if (TextUtils.isEmpty(picUrl2)) {
                    ToastUtil.showShortToast("请选择身份证反面");
                    return;
                }
                String name = mEtName.getText().toString();
                String mobile = mEtPhone.getText().toString();
                String nation = mEtNation.getText().toString();
                String birthday = mTvBirthday.getText().toString();
                String idcard = mEtIdCard.getText().toString();
                String cardAddress = mEtAddress.getText().toString();
                String validateDate = mEtDate.getText().toString();
                String sendIssure = mEtIssuingAuthority.getText().toString();

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShortToast("请输入被推荐人手机号");
                    return;
                }
                // The phone number passes only if it starts with "1" and has exactly 11
                // characters; a 10-character "1380013800" is rejected.
                if (mobile.startsWith("1") && mobile.length() == 11 ? false : true) {
                    ToastUtil.showShortToast("请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("请输入被推荐人姓名");
                    return;
                }

                if (TextUtils.isEmpty(nation)) {
                    ToastUtil.showShortToast("请输入被推荐人民族");
                    return;
                }

                if (TextUtils.isEmpty(birthday)) {
                    ToastUtil.showShortToast("请选择被推荐人生日");
                    return;
                }

                if (TextUtils.isEmpty(idcard)) {
                    ToastUtil.showShortToast("请输入被推荐人身份证号码");
                    return;
                }

                if (TextUtils.isEmpty(cardAddress)) {
                    ToastUtil.showShortToast("请输入被推荐人身份证地址");
                    return;
                }

                if (TextUtils.isEmpty(validateDate)) {
                    ToastUtil.showShortToast("请输入被推荐人身份证有效期");
                    return;
                }

                if (TextUtils.isEmpty(sendIssure)) {
                    ToastUtil.showShortToast("请输入被推荐人身份证签发机关");
                    return;
                }

                // sex comes from the field kept by the radio listener, not from reading the
                // buttons here.
                mPresenter.recommend_add_data(id, picUrl1, picUrl2, mobile, name, sex, nation, birthday, idcard, cardAddress, validateDate, sendIssure);
                break;
            case R.id.mEtNation:
                // With no data yet, it fetches the list again and returns; the user must tap again
                // once the response has arrived.
                if (nationalList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.category_get_list("47031");
                    return;
                }
                select(mEtNation, nationalList, "请选择民族");
                break;
            case R.id.mTvFront:
            case R.id.mIvFront:
                // Must be set before the permission check, because the image returns only after
                // the permission and picker dialogs.
                updateType = "0";
                RecommendResumeActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mTvVerso:
            case R.id.mIvVerso:
                updateType = "1";
                RecommendResumeActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mTvBirthday:
                selectTime(mTvBirthday, "选择生日");
                break;
        }
    }

    /**
     * Builds name/id items from the categories and writes the chosen name into textView; the
     * item's id is not stored.
     */
    private void select(final TextView textView, final List<CategoryEntity> list, String title) {
        List<ItemEntity> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            dataList.add(new ItemEntity(list.get(i).getCategoryName(), list.get(i).getId()));
        }
        SmartDialog smartDialog = new SmartDialog();
        smartDialog.init(mContext)
                .recyclerViewOrientation(256)
                .items(dataList)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, dataList.size() >= 5 ? 350 : dataList.size() * 50 + 75 * 2 - 25))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity entity) {
                        textView.setText(entity.getName());
                        String id = entity.getId();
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

    /**
     * Opens a date-only picker (year, month and day shown; hour, minute and second hidden) limited
     * to startDate..endDate, and writes the choice as yyyy-MM-dd.
     */
    private void selectTime(final TextView textView, String title) {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                textView.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(title)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(0xFF000000)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTextColorOut(0xFF999999)
                .setTextColorCenter(0xFF000000)
                .setOutSideCancelable(true)
                .setSubmitColor(0xFF009CF6)
                .setCancelColor(0xFF000000)
                .setRangDate(startDate, endDate)
                .build();

        // The picker starts on the current moment, which falls on endDate's day and so inside the
        // range.
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }

    /**
     * Success callback: both buttons finish this screen, and the confirm button first opens
     * TalentsActivity with type 0.
     */
    @Override
    public void recommend_add_data() {
        RecommendDialog dialog = new RecommendDialog(mContext, true);
        dialog.setCancelClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setSureClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(TalentsActivity.class, bundle);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The updateType parameter is the value the presenter passes back, not the field. "0" shows
     * the front photo and fills issuing authority and validity date; any other value shows the
     * back photo and fills name, sex, nation, birthday, ID number and address.
     */
    @Override
    public void files_add_photograph(CardEntity cardEntity, String updateType) {
        if (updateType.equals("0")) {
            mTvFront.setVisibility(View.GONE);
            mIvFront.setVisibility(View.VISIBLE);
            picUrl1 = cardEntity.getPic_url1();
            GlideApp.with(mContext).load(picUrl1)
                    .into(mIvFront);
            mEtIssuingAuthority.setText(cardEntity.getSendIssure());
            try {
                // Expects yyyyMMdd, so "20301231" becomes "2030-12-31"; on a ParseException the
                // field keeps its old text.
                Date date = new SimpleDateFormat("yyyyMMdd").parse(cardEntity.getValidateDate());
                mEtDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            picUrl2 = cardEntity.getPic_url2();
            mTvVerso.setVisibility(View.GONE);
            mIvVerso.setVisibility(View.VISIBLE);
            picUrl2 = cardEntity.getPic_url2();
            GlideApp.with(mContext).load(picUrl2)
                    .into(mIvVerso);
            mEtName.setText(cardEntity.getName());
            // Any value other than "男" checks the women button.
            if (cardEntity.getSex().equals("男")) {
                mRBtnMan.setChecked(true);
            } else {
                mRBtnWomen.setChecked(true);
            }
            mEtNation.setText(cardEntity.getNation());
            try {
                Date date = new SimpleDateFormat("yyyyMMdd").parse(cardEntity.getBirthday());
                mTvBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mEtIdCard.setText(cardEntity.getIdCard());
            mEtAddress.setText(cardEntity.getCardAddress());

        }
    }

    @Override
    public void category_get_list(BaseListEntity data) {
        // The list is replaced only when data is present; otherwise the earlier list stays.
        if (data.getData() != null) {
            nationalList = data.getData().getDatalist();
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private com.teldatix.job.widget.imagePicker.SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        com.teldatix.job.widget.imagePicker.SelectDialog dialog = new com.teldatix.job.widget.imagePicker.SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    //自定义dialog拍照或者相册
    private void selectDialog() {
        List<String> categories = new ArrayList<>();
        categories.add("拍照");
        categories.add("相册");

        // Both choices start ImageGridActivity with request code 100, which onActivityResult
        // matches.
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 100);
                        break;
                    case 1:  // 从相册中选择
                        intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                    default:
                        break;
                }

            }
        }, categories);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with request 100 is handled; the first selected image is read from
        // disk, base64-encoded and sent with the current updateType.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    Bitmap bitmap = BitmapUtils.getDiskBitmap(images.get(0).path);
                    String imageBase64 = BitmapUtils.getImageBase64(bitmap);

                    mPresenter.files_add_photograph(imageBase64, updateType);
                }
            }
        }


    }

    /**
     * Called by the dispatcher once all permissions are held or granted.
     */
    void takePhotos() {
        selectDialog();
    }

    /**
     * The dialog's confirm button calls request.proceed, which asks for the permissions again; its
     * cancel button leads to onCameraDenied.
     */
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * Reached after a denial when the system will no longer show a rationale, so the user is
     * pointed to the settings page.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    /**
     * The text goes straight to setMessage. setCancelable(false) forces a button choice, so
     * proceed or cancel is always called.
     */
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        new android.support.v7.app.AlertDialog.Builder(this)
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


    // 无权限提示
    private void AskForPermission() {
        // Offers a shortcut to this app's details page in system settings, built from a "package:"
        // URI; cancel only closes the dialog.
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded so the dispatcher can match its request code and choose
        // takePhotos, onCameraNeverAskAgain or onCameraDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RecommendResumeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
