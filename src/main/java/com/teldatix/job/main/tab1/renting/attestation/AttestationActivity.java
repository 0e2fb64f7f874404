/*
 * Runs the real-name verification form: the user picks a sex, enters a name and an 18-character ID
 * number, and supplies three ID photos before submitting them through the presenter. On start,
 * unless the "verified" extra is "3", the presenter fetches the stored certification, and
 * user_get_certification_data fills the form and replaces the shared verified status. Each click
 * handler checks verified first, so statuses "0" and "1" block every edit. A photo tap records
 * picType, passes through the permission dispatcher to a camera/album dialog, and onActivityResult
 * previews the picked image and uploads it as Base64; files_upload then stores the returned URL in
 * the slot that picType names.
 */
package com.teldatix.job.main.tab1.renting.attestation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.AttestationEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.imagePicker.CropImageView;
import com.teldatix.job.widget.imagePicker.GlideImageLoader;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;
import com.teldatix.job.widget.imagePicker.SelectDialog;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Serves as the contract's view for the presenter and as the click listener whose onClick
 * dispatches on the clicked view's id.
 */
public class AttestationActivity extends BaseActivity<AttestationContract.View, AttestationContract.Presenter> implements AttestationContract.View, View.OnClickListener {

    /**
     * These view fields are filled by AttestationActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while bound.
     */
    TextView mTvTitle;
    Toolbar mToolbar;
    ImageView mIvBoy;
    ImageView mIvGirl;
    EditText mEtName;
    EditText mEtIdCard;
    ImageView mIvIdCardPic;
    ImageView mIvIdCardPic1;
    ImageView mIvIdCardPic2;
    TextView mTvSubmit;
    TextView mTvContent;

    //类型（2-手持身份证，3-身份证正面，4-身份证反面）
    private int picType = 2;
    /**
     * Server URLs of the handheld (type 2), front (type 3) and back (type 4) photos; an empty
     * string means that photo has no URL yet, and submit refuses to proceed.
     */
    private String idcardPic = "";
    private String idcardPic1 = "";
    private String idcardPic2 = "";
    /**
     * Sent unchanged on submit; the sex rows set it to "男" or "女", and loaded data overwrites it
     * with whatever the server returns.
     */
    private String sex = "男";
    /**
     * Review status that gates every click: first read from the intent, then replaced by the
     * server value, where "0" is under review, "1" approved and "2" rejected.
     */
    private String verified = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_attestation;
    }

    @Override
    protected void initImmersionBar() {
        // The parent setup runs first; the toolbar is then registered as the title bar, and
        // keyboardEnable is turned on so the inputs stay usable with the soft keyboard open.
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .keyboardEnable(true)
                .init();
        // The back arrow simply closes the screen, discarding any unsubmitted input.
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("实名认证");
    }

    @Override
    public AttestationContract.Presenter createPresenter() {
        return new AttestationPresenter(mContext);
    }

    @Override
    public void getError(int type) {

    }


    @Override
    public void initViews() {
        // Configures the picker for one image at a time with the camera entry shown and cropping
        // off; the focus and output sizes only matter when cropping is on, and selectDialog
        // changes only the crop flag afterwards.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);   //单选模式
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }

    @Override
    public void initData() {

        // verified must be present in the intent because equals is called on it. "3" skips the
        // fetch and leaves the form empty and editable; any other value triggers the fetch, whose
        // callback replaces verified.
        verified = getIntent().getStringExtra("verified");
        if (!verified.equals("3")) {
            mPresenter.user_get_certification_data();

        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter this activity's bindToLifecycle transformer so its observables are
        // tied to this screen's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public AttestationContract.View createView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every case starts with the same two guards: status "0" or "1" shows a toast and returns
        // before any state changes.
        switch (v.getId()) {
            case R.id.mLayBoy:
                if (verified.equals("0")) {
                    ToastUtil.showShortToast("正在审核中，不能修改信息");
                    return;
                }
                if (verified.equals("1")) {
                    ToastUtil.showShortToast("审核已通过，不能修改信息");
                    return;
                }

                // Sets sex and swaps both icons, so only one row appears selected.
                sex = "男";
                mIvBoy.setImageResource(R.mipmap.icon_selected);
                mIvGirl.setImageResource(R.mipmap.icon_no_select);
                break;
            case R.id.mLayGirl:
                if (verified.equals("0")) {
                    ToastUtil.showShortToast("正在审核中，不能修改信息");
                    return;
                }
                if (verified.equals("1")) {
                    ToastUtil.showShortToast("审核已通过，不能修改信息");
                    return;
                }
                sex = "女";
                mIvGirl.setImageResource(R.mipmap.icon_selected);
                mIvBoy.setImageResource(R.mipmap.icon_no_select);
                break;
            case R.id.mIvIdCardPic:
                if (verified.equals("0")) {
                    ToastUtil.showShortToast("正在审核中，不能修改信息");
                    return;
                }
                if (verified.equals("1")) {
                    ToastUtil.showShortToast("审核已通过，不能修改信息");
                    return;
                }
                // picType is set before the permission check because selectDialog and
                // onActivityResult read it later; the image that comes back is routed to whichever
                // slot was tapped last.
                picType = 2;
                AttestationActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mIvIdCardPic1:
                if (verified.equals("0")) {
                    ToastUtil.showShortToast("正在审核中，不能修改信息");
                    return;
                }
                if (verified.equals("1")) {
                    ToastUtil.showShortToast("审核已通过，不能修改信息");
                    return;
                }
                picType = 3;
                AttestationActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mIvIdCardPic2:
                if (verified.equals("0")) {
                    ToastUtil.showShortToast("正在审核中，不能修改信息");
                    return;
                }
                if (verified.equals("1")) {
                    ToastUtil.showShortToast("审核已通过，不能修改信息");
                    return;
                }
                picType = 4;
                AttestationActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;

            case R.id.mTvSubmit:
                if (verified.equals("0")) {
                    ToastUtil.showShortToast("正在审核中，不能修改信息");
                    return;
                }
                if (verified.equals("1")) {
                    ToastUtil.showShortToast("审核已通过，不能修改信息");
                    return;
                }

                // Checks run in order and only the first failure is shown: a non-empty name, an ID
                // exactly 18 characters long (so 17 characters fails), then the handheld, front
                // and back URLs.
                String name = mEtName.getText().toString();
                String idcard = mEtIdCard.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("请输入真实姓名");
                } else if (idcard.length() != 18) {
                    ToastUtil.showShortToast("请输入正确的身份证号码");
                } else if (TextUtils.isEmpty(idcardPic)) {
                    ToastUtil.showShortToast("请上传手持身份证照片");
                } else if (TextUtils.isEmpty(idcardPic1)) {
                    ToastUtil.showShortToast("请上传身份证正面照片");
                } else if (TextUtils.isEmpty(idcardPic2)) {
                    ToastUtil.showShortToast("请上传身份证反面照片");
                } else {
                    // Success comes back through user_get_certification, which closes the screen.
                    mPresenter.user_get_certification(name, sex, idcard, idcardPic, idcardPic1, idcardPic2);
                }
                break;
        }
    }

    @Override
    public void files_upload(UploadEntity uploadEntity, int type) {
        // type echoes the picType passed to files_upload in onActivityResult. A null entity or any
        // type other than 2–4 leaves every URL unchanged, so an empty slot still blocks submit.
        if (uploadEntity != null) {
            switch (type) {
                case 2:
                    idcardPic = uploadEntity.getPic_url();
                    break;
                case 3:
                    idcardPic1 = uploadEntity.getPic_url();
                    break;
                case 4:
                    idcardPic2 = uploadEntity.getPic_url();
                    break;

            }
        }
    }

    @Override
    public void user_get_certification() {
        // Confirms the submission and closes the screen, so the form is not sent twice.
        ToastUtil.showLongToast("提交认证成功 请等待后台审核");
        finish();
    }

    @Override
    public void user_get_certification_data(AttestationEntity attestationEntity) {

        // A null entity leaves the form and verified as they were.
        if (attestationEntity != null) {
            // The server status replaces the intent value, so every later click check uses it.
            verified = attestationEntity.getVerified();
            if (verified.equals("0")) {  //0审核中-不能提交
                // Turning off both focus flags makes the name and ID fields read-only; the submit
                // button is restyled and relabelled as a status display, and the reason text is
                // hidden.
                mEtName.setFocusable(false);
                mEtName.setFocusableInTouchMode(false);
                mEtIdCard.setFocusable(false);
                mEtIdCard.setFocusableInTouchMode(false);
                mTvSubmit.setBackgroundResource(R.drawable.hint_button_bg);
                mTvSubmit.setText("正在审核中");
                mTvContent.setVisibility(View.GONE);
            } else if (verified.equals("1")) {  //1已通过-不能提交
                mEtName.setFocusable(false);
                mEtName.setFocusableInTouchMode(false);
                mEtIdCard.setFocusable(false);
                mEtIdCard.setFocusableInTouchMode(false);
                mTvSubmit.setBackgroundResource(R.drawable.hint_button_bg);
                mTvSubmit.setText("审核通过");
                mTvContent.setVisibility(View.GONE);
            } else if (verified.equals("2")) {  //2被驳回 需重新填写
                // Re-enables editing; requestFocus on the ID field comes last, so it ends up with
                // the focus. This branch alone shows the rejection reason.
                mEtName.setFocusableInTouchMode(true);
                mEtName.setFocusable(true);
                mEtName.requestFocus();
                mEtIdCard.setFocusableInTouchMode(true);
                mEtIdCard.setFocusable(true);
                mEtIdCard.requestFocus();
                mTvSubmit.setBackgroundResource(R.drawable.button_bg);
                mTvSubmit.setText("重新认证");
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText("审核不通过:" + attestationEntity.getReason());

            } else {   // 其他状态 可编辑
                mEtName.setFocusableInTouchMode(true);
                mEtName.setFocusable(true);
                mEtName.requestFocus();
                mEtIdCard.setFocusableInTouchMode(true);
                mEtIdCard.setFocusable(true);
                mEtIdCard.requestFocus();
                mTvSubmit.setBackgroundResource(R.drawable.button_bg);
                mTvSubmit.setText("立即认证");
                mTvContent.setVisibility(View.GONE);

            }
            // The stored values are shown whatever the status; a sex of "男" selects the boy icon
            // and any other value selects the girl icon.
            mEtName.setText(attestationEntity.getRealName());
            sex = attestationEntity.getSex();
            if (sex.equals("男")) {
                mIvBoy.setImageResource(R.mipmap.icon_selected);
                mIvGirl.setImageResource(R.mipmap.icon_no_select);
            } else {
                mIvBoy.setImageResource(R.mipmap.icon_no_select);
                mIvGirl.setImageResource(R.mipmap.icon_selected);
            }
            mEtIdCard.setText(attestationEntity.getIdCard());
            // The stored URLs are copied into the fields, so a resubmission without new photos
            // reuses them; Glide loads each one center-cropped into its slot.
            idcardPic = attestationEntity.getIdcardPic();
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(idcardPic)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvIdCardPic);

            idcardPic1 = attestationEntity.getIdcardPic1();
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(idcardPic1)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvIdCardPic1);

            idcardPic2 = attestationEntity.getIdcardPic2();
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(idcardPic2)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvIdCardPic2);
        }
    }

    /**
     * Both item colours are set to title_bg. The dialog is not shown if the activity is finishing,
     * but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Position 0 opens the camera and position 1 opens the album; both start ImageGridActivity
     * with request code 100, which onActivityResult checks.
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
                        ImagePicker.getInstance().setCrop(picType == 1 ? true : false);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // The "TAKE" extra set to true makes the picker go straight to the camera.
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 100);
                        break;
                    case 1:

                        ImagePicker.getInstance().setCrop(picType == 1 ? true : false);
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
        // A result is handled only when resultCode is 1004, requestCode is 100 and data is
        // present; any other outcome leaves every slot unchanged.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Only the first item is used, since the select limit is 1. The image is
                    // decoded from its path and Base64-encoded for the upload, while the preview
                    // loads straight from the path.
                    Bitmap bt = BitmapUtils.getDiskBitmap(images.get(0).path);
                    String base64 = BitmapUtils.getImageBase64(bt);
                    // picType picks the ImageView for the preview; for a value outside 2–4 no
                    // preview is shown, but the upload below still runs.
                    switch (picType) {
                        case 2:
                            GlideApp.with(mContext)
                                    .asBitmap()
                                    .load(images.get(0).path)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mIvIdCardPic);
                            break;
                        case 3:
                            GlideApp.with(mContext)
                                    .asBitmap()
                                    .load(images.get(0).path)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mIvIdCardPic1);
                            break;
                        case 4:
                            GlideApp.with(mContext)
                                    .asBitmap()
                                    .load(images.get(0).path)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mIvIdCardPic2);
                            break;


                    }
                    // The upload carries picType so that files_upload can store the returned URL
                    // in the matching field.
                    mPresenter.files_upload(base64, picType);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the outcome to takePhotos, onCameraNeverAskAgain or onCameraDenied.
        AttestationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**所有权限获取到会调到这儿*/
    void takePhotos() {
        // Reached only once the storage and camera permissions are held; it opens the camera/album
        // choice.
        this.selectDialog();
    }

    /**权限被拒绝过之后会调到这儿，允许继续获取根据情况选择放弃权限*/
    void showRationaleForCamera(PermissionRequest request) {
        // Reached when rationale should be shown; confirming the dialog asks for the permissions
        // again and cancelling reports a denial.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    /**用户拒绝权限之后调到这儿，你也可以在这里说明为何需要存储等权限*/
    void onCameraDenied() {
        // After a denial the photo action does nothing beyond this toast.
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    void onCameraNeverAskAgain() {
        // Reached when permission is refused and the system would show no rationale, so the user
        // is pointed to the app's settings page.
        AskForPermission();
    }

    /**
     * setCancelable(false) forces a choice, so the request always ends in either proceed or
     * cancel.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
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
     * "取消" does nothing; "设置" opens this app's details page in system settings using a "package:"
     * URI built from getPackageName.
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n" +
                "打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));//注意就是"package",不用改成自己的包名
                startActivity(intent);
            }
        });
        builder.create().show();
    }


}
