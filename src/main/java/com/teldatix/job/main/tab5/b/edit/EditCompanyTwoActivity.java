/*
 * Lets a company account edit the second part of its profile: business-licence images, short
 * showcase videos and an introduction, then saves them with the other profile fields carried in
 * from the caller. Licence images are picked through ImagePicker behind a permission check. Each
 * one that is not already a remote URL is compressed with Luban, Base64-encoded and uploaded, and
 * the returned URLs collect in iUploadList. Videos come from the system gallery, are limited to 15
 * s, and are uploaded with a first-frame thumbnail, while a blank entry kept at the end of
 * videoEntityList serves as the add tile. submit joins all URLs with ";" and sends the whole
 * record through the presenter.
 */
package com.teldatix.job.main.tab5.b.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.SimpleRxGalleryFinal;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.CompanyEntity;
import com.teldatix.job.entity.EditCompanyEntity;
import com.teldatix.job.entity.MyVideoEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab3.PlayVideoActivity;
import com.teldatix.job.main.tab3.adapter.VideoAdapter;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.imagePicker.CropImageView;
import com.teldatix.job.widget.imagePicker.GlideImageLoader;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;
import com.teldatix.job.widget.imagePicker.ImagePickerAdapter;
import com.teldatix.job.widget.imagePicker.ImagePreviewDelActivity;
import com.teldatix.job.widget.imagePicker.SelectDialog;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditCompanyTwoActivity extends BaseActivity<EditCompanyContract.View, EditCompanyContract.Presenter>
        implements EditCompanyContract.View {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mPicRecyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.mVideoRecyclerView)
    RecyclerView mVideoRecyclerView;
    @BindView(R.id.m_Et_Introduce)
    EditText mEtIntroduce;
    /**
     * Full profile passed in by the caller; submit reads every field except the images, videos and
     * introduction from it.
     */
    private EditCompanyEntity mEntity;

    private VideoAdapter videoAdapter;
    /**
     * Real videos followed by exactly one blank entry, which the grid shows as the add tile.
     */
    private List<MyVideoEntity> videoEntityList = new ArrayList<>();
    private List<String> coverPicUrl = new ArrayList<>();
    /**
     * Remote URLs of the licence images, joined by submit; rebuilt from scratch after every change
     * to the selection.
     */
    private ArrayList<String> iUploadList = new ArrayList<>();

    private ImagePickerAdapter mImagePickerAdapter;
    /**
     * Images shown in the grid, each holding either a remote URL or a local file path.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();    //当前选择的所有图片
    private int maxImageCount = 9;                //图片最大可选
    @Override
    public EditCompanyContract.Presenter createPresenter() {
        return new EditCompanyPresenter(mContext);
    }

    @Override
    public EditCompanyContract.View createView() {
        return this;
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
        mTvTitle.setText("编辑企业资料");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_edit_company_two;
    }

    @Override
    public void initViews() {
        initProgressDialog(null, false, "正在上传...");
        initImagePicker();
        // The adapter shows at most maxImageCount images plus an upload tile.
        mImagePickerAdapter = new ImagePickerAdapter(mContext, selImageList, maxImageCount, R.mipmap.icon_upload,
                4);
        mImagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position -1 is the upload tile; any other position opens a preview where images
                // can be deleted, and its result comes back as 1005 for request 101.
                if (position != -1) {
                    Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) mImagePickerAdapter.getImages());
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, 101);
                } else {
                    // takePhotos only opens the source dialog when this flag is set, so it is
                    // raised before the permission check.
                    isPic = true;
                    EditCompanyTwoActivityPermissionsDispatcher.takePhotosWithPermissionCheck(EditCompanyTwoActivity.this);
                }
            }
        });
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mPicRecyclerView.setHasFixedSize(true);
        mPicRecyclerView.setAdapter(mImagePickerAdapter);

        // Created empty; initData fills it with setNewData.
        videoAdapter = new VideoAdapter(null);
        mVideoRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mVideoRecyclerView.setHasFixedSize(true);
        mVideoRecyclerView.setAdapter(videoAdapter);

    }

    @Override
    public void initListeners() {

        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_img:
                        // An entry with no video URL is the trailing add tile, so the gallery is
                        // opened for videos; the pick comes back with RESULT_OK.
                        if (TextUtils.isEmpty(((MyVideoEntity) data.get(position)).getVideo_url())) {
                            Intent intent_album = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent_album, 1);
                        } else {
                            // The position goes as a string so that a 1026 result can name which
                            // entry to remove.
                            startActivityForResult(new Intent(mContext, PlayVideoActivity.class).putExtra("image_url", ((MyVideoEntity) data.get(position)).getCover())
                                    .putExtra("video_url", ((MyVideoEntity) data.get(position)).getVideo_url())
                                    .putExtra("position", "" + position), 1026);
                        }

                        break;
                }
            }
        });

    }

    @Override
    public void initData() {
        // The activity must be started with a bundle extra "bundle" that holds a serialized
        // EditCompanyEntity under "entity".
        mEntity = (EditCompanyEntity) getIntent().getBundleExtra("bundle").getSerializable("entity");

        //营业执照
        for (int i = 0; i < mEntity.getBusinessCard().size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.setPath(mEntity.getBusinessCard().get(i));
            selImageList.add(imageItem);

            // Existing licence images are already remote URLs, so they go straight into the upload
            // list and saving without changes resends them.
            iUploadList.add(mEntity.getBusinessCard().get(i));

        }
        mImagePickerAdapter.setImages(selImageList);

        //视频
        coverPicUrl = mEntity.getCoverPicUrl();
        if (mEntity.getVideoUrl() != null && mEntity.getCoverPicUrl() != null) {
            List<String> videoList = mEntity.getVideoUrl();
            List<String> coverList = mEntity.getCoverPicUrl();
            // Pairs video i with cover i, so the cover list needs at least as many entries as the
            // video list.
            for (int i = 0; i < videoList.size(); i++) {
                videoEntityList.add(new MyVideoEntity("", coverList.get(i), videoList.get(i)));
            }
        }
        // Adds the blank add tile after the loaded videos.
        videoEntityList.add(new MyVideoEntity("", "", ""));
        videoAdapter.setNewData(videoEntityList);

        //描述
        mEtIntroduce.setText(mEntity.getIntroduce());
    }

    //选择
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings stay in effect for later picks until
        // changed, as selectDialog does with the limit.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImageCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    @OnClick({R.id.mBtnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnSave:
                submit();
                break;
        }
    }

    private void submit() {
        String imgList = "";
        if (iUploadList.size() > 0) {
            for (int i = 0; i < iUploadList.size(); i++) {
                // Builds "url;" for each entry, e.g. ["a","b"] gives "a;b;", then the trailing ";"
                // is cut to give "a;b".
                imgList = imgList + iUploadList.get(i) + ";";
            }
            imgList = imgList.substring(0, imgList.length() - 1).toString();
        }

        String video_url = "", cover = "";
        // More than one entry means at least one real video besides the blank tile.
        if (videoEntityList.size() > 1) {
            for (int i = 0; i < videoEntityList.size(); i++) {
                video_url = video_url + videoEntityList.get(i).getVideo_url() + ";";
                cover = cover + videoEntityList.get(i).getCover() + ";";
            }
            // The blank tile adds an empty value, so the string ends in ";;" and two characters
            // are cut: [v1, blank] gives "v1;;", which becomes "v1", and [v1, v2, blank] gives
            // "v1;v2".
            video_url = video_url.substring(0, video_url.length() - 2).toString();
            cover = cover.substring(0, cover.length() - 2).toString();
        }
        Log.e("video_url", video_url);
        String introduce = mEtIntroduce.getText().toString();
        mPresenter.company_update_data(mEntity.getHeadPortrait(),
                mEntity.getCompanyName(),
                mEntity.getLinkMan(),
                mEntity.getPosition(),
                mEntity.getCanbeRecommend(),
                mEntity.getIsVisableLinkman(),
                mEntity.getIndustryID(),
                mEntity.getNatureID(),
                mEntity.getCompanysize(),
                mEntity.getProvinceID(),
                mEntity.getCityID(),
                mEntity.getAreaID(),
                mEntity.getStreetID(),
                mEntity.getAddress(),
                mEntity.getLat(),
                mEntity.getLng(),
                mEntity.getTel(),
                mEntity.getEmail(),
                mEntity.getBusinessLicenseNo(),
                mEntity.getLat_clock(),
                mEntity.getLng_clock(),
                mEntity.getAddress_clock(),
                mEntity.getDistance_clock(),
                "", imgList, video_url, cover, introduce);
    }

    @Override
    public void company_update_data() {
        // Result code 1025 tells the caller the profile was saved; this runs when the presenter
        // reports success.
        setResult(1025);
        finish();
    }

    @Override
    public void company_update_data_phone() {

    }

    @Override
    public void company_get_data(CompanyEntity response) {

    }

    /**
     * Starts true and is set true again before each image pick; only takePhotos reads it.
     */
    private boolean isPic = true;

    @Override
    public void files_upload(int position, UploadEntity response, boolean isPic) {

        if (isPic) {
            iUploadList.add(response.getPic_url());
            // The progress dialog closes once there is one URL for each image in the grid.
            if (iUploadList.size() == mImagePickerAdapter.getImages().size())
                dismissProgressDialog();
        } else {
            coverPicUrl.add(response.getPic_url());
        }
    }

    /**
     * Handles one selected image: remote paths count as uploaded at once, local files are
     * compressed, Base64-encoded and passed to the presenter with the same position and isPic flag
     * that files_upload then receives.
     */
    private void luban(final int position, final String path, final boolean isPic) {

        // Any path containing "http" is taken as a URL that was uploaded before.
        if (path.contains("http")) {
            iUploadList.add(path);
            if (iUploadList.size() == mImagePickerAdapter.getImages().size())
                dismissProgressDialog();
        } else {
            // With ignoreBy(100), Luban leaves files under 100 KB uncompressed; the filter also
            // skips empty paths and GIFs.
            Luban.with(mContext).load(path).ignoreBy(100).putGear(Luban.THIRD_GEAR).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    //压缩开始前调用，可以在方法内启动 loading UI
                }

                @Override
                public void onSuccess(File file) {
                    //压缩成功后调用，返回压缩后的图片文件
                    String str = BitmapUtils.fileToBase64(file);
                    mPresenter.files_upload(position, str, isPic);
                }

                @Override
                public void onError(Throwable e) {
                    //当压缩过程出现问题时调用
                    dismissProgressDialog();
                    ToastUtil.showShortToast("图片处理失败");
                }
            }).launch();
        }
    }

    @Override
    public void files_upload_video(UploadEntity response) {
        // The dialog opened in upload_video closes whether or not a response arrived.
        dismissProgressDialog();
        if (response != null) {
            String pic = response.getImage_url();
            String video = response.getVoice_url();
            // Removes the blank tile so the new video goes before it, then adds the tile back at
            // the end.
            videoEntityList.remove(videoEntityList.size() - 1);
            videoEntityList.add(new MyVideoEntity("", pic, video));
            videoEntityList.add(new MyVideoEntity("", "", ""));
            videoAdapter.setNewData(videoEntityList);
        }
    }

    private void upload_video(File file, String img) {
        // The video file is read into a Base64 string on the calling thread before the presenter
        // is called.
        showProgressDialog();
        String base64 = BitmapUtils.fileToBase64(file);
        mPresenter.files_upload_video(base64, img);
    }

    @Override
    public void getError(int flag) {

    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> mList, String json) {

    }

    //选择
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned in
        // either case.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!((Activity) this).isFinishing()) {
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0: // 直接调起相机
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImageCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // "TAKE" opens the camera directly instead of the image grid.
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 100);
                        break;
                    case 1:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImageCount - selImageList.size());
                        intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to SimpleRxGalleryFinal before this activity handles it.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK result is read as a media-store video row: its file path, duration in
        // milliseconds and size are taken from the returned URI.
        if (resultCode == RESULT_OK) {

            Uri selectedImage = data.getData();

            Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    String v_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    Log.e("v_path=", v_path);
                    //单位毫秒
                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    //大小bit
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    String manufacturer = Build.MANUFACTURER;
                    // Both branches reject videos longer than 15000 ms and close the cursor before
                    // returning.
                    if ("OPPO".equalsIgnoreCase(manufacturer)
                            || "vivo".equalsIgnoreCase(manufacturer)
                            || "HUAWEI".equalsIgnoreCase(manufacturer)) {
                        // DURATION is in milliseconds here as on every other device: 15 * 1000 =
                        // 15 s.
                        if (duration > 15 * 1000) {
                            ToastUtil.showShortToast("暂不支持上传超过15s的视频");
                            cursor.close();
                            return;
                        }
                    } else {
                        if (duration > 15 * 1000) {
                            ToastUtil.showShortToast("暂不支持上传超过15s的视频");
                            cursor.close();
                            return;
                        }
                    }
                    // The first frame becomes the cover, encoded as Base64 and sent along with the
                    // video.
                    Bitmap img = getVideoThumbnail(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                    upload_video(new File(v_path), BitmapUtils.getImageBase64(img));
                }

                cursor.close();
            }

        } else if (resultCode == 1026) {
            // PlayVideoActivity returns the position string that was sent to it, and that entry is
            // removed from the list.
            String position = data.getStringExtra("position");
            videoEntityList.remove(Integer.parseInt(position));
            videoAdapter.setNewData(videoEntityList);
        } else if (resultCode == 1005) {    //预览图片返回
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview returns the images that remain, so the selection is replaced,
                    // not extended.
                    selImageList.clear();
                    selImageList.addAll(images);
                    mImagePickerAdapter.setImages(selImageList);
                    // URLs are rebuilt for all remaining images; remote ones are re-added at once
                    // and local ones are uploaded again.
                    iUploadList.clear();
                    if (mImagePickerAdapter.getImages().size() > 0) {
                        showProgressDialog();
                        for (int i = 0; i < mImagePickerAdapter.getImages().size(); i++) {

                            luban(-1, mImagePickerAdapter.getImages().get(i).path, true);
                        }
                    }
                }
            }
        } else if (resultCode == 1004) {     //添加图片返回
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // New picks are added to the existing selection, after which every image is
                    // processed again as for the preview.
                    selImageList.addAll(images);
                    mImagePickerAdapter.setImages(selImageList);
                    iUploadList.clear();
                    if (mImagePickerAdapter.getImages().size() > 0) {
                        showProgressDialog();
                        for (int i = 0; i < mImagePickerAdapter.getImages().size(); i++) {
                            luban(-1, mImagePickerAdapter.getImages().get(i).path, true);
                        }
                    }
                }
            }
        }
    }

    /*获取第一帧*/
    public Bitmap getVideoThumbnail(String filePath) {
        // Returns null when the path cannot be opened and setDataSource throws
        // IllegalArgumentException.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // Asks for the frame at 1 ms, that is 1000 microseconds.
            bitmap = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever holds native resources, so it is released even when the frame
                // could not be read.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter a transformer bound to this activity's lifecycle.
        return this.bindToLifecycle();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the generated dispatcher decide between takePhotos, onCameraDenied and
        // onCameraNeverAskAgain.
        EditCompanyTwoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once all three permissions are granted.
     */
    void takePhotos() {
        if (isPic) {
            selectDialog();
        }
    }


    /**
     * 提示用户
     */
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    /**
     * 处理被拒绝的情况
     */
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * 处理拒绝并勾选了不再提示的情况
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        // Confirming asks for the permissions again through request.proceed; cancelling reports a
        // denial through request.cancel.
        new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                request.proceed();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                request.cancel();
            }
        })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    /**
     * Used once the system will no longer show the permission prompt; the only way left is the
     * app's settings page.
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
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI opens the details page of this app rather than the general
                // settings list.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
