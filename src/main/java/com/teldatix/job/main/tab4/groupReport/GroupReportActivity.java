/*
 * Lets the user file a report: pick a category from a spinner, type up to a 200-character
 * description, attach up to nine pictures, then submit. initData reads an id from the launching
 * Intent and asks the presenter for categories, whose callback fills the spinner. On submit each
 * attached picture is compressed with Luban, turned into Base64 and uploaded separately. Every
 * files_upload callback stores the returned URL, and once the count of URLs equals the count of
 * pictures, the report is sent with the URLs joined by semicolons. Picture selection runs through
 * a runtime permission check, a camera-or-album dialog and the ImagePicker screens, whose results
 * update the shared selImageList.
 */
package com.teldatix.job.main.tab4.groupReport;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.GroupListEntity;
import com.teldatix.job.entity.UploadEntity;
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
import com.teldatix.job.widget.niceSpinner.NiceSpinner;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the view of the report contract and as the click listener for the picture grid
 * adapter; the view fields below are filled by GroupReportActivity_ViewBinding.
 */
public class GroupReportActivity extends BaseActivity<GroupReportContract.View, GroupReportContract.Presenter> implements GroupReportContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    Toolbar mToolbar;
    TextView mTvTitle;
    EditText mEtContent;
    RecyclerView mPicRecyclerView;
    TextView mTvTextNum;

    @Override
    public GroupReportContract.Presenter createPresenter() {
        // The presenter gets the activity context, and createView returns this activity, so
        // presenter callbacks land on the contract methods below.
        return new GroupReportPresenter(mContext);
    }

    @Override
    public GroupReportContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_group_report;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the immersion bar to the toolbar with keyboard handling on; the navigation icon
        // set next only finishes the activity.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("举报");
    }

    @Override
    public void initViews() {
        initImagePicker();
        selImageList = new ArrayList<>();
        // The adapter shares selImageList, is capped at maxImgCount (9) and uses the
        // upload-picture icon; its trailing 3 matches the three-column grid span set below.
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount, R.mipmap.icon_upload_picture, 3);
        adapter.setOnItemClickListener(this);
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicRecyclerView.setHasFixedSize(true);
        mPicRecyclerView.setAdapter(adapter);
    }

    /**
     * Configures the process-wide ImagePicker singleton; selectDialog later overwrites the select
     * limit set here with the number of slots still free.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //是否裁剪
        imagePicker.setMultiMode(true);                       //是否是多选
        imagePicker.setSaveRectangle(true);                   //裁剪后保存矩形图
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void initListeners() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the remaining characters out of 200, counted in UTF-16 chars: 15 typed
                // characters give "185/200".
                int num = 200 - editable.length();
                mTvTextNum.setText(num + "/200");
            }
        });
    }

    @Override
    public void initData() {
        // Requires the launching Intent to carry a Bundle extra "bundle" holding an "id" string;
        // that id is later sent as the orderNo argument of report_data.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        id=bundle.getString("id");
        // The reply arrives in category_get_goodfaithcategory(BaseListEntity), which fills the
        // spinner and the list that submit uses to resolve category ids.
        mPresenter.category_get_goodfaithcategory();
    }

    /**
     * Invoked through the view binding for the submit button. It checks category and content
     * first, then either uploads every picture, with submission following the last upload
     * callback, or submits at once when none are attached.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnSubmit:
                title = mSpinner.getText().toString();
                if (!TextUtils.isEmpty(title)) {
                    // Maps the spinner's displayed name back to a category id by scanning the
                    // fetched list; if two entries share a name the later one wins, and with no
                    // match category_id keeps its previous value, which starts empty.
                    for (int i = 0; i < list.size(); i++) {
                        if (title.equals(list.get(i).getCategoryName())) {
                            category_id = list.get(i).getId();
                        }
                    }
                }
                contents = mEtContent.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast("请先选择举报类型");
                    return;
                }
                if (TextUtils.isEmpty(contents)) {
                    ToastUtil.showShortToast("举报内容不能为空");
                    return;
                }
                // Clears URLs from any earlier attempt, so the count compared in files_upload
                // starts from zero.
                uploadList.clear();
                // Each picture is compressed and uploaded asynchronously; submit is not called
                // here but from files_upload once every picture has a URL.
                if (adapter.getImages().size() > 0) {
                    for (int i = 0; i < adapter.getImages().size(); i++) {
                        luban(adapter.getImages().get(i).path);
                    }
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * 压缩
     */
    private void luban(final String path) {
        // Compresses one picture with Luban, leaving files of 100 KB or less as they are, and the
        // filter excludes GIFs and empty paths. On success the result is Base64-encoded and handed
        // to the presenter; on error only a toast is shown.
        Luban.with(mContext).load(path).ignoreBy(100).putGear(3).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String s) {
                //判断文件是否为gif格式
                return !(TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
                //压缩开始前调用
            }

            @Override
            public void onSuccess(File file) {
                //压缩成功后调用，返回压缩后的图片文件
                String fileInfo = BitmapUtils.fileToBase64(file);
                // The server reply comes back through files_upload(UploadEntity), where it counts
                // toward the final submit.
                mPresenter.files_upload(fileInfo);
            }

            @Override
            public void onError(Throwable e) {
                //当压缩过程出现问题时调用
                ToastUtil.showShortToast("图片压缩失败，请重试");
            }
        }).launch();    //启动压缩
    }

    /**
     * Report inputs held between the submit click and the asynchronous submit; id is set once in
     * initData.
     */
    private String contents = "";
    private String category_id = "";
    private String title = "";
    private String id = "";

    /**
     * Joins the uploaded URLs with semicolons and sends the report with faithType fixed at "1" and
     * id passed as orderNo.
     */
    private void submit() {
        String pic_url = "";
        if (uploadList.size() > 0) {
            for (int i = 0; i < uploadList.size(); i++) {
                pic_url += uploadList.get(i) + ";";
            }
            // Drops the trailing separator: for URLs a and b the loop builds "a;b;" and this
            // leaves "a;b". With no uploads pic_url stays empty.
            pic_url = pic_url.substring(0, pic_url.length() - 1);
        }
        mPresenter.report_data(pic_url, contents, category_id, title, "1", id);
    }

    NiceSpinner mSpinner;
    /**
     * Categories from the last fetch; null until the fetch callback runs, then read by the submit
     * click to resolve category_id.
     */
    private List<GroupListEntity> list;

    @Override
    public void category_get_goodfaithcategory(BaseListEntity entity) {
        if (entity.getData() != null) {
            list = entity.getData().getDatalist();
            if (list != null && list.size() > 0) {
                // Spinner entries are the category names in list order, so the name chosen later
                // can be matched back to an entry of list; an empty or null list leaves the
                // spinner untouched.
                List<String> dataset = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    dataset.add(list.get(i).getCategoryName());
                }
                mSpinner.attachDataSource(dataset);
            }
        }
    }

    @Override
    public void report_data() {
        ToastUtil.showShortToast("举报成功！");
        // Closes the screen once the server has accepted the report.
        finish();
    }

    /**
     * URLs returned by uploads, in the order the responses arrive rather than the order of the
     * grid.
     */
    private ArrayList<String> uploadList = new ArrayList<>();

    @Override
    public void files_upload(UploadEntity entity) {
        uploadList.add(entity.getPic_url());
        // Submits when the number of returned URLs reaches the number of attached pictures, for
        // example on the third reply when three are attached.
        if (uploadList.size() == adapter.getImages().size()) {
            submit();
        }
    }

    /**
     * Backs the grid adapter: picker results append to it and preview results replace its
     * contents.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 9;               //允许选择图片最大数

    private ImagePickerAdapter adapter;
    /**
     * Last list read from an ImagePicker result in onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    /**
     * Colours the choice items with the title colour and shows the dialog only while the activity
     * is not finishing, returning it either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(GroupReportActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers camera or album; both open ImageGridActivity under request code 100, the camera
     * choice adding the TAKE flag. The select limit is first reset to the free slots, so with 4
     * pictures chosen, 9 - 4 = 5 more may be picked.
     */
    private void selectDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(
                new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        switch (position) {
                            case 0: // 直接调起相机
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                startActivityForResult(intent, 100);
                                break;
                            case 1:
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                startActivityForResult(intent1, 100);
                                break;
                        }
                    }
                }, names);
    }

    /**
     * Grid click: position -1 starts the permission-checked add-picture flow, and any other
     * position opens the preview and delete screen with the current list under request code 101.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == -1) {
            GroupReportActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
        } else {
            //打开预览
            Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, 101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 with request 100 appends newly picked pictures; result code 1005 with
        // request 101 replaces the whole list with what the preview screen returned, so deletions
        // made there take effect.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher checks its own request code and routes the outcome to takePhotos,
        // onCameraDenied or onCameraNeverAskAgain.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        GroupReportActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only once storage and camera permissions are granted, via the dispatcher.
     */
    void takePhotos() {
        selectDialog();
    }


    /**
     * The dispatcher calls this when a rationale should be shown; the dialog's buttons either
     * proceed with or cancel the given request.
     */
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * The user denied and the system will not ask again, so the remaining route is the app
     * settings page.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    /**
     * Not cancellable, so the request is always settled by one of the two buttons: proceed asks
     * the system again, and cancel ends in onCameraDenied.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(mContext)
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
     * Explains the missing permissions; the positive button opens this app's system details page
     * from a "package:" URI, and the negative button just closes the dialog.
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base class's bindToLifecycle() as the transformer the contract's View must
        // supply to the presenter.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int code) {

    }

}
