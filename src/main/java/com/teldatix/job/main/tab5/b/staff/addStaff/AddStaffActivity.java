/*
 * Collects a recommended staff member's details and submits them through the presenter. For each
 * side of the ID card, the user picks or takes a photo after a storage and camera permission
 * check. The photo is Base64-encoded and sent to the presenter together with updateType. The view
 * callback files_add_photograph then fills the form from the returned CardEntity and keeps the
 * image URLs. Position and ethnicity lists are requested in initData and shown in a bottom
 * SmartDialog, and picking a position stores its id in jobID. The confirm button checks the fields
 * in a fixed order and only then calls staff_create_data, whose callback finishes the screen with
 * result code 1024.
 */
package com.teldatix.job.main.tab5.b.staff.addStaff;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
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
 * Serves as its own contract view, since createView returns this, so the presenter's results
 * arrive at the overridden callbacks below.
 */
public class AddStaffActivity extends BaseActivity<AddStaffContract.View, AddStaffContract.Presenter>
        implements AddStaffContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mEtDepartment)
    EditText mEtDepartment;
    @BindView(R.id.mEtIdCard)
    EditText mEtIdCard;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mRBtnWomen)
    RadioButton mRBtnWomen;
    @BindView(R.id.mRBtnMan)
    RadioButton mRBtnMan;
    @BindView(R.id.mRGSex)
    RadioGroup mRGSex;
    @BindView(R.id.mEtNation)
    TextView mEtNation;
    @BindView(R.id.mTvBirthday)
    TextView mTvBirthday;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mEtDate)
    EditText mEtDate;
    @BindView(R.id.mEtIssuingAuthority)
    EditText mEtIssuingAuthority;
    @BindView(R.id.mIvFront)
    ImageView mIvFront;
    @BindView(R.id.mTvFront)
    TextView mTvFront;
    @BindView(R.id.mIvVerso)
    ImageView mIvVerso;
    @BindView(R.id.mTvVerso)
    TextView mTvVerso;
    @BindView(R.id.mLaySelectPost)
    LinearLayout mLaySelectPost;
    @BindView(R.id.mTvSelectPost)
    TextView mTvSelectPost;
    @BindView(R.id.mBtnSure)
    Button mBtnSure;
    /**
     * Image URL returned for the front-side upload; submit is refused while it is null or empty.
     */
    private String picUrl1;
    /**
     * Image URL returned for the back-side upload; submit is refused while it is null or empty.
     */
    private String picUrl2;

    private String id = "";
    /**
     * Id of the chosen position, set only by a pick in the position dialog; while it is empty,
     * submit shows the choose-position toast.
     */
    private String jobID = "";
    /**
     * Starts as the male value to match a default male selection and is then kept in step by the
     * radio group listener.
     */
    private String sex = "男";
    /**
     * Set before the permission check, so that onActivityResult, which may run much later, uploads
     * the photo for the side the user tapped.
     */
    private String updateType = "0"; // 0 身份证正面 1 身份证反面
    /**
     * Ethnicity options filled by category_get_list; while it is empty, tapping the ethnicity
     * field requests it again instead of opening the dialog.
     */
    private List<CategoryEntity> nationalList = new ArrayList<>();
    /**
     * Position options filled by Position_get_list and shown by the position selector.
     */
    private List<CategoryEntity> mList = new ArrayList<>();
    /**
     * Lower and upper bounds for the birthday picker; initData sets them before any picker can
     * open.
     */
    private Calendar startDate;
    private Calendar endDate;

    @Override
    public AddStaffContract.Presenter createPresenter() {
        return new AddStaffPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The layout from getLayoutId is shared, so the title, button text and visible position
        // row are set here for this screen.
        mTvTitle.setText("添加推荐员工");
        mBtnSure.setText("立即添加");
        mLaySelectPost.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_recommend_resume;
    }

    @Override
    public AddStaffContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        initImagePicker();
    }

    /**
     * Configures the picker returned by getInstance for one image at a time (single mode, limit 1)
     * with cropping turned off.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void initListeners() {
        // Also fires when files_add_photograph checks a radio button from the card data, so the
        // recognised sex reaches the sex field as well.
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

        // Birthday range: startDate becomes 1 Jan 1900 (Calendar months start at 0) and endDate
        // becomes today's date. set changes only the date fields, so endDate keeps the current
        // time of day.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // 获取当前的年月日
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        startDate.set(1900, 0, 1);
        endDate.set(year, month, day);
        // Requests positions and ethnicity categories with these fixed arguments; the results
        // arrive in Position_get_list and category_get_list.
        mPresenter.Position_get_list("1");
        mPresenter.category_get_list("47031");
    }

    @Override
    public void getError(int requestCode) {

    }

    @Override
    public void category_get_list(BaseListEntity cardListEntity) {
        // When data is null, the previous list stays, which is empty at first, so the ethnicity
        // tap keeps retrying the request.
        if (cardListEntity.getData() != null) {
            nationalList = cardListEntity.getData().getDatalist();
        }
    }

    @Override
    public void staff_create_data() {
        // Reports success and returns result code 1024 to the caller before closing.
        ToastUtil.showLongToast("添加成功");
        setResult(1024);
        finish();
    }

    @Override
    public void files_add_photograph(CardEntity cardEntity, String updateType) {
        // The updateType argument shadows the field and holds the side value passed back with the
        // result. "0" fills the front-side fields (issuing authority, validity date), and any
        // other value fills the back-side fields (name, sex, ethnicity, birthday, ID number,
        // address).
        if (updateType.equals("0")) { // 更新 身份证正面
            mTvFront.setVisibility(View.GONE);
            mIvFront.setVisibility(View.VISIBLE);
            picUrl1 = cardEntity.getPic_url1();
            GlideApp.with(mContext).load(picUrl1).into(mIvFront);
            mEtIssuingAuthority.setText(cardEntity.getSendIssure());
            try {
                // Converts the compact date to the dashed form, for example 20301231 to
                // 2030-12-31. On a ParseException the field keeps its old text and only a stack
                // trace is printed.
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
            GlideApp.with(mContext).load(picUrl2).into(mIvVerso);
            mEtName.setText(cardEntity.getName());
            // Only an exact match with the male string checks the man button; any other value
            // checks the woman button. Either call triggers the radio listener, which updates sex.
            if (cardEntity.getSex().equals("男")) {
                mRBtnMan.setChecked(true);
            } else {
                mRBtnWomen.setChecked(true);
            }
            mEtNation.setText(cardEntity.getNation());
            try {
                // Same conversion as for the validity date, for example 19900515 shown as
                // 1990-05-15, matching the yyyy-MM-dd format that selectTime writes.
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
    public void Position_get_list(BaseListEntity user_login_data) {
        // Replaces the whole position list with the returned one.
        mList = user_login_data.getData().getDatalist();
    }

    /**
     * ButterKnife routes taps on all eight listed views here; the view id picks the action.
     */
    @OnClick({R.id.mIvFront, R.id.mTvFront, R.id.mIvVerso, R.id.mTvVerso, R.id.mTvSelectPost, R.id.mBtnSure, R.id.mTvBirthday, R.id.mEtNation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvFront:
            case R.id.mTvFront:
                // Both front-side views share one action, and the side is recorded before the
                // dispatcher may defer takePhotos until a permission reply.
                updateType = "0";
                AddStaffActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mIvVerso:
            case R.id.mTvVerso:
                updateType = "1";
                AddStaffActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mTvSelectPost:
                // Choosing an item here also stores its id in jobID, through the title check in
                // select.
                select(mTvSelectPost, mList, "请选择邀请的职位");
                break;
            case R.id.mBtnSure:
                // Checks run in order: both photos, then the phone, then position, then the
                // remaining fields. Only the first failure is shown as a toast.
                if (TextUtils.isEmpty(picUrl1)) {
                    ToastUtil.showShortToast("请选择身份证正面");
                } else if (TextUtils.isEmpty(picUrl2)) {
                    ToastUtil.showShortToast("请选择身份证反面");
                } else {
                    String name = mEtName.getText().toString();
                    String phone = mEtPhone.getText().toString();
                    String nation = mEtNation.getText().toString();
                    String department = mEtDepartment.getText().toString();
                    String birthday = mTvBirthday.getText().toString();
                    String idCard = mEtIdCard.getText().toString();
                    String cardAddress = mEtAddress.getText().toString();
                    String validateDate = mEtDate.getText().toString();
                    String sendIssure = mEtIssuingAuthority.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShortToast("请输入被推荐人手机号");
                    } else if (phone.startsWith("1") && phone.length() == 11) {
                        if (TextUtils.isEmpty(jobID)) {
                            ToastUtil.showShortToast("请选择邀请的职位");
                        } else if (TextUtils.isEmpty(name)) {
                            ToastUtil.showShortToast("请输入姓名");
                        } else if (TextUtils.isEmpty(department)) {
                            ToastUtil.showShortToast("请输入部门");
                        } else if (TextUtils.isEmpty(nation)) {
                            ToastUtil.showShortToast("请输入被推荐人民族");
                        } else if (TextUtils.isEmpty(birthday)) {
                            ToastUtil.showShortToast("请选择生日");
                        } else if (TextUtils.isEmpty(idCard)) {
                            ToastUtil.showShortToast("请输入身份证号码");
                        } else if (TextUtils.isEmpty(cardAddress)) {
                            ToastUtil.showShortToast("请输入身份证地址");
                        } else if (TextUtils.isEmpty(validateDate)) {
                            ToastUtil.showShortToast("请输入身份证有效期");
                        } else if (TextUtils.isEmpty(sendIssure)) {
                            ToastUtil.showShortToast("请输入身份证签发机关");
                        } else {
                            // Reached only when both URLs, the phone, jobID and all eight text
                            // fields are non-empty; sex comes from the field rather than a view.
                            mPresenter.staff_create_data(picUrl1, picUrl2, phone, name, sex, nation,
                                    birthday, idCard, cardAddress, validateDate, sendIssure, jobID, department);
                        }
                    } else {
                        ToastUtil.showShortToast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.mEtNation:
                // With no ethnicity data yet, the tap shows a toast and starts a new request, and
                // the user must tap again once it arrives.
                if (nationalList.size() > 0) {
                   select(mEtNation,nationalList,"请选择民族");
                } else {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.category_get_list("47031");
                }
                break;
            case R.id.mTvBirthday:
                selectTime(mTvBirthday,"选择生日");
                break;
        }
    }

    /**
     * The title string selects the mode. For the ethnicity title, labels come from
     * getCategoryName; for any other title they come from getTitle and the pick sets jobID.
     * Changing either title text therefore changes behaviour. The list parameter shadows the field
     * of the same name.
     */
    private void select(final TextView textView, List<CategoryEntity> nationalList,final String title) {
        List<ItemEntity> items = new ArrayList<>();
        if (!TextUtils.equals(title,"请选择民族")) {
            for (int i = 0; i < nationalList.size(); i++) {
                items.add(new ItemEntity(nationalList.get(i).getTitle(), nationalList.get(i).getId()));
            }
        } else {
            for (int i = 0; i < nationalList.size(); i++) {
                items.add(new ItemEntity(nationalList.get(i).getCategoryName(), nationalList.get(i).getId()));
            }
        }

        // Dialog height in dp: 350 for five or more items, otherwise items × 50 + 125. For
        // example, 3 items give 275 and an empty list gives 125.
        new SmartDialog().init(mContext)
                .recyclerViewOrientation(256)
                .items(items)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, items.size() >= 5 ? 350.0F : items.size() * 50 + 75 + 50))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity item) {
                        // For the position dialog, the picked id goes into both jobID, which
                        // submit reads, and the view's tag.
                        textView.setText(item.getName());
                        if (!TextUtils.equals(title,"请选择民族")) {
                            jobID = item.getId();
                            textView.setTag(jobID);
                        }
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
                .display().animDuration(400);
    }

    /**
     * Shows a year-month-day picker limited to startDate through endDate and writes the chosen
     * date as yyyy-MM-dd into the given view.
     */
    private void selectTime(final TextView textView,final String title) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
                textView.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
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
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }

    /**
     * When the activity is finishing, the dialog is built but not shown, and it is returned in
     * both cases.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Both options start ImageGridActivity with request code 100, which onActivityResult checks.
     * Only the camera option adds the TAKE extra.
     */
    private void selectDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        intent1.putExtra("TAKE", true);
                        startActivityForResult(intent1, 100);
                        break;
                    case 1: // 打开相册
                        Intent intent2 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent2, 100);
                        break;
                }
            }
        }, names);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only result code 1004 from request 100 with data present. The first picked image
        // is read from disk, Base64-encoded and uploaded for the side in updateType. With a
        // selection limit of 1, the first item is the only one.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    String imagePathList = images.get(0).path;
                    Bitmap bitmap = BitmapUtils.getDiskBitmap(imagePathList);
                    String encodeStr = BitmapUtils.getImageBase64(bitmap);
                    mPresenter.files_add_photograph(encodeStr, updateType);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result on so that the permission request sent by the dispatcher ends in
        // takePhotos or in one of the denial handlers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddStaffActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once all required permissions are held or have just been granted.
     */
    void takePhotos() {
        selectDialog();
    }

    /**
     * Shown when the system advises explaining the request; the dialog decides whether the request
     * proceeds.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    /**
     * Called on a plain denial and when the rationale dialog is cancelled.
     */
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * Called when the permissions are denied and the system no longer shows a rationale, so only
     * the settings screen can grant them.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();

    }

    /**
     * 显示权限说明的弹窗
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        // Not cancellable, so the user must pick a button. proceed asks the system again, and
        // cancel leads to onCameraDenied.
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

    /**
     * The positive button opens this app's details page in system settings, built from "package:"
     * plus the package name. The negative button only closes the dialog.
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());//获取当前包名，并跳转到当前包名的权限设置界面
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

}
