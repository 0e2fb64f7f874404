/*
 * Lets the user file a complaint against a resume. It loads complaint categories into a spinner
 * and the resume's number and names into header views, then collects up to maxImgCount pictures
 * through the image picker once the camera and storage permission check passes. On submit it
 * compresses and uploads each picture and then sends the complaint. Requests go out through the
 * presenter, and results come back through the contract's view callbacks. Uploaded URLs gather in
 * cUploadList, and submit runs only once that list is as long as the adapter's image list, or at
 * once when no image is selected.
 */
package com.teldatix.job.main.tab2.resumeComplaint;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeRemarksEntity;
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
 * Serves as both the contract's view and the picker grid's item-click listener; createView returns
 * this same instance.
 */
public class ResumeComplaintActivity extends BaseActivity<ResumeComplaintContract.View, ResumeComplaintContract.Presenter> implements ResumeComplaintContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvNumber;
    TextView mTvId;
    TextView mTvName;
    NiceSpinner mSpinner;
    RecyclerView mPicRecyclerView;
    Button mBtnSubmit;
    EditText mEtContent;

    /**
     * Categories from the latest category response, used to turn the spinner's selected name back
     * into an id; null until that response arrives with data.
     */
    private List<CategoryEntity> mList;

    @Override
    public ResumeComplaintContract.Presenter createPresenter() {
        return new ResumeComplaintPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar under the status bar with light status-bar text, and makes its back
        // icon close the screen.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish();}
        });
        mTvTitle.setText("投诉");
    }

    @Override
    public int getLayoutId() {return R.layout.activity_tab2_resume_complaint;}

    @Override
    public void initViews() {
        //初始化图片选择控件
        initImagePicker();

        //上传图片列表
        selImageList = new ArrayList<>();
        // The adapter is built over selImageList with the same maxImgCount as the picker, and the
        // grid shows three columns.
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount, R.mipmap.icon_upload_picture, 3);
        adapter.setOnItemClickListener(this);
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicRecyclerView.setHasFixedSize(true);
        mPicRecyclerView.setAdapter(adapter);

    }

    /**
     * 初始化图片选择控件
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings stay on it; selectDialog later
        // overwrites the select limit before each pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度
        imagePicker.setFocusHeight(800);                      //裁剪框的高度
        imagePicker.setOutPutX(1000);                         //保存文件的宽度
        imagePicker.setOutPutY(1000);                         //保存文件的高度
    }

    @Override
    public void initData() {
        // Requires the launching intent to carry a bundle named "bundle"; without it
        // getBundleExtra returns null and this line throws.
        id = getIntent().getBundleExtra("bundle").getString("id");
        // Both requests go out together, and their results arrive separately in
        // category_get_goodfaithcategory and user_show_complaint.
        mPresenter.category_get_goodfaithcategory();
        mPresenter.user_show_complaint(id);
    }

    @Override
    public void initListeners() {}

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnSubmit:
                // Maps the spinner text back to a category id. If several names match, the last
                // match wins; if none match, category_id keeps its previous value, which starts
                // empty.
                title = mSpinner.getText().toString();
                if (!TextUtils.isEmpty(title) && mList != null) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (title.equals(mList.get(i).getCategoryName())) {
                            category_id = mList.get(i).getId();
                        }
                    }
                }
                contents = mEtContent.getText().toString();
                // Checks run in order: first the category, then the text, and only then are images
                // handled.
                if (title.isEmpty()) {
                    ToastUtil.showShortToast("请先选择举报类型");
                } else if (contents.isEmpty()) {
                    ToastUtil.showShortToast("举报内容不能为空");
                } else {

                    // With images selected, each one is compressed and uploaded asynchronously,
                    // and files_upload calls submit once every URL is back. Clearing cUploadList
                    // first keeps URLs from an earlier attempt out of the count.
                    if (adapter.getImages().size()>0){
                        cUploadList.clear();
                        for (int i =0; i < adapter.getImages().size();i++){
                            luban(adapter.getImages().get(i).path);
                        }
                    }else {
                        submit();
                    }
                }
                break;
        }
    }

    /**
     * Compresses one picture with Luban at the 100 threshold. The filter excludes empty paths and
     * .gif files from compression. A compressed file is turned into Base64 and uploaded. On error,
     * that image's URL never arrives, so the count in files_upload never completes and submit does
     * not run.
     */
    private void luban(String path) {
        Luban.with(mContext).load(path).ignoreBy(100).putGear(Luban.THIRD_GEAR).filter(new CompressionPredicate() {
            @Override public boolean apply(String path) {return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override public void onStart() {
            }

            @Override public void onSuccess(File file) {
                String imgToBase64 = BitmapUtils.fileToBase64(file);
                mPresenter.files_upload(imgToBase64);
            }

            @Override public void onError(Throwable e) {
                dismissProgressDialog();
                ToastUtil.showShortToast("图片处理失败，请重新提交");
            }
        }).launch();
    }

    private void submit(){
        // Joins the uploaded URLs with ";". For example, ["a","b"] builds "a;b;" and the trim
        // below leaves "a;b"; an empty list sends "".
        String cUploadListStr ="";
        if (cUploadList.size() > 0) {
            for (int i = 0; i < cUploadList.size(); i++) {
                cUploadListStr = cUploadListStr + cUploadList.get(i) + ";";
            }
            // Drops the trailing separator; this runs only when at least one URL was added, so the
            // string is never empty here.
            cUploadListStr = cUploadListStr.substring(0, cUploadListStr.length() - 1);
        }
        mPresenter.user_add_data_complaint(id, order_no, category_id, title, contents, cUploadListStr);
    }

    /**
     * URLs in the order their upload callbacks arrive, which need not match the order the images
     * were selected.
     */
    private ArrayList<String> cUploadList = new ArrayList<>();
    @Override
    public void user_add_data_complaint() {
        ToastUtil.showShortToast("投诉成功");
        finish();
    }

    @Override
    public void files_upload(UploadEntity entity) {
        // With three selected images, the third callback makes the sizes equal, which closes the
        // progress dialog and submits.
        cUploadList.add(entity.getPic_url());
        if (cUploadList.size() == adapter.getImages().size()) {
            dismissProgressDialog();
            submit();
        }
    }

    @Override
    public void user_show_complaint(ResumeRemarksEntity entity) {
        // A null entity leaves order_no empty, and that empty value is what submit then sends.
        if (entity != null) {
            order_no = entity.getNo();
            mTvNumber.setText(order_no);
            mTvId.setText(entity.getUsername());
            mTvName.setText(entity.getRealName());
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list) {}

    @Override
    public void category_get_goodfaithcategory(BaseListEntity entity) {

        // A null or empty data list leaves mList and the spinner unchanged, so the category check
        // in onViewClicked then fails.
        if (entity.getData() != null) {
            List<CategoryEntity> datalist = entity.getData().getDatalist();
            if (datalist != null && datalist.size() > 0) {
                mList = datalist;
                // The spinner receives only the display names; mList keeps the ids in the same
                // order.
                List dataset = new ArrayList<>();
                for (int i = 0; i < datalist.size(); i++) {
                    dataset.add(datalist.get(i).getCategoryName());
                }
                mSpinner.attachDataSource(dataset);
            }
        }
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter a transformer that ties its streams to this activity's lifecycle.
        return this.bindToLifecycle();
    }

    private int maxImgCount = 9;               //允许选择图片最大数

    /**
     * Shows the dialog only while the activity is not finishing, but returns it in either case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    ArrayList<ImageItem> images = null;
    private ArrayList<ImageItem> selImageList;
    private ImagePickerAdapter adapter;
    private String contents = "";
    private String category_id = "";
    private String title = "";
    private String id = "";
    private String order_no = "";

    /**
     * Offers two choices: position 0 opens the camera directly and position 1 opens the gallery
     * grid. Both return under request code 100.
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

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 goes through the permission check to the photo source dialog; any other
        // position opens the preview at that index over the current images.
        switch (position) {
            case -1:
                ResumeComplaintActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1005 with request 101 comes back from preview, and 1004 with request 100 comes
        // back from adding pictures; any other pairing is ignored.
        if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Preview returns the whole list after deletions, so it replaces the selection
                    // instead of adding to it.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                this.images = images;
                if (images != null) {
                    // New picks are appended to the existing selection.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Reached only through the dispatcher, once all three permissions are granted.
     */
    void takePhotos() {
        selectDialog();
    }

    /**
     * The dialog's buttons resolve the request: confirm calls proceed and cancel calls cancel.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }


    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");

    }

    /**
     * Called when the system will no longer prompt, so the user is sent to the app settings
     * instead.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    private void showRationaleDialog(String message, final PermissionRequest request) {
        // The dialog cannot be dismissed, so one of proceed or cancel is always called.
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
     * Offers to open this app's system settings page, where the denied permissions can be turned
     * on by hand.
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
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 打开本应用的系统设置页
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @Override
    public ResumeComplaintContract.View createView() {
        return this;
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its own request code.
        ResumeComplaintActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
