/*
 * Collects a rental listing (text, rental type, region, map position, layout, area, renovation
 * level, rent, move-in date, labels, pictures and one optional video) and sends it through the
 * presenter, either as a new listing or as an update when an `id` extra is present. Labels load
 * first; in edit mode that callback then fetches the saved listing, which fills every field. On
 * submit, the fields are validated in a fixed order. Each picture is then turned into a URL:
 * remote paths are reused, and local files are compressed, base64-encoded and uploaded. `submit`
 * runs once the number of collected URLs equals the number of pictures in the grid. Video picks
 * are checked for length, then uploaded with a thumbnail frame, and the returned URLs are kept for
 * submission.
 */
package com.teldatix.job.main.tab1.renting.addrenting;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.RentingDetailsEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab1.adapter.AddRetingLabelAdapter;
import com.teldatix.job.main.tab1.secondHand.playVideo.PlayVideoActivity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
import com.teldatix.job.main.tab5.c.myIssue.MyIssueActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.FlowLayoutManager;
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
import io.reactivex.ObservableTransformer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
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

/**
 * Generated permission code routes `takePhotos` through the camera permission check, so the picker
 * dialog opens only after the grant. The annotated rationale, denial and never-ask methods handle
 * the other outcomes.
 */
@RuntimePermissions
public class AddRentingActivity extends BaseActivity<AddRentingContract.View, AddRentingContract.Presenter> implements AddRentingContract.View, View.OnClickListener, ImagePicker2Adapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.mEtTitle)
    EditText mEtTitle;
    @BindView(R.id.mEtContents)
    EditText mEtContents;
    @BindView(R.id.mRecyclerPic)
    RecyclerView mRecyclerPic;
    @BindView(R.id.mTvSelect1)
    TextView mTvSelect1;
    @BindView(R.id.mTvSelect2)
    TextView mTvSelect2;
    @BindView(R.id.mTvSelect3)
    TextView mTvSelect3;
    @BindView(R.id.mTvSelect4)
    TextView mTvSelect4;
    @BindView(R.id.mTvPosition)
    TextView mTvPosition;
    @BindView(R.id.mTvAddress)
    TextView mTvAddress;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mTvHouseType)
    TextView mTvHouseType;
    @BindView(R.id.mEtBuilt_up)
    EditText mEtBuilt_up;
    @BindView(R.id.mTvFitment)
    TextView mTvFitment;
    @BindView(R.id.mEtRental)
    EditText mEtRental;
    @BindView(R.id.mTvCheck_time)
    TextView mTvCheck_time;
    @BindView(R.id.mRecyclerViewLabel)
    RecyclerView mRecyclerViewLabel;
    @BindView(R.id.mIvSelect)
    ImageView mIvSelect;
    @BindView(R.id.mTvVerify)
    TextView mTvVerify;
    @BindView(R.id.mTvVideo)
    TextView mTvVideo;
    @BindView(R.id.mIvVideo)
    ImageView mIvVideo;
    @BindView(R.id.mRlyReportWindow)
    RelativeLayout mRlyReportWindow;

    /**
     * The presenter gets this activity's context; it is the object behind every `mPresenter` call
     * below and the one that calls the view methods back.
     */
    @Override
    public AddRentingContract.Presenter createPresenter() {
        return new AddRentingPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Toolbar back presses and the hardware back key both go through `close()`, so leaving the
        // form always asks for confirmation first.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mTvTitle.setText("租房发布");
    }

    @Override
    public void initViews() {
        // Highlighting the first rental-type button here also sets `rental_type` from its text, so
        // a new listing never starts with an empty rental type.
        changbg(mTvSelect1);
        // The label adapter starts empty; `renting_get_lable` fills it once the presenter answers.
        addRetingLabelAdapter = new AddRetingLabelAdapter(null);
        mRecyclerViewLabel.setLayoutManager(new FlowLayoutManager(mContext, true));
        mRecyclerViewLabel.setNestedScrollingEnabled(false);
        mRecyclerViewLabel.setAdapter(addRetingLabelAdapter);


        selImageList = new ArrayList<>();
        // `selImageList` is the same list later passed to `adapter.setImages`, so picks, deletions
        // and loaded pictures all go through this one list.
        adapter = new ImagePicker2Adapter(AddRentingActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four pictures per row; the adapter is given the limit of 9 pictures.
        mRecyclerPic.setLayoutManager(new GridLayoutManager(AddRentingActivity.this, 4));
        mRecyclerPic.setHasFixedSize(true);
        mRecyclerPic.setAdapter(adapter);
        initImagePicker();


    }

    private void initImagePicker() {
        // The picker is a shared singleton, so these settings stay in effect for every later
        // `ImageGridActivity` launch. `selectDialog` lowers the select limit each time the picker
        // opens.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setMultiMode(true);                       //多选
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void initListeners() {
        addRetingLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a label flips its `isSelect` flag in the adapter's own data, which the
                // submit step later scans to build the comma-joined label string.
                List<CategoryEntity> list = (List<CategoryEntity>) adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        addRetingLabelAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // An empty `id` means create mode; `submit` and `renting_get_lable` both branch on it.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id))
            id = "";
        // Position defaults to the app-wide coordinates until the location screen returns new
        // ones.
        lat = App.lat;
        lng = App.lng;

        // The move-in date picker is limited from today through 31 December 2099; Calendar months
        // start at zero, so 11 is December.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        startDate.set(year, month, day);
        endDate.set(2099, 11, 31);


        // Each option list is built as `CategoryEntity` items and then reduced to its names,
        // because the option pickers take plain strings.
        List<CategoryEntity> renovationList = new ArrayList<>();
        renovationList.add(new CategoryEntity("毛坯", ""));
        renovationList.add(new CategoryEntity("简单装修", ""));
        renovationList.add(new CategoryEntity("精装修", ""));
        renovationList.add(new CategoryEntity("豪华装修", ""));
        for (int i = 0; i < renovationList.size(); i++) {
            mRenovationList.add(renovationList.get(i).getCategory_name());
        }

        // The three layout wheels (rooms, living rooms, bathrooms) share one picker. Their chosen
        // names are joined in `selectNType`.
        List<CategoryEntity> houseList1 = new ArrayList<>();
        houseList1.add(new CategoryEntity("1室", ""));
        houseList1.add(new CategoryEntity("2室", ""));
        houseList1.add(new CategoryEntity("3室", ""));
        houseList1.add(new CategoryEntity("4室", ""));
        houseList1.add(new CategoryEntity("5室", ""));
        for (int i = 0; i < houseList1.size(); i++) {
            this.houseList1.add(houseList1.get(i).getCategory_name());
        }

        List<CategoryEntity> houseList2 = new ArrayList<>();
        houseList2.add(new CategoryEntity("0厅", ""));
        houseList2.add(new CategoryEntity("1厅", ""));
        houseList2.add(new CategoryEntity("2厅", ""));
        houseList2.add(new CategoryEntity("3厅", ""));
        houseList2.add(new CategoryEntity("4厅", ""));
        houseList2.add(new CategoryEntity("5厅", ""));
        for (int i = 0; i < houseList2.size(); i++) {
            this.houseList2.add(houseList2.get(i).getCategory_name());
        }


        List<CategoryEntity> houseList3 = new ArrayList<>();
        houseList3.add(new CategoryEntity("0卫", ""));
        houseList3.add(new CategoryEntity("1卫", ""));
        houseList3.add(new CategoryEntity("2卫", ""));
        houseList3.add(new CategoryEntity("3卫", ""));
        houseList3.add(new CategoryEntity("4卫", ""));
        houseList3.add(new CategoryEntity("5卫", ""));
        for (int i = 0; i < houseList3.size(); i++) {
            this.houseList3.add(houseList3.get(i).getCategory_name());
        }


        // Labels are requested first. When the callback arrives it fetches the saved listing if
        // `id` is set, so labels exist before saved ones are ticked.
        mPresenter.renting_get_lable();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_add_renting;
    }

    @Override
    public AddRentingContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorCode) {
        // Any request error hides the progress dialog that submit or upload may have shown;
        // otherwise the spinner would stay up after a failure.
        dismissProgressDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and replaced by the close confirmation; other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action, so pickers and dialogs are not covered by it.
        hideSoftKeyBoard();
        switch (v.getId()) {
            // These first cases belong to the video overlay, which tapping `mIvVideo` opens. Each
            // action hides the overlay again.
            case R.id.mTvCancel:
                mRlyReportWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvLookVideo:
                startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("video_url", video_url));
                mRlyReportWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvDelete:
                // The overlay is hidden at once, whatever the user then picks. Only confirming
                // clears `video_pic` and `video_url`, which `submit` then sends as empty strings.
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
                mRlyReportWindow.setVisibility(View.GONE);
                break;
            case R.id.mIvVideo:
                mRlyReportWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvSelect:
                // Picks a video with request code 1; the result is handled in the `RESULT_OK`
                // branch of `onActivityResult`.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
                mRlyReportWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvSelect1:
                changbg(mTvSelect1);
                break;
            case R.id.mTvSelect2:
                changbg(mTvSelect2);
                break;
            case R.id.mTvSelect3:
                changbg(mTvSelect3);
                break;
            case R.id.mTvSelect4:
                changbg(mTvSelect4);
                break;
            case R.id.mTvPosition:
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择地点");
                // The location screen answers with result code 1001, carrying the name, latitude
                // and longitude that `onActivityResult` stores.
                startActivityForResult(SelectLocationActivity.class, 1002, bundle);
                break;
            case R.id.mTvAddress:
                selectCity(mTvAddress);
                break;
            case R.id.mTvHouseType:
                selectNType(mTvHouseType, houseList1, houseList2, houseList3);
                break;
            case R.id.mTvFitment:
                selectType(mTvFitment, mRenovationList);
                break;
            case R.id.mLayAgent:
                // The guarantee checkbox is a plain toggle; submission is refused while it is
                // unticked.
                isAgent = !isAgent;
                mIvSelect.setImageResource(isAgent ? R.mipmap.icon_selected : R.mipmap.icon_no_select);
                break;
            case R.id.mTvCheck_time:
                selectTime(mTvCheck_time, "选择入住时间");
                break;
            case R.id.mTvSubmit:
                // Every field is read fresh from the views at submit time. The region is the
                // exception: it is checked through `province_name`, which only the city picker or
                // loaded data set, not through `mTvAddress` text.
                title = mEtTitle.getText().toString();
                contents = mEtContents.getText().toString();
                position = mTvPosition.getText().toString();
                address = mEtAddress.getText().toString();
                layout = mTvHouseType.getText().toString(); //户型
                built_up = mEtBuilt_up.getText().toString();
                renovation = mTvFitment.getText().toString(); //装修
                rental = mEtRental.getText().toString(); //租金
                check_time = mTvCheck_time.getText().toString(); //入住时间

                // Checks run in this order, and the first failure shows its toast and stops the
                // submit, so only one problem is reported per tap.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast("标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(contents)) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }

                if (TextUtils.isEmpty(position)) {
                    ToastUtil.showShortToast("请选择位置");
                    return;
                }
                if (TextUtils.isEmpty(province_name)) {
                    ToastUtil.showShortToast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请输入详情地址");
                    return;
                }
                if (TextUtils.isEmpty(layout)) {
                    ToastUtil.showShortToast("请选择户型");
                    return;
                }
                if (TextUtils.isEmpty(built_up)) {
                    ToastUtil.showShortToast("请输入房屋面积");
                    return;
                }
                if (TextUtils.isEmpty(renovation)) {
                    ToastUtil.showShortToast("请选择装修程度");
                    return;
                }
                if (TextUtils.isEmpty(rental)) {
                    ToastUtil.showShortToast("请输入租金");
                    return;
                }
                if (TextUtils.isEmpty(check_time)) {
                    ToastUtil.showShortToast("请选择可入住时间");
                    return;
                }
                if (!isAgent) {
                    ToastUtil.showShortToast("请先勾选房源保证");
                    return;
                }

                // Builds the label string from the ticked adapter items, each followed by a comma.
                // For example, ticked labels A and B give "A,B,", and the trailing comma is kept.
                label = "";
                for (int i = 0; i < labelList.size(); i++) {
                    if (addRetingLabelAdapter.getData().get(i).isSelect()) {
                        label += addRetingLabelAdapter.getData().get(i).getLabel() + ",";
                    }
                }

                if (TextUtils.isEmpty(label)) {
                    label = "";
                    ToastUtil.showShortToast("请选择房屋标签");
                    return;
                }
                // The URL list is reset on every submit, so URLs added while loading a saved
                // listing are collected again through `luban` instead of counted twice.
                cUploadList = new ArrayList<>();
                if (adapter.getImages().size() > 0) {
                    showProgressDialog();
                    // One `luban` call per picture; each call eventually adds one URL to
                    // `cUploadList` on success, and the last one to arrive triggers `submit`.
                    for (int i = 0; i < adapter.getImages().size(); i++) {
                        luban(adapter.getImages().get(i).path);
                    }
                } else {
                    // With no pictures, nothing is uploaded or submitted; a toast asks for
                    // pictures.
                    ToastUtil.showShortToast("请上传图片");
                }

                break;

        }
    }

    private void selectCity(TextView textView) {
        // Configures a province–city–district wheel with a custom item layout; the picker is a
        // singleton, so config and listener are set again on every open.
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示省份的时候可用此类选择省、市、区
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的TextViewID
                .build();

        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The region is stored only when all three levels are chosen; the label shows them
                // joined with no separator.
                if (province != null && city != null && district != null) {
                    province_name = province.getName();
                    city_name = city.getName();
                    area_name = district.getName();
                    textView.setText(province_name + city_name + area_name);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }


    private void selectType(TextView textView, List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel is used; its index picks the string shown, e.g. index 2 of
                // the renovation list shows "精装修".
                String str = list.get(options1);
                textView.setText(str);
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(20)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void selectNType(TextView textView, List<String> list1, List<String> list2, List<String> list3) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                // The three wheel indices are joined in order. For example, indices 1, 2 and 0
                // give "2室" + "2厅" + "0卫" = "2室2厅0卫".
                String str = list1.get(options1) + list2.get(options2) + list3.get(option3);
                textView.setText(str);
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(20)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();
        pvOptions.setNPicker(list1, list2, list3);
        pvOptions.show();
    }


    private void selectTime(final TextView time, String title) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time_str = sdf.format(date);
                time.setText(time_str);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .setTitleText(title)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setTitleColor((getResources().getColor(R.color.black)))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTextColorOut(getResources().getColor(R.color.c_999))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setOutSideCancelable(true)
                .setSubmitColor(getResources().getColor(R.color.title_bg))
                .setCancelColor(getResources().getColor(R.color.black))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();

        // The picker opens on the current moment, which is the lower end of the allowed range.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();

    }


    private void changbg(TextView view) {
        // Resets all four rental-type buttons to the unselected look, then highlights the tapped
        // one. Its text becomes `rental_type`, so the button labels are the values sent to the
        // server.
        mTvSelect1.setTextColor(getResources().getColor(R.color.c_666));
        mTvSelect2.setTextColor(getResources().getColor(R.color.c_666));
        mTvSelect3.setTextColor(getResources().getColor(R.color.c_666));
        mTvSelect4.setTextColor(getResources().getColor(R.color.c_666));
        mTvSelect1.setBackgroundResource(R.drawable.unselect_bg);
        mTvSelect2.setBackgroundResource(R.drawable.unselect_bg);
        mTvSelect3.setBackgroundResource(R.drawable.unselect_bg);
        mTvSelect4.setBackgroundResource(R.drawable.unselect_bg);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.button_bg);
        rental_type = view.getText().toString();
    }


    private void luban(String path) {
        // Paths containing "http" are treated as already uploaded: they go straight into
        // `cUploadList` without compression, and may complete the count themselves.
        if (path.contains("http")) {
            cUploadList.add(path);
            if (cUploadList.size() == adapter.getImages().size()) {
                dismissProgressDialog();
                submit();
            }
            return;
        }

        // Luban leaves files under 100 KB uncompressed. The filter skips compression for GIFs and
        // empty paths.
        Luban.with(mContext)
                .load(path)                                     // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .putGear(3)                                     // 设定压缩档次
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));// 设置忽略gif图，否则gif会变不动啦~
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is sent as base64; the presenter's answer arrives in
                        // `files_upload`, which adds the returned URL.
                        String encodeStr = BitmapUtils.fileToBase64(file);
                        mPresenter.files_upload(encodeStr);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error the dialog is dismissed and a toast shown; no URL
                        // is added for that picture.
                        dismissProgressDialog();
                        ToastUtil.showShortToast("图片处理失败，请重试");
                    }
                }).launch();
    }

    private void submit() {
        // Joins the URLs with ";" and strips the trailing separator. For example, ["a","b"]
        // becomes "a;b;" and then "a;b"; an empty list stays "".
        String pic_url_s = "";
        if (cUploadList.size() > 0) {
            for (int i = 0; i < cUploadList.size(); i++) {
                pic_url_s += cUploadList.get(i) + ";";
            }
            pic_url_s = pic_url_s.substring(0, pic_url_s.length() - 1);
        }
        // Create and update send the same fields; update adds the listing `id` in front.
        if (TextUtils.isEmpty(id))
            mPresenter.renting_create_data(title, contents, pic_url_s, video_pic, video_url, rental_type, province_name, city_name, area_name, address, lat, lng, position, layout,
                    built_up, renovation, rental, check_time, label);
        else {
            mPresenter.renting_update_renting_data(id, title, contents, pic_url_s, video_pic, video_url, rental_type, province_name, city_name, area_name, address, lat, lng, position, layout,
                    built_up, renovation, rental, check_time, label);
        }


    }


    @Override
    public void renting_create_data() {
        ToastUtil.showShortToast("发布成功");
        startActivity(MyIssueActivity.class);
        finish();
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, which avoids showing a
        // window for a closing activity; it is returned either way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!this.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * `isAgent` holds the guarantee checkbox state; submit requires it to be true.
     */
    private boolean isAgent = false;
    /**
     * URLs gathered for the current submit, from remote paths and upload replies; its size is
     * compared with the grid's image count to decide when to submit.
     */
    private ArrayList<String> cUploadList = new ArrayList<>();
    private int maxImgCount = 9;               //允许选择图片最大数
    private ImagePicker2Adapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Holds the last image list returned by the picker or preview screen.
     */
    ArrayList<ImageItem> images = null;

    private void selectDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        names.add("选择视频");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // The "TAKE" extra opens the camera directly; both picture options return
                        // through request code 100.
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 100);
                        break;
                    case 1:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, 100);
                        break;
                    case 2:
                        // 选择视频
                        Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent2, 1);
                        break;
                }

            }
        }, names);

    }

    private Calendar startDate;
    private Calendar endDate;

    //开始拍照
    @NeedsPermission(Manifest.permission.CAMERA)
    void takePhotos() {
        // Runs only once the camera permission is granted, opening the camera/album/video chooser.
        selectDialog();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        // Explains the need for the permission; the dialog's buttons resume or cancel the pending
        // request.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        // After "never ask again", only the system settings screen can grant the permission, so
        // the user is offered a link there.
        AskForPermission();
    }

    private AddRetingLabelAdapter addRetingLabelAdapter;

    //展示一个对话框  话术
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        // Not cancelable, so the pending permission request is always resolved through proceed or
        // cancel.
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
                .setMessage(messageResId)
                .show();
    }


    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        //点击取消按钮后的 方法
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        //点击设置按钮后跳转到应用详情设置
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI opens this app's own details page in system settings.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        //创建建造者下的 dialog对话框
        AlertDialog dialog = builder.create();
        //通过创建的建造者的对象调用show()展示对话框
        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position, String flg) {
        // Position -1 is the add cell: it goes through the permission check. Any other position
        // opens the preview screen with the full list, and deletions come back with result code
        // 1005.
        if (position != -1) {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, 101);
        } else {
            AddRentingActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes, not request codes, choose the branch here: 1004 brings new picks appended
        // to the grid, and 1005 brings the list left after preview deletions, which replaces the
        // grid.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {

                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //删除后的回调
            if (data != null && requestCode == 101) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                }

            }
        } else if (resultCode == 1001) {

            // The location screen's name is shown as the position, except one fixed placeholder
            // name, which is swapped for a prompt to view it on the map.
            position = data.getStringExtra("name");
            lat = data.getStringExtra("latitude");
            lng = data.getStringExtra("longitude");
            if (position.equals("未知具体地址的位置")) {
                position = "请点击后在地图中查看";
            }

            mTvPosition.setText(position);

        } else if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            ContentResolver contentResolver = mContext.getContentResolver();
            // Reads the picked video's MediaStore row for its file path and duration; the cursor
            // is closed on both the rejected and the accepted path.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    String v_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    Log.e("v_path=", v_path);
                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));


                    String MANUFACTURER = Build.MANUFACTURER;
                    // Longer videos are rejected before anything is uploaded. The threshold is 15
                    // * 1000 ms for OPPO, vivo and HUAWEI (manufacturer compared case-insensitively)
                    // and for every other device.
                    if ("OPPO".equalsIgnoreCase(MANUFACTURER) || "vivo".equalsIgnoreCase(MANUFACTURER) || "HUAWEI".equalsIgnoreCase(MANUFACTURER)) {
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
                    // A frame near the start becomes the thumbnail; both it and the full video
                    // file are sent as base64, and the reply lands in `files_upload_video`.
                    Bitmap bitmap = getVideoThumbnail(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                    String img_url = BitmapUtils.getImageBase64(bitmap);


                    String encodeStr = BitmapUtils.fileToBase64(new File(v_path));

                    mPresenter.files_upload_video(encodeStr, img_url);
                }
                cursor.close();
            }
        }
    }


    /**
     * Grabs the frame at 1 ms (1000 µs). It returns null when the path is rejected, and the
     * retriever is released in every case.
     */
    public Bitmap getVideoThumbnail(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            return retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public void files_upload(UploadEntity entity) {
        // Each upload reply adds one URL. When the count matches the grid size, all pictures are
        // done, so the progress dialog closes and the listing is submitted.
        cUploadList.add(entity.getPic_url());
        if (cUploadList.size() == adapter.getImages().size()) {
            dismissProgressDialog();
            submit();
        }
    }

    List<CategoryEntity> labelList = new ArrayList<>();

    @Override
    public void renting_get_lable(BaseListEntity entity) {
        // An empty or null label list becomes an empty list, so later loops over `labelList` do
        // not see null.
        labelList = entity.getData().getDatalist();
        if (labelList != null && labelList.size() > 0) {
            addRetingLabelAdapter.setNewData(labelList);
        } else {
            labelList = new ArrayList<>();
            addRetingLabelAdapter.setNewData(null);
        }
        // In edit mode the saved listing is fetched only now, after the labels are set, so its
        // labels can be matched against adapter items.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.renting_get_data(id);
        }


    }


    /**
     * Form values as last read or loaded; they are what `submit` sends. `id` is the listing being
     * edited, empty for a new one.
     */
    private String title = "", contents = "", pic_url = "", video_pic = "", video_url = "", rental_type = "", province_name = "", city_name = "",
            area_name = "", address = "", lat = "", lng = "", position = "", layout = "", built_up = "", renovation = "", rental = "",
            check_time = "", label = "", id = ""; //id=所租id

    private List<String> mRenovationList = new ArrayList<>(); //装修程度
    private List<String> houseList1 = new ArrayList<>();
    private List<String> houseList2 = new ArrayList<>();
    private List<String> houseList3 = new ArrayList<>();


    /**
     * Review state of a loaded listing. "2" shows the rejection reason and changes the button to
     * resubmit; "0" and "1" hide the reason.
     */
    private String verify = "";

    @Override
    public void renting_get_data(RentingDetailsEntity entity) {
        if (entity != null) {
            verify = entity.getVerify();
            switch (verify) {
                case "0":
                    mTvVerify.setVisibility(View.GONE);
                    mTvSubmit.setText("确认发布");
                    break;
                case "1":
                    mTvVerify.setVisibility(View.GONE);
                    mTvSubmit.setText("确认发布");
                    break;
                case "2":
                    mTvVerify.setVisibility(View.VISIBLE);
                    mTvVerify.setText("审核不通过：" + entity.getReason());
                    mTvSubmit.setText("重新提交");
                    break;
            }


            mEtTitle.setText(entity.getTitle());
            mEtContents.setText(entity.getContents());
            // The saved rental type re-highlights its button through `changbg`, which also
            // restores `rental_type`; an unknown value keeps the current choice.
            switch (entity.getRental_type()) {
                case "整租":
                    changbg(mTvSelect1);
                    break;
                case "合租":
                    changbg(mTvSelect2);
                    break;
                case "短租":
                    changbg(mTvSelect3);
                    break;
                case "求租":
                    changbg(mTvSelect4);
                    break;
            }

            province_name = entity.getProvince();
            city_name = entity.getCity();
            area_name = entity.getArea();
            mTvAddress.setText(province_name + city_name + area_name);
            mEtAddress.setText(entity.getAddress());
            lat = entity.getLat();
            lng = entity.getLng();
            mTvPosition.setText(entity.getPosition());
            mTvHouseType.setText(entity.getLayout());
            mEtBuilt_up.setText(entity.getBuilt_up());
            mTvFitment.setText(entity.getRenovation());
            mEtRental.setText(entity.getRental());
            mTvCheck_time.setText(entity.getCheck_time());
            // `split` drops trailing empty strings, so a saved "A,B," gives ["A","B"]. Every
            // adapter label equal to one of these is ticked.
            List<String> labelList2 = Arrays.asList(entity.getLabel().split(","));

            for (int i = 0; i < labelList.size(); i++) {
                for (int j = 0; j < labelList2.size(); j++) {
                    if (labelList.get(i).getLabel().equals(labelList2.get(j))) {
                        addRetingLabelAdapter.getData().get(i).setSelect(true);
                    }

                }


            }
            addRetingLabelAdapter.notifyDataSetChanged();

            List<String> pic_urlList = entity.getPic_url_arr();
            // Saved pictures enter the grid as remote paths, so on submit `luban` reuses them
            // without uploading again.
            for (int i = 0; i < pic_urlList.size(); i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.setPath(pic_urlList.get(i));
                cUploadList.add(pic_urlList.get(i));
                selImageList.add(imageItem);
            }
            adapter.setImages(selImageList);
            video_pic = entity.getVideo_pic();
            video_url = entity.getVideo_url();
            // The video row and thumbnail are shown only when a thumbnail URL exists.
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
    public void renting_update_renting_data() {
        // After an update the form simply closes, unlike create, which also opens the "my issues"
        // list.
        ToastUtil.showShortToast("提交成功");
        finish();
    }

    @Override
    public void files_upload_video(UploadEntity entity) {
        if (entity != null) {
            // The upload reply gives the thumbnail through `getImage_url` and the video through
            // `getVoice_url`; both are kept for `submit`.
            video_pic = entity.getImage_url();
            video_url = entity.getVoice_url();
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

    private void close() {
        // Closing always asks first; only confirming finishes the activity, and cancelling keeps
        // the entered data.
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
        // Forwarding the result to the generated dispatcher runs `takePhotos` or the denied or
        // never-ask callbacks.
        AddRentingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
