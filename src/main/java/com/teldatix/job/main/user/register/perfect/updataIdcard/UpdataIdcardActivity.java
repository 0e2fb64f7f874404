/*
 * Lets the user fill three ID-card photo slots (hand-held, front and back), uploads each picture
 * as soon as it is chosen, and then saves the three returned picture URLs together. Tapping a slot
 * sets picType and goes through the permission dispatcher. Once permission is granted, takePhotos
 * opens a camera/album dialog that starts ImageGridActivity with request code 100.
 * onActivityResult previews the image in the slot picked by picType, encodes it as Base64 and asks
 * the presenter to upload it. The presenter hands the URL back through files_upload into the
 * matching field, and the save button sends all three URLs through user_data_my_info, closing the
 * screen on success.
 */
package com.teldatix.job.main.user.register.perfect.updataIdcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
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

public class UpdataIdcardActivity extends BaseActivity<UpdataIdcardContract.View, UpdataIdcardContract.Presenter> implements UpdataIdcardContract.View {

    /**
     * These view fields are filled in by UpdataIdcardActivity_ViewBinding and set back to null by
     * its unbind, so they are only usable while the binding is live.
     */
    ImageView mIvIdCardPic;
    ImageView mIvIdCardPic1;
    ImageView mIvIdCardPic2;
    Toolbar mToolbar;
    TextView mTvTitle;


    /**
     * This holds the last tapped slot between the click and the picker result, because
     * onActivityResult reads it only after ImageGridActivity returns, to choose both the preview
     * view and the upload tag.
     */
    private int picType = 2; //判断是哪个相片框：手持身份证 2 正面 3 反面 4
    /**
     * Each field holds the server URL of an uploaded picture: type 2 goes to idcardPic, 3 to
     * idcardPic1 and 4 to idcardPic2. A field stays empty until that upload succeeds, and save
     * refuses to run while any field is empty.
     */
    private String idcardPic = "";
    private String idcardPic1 = "";
    private String idcardPic2 = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_updata_idcard;
    }

    @Override
    public UpdataIdcardContract.Presenter createPresenter() {
        return new UpdataIdcardPresenter(mContext);
    }

    @Override
    public UpdataIdcardContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // This reads mToolbar and mTvTitle, so the view binding must already have run before this
        // method is called.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvTitle.setText("完善个人资料");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // ImagePicker is a shared singleton, so these settings last for every later pick. The
        // selection limit of 1 with single mode is why onActivityResult reads only images.get(0).
        // The focus and output sizes only matter when cropping is turned on.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * All four ids are wired to this method by the view binding. Each photo slot sets picType
     * before the permission check, because the result of the later, asynchronous pick is matched
     * to the slot through that field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvIdCardPic:
                picType = 2;
                UpdataIdcardActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mIvIdCardPic1:
                picType = 3;
                UpdataIdcardActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mIvIdCardPic2:
                picType = 4;
                UpdataIdcardActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mBtnSave:

                // The checks run in the order hand-held, front, back, and the first missing one
                // shows a toast and stops. A picture that is previewed but whose upload failed
                // still counts as missing, because only a successful upload fills the field.
                if (TextUtils.isEmpty(idcardPic)) {
                    ToastUtil.showShortToast("请上传手持身份证照片");
                    return;
                }
                if (TextUtils.isEmpty(idcardPic1)) {
                    ToastUtil.showShortToast("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(idcardPic2)) {
                    ToastUtil.showShortToast("请上传身份证反面照片");
                    return;
                }
                mPresenter.user_data_my_info(idcardPic, idcardPic1, idcardPic2);
                break;
        }
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void user_data_my_info() {
        ToastUtil.showShortToast("保存成功");
        finish();
    }

    @Override
    public void files_upload(UploadEntity data, int type) {
        if (data != null) {
            switch (type) {

                case 2:
                    idcardPic = data.getPic_url();
                    break;
                case 3:
                    idcardPic1 = data.getPic_url();
                    break;
                case 4:
                    idcardPic2 = data.getPic_url();
                    break;
            }
        }

    }


    /**
     * 选择拍照 或者相册的dialog
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way, and selectDialog ignores the returned value.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!UpdataIdcardActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 拍照 或相册 的弹框
     */
    private void selectDialog() {
        // Item positions follow the order of this list: position 0 is the camera and position 1 is
        // the album, and the switch below depends on that order.
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setCrop(picType == 1);        //只有类型 1 才裁剪

                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        // The camera branch sets the "TAKE" extra so that the grid opens the
                        // camera straight away. The album branch leaves it out and shows the
                        // gallery instead. Both branches use request code 100, which
                        // onActivityResult matches.
                        intent1.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent1, 100);
                        break;
                    case 1:
                        imagePicker = ImagePicker.getInstance();
                        imagePicker.setCrop(picType == 1);        //只有类型 1 才裁剪
                        intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, 100);
                        break;
                }

            }
        }, names);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 100 that comes back with result code 1004 and non-null data is
        // handled. Any other result, such as one with no data, is ignored and leaves the slots and
        // picType as they were.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null) {
                return;
            }
            // The first selected image is read from disk as a bitmap and encoded as Base64 before
            // the preview is loaded, so the whole image is held in memory as a string for the
            // upload.
            String imageBase64 = BitmapUtils.getImageBase64(BitmapUtils.getDiskBitmap(images.get(0).path));
            // Values 2, 3 and 4 choose which ImageView Glide fills. Any other picType shows no
            // preview, but the image is still uploaded below.
            switch (picType) {

                case 2:
                    GlideApp.with(mContext).asBitmap().load
                            (images.get(0).path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvIdCardPic);
                    break;
                case 3:
                    GlideApp.with(mContext).asBitmap().load
                            (images.get(0).path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvIdCardPic1);
                    break;
                case 4:
                    GlideApp.with(mContext).asBitmap().load
                            (images.get(0).path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvIdCardPic2);
                    break;
            }


            // An upload starts for every pick, including a re-pick of the same slot. The resulting
            // URL arrives later through files_upload and replaces the earlier value for that slot.
            mPresenter.files_upload(imageBase64, picType);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher handles only its own request code. Other codes fall through with no
        // effect.
        UpdataIdcardActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dispatcher calls this only when all three permissions are held, either at once or after
     * they have been granted.
     */
    void takePhotos() {
        selectDialog();
    }

    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * The dispatcher reaches this when the system will no longer show its permission prompt, so
     * the only way left is the app's settings page.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    /**
     * 显示选择的dialog
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        // The dialog cannot be cancelled, so the user must choose: "确定" (OK) calls proceed, which
        // requests the permissions again, and "取消" (Cancel) calls cancel, which ends in
        // onCameraDenied.
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCancelable(false).setMessage(message)
                .show();
    }

    /**
     * 提示用户前往设置界面开启 拍照权限  sd储存卡权限
     */
    private void AskForPermission() {
        // The negative button only closes the dialog. The positive button opens this app's system
        // details page through a "package:" URI so the user can grant the permissions by hand.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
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
