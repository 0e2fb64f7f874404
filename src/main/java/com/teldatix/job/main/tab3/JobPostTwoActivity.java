/*
 * Runs the second step of posting or editing a job. It takes a JobPostEntity from the launching
 * intent, shows four text fields plus grids of pictures and videos, and on submit sends the
 * entity's fields, the texts and the media URLs to the presenter as an add or an update. Picked
 * pictures are compressed with Luban, base64-encoded and uploaded through the presenter, and their
 * URLs gather in iUploadList while a progress dialog stays up. Picked videos are checked for
 * length, uploaded with a thumbnail and inserted before a trailing empty entry that serves as the
 * add slot. Every screen result comes back through onActivityResult, chosen by result code and
 * then request code, and camera and storage permissions go through the
 * PermissionsDispatcher-generated helper.
 */
package com.teldatix.job.main.tab3;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.JobPostEntity;
import com.teldatix.job.entity.MyVideoEntity;
import com.teldatix.job.entity.UploadEntity;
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

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@RuntimePermissions
public class JobPostTwoActivity extends BaseActivity<JobPostTwoContract.View, JobPostTwoContract.Presenter> implements JobPostTwoContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mEtJobDescriptions)
    EditText mEtJobDescriptions;
    @BindView(R.id.mEtJobRequirement)
    EditText mEtJobRequirement;
    @BindView(R.id.mEtJobInterviewProcess)
    EditText mEtJobInterviewProcess;
    @BindView(R.id.mEtJobReporting)
    EditText mEtJobReporting;
    @BindView(R.id.mPicRecyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.mVideoRecyclerView)
    RecyclerView mVideoRecyclerView;
    /**
     * Filled from the previous step in initData; submit forwards its fields unchanged, and its id
     * decides between add and update.
     */
    private JobPostEntity mEntity;
    private ImagePickerAdapter mImagePickerAdapter;
    /**
     * Backing list for the picture grid; the adapter receives it in its constructor and again
     * through setImages after each change.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Server URLs of the pictures, joined with ";" in submit. It is seeded from the existing post
     * in initData and refilled by luban and files_upload, so its order follows the order in which
     * each path reports back.
     */
    private ArrayList<String> iUploadList = new ArrayList<>();
    /**
     * Used as the adapter's limit, the picker's select limit and, in selectDialog, the base for
     * the slots that are still free.
     */
    private int maxImageCount = 9;
    private VideoAdapter videoAdapter;
    /**
     * Kept ending with an empty MyVideoEntity, which the grid shows as the add button; real videos
     * always sit before it.
     */
    private List<MyVideoEntity> videoEntityList = new ArrayList<>();
    /**
     * Receives the URL of each upload reported with isImg false.
     */
    private List<String> coverPicUrl = new ArrayList<>();
    /**
     * takePhotos opens the source dialog only while this is true.
     */
    private boolean isPic = true;
    /**
     * Empty means a new post; any other value routes submit to the update call.
     */
    private String id = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar so content starts below the status bar, keeps light
        // status-bar text, and lets the window adjust for the soft keyboard.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Title reads "Post job"; initData replaces it with the edit title when the entity has an
        // id.
        mTvTitle.setText("发布职位");
    }

    @Override
    public JobPostTwoContract.Presenter createPresenter() {
        return new JobPostTwoPresenter(mContext);
    }

    @Override
    public JobPostTwoContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_job_post;
    }

    @Override
    public void getError(int type) {

    }

    @Override
    public void initViews() {
        // Prepares the shared progress dialog, whose text reads "Uploading...", for picture and
        // video uploads.
        initProgressDialog(null, false, "正在上传...");

        initImagePicker();

        selImageList = new ArrayList<>();
        // The adapter shares selImageList, so the grid reflects edits to that list once setImages
        // is called again.
        mImagePickerAdapter = new ImagePickerAdapter(mContext, selImageList, maxImageCount, R.mipmap.icon_upload, 4);
        mImagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //-1 为添加按钮，其余为已选图片的预览
                if (position != -1) {
                    // Opens the preview and delete screen with request 101; its result comes back
                    // under result code 1005 with the remaining pictures.
                    Intent intent1 = new Intent(mContext, ImagePreviewDelActivity.class);
                    intent1.putExtra("extra_image_items", (ArrayList<ImageItem>) mImagePickerAdapter.getImages());
                    intent1.putExtra("selected_image_position", position);
                    intent1.putExtra("extra_from_items", true);
                    startActivityForResult(intent1, 101);
                } else {
                    // Set before the permission check so takePhotos shows the source dialog once
                    // both permissions are granted.
                    isPic = true;
                    JobPostTwoActivityPermissionsDispatcher.takePhotosWithPermissionCheck(JobPostTwoActivity.this);
                }
            }
        });

        mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mPicRecyclerView.setHasFixedSize(true);
        mPicRecyclerView.setAdapter(mImagePickerAdapter);

        // Starts with no data; initData fills it through setNewData.
        videoAdapter = new VideoAdapter(null);
        mVideoRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mVideoRecyclerView.setHasFixedSize(true);
        mVideoRecyclerView.setAdapter(videoAdapter);
    }

    /**
     * Configures the ImagePicker singleton, so these settings apply to every later launch of the
     * picker; selectDialog narrows the select limit to the free slots before each launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImageCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void initListeners() {
        // The video grid reacts only to taps on the image view inside an item.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List temp = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_img:
                        // An empty video URL marks the add slot, which opens the system video
                        // picker with request 1; its result arrives as RESULT_OK.
                        if (TextUtils.isEmpty(((MyVideoEntity) temp.get(position)).getVideo_url())) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 1);
                        } else {
                            // A real video opens the player with request 1026 and its position as
                            // a string, which onActivityResult parses to remove that entry.
                            startActivityForResult(new Intent(mContext, PlayVideoActivity.class)
                                    .putExtra("image_url", ((MyVideoEntity) temp.get(position)).getCover())
                                    .putExtra("video_url", ((MyVideoEntity) (temp.get(position))).getVideo_url())
                                    .putExtra("position", position + ""), 1026);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Expects a "bundle" extra that holds an "entity"; without either, the following calls
        // throw a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mEntity = (JobPostEntity) bundle.getSerializable("entity");
        id = mEntity.getId();
        if (!TextUtils.isEmpty(id)) {
            mTvTitle.setText("编辑职位");
            mEtJobDescriptions.setText(mEntity.getJobDescriptions());
            mEtJobRequirement.setText(mEntity.getJobRequirement());
            mEtJobInterviewProcess.setText(mEntity.getJobInterviewProcess());
            mEtJobReporting.setText(mEntity.getJobReporting());

            // Splits the stored URLs on ";" and skips empty pieces, so "a.jpg;;b.jpg" yields two
            // pictures. Each kept URL goes both into iUploadList as already uploaded and into
            // selImageList for display, so the two lists start the same length.
            List<String> piclist = Arrays.asList(mEntity.getPicUrl().split(";"));
            for (int i = 0; i < piclist.size(); i++) {
                if (TextUtils.isEmpty(piclist.get(i))) continue;
                ImageItem imageItem = new ImageItem();
                imageItem.setPath(piclist.get(i));
                iUploadList.add(piclist.get(i));
                selImageList.add(imageItem);
            }
            mImagePickerAdapter.setImages(selImageList);

            // Videos are restored only when both strings are non-empty. They pair by index, so the
            // cover string needs at least as many pieces as the video string, or coverList.get
            // throws IndexOutOfBoundsException.
            if (!TextUtils.isEmpty(mEntity.getVideoUrl()) && !TextUtils.isEmpty(mEntity.getCoverPicUrl())) {
                List<String> videoList = Arrays.asList(mEntity.getVideoUrl().split(";"));
                List<String> coverList = Arrays.asList(mEntity.getCoverPicUrl().split(";"));
                for (int i = 0; i < videoList.size(); i++) {
                    videoEntityList.add(new MyVideoEntity("", coverList.get(i), videoList.get(i)));
                }
            }
            // The empty entry goes last in both branches and serves as the add slot.
            videoEntityList.add(new MyVideoEntity("", "", ""));
            videoAdapter.setNewData(videoEntityList);
        } else {
            videoEntityList.add(new MyVideoEntity("", "", ""));
            videoAdapter.setNewData(videoEntityList);
        }
    }

    @OnClick({R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnSubmit:
                submit();
                break;
        }
    }

    private void submit() {
        String job_desc = mEtJobDescriptions.getText().toString();
        String job_requ = mEtJobRequirement.getText().toString();
        String job_interv_proc = mEtJobInterviewProcess.getText().toString();
        String job_report = mEtJobReporting.getText().toString();

        // Checks run in field order, and the first empty field shows its toast and stops the
        // submit. Only empty text fails, so whitespace passes.
        if (TextUtils.isEmpty(job_desc)) {
            ToastUtil.showShortToast("请输入岗位描述");
            return;
        }
        if (TextUtils.isEmpty(job_requ)) {
            ToastUtil.showShortToast("请输入招聘要求");
            return;
        }
        if (TextUtils.isEmpty(job_interv_proc)) {
            ToastUtil.showShortToast("请输入面试流程");
            return;
        }
        if (TextUtils.isEmpty(job_report)) {
            ToastUtil.showShortToast("请输入报到须知");
            return;
        }

        // Joins the URLs and drops the final separator: ["a","b"] becomes "a;b;" and then "a;b".
        // An empty list leaves "".
        String picUrl = "";
        if (iUploadList.size() > 0) {
            for (int i = 0; i < iUploadList.size(); i++) {
                picUrl += iUploadList.get(i) + ";";
            }
            picUrl = picUrl.substring(0, picUrl.length() - 1);
        }

        String video_url = "";
        String cover_url = "";
        // More than one entry means at least one real video besides the add slot. For [v1, v2,
        // empty] the loop builds "v1;v2;;", and cutting two characters leaves "v1;v2"; covers
        // follow the same steps.
        if (videoEntityList.size() > 1) {
            for (int i = 0; i < videoEntityList.size(); i++) {
                video_url = video_url + videoEntityList.get(i).getVideo_url() + ";";
                cover_url = cover_url + videoEntityList.get(i).getCover() + ";";
            }
            //最后一项为空的添加按钮，去掉末尾的 ";;"
            video_url = video_url.substring(0, video_url.length() - 2);
            cover_url = cover_url.substring(0, cover_url.length() - 2);
        }
        Log.e("video_url", video_url);
        // An empty id adds a new post; otherwise update receives the id first, followed by the
        // same fields.
        if (TextUtils.isEmpty(id)) {
            mPresenter.position_add_data_position(
                    mEntity.getJobNo(),
                    mEntity.getTitle(),
                    mEntity.getRecommendOffer(),
                    mEntity.getRecommendOfferLimit(),
                    mEntity.getRewardOfferAmount(),
                    mEntity.getRewardOfferAmount2(),
                    mEntity.getRewardOfferAmountUnit(),
                    mEntity.getRewardOfferAmountRule(),
                    mEntity.getType(),
                    mEntity.getCategoryID(),
                    mEntity.getSubCategoryID(),
                    mEntity.getProvinceID(),
                    mEntity.getCityID(),
                    mEntity.getAreaID(),
                    mEntity.getStreetID(),
                    mEntity.getAddress(),
                    mEntity.getLat(),
                    mEntity.getLng(),
                    mEntity.getMonSalary1(),
                    mEntity.getMonSalary2(),
                    mEntity.getSalaryUnit(),
                    mEntity.getAge1(),
                    mEntity.getAge2(),
                    mEntity.getSex(),
                    mEntity.getProfessional(),
                    mEntity.getSubProfessional(),
                    mEntity.getMajor_desc(),
                    mEntity.getHiringNum(),
                    mEntity.getLinkMan(),
                    mEntity.getLinkPhone(),
                    mEntity.getEduRequest(),
                    mEntity.getWorkExp(),
                    mEntity.getDisabilities(),
                    mEntity.getJobTreatments(),
                    job_desc,
                    job_requ,
                    job_interv_proc,
                    job_report,
                    picUrl,
                    video_url,
                    cover_url,
                    "",
                    "",
                    "");
        } else {
            mPresenter.position_update_data_position(
                    id,
                    mEntity.getJobNo(),
                    mEntity.getTitle(),
                    mEntity.getRecommendOffer(),
                    mEntity.getRecommendOfferLimit(),
                    mEntity.getRewardOfferAmount(),
                    mEntity.getRewardOfferAmount2(),
                    mEntity.getRewardOfferAmountUnit(),
                    mEntity.getRewardOfferAmountRule(),
                    mEntity.getType(),
                    mEntity.getCategoryID(),
                    mEntity.getSubCategoryID(),
                    mEntity.getProvinceID(),
                    mEntity.getCityID(),
                    mEntity.getAreaID(),
                    mEntity.getStreetID(),
                    mEntity.getAddress(),
                    mEntity.getLat(),
                    mEntity.getLng(),
                    mEntity.getMonSalary1(),
                    mEntity.getMonSalary2(),
                    mEntity.getSalaryUnit(),
                    mEntity.getAge1(),
                    mEntity.getAge2(),
                    mEntity.getSex(),
                    mEntity.getProfessional(),
                    mEntity.getSubProfessional(),
                    mEntity.getMajor_desc(),
                    mEntity.getHiringNum(),
                    mEntity.getLinkMan(),
                    mEntity.getLinkPhone(),
                    mEntity.getEduRequest(),
                    mEntity.getWorkExp(),
                    mEntity.getDisabilities(),
                    mEntity.getJobTreatments(),
                    job_desc,
                    job_requ,
                    job_interv_proc,
                    job_report,
                    picUrl,
                    video_url,
                    cover_url,
                    "",
                    "",
                    "");
        }
    }

    /**
     * Sends one picture path to the server. getType and isImg pass unchanged to files_upload,
     * which receives the server's reply.
     */
    private void luban(final int getType, String s, final boolean isImg) {

        // A path containing "http" is already on the server, so it is recorded directly, and the
        // dialog closes if this fills the count.
        if (s.contains("http")) {
            iUploadList.add(s);
            if (iUploadList.size() == mImagePickerAdapter.getImages().size()) {
                dismissProgressDialog();
            }
            return;
        }
        // Luban skips compressing files under 100 KB, and paths the predicate rejects, empty or
        // ending in ".gif" in any case, are not compressed.
        Luban.with(mContext)
                .load(s)
                .ignoreBy(100)
                .putGear(Luban.THIRD_GEAR)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is sent as a base64 string; the upload result
                        // arrives in files_upload.
                        String imgBase64 = BitmapUtils.fileToBase64(file);
                        mPresenter.files_upload(getType, imgBase64, isImg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure closes the dialog and asks the user to pick again ("image
                        // processing failed").
                        dismissProgressDialog();
                        ToastUtil.showShortToast("图片处理失败，请重新选择");
                    }
                }).launch();
    }

    @Override
    public void position_add_data_position() {
        ToastUtil.showShortToast("发布成功");
        // Result code 1023 tells the calling screen that the post was saved.
        setResult(1023);
        finish();
    }

    @Override
    public void position_update_data_position() {
        ToastUtil.showShortToast("更新成功");
        // Uses the same 1023 result as add, so the caller handles both outcomes alike.
        setResult(1023);
        finish();
    }

    @Override
    public void files_upload(int getType, UploadEntity entity, boolean isImg) {
        if (isImg) {
            // The dialog closes once the collected URLs match the number of pictures in the grid;
            // with 3 pictures it closes on the third reply.
            iUploadList.add(entity.getPic_url());
            if (iUploadList.size() == mImagePickerAdapter.getImages().size()) {
                dismissProgressDialog();
            }
        } else {
            coverPicUrl.add(entity.getPic_url());
        }
    }

    @Override
    public void files_upload_video(UploadEntity entity) {
        // Closes the dialog first, so a null reply still ends the upload wait and leaves the list
        // unchanged.
        dismissProgressDialog();
        if (entity != null) {
            String cover_url = entity.getImage_url();
            String video_url = entity.getVoice_url();

            // Removes the add slot, appends the new video and puts the slot back last: [v1, empty]
            // becomes [v1, v2, empty].
            videoEntityList.remove(videoEntityList.size() - 1);
            videoEntityList.add(new MyVideoEntity("", cover_url, video_url));
            videoEntityList.add(new MyVideoEntity("", "", ""));
            videoAdapter.setNewData(videoEntityList);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's Rx streams to this activity's lifecycle.
        return bindToLifecycle();
    }

    /**
     * Same branching as the adapter listener in initViews, except that isPic is not set here.
     */
    @Override
    public void onItemClick(View view, int position) {
        //打开预览
        if (position != -1) {
            Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) mImagePickerAdapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, 101);
        } else {
            JobPostTwoActivityPermissionsDispatcher.takePhotosWithPermissionCheck(JobPostTwoActivity.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on result code first; each branch then checks the request code that started the
        // screen, where it checks one.
        switch (resultCode) {
            case 1004:
                //添加图片返回
                if (data != null && requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        // New picks are appended to the current pictures. iUploadList is then
                        // cleared and every picture goes through luban again: remote paths are
                        // re-added directly and local ones are uploaded again.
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
                break;
            case 1005:
                //预览图片返回
                if (data != null && requestCode == 101) {
                    // The preview screen returns the full remaining list, which replaces the
                    // current pictures before the same re-collection of URLs.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (images != null) {
                        selImageList.clear();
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
                break;
            case RESULT_OK:
                //选择视频回调
                //把视频上传到自己的服务器上去
                Uri uri = data.getData();
                ContentResolver resolver = getContentResolver();
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        final int video_id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        String video_title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        // The DATA column gives the file path that is used both for the upload
                        // file and for the thumbnail.
                        final String v_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        Log.e("v_path=", v_path);
                        long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        String phoneBrand = Build.MANUFACTURER;
                        // The DURATION column is in milliseconds on every maker, so both branches
                        // check it against 15000, the same 15 second cap.
                        if (!"OPPO".equalsIgnoreCase(phoneBrand) && !"vivo".equalsIgnoreCase(phoneBrand) && !"HUAWEI".equalsIgnoreCase(phoneBrand)) {
                            // A duration of exactly 15000 passes, while 15001 shows the "videos
                            // over 15s not supported" toast, closes the cursor and returns before
                            // any upload.
                            if (duration > 15000) {
                                ToastUtil.showShortToast("暂不支持上传超过15s的视频");
                                cursor.close();
                                return;
                            }
                        } else {
                            if (duration > 15000) {
                                ToastUtil.showShortToast("暂不支持上传超过15s的视频");
                                cursor.close();
                                return;
                            }
                        }

                        // The cover comes from a frame of the same file, sent as base64 along with
                        // the video.
                        Bitmap bitmap = getVideoThumbnail(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        String img_path = BitmapUtils.getImageBase64(bitmap);
                        upload_video(new File(v_path), img_path);
                    }
                    cursor.close();
                }
                break;
            case 1026:
                // The player returns the position it was given as a string; removing that entry
                // deletes the video from the grid and from the next submit.
                int position = Integer.parseInt(data.getStringExtra("position"));
                videoEntityList.remove(position);
                videoAdapter.setNewData(videoEntityList);
                break;
        }
    }

    /**
     * Reads the whole video into a base64 string in memory before passing it on;
     * files_upload_video later closes the dialog opened here.
     */
    private void upload_video(File file, String path) {
        showProgressDialog();
        String video_str = BitmapUtils.fileToBase64(file);
        mPresenter.files_upload_video(video_str, path);
    }

    /**
     * Returns the frame at 1 ms (1000 microseconds), or null when setDataSource rejects the path;
     * the retriever is released in every case.
     */
    public Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(filePath);
            //获得1毫秒处的帧图片
            bitmap = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls takePhotos or one of the
        // denial callbacks below.
        JobPostTwoActivityPermissionsDispatcher.onRequestPermissionsResult(JobPostTwoActivity.this, requestCode, grantResults);
    }

    /**
     * Runs only after both storage and camera permissions are granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void takePhotos() {
        if (isPic)
            selectDialog();
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(final PermissionRequest request) {
        // The message says picking pictures needs storage and camera access; proceed asks again,
        // and cancel leads to onCameraDenied.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        // Once the user blocks the prompt, only the system settings screen can grant the
        // permissions.
        AskForPermission();
    }

    private void showRationaleDialog(String message, final PermissionRequest request) {
        // Non-cancelable, so the permission request always ends in either proceed or cancel.
        new AlertDialog.Builder(mContext)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's own details page in system settings, built from a "package:"
                // URI.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + mContext.getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg),getResources().getColor(R.color.title_bg));
        // Skips showing while the activity is finishing, yet still returns the dialog.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers camera or album; both start ImageGridActivity with request 100, whose result comes
     * back as result code 1004.
     */
    private void selectDialog() {


        List<String> listItems = new ArrayList<>();
        listItems.add("拍照");
        listItems.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImageCount - selImageList.size());

                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // The "TAKE" extra makes the picker open the camera at once instead of the
                        // gallery grid.
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 100);
                        break;
                    case 1: // 相册选择
                        ImagePicker.getInstance().setSelectLimit(maxImageCount - selImageList.size());
                        Intent intentPhoto = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intentPhoto, 100);
                        break;
                }
            }

        }, listItems);
    }
}
