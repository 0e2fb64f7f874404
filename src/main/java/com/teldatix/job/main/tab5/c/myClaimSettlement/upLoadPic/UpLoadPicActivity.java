/*
 * Collects two groups of claim photos, medical-record pictures and invoice pictures, each in a
 * four-column grid of up to four images, and sends them with two text explanations as an insurance
 * claim. On submit, each record image is compressed with Luban, Base64-encoded and passed to the
 * presenter. Each uploaded URL comes back through files_upload, and once the record URLs match the
 * first grid, the invoice images go the same way. The shared select_type field ("1" for the first
 * grid, "2" for the second) routes picker results, preview edits and returned URLs to the right
 * list, so only one phase may run at a time. When both URL lists are full, submit joins them and
 * sends the claim.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement.upLoadPic;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab5.c.myClaimSettlement.MyClaimSettlementActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.imagePicker.CropImageView;
import com.teldatix.job.widget.imagePicker.GlideImageLoader;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;
import com.teldatix.job.widget.imagePicker.ImagePicker2Adapter;
import com.teldatix.job.widget.imagePicker.ImagePreviewDelActivity;
import com.teldatix.job.widget.imagePicker.SelectDialog;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the MVP view for its presenter and as the item-click listener for both picker
 * adapters, so every callback must check select_type to know which grid it concerns.
 */
public class UpLoadPicActivity extends BaseActivity<UpLoadPicContract.View, UpLoadPicContract.Presenter> implements UpLoadPicContract.View, View.OnClickListener, ImagePicker2Adapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvName)
    TextView mTvName;

    @BindView(R.id.mTvClaim_scope)
    TextView mTvClaim_scope;
    @BindView(R.id.mTvRealName)
    TextView mTvRealName;
    @BindView(R.id.mTvTime_jz)
    TextView mTvTime_jz;
    @BindView(R.id.mEtCase_explain)
    EditText mEtCase_explain;
    @BindView(R.id.mEtInvoice_explain)
    EditText mEtInvoice_explain;

    @BindView(R.id.mRecyclerViewPic1)
    RecyclerView mRecyclerViewPic1;
    @BindView(R.id.mRecyclerViewPic2)
    RecyclerView mRecyclerViewPic2;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    private ImagePicker2Adapter adapter;
    private ImagePicker2Adapter adapter2;
    /**
     * Each adapter is given its own list by reference, and setImages is called with that same list
     * after every change.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ArrayList<ImageItem> selImageList2; //当前选择的所有图片
    private ArrayList<String> cUploadList = new ArrayList<>();//成功接口上传
    private ArrayList<String> cUploadList2 = new ArrayList<>();//成功接口上传
    private int maxImgCount = 4;//允许选择图片最大数

    /**
     * Holds the last batch returned by the picker or the preview for the first grid; it is used
     * only within one onActivityResult call.
     */
    ArrayList<ImageItem> images = null;
    ArrayList<ImageItem> images2 = null;

    /**
     * Filled from intent extras in initData: order_id and insure_id go into the claim request, and
     * phone goes to the dial dialog.
     */
    private String order_id = "";
    private String insure_id = "";
    private String case_explain = "";
    private String invoice_explain = "";
    private String phone = "";

    /**
     * Names which grid the current pick, preview or upload phase targets: "1" for the record grid,
     * "2" for the invoice grid.
     */
    private String select_type = "2";


    public UpLoadPicActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_upload_pic;
    }

    @Override
    public UpLoadPicContract.View createView() {
        return this;
    }

    @Override
    public UpLoadPicContract.Presenter createPresenter() {
        return new UpLoadPicPresenter(mContext);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();

        //设置Toolbar
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The toolbar's confirm text serves as the customer-service button that onClick handles.
        mTvTitle.setText("我要理赔");
        mTvConfirm.setText("联系客服");
        mTvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {

        selImageList = new ArrayList<>();
        // maxImgCount caps each grid at four images.
        adapter = new ImagePicker2Adapter(UpLoadPicActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        mRecyclerViewPic1.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerViewPic1.setHasFixedSize(true);
        mRecyclerViewPic1.setAdapter(adapter);

        selImageList2 = new ArrayList<>();
        // onItemClick tells the grids apart only by position (-1 or -2) and by whether selection
        // is empty, so the two adapters must report their clicks differently.
        adapter2 = new ImagePicker2Adapter(UpLoadPicActivity.this, selImageList2, maxImgCount, "1");
        adapter2.setOnItemClickListener(this);
        mRecyclerViewPic2.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerViewPic2.setHasFixedSize(true);
        mRecyclerViewPic2.setAdapter(adapter2);

        initImagePicker();

    }

    /**
     * Configures the process-wide ImagePicker singleton; because it is shared, selectDialog later
     * overwrites its select limit for each grid.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void initData() {
        // A missing extra yields null here, and string concatenation then shows "null" after the
        // label prefix.
        order_id = getIntent().getStringExtra("order_id");
        insure_id = getIntent().getStringExtra("insure_id");
        phone = getIntent().getStringExtra("phone");
        mTvName.setText(getIntent().getStringExtra("name"));
        mTvRealName.setText("被保人：" + getIntent().getStringExtra("real_name"));
        mTvClaim_scope.setText("理赔范围：" + getIntent().getStringExtra("claim_scope"));
        mTvTime_jz.setText("保障期限：" + getIntent().getStringExtra("time_jz"));
    }

    @Override
    public void getError(int result) {
        // A failed upload ends the batch: the progress dialog goes, so the claim can be sent again.
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvConfirm://联系客服
                // The dialog shows the phone number as its message; confirming opens the dialer
                // with the number filled in rather than placing the call.
                InfoDialog dialog = new InfoDialog(mContext, "", phone);
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("呼叫");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // FLAG_ACTIVITY_NEW_TASK lets the intent start from mContext even if that
                        // context is not an Activity.
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
                dialog.show();

                break;
            case R.id.mTvSubmit://提交理赔
                // Validation runs in order: record text, invoice text, record images; the first
                // failure shows a toast and returns before any progress dialog appears.
                case_explain = mEtCase_explain.getText().toString();
                invoice_explain = mEtInvoice_explain.getText().toString();

                if (TextUtils.isEmpty(case_explain)) {
                    ToastUtil.showShortToast("请输入病历信息");
                    return;
                }

                if (TextUtils.isEmpty(invoice_explain)) {
                    ToastUtil.showShortToast("请输入医疗发票信息");
                    return;
                }

                // Resetting the record URL list keeps URLs from an earlier attempt out of the new
                // count; the invoice list is reset later, in files_upload.
                cUploadList = new ArrayList<>();
                if (adapter.getImages().size() <= 0) {
                    ToastUtil.showShortToast("请上传病历图片");
                    return;
                } else {//上传
                    showProgressDialog();
                    // select_type must be "1" before the loop so that every returned URL lands in
                    // cUploadList.
                    select_type = "1";
                    // All compressions start at once and finish asynchronously, so URLs need not
                    // arrive in grid order.
                    for (int i = 0; i < adapter.getImages().size(); i++) {
                        luban(adapter.getImages().get(i).path);
                    }

                }
                break;
        }

    }


    /**
     * Compresses one image and uploads it: Luban leaves files under 100 KB alone, and the filter
     * keeps GIFs and empty paths out of compression. onSuccess then Base64-encodes the result for
     * the presenter, whose response returns through files_upload or getError.
     */
    private void luban(String path) {
        Luban.with(mContext)
                .load(path)// 要压缩的图片
                .ignoreBy(100)// 忽略不压缩图片的大小
                .putGear(3)// 设定压缩档次
                .filter(
                        new CompressionPredicate() {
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
                        // 将压缩后的图片转为base64字符串上传服务器
                        String t = BitmapUtils.fileToBase64(file);
                        mPresenter.files_upload(t);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the wait for the user; the next submit
                        // restarts the record phase with a fresh list.
                        dismissProgressDialog();
                        ToastUtil.showShortToast("图片压缩失败，请重试");
                    }
                }).launch();
    }


    /**
     * Joins each URL list into one semicolon-separated string: for ["a","b"] the loop builds
     * "a;b;", and substring drops the last character to give "a;b". The size check keeps substring
     * off an empty string, where length() - 1 would be -1; an empty list stays "".
     */
    private void submit() {
        String pics1 = "";
        if (cUploadList.size() > 0) {
            for (int i = 0; i < cUploadList.size(); i++) {
                pics1 = pics1 + cUploadList.get(i) + ";";
            }
            pics1 = pics1.substring(0, pics1.length() - 1);
        }
        String pics2 = "";
        if (cUploadList2.size() > 0) {
            for (int i = 0; i < cUploadList2.size(); i++) {
                pics2 = pics2 + cUploadList2.get(i) + ";";
            }
            pics2 = pics2.substring(0, pics2.length() - 1);
        }

        // The server's success reply comes back through settlementclaim_create_data.
        mPresenter.settlementclaim_create_data(order_id, insure_id, pics1, case_explain, pics2, invoice_explain);
    }


    /**
     * Shows the dialog only while the activity is not finishing, so no window opens on an activity
     * that is closing; the dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers camera or album; every branch opens ImageGridActivity with request code 100 and
     * limits the pick to the free slots of the grid named by select_type, e.g. 4 - 3 already
     * chosen = 1 more.
     */
    private void selectDialog() {
        List<String> list = new ArrayList<String>();
        list.add("拍照");
        list.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        if (select_type.equals("1")) {
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(UpLoadPicActivity.this.mContext, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, 100);
                        } else {
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList2.size());
                            Intent intent = new Intent(UpLoadPicActivity.this.mContext, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, 100);
                        }

                        break;
                    case 1: // 相册
                        if (select_type.equals("1")) {
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(UpLoadPicActivity.this.mContext, ImageGridActivity.class);
                            startActivityForResult(intent, 100);
                        } else {
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList2.size());
                            Intent intent = new Intent(UpLoadPicActivity.this.mContext, ImageGridActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                }
            }
        }, list);

    }

    /**
     * Position -1 is the add tile of the record grid and -2 that of the invoice grid. select_type
     * is set first so the permission path and the later onActivityResult target the right list;
     * any other position opens the preview of a chosen image.
     */
    @Override
    public void onItemClick(View view, int position, String selection) {
        switch (position) {
            case -2:
                select_type = "2";
                // Goes through the dispatcher, which reaches takePhotos only when the storage and
                // camera permissions are granted.
                UpLoadPicActivityPermissionsDispatcher.takePhotosWithPermissionCheck(UpLoadPicActivity.this);
                break;
            case -1:
                select_type = "1";
                UpLoadPicActivityPermissionsDispatcher.takePhotosWithPermissionCheck(UpLoadPicActivity.this);
                break;
            default:
                //打开预览
                if (TextUtils.isEmpty(selection)) {
                    // An empty selection marks the first grid; the preview receives that grid's
                    // whole list and the tapped position.
                    select_type = "1";
                    Intent intentPreview = new Intent(UpLoadPicActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    // Request code 101 pairs with result code 1005 in onActivityResult, which
                    // replaces the grid's list with what the preview returns.
                    startActivityForResult(intentPreview, 101);
                } else {
                    select_type = "2";
                    Intent intentPreview = new Intent(UpLoadPicActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter2.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, 101);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                if (select_type.equals("1")) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }
                } else {
                    images2 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images2 != null) {
                        selImageList2.addAll(images2);
                        adapter2.setImages(selImageList2);
                    }
                }

            }
        } else if (resultCode == 1005) {//预览图片返回
            if (data != null && requestCode == 101) {
                if (select_type.equals("1")) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (images != null) {
                        // Clearing first is needed because the preview returns the whole remaining
                        // list, not just the changes.
                        selImageList.clear();
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }
                } else {
                    images2 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (images2 != null) {
                        selImageList2.clear();
                        selImageList2.addAll(images2);
                        adapter2.setImages(selImageList2);
                    }
                }

            }
        }
    }


    @Override
    public void files_upload(UploadEntity entity) {
        if (select_type.equals("1")) {
            cUploadList.add(entity.getPic_url());
        } else {
            cUploadList2.add(entity.getPic_url());
        }
        // 病历图片全部上传后再上传发票图片
        if (cUploadList.size() == adapter.getImages().size() && select_type.equals("1")) {
            // Resetting here drops invoice URLs from an earlier attempt before the invoice phase
            // begins.
            cUploadList2 = new ArrayList<>();
            if (adapter2.getImages().size() <= 0) {
                dismissProgressDialog();
                ToastUtil.showShortToast("请上传医疗发票图片");
                return;
            } else {//上传
                // Switching to "2" before the loop sends the following callbacks into cUploadList2
                // and keeps this branch from running again.
                select_type = "2";
                for (int i = 0; i < adapter2.getImages().size(); i++) {
                    luban(adapter2.getImages().get(i).path);
                }

            }
        }

        // Only in the invoice phase: it submits once the invoice URL count matches the second grid.
        if (select_type.equals("2") && cUploadList2.size() == adapter2.getImages().size()) {//全部上传完成后提交
            // Example: with 3 record and 2 invoice images, submit runs on the fifth callback, when
            // cUploadList2 reaches 2.
            dismissProgressDialog();
            submit();
        }
    }

    @Override
    public void settlementclaim_create_data() {
        ToastUtil.showShortToast("提交成功，请等待审核");
        startActivity(MyClaimSettlementActivity.class);
        finish();
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        } else return super.onKeyDown(keyCode, event);

    }

    private void close() {
        InfoDialog dialog = new InfoDialog(mContext, "", "关闭该界面?");
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确定");
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        dialog.show();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UpLoadPicActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only once permission is granted; onItemClick has already set select_type.
     */
    void takePhotos() {
        selectDialog();
    }

    /**
     * Confirming the dialog goes on to the system request, and cancelling reports a denial.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    /**
     * setCancelable(false) means the dialog closes only through its two buttons, so the request is
     * always either proceeded or cancelled.
     */
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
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
                }).setCancelable(false)
                .setMessage(messageResId)
                .show();
    }


    /**
     * Used when the system will no longer ask; the "设置" button opens this package's details page
     * in system settings, where the user can grant the permissions by hand.
     */
    private void AskForPermission() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 跳到程序设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        dialog.create().show();

    }

}
