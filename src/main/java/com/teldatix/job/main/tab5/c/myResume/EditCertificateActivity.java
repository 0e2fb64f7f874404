/*
 * Lets the user add or edit one award certificate entry, made of a year-month and a certificate
 * name, and hands it to the presenter. initData reads the launch bundle and sets the picker's date
 * range. When editing, it also asks the presenter for the stored entry, which comes back through
 * user_get_data_exp to fill the fields. Clicks on the time field and save button reach
 * onViewClicked through the generated view binding. When the presenter calls user_add_data_exp,
 * the screen returns result code 1024 with type 3 and finishes.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功  能：获奖证书编辑界面
 */

public class EditCertificateActivity extends BaseActivity<EditExpContract.View, EditExpContract.Presenter> implements EditExpContract.View {


    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mBtnSave)
    Button mBtnSave;

    /**
     * Read from the launch bundle: true creates a new entry, false updates the entry identified by
     * id.
     */
    private boolean isAdd;

    private String id = "";
    /**
     * Category value sent with every presenter call on this screen; it is a string here but is put
     * into the result intent as the int 3.
     */
    private String type = "3";
    /**
     * Bounds handed to the time picker; they are set in initData, before any picker can be opened.
     */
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_edit_certificate;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // The launching intent must carry a Bundle under "bundle"; getBundleExtra returns null
        // otherwise and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        isAdd = bundle.getBoolean("isAdd");
        id = bundle.getString("id");
        mTvTitle.setText(isAdd ? "添加获奖证书" : "编辑获奖证书");

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        Calendar nowDate = Calendar.getInstance();
        int year = nowDate.get(Calendar.YEAR);
        int month = nowDate.get(Calendar.MONTH);
        int day = nowDate.get(Calendar.DATE);
        // Calendar months are zero-based, so the earliest month the picker offers is January 1970.
        startDate.set(1970, 0, 1);
        endDate.set(year, month, day);

        // Loading happens only in edit mode with a non-empty id, so in add mode, or with a missing
        // id, the fields start empty.
        if (!isAdd && !TextUtils.isEmpty(id)) {
            mPresenter.user_get_data_exp(id, type);
        }
    }

    /**
     * Carries no click annotation here; the view binding class attaches it to both the time field
     * and the save button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvTime:
                selectTime(mTvTime, "时间");
                break;
            case R.id.mBtnSave:
                String timeStr = mTvTime.getText().toString();
                String nameStr = mEtName.getText().toString();
                // Time is checked before name, so with both empty only the time toast appears.
                if (TextUtils.isEmpty(timeStr)) {
                    ToastUtil.showShortToast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtil.showShortToast("请输入证书名称");
                    return;
                }
                if (isAdd) {
                    // The presenter takes positional arguments; only the type, certificate name
                    // and time slots are filled, and every other slot gets an empty string. The
                    // update call passes the same values with the id in front.
                    mPresenter.user_add_data_exp(type, "", nameStr, "", timeStr, "", "", "", "", "", "", "", "", "");

                } else {
                    mPresenter.user_update_data_exp(id, type, "", nameStr, "", timeStr, "", "", "", "", "", "", "", "", "");
                }

                break;
        }
    }

    /**
     * Builds a year-and-month picker limited to startDate..endDate, starting at the current date.
     * A confirmed pick is written into textView as yyyy-MM; cancelling leaves its text unchanged.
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
        if (bean != null) {
            // The stored start date fills the time field, matching the single time value that save
            // sends in the start-time slot.
            mTvTime.setText(bean.getStartDate());
            mEtName.setText(bean.getCertificate());
        }
    }

    @Override
    public void user_add_data_exp() {
        // Result code 1024 with type 3 is returned whenever the presenter calls this callback.
        Intent intent = new Intent();
        intent.putExtra("type", 3);
        setResult(1024, intent);
        finish();
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> categoryList, String type) {

    }
}
