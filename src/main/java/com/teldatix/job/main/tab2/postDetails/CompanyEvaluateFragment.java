/*
 * Shows a company's reviews in a paged list whose header holds a review form (category spinner,
 * star rating, text, up to nine pictures) and a star-count summary. The presenter does all
 * requests and calls back into the view methods here. company_add_comment_show either replaces or
 * appends rows, depending on whether the swipe spinner is refreshing; pageno and pageTotal track
 * the paging. Submitting first compresses each picked image and uploads it as Base64, collecting
 * the returned URLs in cUploadList, then calls submit once there are as many URLs as picked
 * images. Picking pictures passes through the permission dispatcher and then the image grid or
 * preview activity, whose results update selImageList.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.EvaluateEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab2.adapter.CompanyEvaluateAdapter;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's view and as the listener for refresh, load-more, picture-grid clicks
 * and the submit button, so all these callbacks land on this one instance and share its fields.
 */
public class CompanyEvaluateFragment extends BaseFragment<CompanyEvaluateContract.View, CompanyEvaluateContract.Presenter> implements CompanyEvaluateContract.View
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener
        , ImagePickerAdapter.OnRecyclerViewItemClickListener
        , View.OnClickListener {


    //由 CompanyEvaluateFragment_ViewBinding 绑定
    RecyclerView mRecyclerView;
    /**
     * Its refreshing flag is also state: company_add_comment_show reads isRefreshing() to decide
     * whether a response replaces the list or is appended as a further page.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CompanyEvaluateAdapter mAdapter;
    private LinearLayout mLayEvaluate;
    private NiceSpinner mSpinner;
    private MaterialRatingBar mRatingBar;
    private TextView mTvScore;
    private EditText mEtContent;
    private TextView mTvTextNum;
    private TextView mTvAvgStar;
    private TextView mTvFiveStar;
    private TextView mTvFourStar;
    private TextView mTvThreeStar;
    private TextView mTvTwoStar;
    private TextView mTvOneStar;
    /**
     * Holds the same selImageList instance that is passed back to it after each activity result,
     * so the grid and the list stay in step.
     */
    private ImagePickerAdapter adapter;//添加图片
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Replaced with a new list on every submit tap; files_upload appends one URL per finished
     * upload and compares the size with the picked image count.
     */
    private ArrayList<String> cUploadList = new ArrayList<>();//已上传的图片地址
    /**
     * Also caps each pick: selectDialog allows only the remaining room, e.g. 9 - 4 already
     * selected = 5.
     */
    private int maxImgCount = 9;//允许选择图片最大数
    /**
     * Holds whatever list the last image grid or preview result returned.
     */
    ArrayList<ImageItem> images = null;

    /**
     * 1-based number of the last requested page. onLoadMoreRequested increments it before the
     * request, and a failed load-more steps it back.
     */
    private int pageno = 1;
    /**
     * Page count taken from the last non-empty response. It starts at 1, so a load-more before any
     * response ends at once.
     */
    private int pageTotal = 1;

    /**
     * 公司
     */
    private String companyUserID = "";
    /**
     * Sent only with a new review; the list request uses companyUserID alone.
     */
    private String jobID = "";

    /**
     * Before initViews has run, mAdapter is null and the ids are only stored (initViews then loads
     * them). After that, a new id triggers a reload from page 1 right away.
     */
    public void setCompanyUserID(String companyUserID, String jobID) {
        this.companyUserID = companyUserID;
        this.jobID = jobID;
        if (mAdapter != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Hides the form only for the value 1, and only once initViews has inflated the header; before
     * that the call has no effect.
     */
    public void setIsComment(int isComment) {
        if (mLayEvaluate != null) {
            if (isComment == 1) {
                mLayEvaluate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public CompanyEvaluateContract.Presenter createPresenter() {
        // The presenter gets mContext from the base class, so it must be created after mContext is
        // available.
        return new CompanyEvaluatePresenter(mContext);
    }

    @Override
    public CompanyEvaluateContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab2_company_evaluate;
    }

    @Override
    public void initViews() {
        // This is the dialog shown during image compression and upload and dismissed in
        // files_upload or on a compression error.
        initProgressDialog(null, false, "正在上传...");
        initImagePicker();
        // Inflated without a parent because it is attached as the list adapter's header. All form
        // and summary views live in it, so they are looked up on headView rather than on the
        // fragment layout.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_company_evaluate, null);

        mLayEvaluate = headView.findViewById(R.id.mLayEvaluate);
        mSpinner = headView.findViewById(R.id.mSpinner);
        mRatingBar = headView.findViewById(R.id.mRatingBar);
        mTvScore = headView.findViewById(R.id.mTvScore);
        mEtContent = headView.findViewById(R.id.mEtContent);
        mTvTextNum = headView.findViewById(R.id.mTvTextNum);
        mTvAvgStar = headView.findViewById(R.id.mTvAvgStar);
        mTvFiveStar = headView.findViewById(R.id.mTvFiveStar);
        mTvFourStar = headView.findViewById(R.id.mTvFourStar);
        mTvThreeStar = headView.findViewById(R.id.mTvThreeStar);
        mTvTwoStar = headView.findViewById(R.id.mTvTwoStar);
        mTvOneStar = headView.findViewById(R.id.mTvOneStar);
        headView.findViewById(R.id.mBtnSure).setOnClickListener(this);

        RecyclerView mPicRecyclerView = headView.findViewById(R.id.mPicRecyclerView);
        //图片
        selImageList = new ArrayList<>();
        // Shares selImageList and the nine-image cap with the picker; the 3 matches the grid's
        // span count set below.
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount, R.mipmap.icon_upload_picture, 3);
        adapter.setOnItemClickListener(this);
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicRecyclerView.setHasFixedSize(true);
        mPicRecyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);//下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);

        // Starts with no rows; rows arrive only through company_add_comment_show.
        mAdapter = new CompanyEvaluateAdapter(null);
        mAdapter.addHeaderView(headView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Load-more fires on mRecyclerView scrolling and calls onLoadMoreRequested on this
        // fragment.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);


        //请求标签列表
        mPresenter.company_get_comment_category();
        // Loads here only if setCompanyUserID ran before the views existed; otherwise that setter
        // starts the first load later.
        if (!TextUtils.isEmpty(companyUserID)) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Configures the shared ImagePicker singleton. The select limit set here is overwritten on
     * each pick in selectDialog with the remaining room.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void initListeners() {
        mRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar materialRatingBar, float v) {
                // Shows the float rating as text, e.g. 4.0 followed by the suffix, while submit
                // sends the integer progress.
                mTvScore.setText(v + "分好评");
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows remaining characters out of 200, e.g. 35 typed characters give 165/200.
                mTvTextNum.setText((200 - s.length()) + "/200");
            }
        });
    }

    /**
     * Captured when the button is tapped and read later by submit, which may run only after the
     * asynchronous uploads finish, so edits made meanwhile are not sent.
     */
    private String contents = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnSure:
                // Progress 0 means no star was chosen; the same integer progress is what submit
                // sends as the rating.
                if (mRatingBar.getProgress() <= 0) {
                    ToastUtil.showShortToast("请选择您的评分");
                    return;
                }
                contents = mEtContent.getText().toString();
                if (TextUtils.isEmpty(contents)) {
                    ToastUtil.showShortToast("请输入您的评价说明内容");
                    return;
                }
                //先压缩上传图片，再调用接口
                cUploadList = new ArrayList<>();
                // With pictures, submit is deferred to files_upload; each image is compressed and
                // uploaded on its own, so replies may arrive in any order.
                if (adapter.getImages().size() > 0) {
                    showProgressDialog();
                    for (int i = 0; i < adapter.getImages().size(); i++) {
                        luban(adapter.getImages().get(i).path);
                    }
                } else {
                    // Without pictures, the review is sent at once and no progress dialog is
                    // shown.
                    submit();
                }
                break;
        }
    }

    //鲁班图片压缩
    private void luban(String url) {
        // Compresses one image with Luban. Files of 100 KB or less, and paths the filter rejects
        // (empty or ending in .gif), are passed on without compression. The result is then
        // uploaded and the reply arrives in files_upload.
        Luban.with(mContext)
                .load(url)
                .ignoreBy(100)
                .putGear(Luban.THIRD_GEAR)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The whole file becomes a Base64 string, and that string is the upload payload.
                String newUrl = BitmapUtils.fileToBase64(file);
                mPresenter.files_upload(newUrl);
            }

            @Override
            public void onError(Throwable e) {
                // One failure closes the shared dialog even if other images are still in flight;
                // tapping the button again restarts with an empty cUploadList.
                dismissProgressDialog();
                ToastUtil.showShortToast("图片压缩失败，请重试");
            }
        }).launch();
    }

    /**
     * Sends the integer rating, the spinner's current text as the category, the text captured at
     * tap time and the joined picture URLs.
     */
    private void submit() {
        String pics = "";
        if (cUploadList.size() > 0) {
            for (int i = 0; i < cUploadList.size(); i++) {
                pics += cUploadList.get(i) + ";";
            }
            // Drops the trailing separator: URLs a and b build "a;b;", which becomes "a;b". With
            // no uploads, pics stays empty.
            pics = pics.substring(0, pics.length() - 1);
        }
        //调用接口
        mPresenter.company_add_data_comment(companyUserID, jobID, "" + mRatingBar.getProgress(), mSpinner.getText().toString(), contents, pics);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Only resets the page. Replacing the list depends on the spinner already refreshing, set
        // either by the swipe gesture or by callers before they call this.
        pageno = 1;
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The request is asynchronous, so swipe stays off until the next-page response or an
        // error arrives, and a refresh cannot overlap it.
        mSwipeRefreshLayout.setEnabled(false);
        // E.g. with pageTotal 3, a load-more after page 3 has loaded ends paging instead of asking
        // for page 4.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    /**
     * Requests the current pageno as a string; jobID is not part of the list request.
     */
    private void initList() {
        //列表请求接口
        mPresenter.company_add_comment_show(companyUserID, "" + pageno);
    }

    @Override
    public void company_get_comment_category(BaseListEntity entity) {
        // Fills the spinner with category names in the order received; a null or empty list leaves
        // the spinner as it was.
        List<CategoryEntity> datalist = entity.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datalist.size(); i++) {
                list.add(datalist.get(i).getCategoryName());
            }
            mSpinner.attachDataSource(list);
        }
    }

    @Override
    public void company_add_data_comment() {
        // After a successful review the form is hidden, and the list reloads from page 1 with the
        // spinner on, so the response replaces the rows.
        mLayEvaluate.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void company_add_comment_show(EvaluateEntity entity) {
        // Re-enables the swipe that onLoadMoreRequested turned off, whatever the outcome below.
        mSwipeRefreshLayout.setEnabled(true);
        if (entity != null) {
            mTvAvgStar.setText(entity.getAvgStar());
            mTvFiveStar.setText(entity.getFiveStar() + "条");
            mTvFourStar.setText(entity.getFourStar() + "条");
            mTvThreeStar.setText(entity.getThreeStar() + "条");
            mTvTwoStar.setText(entity.getTowStar() + "条");
            mTvOneStar.setText(entity.getOneStar() + "条");
            List<EvaluateEntity.DatalistBean> datalistBeans = entity.getDatalist();
            if (datalistBeans != null && datalistBeans.size() > 0) {
                //页面刷新控制
                pageTotal = entity.getPage().getTp();
                // A refresh replaces the rows and re-enables load-more; otherwise the page is
                // appended and load-more is marked complete.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mAdapter.setNewData(datalistBeans);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(datalistBeans);
                    mAdapter.loadMoreComplete();
                }
            } else if (pageno > 1) {
                mAdapter.loadMoreEnd();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(null);
            }
        } else if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
        } else {
            // A null response during a refresh stops the spinner and clears the list.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
        }
    }

    @Override
    public void files_upload(UploadEntity entity) {
        cUploadList.add(entity.getPic_url());
        // Submit fires when the URL count equals the picked image count, e.g. with 3 images the
        // third reply, in any order, closes the dialog and sends the review.
        if (cUploadList.size() == adapter.getImages().size()) {
            dismissProgressDialog();
            submit();
        }
    }

    /**
     * Shows the dialog only while the activity is not finishing, but returns it either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers camera and album. Both set the limit to the remaining room and start the grid with
     * request code 100, which onActivityResult handles; the camera choice adds the TAKE extra.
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
                        Intent intentC = new Intent(mContext, ImageGridActivity.class);
                        intentC.putExtra("TAKE", true);
                        startActivityForResult(intentC, 100);
                        break;
                    case 1:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                }
            }
        }, names);
    }

    /**
     * A position of -1 starts the permission check, which ends in the camera or album choice. Any
     * other position opens the preview at that index with request code 101.
     */
    @Override
    public void onItemClick(View view, int position) {
        //打开预览
        if (position != -1) {
            Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
            // The preview receives the adapter's current list, and its result replaces
            // selImageList as a whole.
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, 101);
        } else {
            CompanyEvaluateFragmentPermissionsDispatcher.takePhotosWithPermissionCheck(this);
        }
    }

    /**
     * Result 1004 for request 100 appends newly picked images. Result 1005 for request 101
     * replaces the whole selection with the returned list. Other codes, or a null intent, change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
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
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the dispatcher, which acts only on its own request code.
        CompanyEvaluateFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dispatcher calls this only once all three permissions are held.
     */
    void takePhotos() {
        selectDialog();
    }

    /**
     * The dialog's buttons call proceed or cancel on the request, leading to the system prompt or
     * to onCameraDenied.
     */
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * Reached when a denial comes with no rationale to show, so only the settings screen can grant
     * access.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    /**
     * Made non-cancelable, so the dialog closes only through a button and the request always gets
     * proceed or cancel.
     */
    private void showRationaleDialog(String msg, final PermissionRequest request) {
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
                .setMessage(msg)
                .show();
    }

    /**
     * Offers to open this app's system details screen, where the permissions can be switched on;
     * the cancel button does nothing.
     */
    private void AskForPermission() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(mContext);
        mDialog.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mDialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI names this app, so the details screen opens for it.
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
            }
        });
        mDialog.create().show();
    }

    @Override
    public void getError(int errorCode) {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
    }

}
