/*
 * Adds a new work-experience entry to a résumé, or edits an existing one. initData reads the
 * launching Intent's "bundle" extra to choose add or edit mode and sets the month picker's range.
 * It then asks the presenter for the existing entry (edit mode only) and for both category lists;
 * those results come back through user_get_data_exp and position_get_list_subcategory to fill the
 * form and the lists. The generated binding routes clicks to onViewClicked, which opens month
 * pickers or category dialogs, keeping each chosen code in the TextView's tag. Save validates
 * every field before sending an add or update request through the presenter, and user_add_data_exp
 * closes the screen with a result.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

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
 * 添加或编辑工作经历
 */
public class EditWorkActivity extends BaseActivity<EditExpContract.View, EditExpContract.Presenter> implements EditExpContract.View {

    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvStartTime;
    TextView mTvEndTime;
    EditText mEtCompanyName;
    CheckBox mCheckBox;
    TextView mTvIndustry;
    TextView mTvCompanySize;
    EditText mEtDepartment;
    EditText mEtPosition;
    EditText mEtDescribe;
    Button mBtnSave;
    /**
     * True for a new entry, false when editing the entry named by id; both values are read from
     * the Intent's bundle in initData.
     */
    private boolean isAdd;
    private String id;
    /**
     * Range bounds handed to the month picker through setRangDate; initData sets them to 1 January
     * 1970 and today, so no future month can be picked.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Each code is requested in turn from the presenter, and position_get_list_subcategory matches
     * the same strings to pick which list to fill, so these values and that switch must agree.
     * Index 0 is re-requested from the industry click and index 1 from the company-size click.
     */
    private String[] types = new String[]{"3988", "3957"};/*行业类型，公司规模*/
    private List<CategoryEntity> industryList = new ArrayList<>();/*行业集合*/
    private List<CategoryEntity> scaleList = new ArrayList<>();/*公司规模集合*/

    /**
     * Sent with every save; the checkbox listener rewrites it to "1" or "0", and loading an entry
     * sets the checkbox, which feeds back here.
     */
    private String firstHead = "1";// 是否优先显示此条工作经历 1 是；0 否
    private String type = "1";//经验类型，1 工作经验
    /**
     * Hold the "yyyy-MM" text shown in the two month fields; both are re-read from the views in
     * the watcher and again before saving.
     */
    private String startMonStr = "";/*起始时间*/
    private String endMonStr = "";/*结束时间*/

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_edit_work;
    }

    @Override
    public EditExpContract.Presenter createPresenter() {
        return new EditExpPresenter(mContext);
    }

    @Override
    public EditExpContract.View createView() {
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
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked maps to "1" and unchecked to "0"; no other value is ever stored.
                firstHead = (b) ? "1" : "0";
            }
        });
        //动态获取开始结束时间
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // One watcher serves both month fields, so a change to either re-reads both texts and
            // compares them only once both are non-empty. Clearing the end field re-enters this
            // method, but the empty end text skips the check, so it does not loop.
            @Override
            public void afterTextChanged(Editable editable) {
                startMonStr = mTvStartTime.getText().toString();
                endMonStr = mTvEndTime.getText().toString();
                if (!TextUtils.isEmpty(startMonStr) && !TextUtils.isEmpty(endMonStr)) {
                    // The pattern matches what selectTime writes, so each text parses to the first
                    // day of its month. Example: start "2019-05" and end "2019-03" gives end <
                    // start, so a toast appears and the end field is cleared; equal months pass
                    // because only a strictly earlier end is rejected.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    Long start = 0L;
                    Long end = 0L;
                    // If a parse throws, the value that failed stays 0 and only the stack trace is
                    // printed.
                    try {
                        start = format.parse(startMonStr).getTime();
                        end = format.parse(endMonStr).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (end < start) {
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
        // Expects a Bundle under the key "bundle" carrying "isAdd" and "id".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        isAdd = bundle.getBoolean("isAdd");
        id = bundle.getString("id");
        mTvTitle.setText((isAdd ? "添加" : "编辑") + "工作经历");

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so (1970, 0, 1) is 1 January 1970; endDate takes today's
        // year, month and day.
        startDate.set(1970, 0, 1);
        endDate.set(year, month, day);

        // Existing data is fetched only when editing with a non-empty id; the reply arrives in
        // user_get_data_exp.
        if (!isAdd && !TextUtils.isEmpty(id)) {
            mPresenter.user_get_data_exp(id, type);
        }
        // Both category lists are requested on open; each reply returns through
        // position_get_list_subcategory tagged with its code.
        for (int i = 0; i < types.length; i++) {
            mPresenter.position_get_list_subcategory(types[i]);
        }
    }

    /**
     * Called by the generated binding for the two month fields, the two category fields and the
     * save button, and dispatches by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvStartTime:
                selectTime(mTvStartTime, "起始时间");
                break;
            case R.id.mTvEndTime:
                //须先选择起始时间
                String startTime = mTvStartTime.getText().toString();
                // The end month can be chosen only after a start month, so the watcher always has
                // a start to compare against.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showShortToast("请先选择开始时间");
                    return;
                }
                selectTime(mTvEndTime, "结束时间");
                break;
            case R.id.mTvIndustry:
                // If the list is still empty because the reply has not arrived or failed, only
                // that category is requested again; the user must tap once more after it lands.
                if (industryList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_get_list_subcategory(types[0]);
                    return;
                }
                select(mTvIndustry, industryList, "请选择行业");
                break;
            case R.id.mTvCompanySize:
                if (scaleList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_get_list_subcategory(types[1]);
                    return;
                }
                select(mTvCompanySize, scaleList, "请选择公司规模");
                break;
            case R.id.mBtnSave:
                // Industry and company size are read from the view tags set by select or
                // user_get_data_exp, not from the shown label, so a label without a tag counts as
                // not chosen.
                String companyName = mEtCompanyName.getText().toString();
                startMonStr = mTvStartTime.getText().toString();
                endMonStr = mTvEndTime.getText().toString();
                String industry = (mTvIndustry.getTag() != null) ? mTvIndustry.getTag().toString() : "";//行业类型，取行业接口Code码
                String companySize = (mTvCompanySize.getTag() != null) ? mTvCompanySize.getTag().toString() : "";//公司规模，取公司规模接口Code码
                String department = mEtDepartment.getText().toString();
                String position = mEtPosition.getText().toString();
                String describe = mEtDescribe.getText().toString();

                // Checks run in a fixed order, and the first empty value shows its toast and
                // returns without any request. TextUtils.isEmpty tests only for null or zero
                // length, so text made of spaces passes.
                if (TextUtils.isEmpty(startMonStr)) {
                    ToastUtil.showShortToast("请选择起始时间");
                    return;
                }
                if (TextUtils.isEmpty(endMonStr)) {
                    ToastUtil.showShortToast("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.showShortToast("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(industry)) {
                    ToastUtil.showShortToast("请选择行业");
                    return;
                }
                if (TextUtils.isEmpty(companySize)) {
                    ToastUtil.showShortToast("请选择公司规模");
                    return;
                }
                if (TextUtils.isEmpty(department)) {
                    ToastUtil.showShortToast("请输入部门名称");
                    return;
                }
                if (TextUtils.isEmpty(position)) {
                    ToastUtil.showShortToast("请输入职位名称");
                    return;
                }
                if (TextUtils.isEmpty(describe)) {
                    ToastUtil.showShortToast("请详细描述您的职责范围、工作任务以及取得的成绩等...");
                    return;
                }
                // Add and update send the same values in the same order; update also sends the
                // entry id first.
                if (isAdd) {
                    mPresenter.user_add_data_exp(type, companyName, "", "", startMonStr, endMonStr, firstHead, industry, companySize, department, position, describe, "", "");
                } else {
                    mPresenter.user_update_data_exp(id, type, companyName, "", "", startMonStr, endMonStr, firstHead, industry, companySize, department, position, describe, "", "");
                }
                break;
        }
    }

    /**
     * Builds a picker showing only year and month columns, limited to startDate..endDate.
     * Confirming writes the date as "yyyy-MM" (a day in March 2020 becomes "2020-03"), and that
     * setText fires the month watcher.
     */
    private void selectTime(final TextView textView, String title) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                textView.setText(format.format(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText(title)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTextColorOut(Color.parseColor("#999999"))
                .setTextColorCenter(Color.BLACK)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.parseColor("#009CF6"))
                .setCancelColor(Color.BLACK)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        // The picker opens on the current month, not on the month already shown in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Turns each category into an ItemEntity of name and id and shows them in a bottom dialog; a
     * tap puts the name in the TextView's text and the id in its tag, which save later reads.
     */
    private void select(final TextView textView, List<CategoryEntity> list, String title) {
        List<ItemEntity> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new ItemEntity(list.get(i).getCategoryName(), list.get(i).getId()));
        }
        // Height in dp is 350 for five or more items, otherwise 50 per item plus 125 (three items
        // give 275), converted to pixels; the click handler opens this only for non-empty lists.
        new SmartDialog().init(mContext)
                .recyclerViewOrientation(256)
                .items(items)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, items.size() >= 5 ? 350 : 50 * items.size() + 25 * 5))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity itemEntity) {
                        textView.setText(itemEntity.getName());
                        String id = itemEntity.getId();
                        textView.setTag(id);
                    }
                })
                .title(title)
                .backgroundResEnable(true)
                .animEnable(false)
                .cancelVisible(true)
                .titleVisible(true)
                .cancelableOutside(true)
                .titleGravity(Gravity.CENTER)
                .gravity(Gravity.BOTTOM)
                .titleColor(R.color.c_333)
                .titleSize(20)

                .itemOrientation(GridLayoutManager.VERTICAL)
                .display()
                .animDuration(400L);
    }

    /**
     * Presenter errors are not handled on this screen; failures leave the form as it was.
     */
    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void user_get_data_exp(ExperienceEntity data) {
        // A null entry leaves the form unchanged. The checkbox is ticked only when firstHead is
        // exactly "1". Setting the two month texts fires the watcher, which can clear the end
        // month if it is earlier than the start.
        if (data != null) {
            mCheckBox.setChecked((data.getFirstHead() != null && data.getFirstHead().equals("1")) ? true : false);//是否优先显示此条工作经历 1 是；0 否
            mTvStartTime.setText(data.getStartDate());//起始日期
            mTvEndTime.setText(data.getEndDate());//结束日期
            mEtCompanyName.setText(data.getCompanyName());//公司名称
            mTvIndustry.setText(data.getIndustryStr());
            // Tags carry the codes that save sends; the text carries only the readable label.
            mTvIndustry.setTag(data.getIndustry());//行业类型，取行业接口Code码
            mTvCompanySize.setText(data.getCompanySizeStr());
            mTvCompanySize.setTag(data.getCompanySize());//公司规模，取公司规模接口Code码
            mEtDepartment.setText(data.getDepartment());//所在部门
            mEtPosition.setText(data.getPosition());//职位名称
            mEtDescribe.setText(data.getContents());//工作描述
        }
    }

    @Override
    public void user_add_data_exp() {
        // Returns result code 1024 with extra "type" = 1 to the launching screen, then closes.
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        setResult(1024, intent);
        finish();
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> data, String categoryType) {
        //行业类型，3988，公司规模3957
        if (data != null) {
            // Each reply replaces the whole list rather than adding to it; null data or an
            // unmatched code changes nothing. onViewClicked checks these lists before opening a
            // dialog.
            switch (categoryType) {
                case "3988":
                    industryList = data;
                    break;
                case "3957":
                    scaleList = data;
                    break;
            }
        }
    }

    /**
     * Hands back the base activity's lifecycle transformer to whoever asks through the contract.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

}
