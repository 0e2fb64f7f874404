/*
 * Lets the user add or edit one education entry: start and end year-month, school, major, degree
 * and a description. initData reads the launch bundle and sets the date range. It then requests
 * the degree and major category lists, which arrive later through position_get_list_subcategory.
 * In edit mode it also loads the stored entry through user_get_data_exp. A text watcher on both
 * time fields rejects an end month earlier than the start month. Save validates the fields and
 * sends ids taken from the view tags to the presenter. The presenter's user_add_data_exp callback
 * returns result 1024 with type 2.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.utils.ScreenSizeUtil;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.smartDialog.OnItemClickListener;
import com.teldatix.job.widget.smartDialog.SmartDialog;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功  能：教育经历编辑界面
 */

public class EditEducationActivity extends BaseActivity<EditExpContract.View, EditExpContract.Presenter> implements EditExpContract.View {


    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvStartTime)
    TextView mTvStartTime;
    @BindView(R.id.mTvEndTime)
    TextView mTvEndTime;
    @BindView(R.id.mEtSchool)
    EditText mEtSchool;
    @BindView(R.id.mTvMajor)
    TextView mTvMajor;
    @BindView(R.id.mTvEdu)
    TextView mTvEdu;
    @BindView(R.id.mEtDescribe)
    EditText mEtDescribe;
    @BindView(R.id.mBtnSave)
    Button mBtnSave;

    private boolean isAdd;
    /**
     * Category keys requested in initData. position_get_list_subcategory stores the reply for
     * "3925" in eduList and for "3904" in majorList. The retry paths reuse types[0] for the degree
     * list and types[1] for the major list.
     */
    private String[] types = {"3925", "3904"};
    /**
     * Start empty and are replaced, not appended to, by each non-null presenter reply.
     */
    private List<CategoryEntity> eduList = new ArrayList<>();
    private List<CategoryEntity> majorList = new ArrayList<>();

    private String id = "";
    /**
     * Category value sent with every presenter call here; it is put into the result intent as the
     * int 2.
     */
    private String type = "2";
    private Calendar startDate;
    private Calendar endDate;

    @Override
    public EditExpContract.Presenter createPresenter() {
        return new EditExpPresenter(mContext);
    }

    @Override
    public EditExpContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f)
                .init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("添加教育经历");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_edit_education;
    }


    @Override
    public void initViews() {

    }

    private String startMonStr = "";
    private String endMonStr = "";

    @Override
    public void initListeners() {
        // One watcher is shared by both time fields, so the order check runs whichever field
        // changes, including when user_get_data_exp fills them.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                startMonStr = mTvStartTime.getText().toString();
                endMonStr = mTvEndTime.getText().toString();
                if (!TextUtils.isEmpty(startMonStr) && !TextUtils.isEmpty(endMonStr)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");//如2016-08
                    // A value that fails to parse stays 0 for the comparison below.
                    Long startTimetem = 0L;
                    Long endTimetem = 0L;
                    try {
                        startTimetem = simpleDateFormat.parse(startMonStr).getTime();
                        endTimetem = simpleDateFormat.parse(endMonStr).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Example: start "2016-09" and end "2016-06" give a smaller end time, so the
                    // toast shows and the end field is cleared. Clearing it fires this watcher
                    // again with an empty end, which skips the comparison.
                    if (endTimetem < startTimetem) {
                        ToastUtil.showShortToast("结束时间不能早于开始时间");
                        mTvEndTime.setText("");
                    }
                }
            }
        };
        mTvStartTime.addTextChangedListener(textWatcher);
        mTvEndTime.addTextChangedListener(textWatcher);
    }


    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        isAdd = bundle.getBoolean("isAdd");
        id = bundle.getString("id");
        mTvTitle.setText(isAdd ? "添加教育经历" : "编辑教育经历");

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        Calendar nowDate = Calendar.getInstance();
        int year = nowDate.get(Calendar.YEAR);
        int month = nowDate.get(Calendar.MONTH);
        int day = nowDate.get(Calendar.DATE);
        // Earliest selectable day is 1 January 1970 (months are zero-based); the latest is today.
        startDate.set(1970, 0, 1);
        endDate.set(year, month, day);

        if (!isAdd && !TextUtils.isEmpty(id)) {
            mPresenter.user_get_data_exp(id, type);
        }

        // Both category lists are requested on every open, in add and edit mode alike.
        for (int i = 0; i < types.length; i++) {
            mPresenter.position_get_list_subcategory(types[i]);
        }
    }

    @OnClick({R.id.mTvStartTime, R.id.mTvEndTime, R.id.mTvMajor, R.id.mTvEdu, R.id.mBtnSave})
    public void onViewClicked(View view) {
        String startTimeStr;
        String endTimeStr;
        String schoolStr;
        String majorStr;
        String eduStr;
        String describeStr;
        switch (view.getId()) {
            case R.id.mTvStartTime:
                selectTime(mTvStartTime, "起始时间");
                break;
            case R.id.mTvEndTime:
                // The end picker needs a start time first, so the watcher always has a start to
                // compare against.
                if (TextUtils.isEmpty(mTvStartTime.getText().toString())) {
                    ToastUtil.showShortToast("请先选择开始时间");
                    return;
                }
                selectTime(mTvEndTime, "结束时间");
                break;
            case R.id.mTvMajor:
                // If the list has not arrived yet, the request is sent again and the user must tap
                // once more after it loads.
                if (majorList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_get_list_subcategory(types[1]);
                    return;
                }
                select(mTvMajor, majorList, "请选择专业");
                break;
            case R.id.mTvEdu:
                if (eduList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_get_list_subcategory(types[0]);
                    return;
                }
                select(mTvEdu, eduList, "请选择学历");
                break;
            case R.id.mBtnSave:
                startTimeStr = mTvStartTime.getText().toString();
                endTimeStr = mTvEndTime.getText().toString();
                schoolStr = mEtSchool.getText().toString();
                // Major and degree are sent as the ids kept in the view tags, not the shown names;
                // only select() and user_get_data_exp set those tags.
                majorStr = mTvMajor.getTag() != null ? mTvMajor.getTag().toString() : "";
                eduStr = mTvEdu.getTag() != null ? mTvEdu.getTag().toString() : "";
                describeStr = mEtDescribe.getText().toString();

                // Checks run in field order and stop at the first missing value. The description
                // is optional.
                if (TextUtils.isEmpty(startTimeStr)) {
                    ToastUtil.showShortToast("请选择起始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTimeStr)) {
                    ToastUtil.showShortToast("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(schoolStr)) {
                    ToastUtil.showShortToast("请输入学校名称");
                    return;
                }
                if (TextUtils.isEmpty(majorStr)) {
                    ToastUtil.showShortToast("请选择专业");
                    return;
                }
                if (TextUtils.isEmpty(eduStr)) {
                    ToastUtil.showShortToast("请选择学历");
                    return;
                }
                if (isAdd) {
                    // Positional arguments: degree id, start, end, description, school and major
                    // id go into their slots, and the rest are empty strings. The update call adds
                    // the id in front.
                    mPresenter.user_add_data_exp(type, "", "", eduStr, startTimeStr, endTimeStr, "", "", "", "", "", describeStr, schoolStr, majorStr);
                } else {
                    mPresenter.user_update_data_exp(id, type, "", "", eduStr, startTimeStr, endTimeStr, "", "", "", "", "", describeStr, schoolStr, majorStr);
                }

                break;
        }
    }

    /**
     * Turns categories into name/id items for a bottom-anchored SmartDialog. Picking an item shows
     * its name and stores its id as the view tag read on save.
     */
    private void select(final TextView textView, List<CategoryEntity> list, String title) {
        List<ItemEntity> itemList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            itemList.add(new ItemEntity(list.get(i).getCategoryName(), list.get(i).getId()));
        }
        new SmartDialog().init(mContext).recyclerViewOrientation(256)
                .items(itemList)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, itemList.size() >= 5 ? 350 : itemList.size() * 50 + 125))//设置像素
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity itemEntity) {
                        textView.setText(itemEntity.getName());
                        String id = itemEntity.getId();
                        textView.setTag(id);//设置tag为id
                    }
                })
                .title(title)
                .backgroundResEnable(true)
                .animEnable(false)//是否开启ios动画
                .cancelVisible(true)
                .titleVisible(true)
                .cancelableOutside(true)
                .titleGravity(Gravity.CENTER)//标题居中
                .gravity(Gravity.BOTTOM)
                .titleColor(R.color.c_333)//标题颜色
                .titleSize(20)
                .itemOrientation(LinearLayout.VERTICAL)//recyclerview的orientation
                .display()//显示
                .animDuration(400L);
    }

    /**
     * Same picker as on the certificate screen. Results are yyyy-MM strings, which the watcher
     * parses with the same pattern.
     */
    private void selectTime(final TextView textView, String title) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                String longNow = formatter.format(date);//格式化为2018-06类型
                textView.setText(longNow);
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText(title)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(0xFF000000)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)//标题文字大小
                .setTextColorOut(0xFF999999)//未选中文本颜色
                .setTextColorCenter(0xFF000000)//选中文本颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(0xFF009CF6)
                .setCancelColor(0xFF000000)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.setDate(Calendar.getInstance());//弹出时默认选中当前时间
        pvTime.show();
    }

    @Override
    public void user_get_data_exp(ExperienceEntity bean) {
        // Restores both the shown names and the id tags, so saving without changes still passes
        // the major and degree checks.
        if (bean != null) {
            mTvStartTime.setText(bean.getStartDate());
            mTvEndTime.setText(bean.getEndDate());
            mEtSchool.setText(bean.getSchool());
            mTvMajor.setText(bean.getMajorStr());
            mTvMajor.setTag(bean.getMajor());
            mTvEdu.setText(bean.getEduStr());
            mTvEdu.setTag(bean.getEdu());
            mEtDescribe.setText(bean.getContents());
        }
    }

    @Override
    public void user_add_data_exp() {
        // Result code 1024 with type 2 is returned whenever the presenter calls this callback.
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        setResult(1024, intent);
        finish();
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> categoryList, String type) {
        // A null reply is ignored and the previous list is kept; a key other than the two handled
        // ones changes nothing.
        if (categoryList != null) {
            switch (type) {
                case "3925":// 学历获取
                    eduList = categoryList;
                    break;
                case "3904":// 专业获取
                    majorList = categoryList;
                    break;
            }
        }
    }

    @Override
    public void getError(int errorCode) {

    }
}
