/*
 * Hosts a form for publishing or editing a second-hand listing, with title, body, price, original
 * price, freight, a free-shipping flag, one category, labels, a ship-from region, up to nine
 * images and an optional video. An "id" intent extra switches between create and update; when it
 * is present, the saved record is requested only after labels arrive, so saved labels can be
 * matched against them. On submit, fields are validated in a fixed order. Each image is then
 * either kept as an existing URL or compressed with Luban and uploaded as Base64, and the upload
 * callbacks collect URLs in cUploadList until the count equals the adapter's image count, which
 * triggers submission. A picked video is read through MediaStore, limited to 15 seconds and
 * uploaded together with a thumbnail frame.
 */
package com.teldatix.job.main.tab1.secondHand.addSecondHand;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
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
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.SecondhandDetailsEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab1.adapter.ClassifyAdapter;
import com.teldatix.job.main.tab1.adapter.ScreenAdapter;
import com.teldatix.job.main.tab1.secondHand.playVideo.PlayVideoActivity;
import com.teldatix.job.main.tab5.c.myIssue.MyIssueActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.cityPicker.CityPickerView;
import com.teldatix.job.widget.cityPicker.OnCityItemClickListener;
import com.teldatix.job.widget.cityPicker.bean.CityBean;
import com.teldatix.job.widget.cityPicker.bean.DistrictBean;
import com.teldatix.job.widget.cityPicker.bean.ProvinceBean;
import com.teldatix.job.widget.cityPicker.utils.CityConfig;
import com.teldatix.job.widget.imagePicker.CropImageView;
import com.teldatix.job.widget.imagePicker.GlideImageLoader;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;
import com.teldatix.job.widget.imagePicker.ImagePicker2Adapter;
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
public class AddSecondHandActivity extends BaseActivity<AddSecondHandContract.View, AddSecondHandContract.Presenter> implements AddSecondHandContract.View, View.OnClickListener, ImagePicker2Adapter.OnRecyclerViewItemClickListener {

    @Override
    public AddSecondHandContract.View createView() {
        return this;
    }

    @Override
    public AddSecondHandContract.Presenter createPresenter() {
        // The presenter gets the activity context, and its results come back through the View
        // callbacks implemented here, because createView returns this.
        return new AddSecondHandPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_add_second_hand;
    }

    /**
     * Toggled by mLaySelect and loaded from saved data; sent to the server as "1" when true and
     * "0" otherwise.
     */
    private boolean is_free = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is registered as the title bar so the immersion bar can offset it; init()
        // applies the settings chained before it.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        // The back arrow goes through close(), so leaving by the toolbar always asks for
        // confirmation, as the hardware back key does when no window is open.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mTvTitle.setText("摆地摊发布");
    }

    @Override
    public void initViews() {
        // Labels are laid out four per row and categories three per row; the constructor argument
        // 1 is StaggeredGridLayoutManager.VERTICAL. Both adapters start empty and are filled by
        // the label and category callbacks.
        StaggeredGridLayoutManager labelLayoutManager = new StaggeredGridLayoutManager(4, 1);
        mRecyclerViewLabel.setLayoutManager(labelLayoutManager);
        screenAdapter = new ScreenAdapter(null);
        mRecyclerViewLabel.setAdapter(screenAdapter);

        classifyAdapter = new ClassifyAdapter(null);
        StaggeredGridLayoutManager classifyLayoutManager = new StaggeredGridLayoutManager(3, 1);
        mRecyclerViewClassify.setLayoutManager(classifyLayoutManager);
        mRecyclerViewClassify.setAdapter(classifyAdapter);


        // This single list is handed to the image adapter. Picker and preview results later change
        // it and call setImages again, so the adapter and this field stay in step.
        selImageList = new ArrayList<>();
        adapter = new ImagePicker2Adapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);

        mRecyclerPic.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerPic.setHasFixedSize(true);
        mRecyclerPic.setAdapter(adapter);
        // Configures the shared ImagePicker singleton once; selectDialog later lowers its
        // selection limit to the slots still free.
        initImagePicker();
    }

    @Override
    public void initListeners() {
        // Label taps act as a single choice: every entry is cleared, then only the tapped one is
        // set, so after any tap exactly one label is selected. Edit mode can leave several
        // selected, because it marks every saved label that matches.
        screenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> itemList = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < itemList.size(); i++) {
                            itemList.get(i).setSelect(false);
                        }
                        itemList.get(position).setSelect(true);
                        screenAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // A category tap marks the one chosen entry, stores its id in typeid for submission,
        // copies its name into mTvType and closes the category window. Until a tap or a detail
        // load sets typeid, it stays empty and blocks submit.
        classifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> itemList = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < itemList.size(); i++) {
                            itemList.get(i).setSelect(false);
                            if (i == position) {
                                itemList.get(i).setSelect(true);
                                typeid = itemList.get(i).getId();
                                mTvType.setText(itemList.get(i).getCategoryName());
                            }
                        }
                        classifyAdapter.notifyDataSetChanged();
                        mRlyClassifyWindow.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra yields null. Every later check uses TextUtils.isEmpty, so null and empty
        // both mean create mode.
        id = getIntent().getStringExtra("id");
        mPresenter.secondhand_get_category();
        // The label callback starts the detail load in edit mode, so the detail request is always
        // issued after labels are stored in labelList.
        mPresenter.secondhand_get_lable();

    }

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mEtTitle)
    EditText mEtTitle;
    @BindView(R.id.mEtContents)
    EditText mEtContents;
    @BindView(R.id.mRecyclerViewLabel)
    RecyclerView mRecyclerViewLabel;
    @BindView(R.id.mRlyClassifyWindow)
    RelativeLayout mRlyClassifyWindow;
    @BindView(R.id.mTvType)
    TextView mTvType;
    @BindView(R.id.mRecyclerViewClassify)
    RecyclerView mRecyclerViewClassify;
    @BindView(R.id.mRecyclerPic)
    RecyclerView mRecyclerPic;

    @BindView(R.id.mTvVideo)
    TextView mTvVideo;
    @BindView(R.id.mIvVideo)
    ImageView mIvVideo;
    @BindView(R.id.mRlyReportWindow)
    RelativeLayout mRlyReportWindow;

    @BindView(R.id.mTvPrice)
    TextView mTvPrice;
    @BindView(R.id.mRlyPriceWindow)
    RelativeLayout mRlyPriceWindow;
    @BindView(R.id.mEtPrice)
    EditText mEtPrice;
    @BindView(R.id.mEtOldPrice)
    EditText mEtOldPrice;
    @BindView(R.id.mEtFreight)
    EditText mEtFreight;
    @BindView(R.id.mIvSelect)
    ImageView mIvSelect;


    @BindView(R.id.mTvSelectCity)
    TextView mTvSelectCity;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.mTvVerify)
    TextView mTvVerify;

    private ScreenAdapter screenAdapter;
    private ImagePicker2Adapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    private ClassifyAdapter classifyAdapter;
    private List<CategoryEntity> labelList = new ArrayList<>();//标签栏
    private List<CategoryEntity> classifyList = new ArrayList<>();//分类栏

    /**
     * Rebuilt at each submit. It receives existing URLs at once and uploaded URLs as their
     * callbacks arrive, so its order follows arrival, not the grid order.
     */
    private ArrayList<String> cUploadList = new ArrayList<>(); //上传的地址合集

    @Override
    @OnClick({R.id.mLaySelect,R.id.mTvSelect,R.id.mTvSelectCity,R.id.mIvVideo,R.id.mTvCancel,R.id.mTvDelete,R.id.mTvLookVideo,R.id.mIvClosePriceWindow, R.id.mTvSubmitPrice,R.id.mTvPrice, R.id.mTvSubmit, R.id.mTvType, R.id.mTvCloseClassifyWindow})
    public void onClick(View view) {
        // Shared loop counter for both the label scan and the image loop in the submit case.
        int index;
        switch (view.getId()) {
            case R.id.mIvVideo:
                // Tapping the video thumbnail opens the action window, which offers play, replace,
                // delete or cancel.
                mRlyReportWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvCancel:
                mRlyReportWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvSelect:
                // Request code 1 is not checked on return; the pick is handled by the RESULT_OK
                // branch of onActivityResult.
                Intent vintent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(vintent, 1);
                mRlyReportWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvLookVideo:
                // Plays whatever URL is currently stored; after a delete this is the empty string.
                startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("video_url", video_url));
                mRlyReportWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvDelete:
                // Deleting only clears local state and hides the thumbnail. The cleared values are
                // sent as empty strings on the next submit.
                InfoDialog dialog = new InfoDialog(mContext, "", "确认删除吗？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确认");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mTvVideo.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                        video_pic = "";
                        video_url = "";
                    }
                });
                dialog.show();
                // The action window is hidden right away, before the dialog is answered.
                mRlyReportWindow.setVisibility(View.GONE);
                break;

            case R.id.mLaySelect:
                // Switching on forces freight to "0" and locks the field. Switching off unlocks it
                // but leaves the "0" in place.
                is_free = !is_free;
                mIvSelect.setImageResource(is_free ? R.mipmap.icon_selected : R.mipmap.icon_no_select);
                if (is_free){
                    mEtFreight.setText("0");
                    mEtFreight.setEnabled(false);
                }else {
                    mEtFreight.setEnabled(true);
                }

                break;

            case R.id.mTvSelectCity:
                selectCity(mTvSelectCity);
                break;
            case R.id.mTvType:
                mRlyClassifyWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvPrice:
                mRlyPriceWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mIvClosePriceWindow:
                mRlyPriceWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvSubmitPrice:
                // These values feed only the summary line. The submit case reads all three fields
                // again, so the "0" default below changes the summary text, not the freight sent
                // when the field is left empty.
                price = mEtPrice.getText().toString();
                order_price = mEtOldPrice.getText().toString();
                freight = mEtFreight.getText().toString();

                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showShortToast("价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(order_price)) {
                    ToastUtil.showShortToast("入手价不能为空");
                    return;
                }
                if (TextUtils.isEmpty(freight)) {
                    freight = "0";
                }
                // For example, price 50, original price 80 and an empty freight field give a
                // summary whose freight part shows 0.
                mTvPrice.setText("价格:" + price+ "  入手价：" + order_price + "  运费：" + freight);
                mRlyPriceWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvCloseClassifyWindow:
                mRlyClassifyWindow.setVisibility(View.GONE);
                break;

            case R.id.mTvSubmit:
                // Every field is read again here. Checks then run in order: title, body, price,
                // original price, label, ship-from text and category, and the first failure shows
                // a toast and returns.
                title = mEtTitle.getText().toString();
                contents = mEtContents.getText().toString();
                price = mEtPrice.getText().toString();
                order_price = mEtOldPrice.getText().toString();
                freight = mEtFreight.getText().toString();
                address = mTvSelectCity.getText().toString();

                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast("标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(contents)) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showShortToast("价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(order_price)) {
                    ToastUtil.showShortToast("入手价不能为空");
                    return;
                }

                label = "";
                // The loop is bounded by labelList's size but reads the adapter's data, which is
                // the same list after secondhand_get_lable. Selected titles are joined with a
                // trailing comma: labels A and C give "A,C,", and the server receives that string
                // unchanged.
                for (index = 0; index < labelList.size(); index++) {
                    if (screenAdapter.getData().get(index).isSelect()) {
                        label += screenAdapter.getData().get(index).getTitle() + ",";
                    }
                }
                if (TextUtils.isEmpty(label)) {
                    ToastUtil.showShortToast("请选择标签");
                    return;
                }
                // Only an empty region text stops submission here; the picker writes text only
                // after a full three-level pick.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请选择发货地");
                    return;
                }
                if (TextUtils.isEmpty(typeid)) {
                    ToastUtil.showShortToast("请选择分类");
                    return;
                }
                // A fresh list drops any URLs added earlier, including those from the detail load.
                // luban adds existing URLs back for images whose path contains "http".
                cUploadList = new ArrayList<>();
                // At least one image is required. The progress dialog is dismissed once every
                // URL has been collected, or when a compression fails.
                if (adapter.getImages().size() > 0) {
                    showProgressDialog();
                    for (index = 0; index < adapter.getImages().size(); index++) {
                        // Each path is handled on its own. Existing URLs are counted at once and
                        // local files later through files_upload, so the final count can be
                        // reached in either branch.
                        luban(adapter.getImages().get(index).path);
                    }
                } else {
                    ToastUtil.showShortToast("请上传图片");
                }
                break;
        }
    }

    private void selectCity(TextView textView) {
        // The picker is a singleton, so its config and listener are set again on every call; the
        // listener writes into the TextView passed in.
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city) // 自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv) // 自定义item布局里的textViewId
                .build();
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Text is written only for a full province, city and district pick, joined with no
                // separators.
                if (province != null && city != null && district != null) {
                    textView.setText(province.getName() + city.getName() + district.getName());
                }
            }

            @Override
            public void onCancel() {
            }
        });
        CityPickerView.getInstance().showCityPicker(this);//显示
    }

    @Override
    public void secondhand_create_data() {
        ToastUtil.showShortToast("发布成功");
        startActivity(MyIssueActivity.class);
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    //luban 压缩图片
    private void luban(String path) {
        // A path containing "http" counts as already uploaded and skips compression and upload. If
        // every image is such a URL, submit runs inside the onClick loop, on its last pass.
        if (path.contains("http")) {
            cUploadList.add(path);
            if (cUploadList.size() == adapter.getImages().size()) {
                dismissProgressDialog();
                submit();
            }
        } else {
            // Local files are compressed asynchronously. The filter below returns false for empty
            // and .gif paths, so Luban leaves those files uncompressed.
            Luban.with(mContext).
                    load(path).
                    ignoreBy(100)//小于100KB不压缩
                    .putGear(3)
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
                            //转化为BASE64格式后调用上传接口
                            String base64 = BitmapUtils.fileToBase64(file);
                            // Each successful compression triggers one upload, and the URL it
                            // returns is counted in files_upload.
                            mPresenter.files_upload(base64);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the dialog is closed; other pending compressions and uploads
                            // keep running and still append their URLs.
                            dismissProgressDialog();
                            ToastUtil.showShortToast("图片压缩失败");
                        }
                    }).launch();
        }
    }

    private void submit() {
        // URLs are joined with ";" and the trailing separator is removed: ["a","b"] becomes "a;b;"
        // and then "a;b". With an empty list, image stays "" and substring is never called.
        String image = "";
        int index;
        if (cUploadList.size() > 0) {
            for (index = 0; index < cUploadList.size(); index++) {
                image += cUploadList.get(index) + ";";
            }
            image = image.substring(0, image.length() - 1);
        }
        // Create or update is decided by id alone. Update sends id first, then the same fields in
        // the same order.
        if (TextUtils.isEmpty(id)) {
            mPresenter.secondhand_create_data(title, contents, image, video_pic,video_url, price, order_price,freight, is_free ? "1" : "0", typeid, address, label);
        } else {
            mPresenter.secondhand_update_second_data(id, title, contents, image,  video_pic,video_url,  price, order_price, freight,is_free ? "1" : "0", typeid, address, label);
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // Both item colors use the title color. The dialog is shown only while the activity is not
        // finishing, but it is returned either way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg),
                getResources().getColor(R.color.title_bg));

        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Upper bound for the grid and the picker. selectDialog passes the room left: with 4 images
     * chosen, 9 minus 4 allows 5 more.
     */
    private int maxImgCount = 9;
    /**
     * Holds the latest picker or preview result list; it is read only inside onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader()); //图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不允许裁剪
        imagePicker.setMultiMode(true); //是否是多选模式
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                           //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Offers camera, gallery and video. Camera and gallery both open ImageGridActivity under
     * request 100, the camera entry with TAKE set, while video uses the system picker under
     * request 1.
     */
    private void selectDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        names.add("选择视频");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0: // 直接调起相机
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 100);
                        break;
                    case 1:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                    case 2:
                        Intent vintent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(vintent, 1);
                        break;
                }
            }
        }, names);
    }

    @Override
    public void onItemClick(View view, int position, String flag) {
        // Any position other than -1 opens the preview under request 101 with the full image list.
        // A position of -1 goes through the permission check to the source sheet.
        if (position != -1) {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, 101);
        } else {
            AddSecondHandActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch pairs a picker result code with its request code, and the inner request
        // checks repeat the outer ones. Added images are appended, while a preview result replaces
        // the whole list, so deletions made there take effect.
        if (resultCode == 1004 && requestCode == 100) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005 && requestCode == 101) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            //如果拿到了视频的Uri地址
            Uri uri = data.getData();
            //至于Uri地址指向的数据则需要从媒体数据库中去拿
            ContentResolver crv = mContext.getContentResolver();
            //返回的就是游标
            Cursor cursor = crv.query(uri, null, null, null, null);
            // Any RESULT_OK not matched above is read as a video pick, without checking the
            // request code. The query asks for all columns of the picked URI, and only the first
            // row is read.
            if (null != cursor) {
                if (cursor.moveToFirst()) { //游标移动到第一项
                    //拿到这个视频的索引值
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    //拿到此视频在MediaStore对应表中的title
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    //视频文件路径
                    String v_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    Log.e("v_path=", v_path);
                    //播放的总时长
                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                    //视频总大小
                    long v_size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                    //超过15s的视频不允许上传，OPPO、vivo、华为与其余机型都按毫秒比较
                    String manufacturer = Build.MANUFACTURER;
                    // Both branches use the same limit of 15 * 1000 = 15000 ms: a clip of 15000 ms
                    // passes and one of 15001 ms is rejected. The cursor is closed before each
                    // early return, since the close at the end is skipped.
                    if (!"OPPO".equalsIgnoreCase(manufacturer) && !"vivo".equalsIgnoreCase(manufacturer) && !"HUAWEI".equalsIgnoreCase(manufacturer)) {
                        if (duration > 15 * 1000) {
                            ToastUtil.showShortToast("暂不支持上传超过15s的视频");
                            cursor.close();
                            return;
                        }
                    } else if (duration > 15 * 1000) {
                        ToastUtil.showShortToast("暂不支持上传超过15s的视频");
                        cursor.close();
                        return;
                    }

                    // The thumbnail comes from the file path in the DATA column; getVideoThumbnail
                    // returns null when that path is rejected.
                    Bitmap bmp = getVideoThumbnail(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                    //转化为BASE64格式后调用上传接口
                    String base64 = BitmapUtils.getImageBase64(bmp);
                    String ubase64 = BitmapUtils.fileToBase64(new File(v_path));
                    // The whole video file and its thumbnail are sent as Base64 strings; the
                    // returned URLs arrive in files_upload_video.
                    mPresenter.files_upload_video(ubase64, base64);
                }
                cursor.close();
            }
        }
    }


    /**
     * MediaMetadataRetriever fetches the frame nearest 1 ms, which is 1000 microseconds. Only an
     * IllegalArgumentException is caught, leaving bitmap null, and release runs in finally with
     * its own catch so a release failure does not replace the result.
     */
    public Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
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

    /**
     * Empty strings mean no video. The upload and detail callbacks set both together, and delete
     * clears both together.
     */
    private String video_pic = "", video_url = "";

    @Override
    public void files_upload(UploadEntity data) {
        // Appends the returned picture URL; uploads can complete in any order, so only the count
        // matters.
        cUploadList.add(data.getPic_url());
        // Submission fires only when one URL has arrived for every image in the adapter. A
        // compression that fails adds nothing here and its onError closes the progress dialog,
        // so the count stays short and submit() is not reached.
        if (cUploadList.size() == adapter.getImages().size()) {
            dismissProgressDialog();
            submit();
        }
    }

    @Override
    public void secondhand_get_category(BaseListEntity<CategoryEntity> result) {
        // Categories are rebuilt into classifyList from title and id. A null or empty list leaves
        // the categories already shown.
        List<CategoryEntity> datalist = result.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            classifyList.clear();
            for (int index = 0; index < datalist.size(); index++) {
                classifyList.add(new CategoryEntity(datalist.get(index).getTitle(), datalist.get(index).getId(), 0));
            }
            classifyAdapter.setNewData(classifyList);
        }
    }

    @Override
    public void secondhand_get_lable(BaseListEntity<CategoryEntity> result) {
        // A null or empty result resets labelList to an empty list, so the submit scan and the
        // edit-mode matching both run zero times.
        labelList = result.getData().getDatalist();
        if (labelList != null && labelList.size() > 0) {
            screenAdapter.setNewData(labelList);
        } else {
            labelList = new ArrayList<>();
            screenAdapter.setNewData(null);
        }
        // The detail load waits until labels are stored here, so saved labels can be matched
        // against them.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.secondhand_get_second_data(id);
        }
    }

    /**
     * All start empty. At submit they are refreshed from the views just before validation.
     */
    private String title = "", contents = "", price="", order_price="", freight="", typeid = "", address = "", label = "", id = "";

    /**
     * Review status from saved data. "2" shows the rejection reason and relabels the submit button
     * for resubmission, "0" and "1" hide the reason, and any other value leaves both views as they
     * are.
     */
    private String verify = "";

    @Override
    public void secondhand_get_second_data(SecondhandDetailsEntity data) {
        // Fills every form field from the saved record, so resubmitting without changes sends the
        // same values back.
        if (data != null) {
            verify = data.getVerify();
            switch (verify) {
                case "2":
                    mTvVerify.setVisibility(View.VISIBLE);
                    mTvVerify.setText("审核不通过：" + data.getReason());
                    mTvSubmit.setText("重新提交");
                    break;
                case "0":
                    mTvVerify.setVisibility(View.GONE);
                    mTvSubmit.setText("确认发布");
                    break;
                case "1":
                    mTvVerify.setVisibility(View.GONE);
                    mTvSubmit.setText("确认发布");
                    break;

            }
            mEtTitle.setText(data.getTitle());
            mEtContents.setText(data.getContents());
            price = data.getPrice();
            order_price = data.getOrder_price();
            freight =data.getFreight();
            mEtPrice.setText(price);
            mEtOldPrice.setText(order_price);
            mEtFreight.setText(freight);
            mTvPrice.setText("价格:" + price+ "  入手价：" + order_price + "  运费：" + freight);
            typeid = data.getTypeid();
            mTvType.setText(data.getTypeid_str());
            mTvSelectCity.setText(data.getAddress());

            // Only "1" counts as free. The freight field is not locked here, unlike with the
            // toggle.
            if (data.getIs_free().equals("1")){
                is_free =true;
            }else {
                is_free =false;
            }
            mIvSelect.setImageResource(is_free ? R.mipmap.icon_selected : R.mipmap.icon_no_select);


            // Saved labels are split on "," or ";" and matched to label titles by exact text. Entries
            // that match are marked selected in the adapter at the same index.
            List<String> labels = Arrays.asList(data.getLabel().split("[,;]"));
            for (int i = 0; i < labelList.size(); i++) {
                for (int j = 0; j < labels.size(); j++) {
                    if (labelList.get(i).getTitle().equals(labels.get(j))) {
                        screenAdapter.getData().get(i).setSelect(true);
                    }
                }
            }
            screenAdapter.notifyDataSetChanged();


            // Saved pictures become ImageItems whose path is the URL, so at submit luban sees
            // "http" and reuses them without uploading. The URLs also go into cUploadList, but
            // submit rebuilds that list first.
            List<String> urlList = data.getPic_url_arr();
            int i;
            for (i = 0; i < urlList.size(); i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.setPath(urlList.get(i));
                cUploadList.add(urlList.get(i));
                selImageList.add(imageItem);
            }
            adapter.setImages(selImageList);

            video_pic = data.getVideo_pic();
            video_url = data.getVideo_url();
            // The thumbnail is shown only when a picture URL exists, with a default icon as
            // placeholder and on load error.
            if (TextUtils.isEmpty(video_pic)) {
                mTvVideo.setVisibility(View.GONE);
                mIvVideo.setVisibility(View.GONE);
            } else {
                mTvVideo.setVisibility(View.VISIBLE);
                mIvVideo.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(video_pic).error(R.mipmap.icon_center_default).placeholder(R.mipmap.icon_center_default).into(mIvVideo);
            }

        }
    }

    @Override
    public void secondhand_update_second_data() {
        ToastUtil.showShortToast("提交成功");
        finish();
    }

    @Override
    public void files_upload_video(UploadEntity data) {
        // Null data leaves the previous video in place. Otherwise the image URL becomes the
        // thumbnail and the voice URL is kept as the video address.
        if (data != null) {
            video_pic = data.getImage_url();
            video_url = data.getVoice_url();
            if (TextUtils.isEmpty(video_pic)) {
                mTvVideo.setVisibility(View.GONE);
                mIvVideo.setVisibility(View.GONE);
            } else {
                mTvVideo.setVisibility(View.VISIBLE);
                mIvVideo.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(video_pic).error(R.mipmap.icon_center_default).placeholder(R.mipmap.icon_center_default).into(mIvVideo);
            }
        }
    }


    @Override
    public void getError(int id) {
        // Any presenter error closes the progress dialog without checking id. When an upload fails
        // mid-submit, the count never completes and that attempt ends.
        dismissProgressDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the category window first, then the price window, and only then asks to
        // leave. The key is always consumed, so the default back action never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mRlyClassifyWindow.getVisibility() == View.VISIBLE) {
                mRlyClassifyWindow.setVisibility(View.GONE);
            } else if (mRlyPriceWindow.getVisibility() == View.VISIBLE) {
                mRlyPriceWindow.setVisibility(View.GONE);
            } else {
                close();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {
        // Confirm dismisses the dialog and finishes the activity; cancel only dismisses.
        InfoDialog dialog = new InfoDialog(mContext, "", "关闭该界面?");
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确定");
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to the dispatcher, which calls takePhotos or the rationale, denied or
        // never-ask handler below.
        AddSecondHandActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only when both permissions are held; opens the sheet for choosing a photo or video
     * source.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void takePhotos() {
        selectDialog();
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(PermissionRequest request) {
        // Proceed asks for the permissions again and cancel leads to the denied handler. The
        // dialog cannot be dismissed any other way.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        // Once the user has chosen not to be asked again, the only route left is the system
        // settings page.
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

    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//进入权限设置详情
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI with this app's package name opens its details screen in system
                // settings.
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
