/*
 * Screen for building a new group chat: the user picks a cover image, name, category, members and
 * location, writes an intro, and submits. Each pick starts a child screen or picker from
 * onViewClicked. onActivityResult writes the returned values into the string fields, and
 * group_create checks them and hands them to the presenter. The cover is uploaded as soon as it is
 * chosen: its Base64 form goes to the presenter, and the URL comes back in files_upload, so
 * submitting has to wait for that reply. Camera and storage access go through
 * CreatGroupActivityPermissionsDispatcher, which calls back takePhotos or the denial handlers.
 */
package com.teldatix.job.main.tab4.creatGroup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab4.SaveDB;
import com.teldatix.job.main.tab4.creatGroup.classify.TeamClassifyActivity;
import com.teldatix.job.main.tab4.editTeamData.EditTeamDataActivity;
import com.teldatix.job.main.tab4.selectFriend.SelectFriendActivity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.web.MyWebViewActivity;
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

public class CreatGroupActivity extends BaseActivity<CreatGroupContract.View, CreatGroupContract.Presenter> implements CreatGroupContract.View {
    TextView mTvTitle;
    Toolbar mToolbar;
    ImageView mIvCover;
    TextView mTvName;
    TextView mTvClassify;
    TextView mTvMembers;
    TextView mTvLocation;
    EditText mEtIntro;
    TextView mTvTextNum;
    TextView mTvProtocol;
    Button mBtnSubmit;

    /**
     * Values returned by child screens; each stays empty until its screen reports back, and
     * group_create treats empty as not chosen. pic_url holds the server URL of the uploaded cover,
     * not a local path.
     */
    private String pic_url = "";
    private String category_id = "";
    private String members = "";
    private String latitude = "";
    private String longitude = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String addressName = "";
    private Bundle mbundle;
    /**
     * Member ids last returned by SelectFriendActivity, sent back to it on the next open so the
     * earlier choice is kept; reset to a new empty list when a result brings none.
     */
    private ArrayList<String> ids = new ArrayList<>();


    @Override
    public CreatGroupContract.Presenter createPresenter() {
        return new CreatGroupPresenter(mContext);
    }

    @Override
    public CreatGroupContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_creat_group;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("创建群聊");
    }

    @Override
    public void initViews() {
        initImagePicker();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }


    /**
     * Sets up the ImagePicker instance for a single cropped, rectangular cover picture before any
     * pick is started.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        //显示拍照按钮
        imagePicker.setShowCamera(true);
        //允许裁剪（单选才有效）
        imagePicker.setCrop(true);
        //不是多选
        imagePicker.setMultiMode(false);
        //按矩形区域保存裁剪图片
        imagePicker.setSaveRectangle(true);
        //选中数量限制
        imagePicker.setSelectLimit(1);
        //裁剪框的形状
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        //裁剪框的大小。只有矩形有效。应该小于或等于原图尺寸
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        //保存文件的宽高。单位像素
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Click handler that CreatGroupActivity_ViewBinding attaches to every tappable view; each case
     * either starts a child screen, whose answer arrives in onActivityResult, or runs the submit
     * checks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvCover:
                // Goes through the permission dispatcher, so the camera/album choice appears only
                // once storage and camera permissions are held.
                CreatGroupActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            case R.id.mTvName:
                mbundle = new Bundle();
                mbundle.putInt("type", 1);
                // type 1 with empty content asks EditTeamDataActivity for a fresh name; the text
                // comes back in the content extra.
                mbundle.putString("content", "");
                startActivityForResult(EditTeamDataActivity.class, 1001, mbundle);
                break;
            case R.id.mTvClassify:
                startActivityForResult(TeamClassifyActivity.class, 1014);
                break;
            case R.id.mTvMembers:
                mbundle = new Bundle();
                // Passes the current selection, so reopening the friend list starts from it.
                mbundle.putSerializable("ids", ids);
                startActivityForResult(SelectFriendActivity.class, 1015, mbundle);
                break;
            case R.id.mTvLocation:
                mbundle = new Bundle();
                mbundle.putString("title", "选择群地点");
                startActivityForResult(SelectLocationActivity.class, 1002, mbundle);
                break;
            case R.id.mTvProtocol:
                mbundle = new Bundle();
                mbundle.putString("url", "http://api.groupchat.example/h5/index/chat_agreement");
                mbundle.putString("title", "群聊协议");
                startActivity(MyWebViewActivity.class, mbundle);
                break;
            case R.id.mBtnSubmit:
                group_create();
                break;
            default:
                break;
        }
    }

    /**
     * 群聊创建
     */
    private void group_create() {
        // Checks run in a fixed order: cover, name, location, members, intro. The first empty one
        // shows a toast and stops, so only one message appears per tap. category_id, latitude and
        // longitude are sent even when empty.
        String name = mTvName.getText().toString();
        String intro = mEtIntro.getText().toString();
        // pic_url is emptied while a new cover uploads, so this check also blocks submitting until
        // the upload reply arrives.
        if (TextUtils.isEmpty(pic_url)) {
            ToastUtil.showShortToast("请先选择群头像");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入群名称");
            return;
        }
        if (TextUtils.isEmpty(addressName)) {
            ToastUtil.showShortToast("请选择群位置");
            return;
        }
        if (TextUtils.isEmpty(members)) {
            ToastUtil.showShortToast("请选择群成员");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showShortToast("请输入群简介");
            return;
        }
        mPresenter.group_create_data(pic_url, name, latitude, longitude,
                province, city, area, addressName, category_id, members, intro);
    }

    /**
     * Presenter callback after the group is created; the entity is saved locally through SaveDB
     * only when the server returned one, and the screen closes either way.
     */
    @Override
    public void group_create_data(TeamEntity entity) {
        ToastUtil.showShortToast("创建成功");
        if (entity != null) {
            SaveDB.insertData(entity);
        }
        finish();
    }

    /**
     * Presenter callback for the cover upload; storing the URL here is what lets group_create pass
     * its first check.
     */
    @Override
    public void files_upload(UploadEntity entity) {
        pic_url = entity.getPic_url();
    }

    @Override
    public void getError(int i) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    /**
     * 显示选择对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        // The dialog is shown only while the activity is not finishing, and it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void selectDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens ImageGridActivity straight into the camera through the TAKE
                // extra; position 1 opens the album. Both use request code 100, which the image
                // branch of onActivityResult checks.
                switch (position) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        intent1.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent1, 100);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code that each child screen sets, not on the request code; only
        // the image branch also checks that the request code is 100.
        switch (resultCode) {
            case 1001:
                // Result 1001 carries the picked place name and its coordinates as strings.
                addressName = data.getStringExtra("name");
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
                // A place with no known address gets a prompt text instead; that text also becomes
                // addressName, so it is what group_create sends.
                if(addressName.equals("未知具体地址的位置")){
                    addressName="请点击后在地图中查看";
                }
                mTvLocation.setText(addressName);
                break;
            case 1004:
                if (data != null && requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        // Only the first image is used, which matches the select limit of 1. It is
                        // read from disk and encoded to Base64 for the upload, and Glide shows it
                        // as a circle-cropped cover from the same path.
                        Bitmap bitmap = BitmapUtils.getDiskBitmap(images.get(0).path);//因为Bitmap不是图片本身，是把图片加载到内存的结果，所以一般占有大量的内存。
                        String Base64Avatar = BitmapUtils.getImageBase64(bitmap);//这里是把bitmap转化为Base64进行传递
                        GlideApp.with(mContext).asBitmap().load(images.get(0).path)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvCover);
                        // Clearing the old URL before uploading stops a submit from sending the
                        // previous cover while the new one is in flight.
                        pic_url = "";
                        mPresenter.files_upload(Base64Avatar);
                    }
                }
                break;
            // Result codes 1006 and 1008 both set the name text from the content extra.
            case 1006:
                mTvName.setText(data.getStringExtra("content"));
                break;
            case 1008:
                mTvName.setText(data.getStringExtra("content"));
                break;
            case 1014:
                category_id = data.getStringExtra("category_id");
                mTvClassify.setText(data.getStringExtra("category_name"));
                break;
            case 1015:
                // For ids ["12","7"] the loop builds members "12,7," and the trailing comma is cut
                // to give "12,7". A null or empty list leaves members empty and resets ids to a
                // new list, so the next open of the friend list gets a non-null value.
                ids = data.getStringArrayListExtra("ids");
                members = "";
                if (ids != null && ids.size() > 0) {
                    for (int i = 0; i < ids.size(); i++) {
                        members = members + ids.get(i) + ",";
                    }
                }else {
                    ids=new ArrayList<>();
                }
                if (!TextUtils.isEmpty(members)) {
                    members = members.substring(0, members.length() - 1);
                }
                // The display names come already joined from the friend screen; only the ids in
                // members go to the server.
                String names = data.getStringExtra("names");
                mTvMembers.setText(names);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the dispatcher once the permissions are held, either at once or after the system
     * prompt.
     */
    void takePhotos() {
        selectDialog();
    }

    /**
     * Called by the dispatcher when a rationale should be shown; the dialog lets the user retry
     * through request.proceed or give up through request.cancel.
     */
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * The user chose not to be asked again, so the only route left is this app's page in the
     * system settings.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result must be forwarded here, otherwise takePhotos or the denial handlers never run
        // after the system prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        CreatGroupActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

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
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI opens the details page for this app rather than the general
                // settings list.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
