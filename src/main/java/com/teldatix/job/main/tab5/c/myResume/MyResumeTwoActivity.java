/*
 * Collects the second step of a resume: the expected region and street, the salary type and
 * amount, up to three expected posts and up to three skills, then passes the updated resume to the
 * third step. initData reads the resume from the intent bundle, pre-fills the fields, asks the
 * presenter for base option lists and builds one row per saved post and skill. Choices are made in
 * bottom dialogs and a city picker, and each chosen ID is kept in the view's tag while its name
 * goes in the text. The presenter answers through position_get_list_subcategory and
 * user_update_data_show, which replace the cached option lists. The field listType decides which
 * follow-up request a dialog choice sends. processingData checks the tags, turns posts and skills
 * into JSON with Gson and starts MyResumeThreeActivity.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.AddPostEntity;
import com.teldatix.job.entity.AddSkillEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ChangeStatusEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.entity.MyResumeEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ScreenSizeUtil;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.cityPicker.CityPickerView;
import com.teldatix.job.widget.cityPicker.OnCityItemClickListener;
import com.teldatix.job.widget.cityPicker.bean.CityBean;
import com.teldatix.job.widget.cityPicker.bean.DistrictBean;
import com.teldatix.job.widget.cityPicker.bean.ProvinceBean;
import com.teldatix.job.widget.cityPicker.utils.CityConfig;
import com.teldatix.job.widget.smartDialog.OnItemClickListener;
import com.teldatix.job.widget.smartDialog.SmartDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract view so the presenter can call back into it; only the subcategory and
 * base-data callbacks carry data into this screen.
 */
public class MyResumeTwoActivity extends BaseActivity<MyResumeContract.View, MyResumeContract.Presenter> implements MyResumeContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvExpect)
    TextView mTvExpect;
    @BindView(R.id.mTvExpectStreet)
    TextView mTvExpectStreet;
    @BindView(R.id.mTvExpectSalaryType)
    TextView mTvExpectSalaryType;
    @BindView(R.id.mTvExpectSalary)
    TextView mTvExpectSalary;
    @BindView(R.id.mTvDelPost)
    TextView mTvDelPost;
    @BindView(R.id.mTvAddPost)
    TextView mTvAddPost;
    @BindView(R.id.mLayPost)
    LinearLayout mLayPost;
    @BindView(R.id.mTvDelSkill)
    TextView mTvDelSkill;
    @BindView(R.id.mTvAddSkill)
    TextView mTvAddSkill;
    @BindView(R.id.mLaySkill)
    LinearLayout mLaySkill;

    /**
     * Option lists for the salary-unit, salary, category, skill and work-age dialogs; all five are
     * replaced by user_update_data_show and stay empty until base data arrives, which the click
     * handlers check before opening a dialog.
     */
    private List<CategoryEntity> salaryUnitList = new ArrayList<>();
    private List<CategoryEntity> salaryList = new ArrayList<>();
    private List<CategoryEntity> categoryList = new ArrayList<>();
    /**
     * Filled by the type-2 reply of position_get_list_subcategory.
     */
    private List<CategoryEntity> subCategoryList = new ArrayList<>();
    /**
     * Streets of the chosen area, filled by the type-1 reply and cleared whenever a new region is
     * picked.
     */
    private List<CategoryEntity> streetList = new ArrayList<>();
    private List<CategoryEntity> skillList = new ArrayList<>();
    private List<CategoryEntity> workAgeList = new ArrayList<>();
    /**
     * Resume received from the previous step and forwarded to the next one after its resume bean
     * is updated.
     */
    private MyResumeEntity mEntity;
    private String title = "";

    private MyResumeEntity.ResumeBean mResumeBean;
    /**
     * Region IDs from the city picker or the saved resume; copying from the bean may leave them
     * null, which processingData turns into empty strings.
     */
    private String expectProvinceID = "", expectCityID = "", expectAreaID = "";
    /**
     * Decides what a dialog choice in select triggers: 0 nothing more, 1 a street request, 2 a
     * subcategory request for the chosen category plus clearing that row's subcategory. Each
     * handler sets it just before opening its dialog, because the dialog reads the field only when
     * an item is tapped.
     */
    private int listType = 1;
    /**
     * Index of the post row whose category dialog is open, taken from the row's tag; select uses
     * it to clear that row's subcategory.
     */
    private int postPosition = 0;
    /**
     * Category ID whose subcategories were requested last and are held in subCategoryList.
     */
    private String subCategoryParentID = "";

    @Override
    public MyResumeContract.Presenter createPresenter() {
        // The presenter is built with the context held by the base class.
        return new MyResumePresenter(mContext);
    }

    @Override
    public MyResumeContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_my_resume_two;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar serves as the immersion title bar; its back arrow calls finish directly and
        // sets no result code.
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
    public void initData() {
        // The caller must put a Bundle under "bundle" holding "entity", "title" and "isCreat"; a
        // missing bundle or entity fails here.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        mEntity = (MyResumeEntity) bundle.getSerializable("entity");
        title = bundle.getString("title");
        mTvTitle.setText(title);
        mResumeBean = mEntity.getResume();

        // When editing an existing resume, the region, street and salary fields are pre-filled,
        // with display names as text and IDs as tags. The streets of the saved area are fetched so
        // the street dialog can open without a new region choice.
        if (!bundle.getBoolean("isCreat")) {
            expectProvinceID = mResumeBean.getExpectProvinceID();
            expectCityID = mResumeBean.getExpectCityID();
            expectAreaID = mResumeBean.getExpectAreaID();

            if (!TextUtils.isEmpty(expectAreaID)) {
                listType = 1;
                mPresenter.position_get_list_subcategory(expectAreaID, listType);
            }

            mTvExpect.setText(mResumeBean.getExpectProvinceIDStr() + "-"
                    + mResumeBean.getExpectCityIDStr() + "-" + mResumeBean.getExpectAreaIDStr());
            mTvExpectStreet.setText(mResumeBean.getExpectStreetIDStr());
            mTvExpectStreet.setTag(mResumeBean.getExpectStreetID());
            mTvExpectSalaryType.setText(mResumeBean.getExpectSalaryTypeStr());
            mTvExpectSalaryType.setTag(mResumeBean.getExpectSalaryType());
            mTvExpectSalary.setText(mResumeBean.getExpectSalaryStr());
            mTvExpectSalary.setTag(mResumeBean.getExpectSalary());
        }

        // Base data fills the salary, skill, work-age and category lists asynchronously.
        mPresenter.user_update_data_show(); // 基础数据

        // A null list gives one blank row to start from, while an empty list gives none, and
        // processingData then asks for at least one post.
        if (mEntity.getExpectCategory() == null) {
            addPostItem(null);
        } else {
            for (int i = 0; i < mEntity.getExpectCategory().size(); i++) {
                addPostItem(mEntity.getExpectCategory().get(i));
            }
        }

        if (mEntity.getSkill() == null) {
            addSkillItem(null);
        } else {
            for (int i = 0; i < mEntity.getSkill().size(); i++) {
                addSkillItem(mEntity.getSkill().get(i));
            }
        }
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.mBtnNext, R.id.mTvDelPost, R.id.mTvAddPost, R.id.mTvDelSkill,
            R.id.mTvAddSkill, R.id.mTvExpect, R.id.mTvExpectStreet, R.id.mTvExpectSalaryType, R.id.mTvExpectSalary})
    public void onViewClicked(View view) {
        // Every click first hides the soft keyboard before opening a dialog or changing rows.
        hideSoftKeyBoard();
        switch (view.getId()) {
            case R.id.mBtnNext:
                processingData();
                break;
            case R.id.mTvAddPost:
                // Both row lists are capped at three here, so rows added by these buttons are
                // labelled one to three by numeric.
                if (mLayPost.getChildCount() >= 3) {
                    ToastUtil.showShortToast("最多只能添加三个期望岗位");
                    return;
                }
                addPostItem(null);
                break;
            case R.id.mTvAddSkill:
                if (mLaySkill.getChildCount() >= 3) {
                    ToastUtil.showShortToast("最多只能添加三个职业技能");
                    return;
                }
                addSkillItem(null);
                break;
            // Only the last row is removed, so the remaining rows keep their index tags and labels
            // without re-sorting.
            case R.id.mTvDelPost:
                if (mLayPost.getChildCount() <= 0) {
                    return;
                }
                mLayPost.removeViewAt(mLayPost.getChildCount() - 1);
                break;
            case R.id.mTvDelSkill:
                if (mLaySkill.getChildCount() <= 0) {
                    return;
                }
                mLaySkill.removeViewAt(mLaySkill.getChildCount() - 1);
                break;

            case R.id.mTvExpect:
                selectCity(mTvExpect);
                break;
            // While a base list is still empty, the click asks for base data again and shows a
            // toast instead of an empty dialog; the user taps again after the reply.
            case R.id.mTvExpectSalary:
                if (salaryList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.user_update_data_show(); // 基础数据
                    return;
                }
                // listType 0 makes the choice set only this field's text and tag.
                listType = 0;
                select(mTvExpectSalary, salaryList, "请选择薪资范围");
                break;
            case R.id.mTvExpectSalaryType:
                if (salaryUnitList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.user_update_data_show(); // 基础数据
                    return;
                }
                listType = 0;
                select(mTvExpectSalaryType, salaryUnitList, "请选择薪资类型");
                break;
            case R.id.mTvExpectStreet:
                // Streets depend on the area ID, so a region must be chosen first. If the street
                // request gave nothing, one entry with ID "0" is added so the dialog still offers
                // a choice.
                if (TextUtils.isEmpty(expectAreaID)) {
                    ToastUtil.showShortToast("请选择期望地区");
                    return;
                }
                if (streetList.size() <= 0) {
                    streetList.add(new CategoryEntity("不限", "0", 0));
                }
                listType = 0;
                select(mTvExpectStreet, streetList, "请选择期望街道");
                break;
        }
    }

    private void processingData() {
        // IDs are read from view tags, not the visible text; an unset tag becomes an empty string,
        // which the checks below treat as not chosen.
        String expectStreetID = mTvExpectStreet.getTag()==null?"":mTvExpectStreet.getTag().toString();
        String expectSalaryType = mTvExpectSalaryType.getTag()==null?"":mTvExpectSalaryType.getTag().toString();
        String expectSalary  = mTvExpectSalary.getTag()==null?"":mTvExpectSalary.getTag().toString();
        if (TextUtils.isEmpty(expectSalaryType)) {
            ToastUtil.showShortToast("请选择期望薪资类型");
            return;
        }
        if (TextUtils.isEmpty(expectSalary)) {
            ToastUtil.showShortToast("请选择期望薪资");
            return;
        }
        // Salary type, salary and each post row's category and subcategory are required. The first
        // one missing stops the step with a toast, e.g. a second row without a subcategory gets a
        // message built with numeric(2).
        if (mLayPost.getChildCount() == 0) {
            ToastUtil.showShortToast("请添加期望岗位");
            return;
        }

        List<AddPostEntity> postEntityList = new ArrayList<>();
        for (int i = 0; i < mLayPost.getChildCount(); i++) {
            View view = mLayPost.getChildAt(i);
            TextView mTvCategoryID = view.findViewById(R.id.mTvCategoryID);
            TextView mTvSubCategoryID = view.findViewById(R.id.mTvSubCategoryID);
            TextView mEtName = view.findViewById(R.id.mEtName);
            AddPostEntity addPostEntity = new AddPostEntity();

            String expectCategoryID = mTvCategoryID.getTag()==null?"":mTvCategoryID.getTag().toString();
            String expectCategoryIDStr = mTvCategoryID.getText().toString();
            String expectsubCategoryID = mTvSubCategoryID.getTag()==null?"":mTvSubCategoryID.getTag().toString();
            String expectsubCategoryIDStr = mTvSubCategoryID.getText().toString();
            String expectName = mEtName.getText().toString();
            if (TextUtils.isEmpty(expectCategoryID)) {
                ToastUtil.showShortToast("岗位" + numeric(i + 1) + "未选择岗位大类");
                return;
            }
            if (TextUtils.isEmpty(expectsubCategoryID)) {
                ToastUtil.showShortToast("岗位" + numeric(i + 1) + "未选择岗位小类");
                return;
            }
            addPostEntity.setExpectCategoryID(expectCategoryID);
            addPostEntity.setExpectCategoryIDStr(expectCategoryIDStr);
            addPostEntity.setExpectsubCategoryID(expectsubCategoryID);
            addPostEntity.setExpectsubCategoryIDStr(expectsubCategoryIDStr);
            addPostEntity.setExpectName(expectName);
            postEntityList.add(addPostEntity);
        }
        // Both row lists go into the resume bean as JSON strings.
        String expectCategory = new Gson().toJson(postEntityList);

        // Skill rows are not checked; unset tags are sent as empty skill IDs and years.
        List<AddSkillEntity> skillEntityList = new ArrayList<>();
        for (int i = 0; i < mLaySkill.getChildCount(); i++) {
            View view = mLaySkill.getChildAt(i);
            TextView mTvName = view.findViewById(R.id.mTvName);
            TextView mTvSeniority = view.findViewById(R.id.mTvSeniority);

            AddSkillEntity skillEntity = new AddSkillEntity();
            String skillID = mTvName.getTag()==null?"":mTvName.getTag().toString();
            String skillIDStr = mTvName.getText().toString();
            String year = mTvSeniority.getTag()==null?"":mTvSeniority.getTag().toString();
            String yearStr = mTvSeniority.getText().toString();

            skillEntity.setSkillID(skillID);
            skillEntity.setSkillIDStr(skillIDStr);
            skillEntity.setYear(year);
            skillEntity.setYearStr(yearStr);
            skillEntityList.add(skillEntity);
        }
        String skill = new Gson().toJson(skillEntityList);

        // Region IDs come from the fields, not from views, since the picker shows only names.
        mResumeBean.setExpectProvinceID(expectProvinceID);
        mResumeBean.setExpectCityID(expectCityID);
        mResumeBean.setExpectAreaID(expectAreaID);
        mResumeBean.setExpectStreetID(expectStreetID);
        mResumeBean.setExpectSalary(expectSalary);
        mResumeBean.setExpectSalaryType(expectSalaryType);
        mResumeBean.setExpectCategorys(expectCategory);
        mResumeBean.setSkills(skill);
        // Null values, such as IDs copied from a saved resume that lacked them, become empty
        // strings before the resume is passed on.
        if (mResumeBean.getExpectProvinceID() == null) {
            mResumeBean.setExpectProvinceID("");
        }
        if (mResumeBean.getExpectCityID() == null) {
            mResumeBean.setExpectCityID("");
        }
        if (mResumeBean.getExpectAreaID() == null) {
            mResumeBean.setExpectAreaID("");
        }
        if (mResumeBean.getExpectStreetID() == null) {
            mResumeBean.setExpectStreetID("");
        }
        if (mResumeBean.getExpectSalaryType() == null) {
            mResumeBean.setExpectSalaryType("");
        }
        if (mResumeBean.getExpectSalary() == null) {
            mResumeBean.setExpectSalary("");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", mEntity);
        bundle.putString("title", title);
        // Request code 1001; onActivityResult reacts only to result code 1025 from the next step.
        startActivityForResult(MyResumeThreeActivity.class, 1001, bundle);
    }

    private void select(final TextView textView, List<CategoryEntity> list, final String title) {

        // Each CategoryEntity becomes an ItemEntity of name and ID; the tapped item's name goes to
        // the text and its ID to the tag.
        List<ItemEntity> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mList.add(new ItemEntity(list.get(i).getCategoryName(),list.get(i).getId()));
        }
        // Height in dp is 50 per item plus 125 up to four items, and 350 from five items on; for 3
        // items that is 3 * 50 + 125 = 275 dp, turned into pixels by dip2px.
        new SmartDialog().init(mContext)
                .recyclerViewOrientation(256)
                .items(mList)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, mList.size() >= 5 ? 350 : (mList.size() * 50 + 125)))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity item) {
                        textView.setText(item.getName());
                        String id = item.getId();
                        textView.setTag(id);
                        // listType is read when the item is tapped, not when the dialog was
                        // opened.
                        if (listType >= 1) {
                            if (listType == 2) {
                                // Picking a category empties the cached subcategories, records the
                                // new parent and clears the subcategory of row postPosition, since
                                // an old subcategory no longer fits. The presenter is then asked
                                // for the children of the chosen ID.
                                subCategoryList.clear();
                                subCategoryParentID = id;
                                View view = mLayPost.getChildAt(postPosition);
                                TextView mTvSubCategoryID = view.findViewById(R.id.mTvSubCategoryID);
                                mTvSubCategoryID.setTag(null);
                                mTvSubCategoryID.setText("");
                            }
                            mPresenter.position_get_list_subcategory(id, listType);
                        }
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
                .itemOrientation(1)
                .display()
                .animDuration(400);
    }

    private void selectCity(final TextView textView) {
        // The picker shows province, city and district wheels, using a custom item layout together
        // with the ID of its text view.
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局,itemclickable=true   必须跟下面的setCustomItemTextViewId一起使用
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item中TextView控件的id
                .build();

        // CityPickerView is a shared instance, so the config and listener are set again on each
        // call before it is shown.
        CityPickerView.getInstance().setConfig(cityConfig);
        //监听选择点击事件及返回结果
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // The street depends on the area, so it is cleared on any selection, even one
                // where a level is null and the IDs stay as they were.
                streetList.clear();
                mTvExpectStreet.setText("");
                mTvExpectStreet.setTag(null);

                if (province != null && city != null && district != null) {
                    expectProvinceID = province.getId();
                    expectCityID = city.getId();
                    expectAreaID = district.getId();

                    // A new area triggers a street request whose type-1 reply fills streetList.
                    listType = 1;
                    mPresenter.position_get_list_subcategory(expectAreaID, listType);
                    textView.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                }
            }

            @Override
            public void onCancel() {
            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }

    /**
     * 重新排序
     */
    public void sortPostViewItem() {
        // Runs after each added row: stores the row's index in its tag, relabels it, and binds
        // fresh click listeners that hold this row's views. The category click records the row
        // index in postPosition and opens the dialog with listType 2.
        for (int i = 0; i < mLayPost.getChildCount(); i++) {
            View view = mLayPost.getChildAt(i);
            view.setTag(i);
            final TextView mTvPost = view.findViewById(R.id.mTvPost);
            final TextView mTvCategoryID = view.findViewById(R.id.mTvCategoryID);
            final TextView mTvSubCategoryID = view.findViewById(R.id.mTvSubCategoryID);
            mTvPost.setText("岗位" + numeric(i + 1));
            mTvCategoryID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (categoryList.size() <= 0) {
                        ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                        mPresenter.user_update_data_show(); // 基础数据
                        return;
                    }
                    listType = 2;
                    postPosition = (int) view.getTag();
                    select(mTvCategoryID, categoryList, "请选择岗位大类");
                }
            });
            mTvSubCategoryID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mTvCategoryIDStr = mTvCategoryID.getTag() != null ? mTvCategoryID.getTag().toString() : "";
                    if (TextUtils.isEmpty(mTvCategoryIDStr)) {
                        ToastUtil.showShortToast("请先选择岗位大类");
                        return;
                    }
                    // subCategoryList is shared by all rows and holds the list for the category
                    // in subCategoryParentID. Another row's list is replaced by this row's.
                    if (!mTvCategoryIDStr.equals(subCategoryParentID)) {
                        // A fresh list is assigned and a request sent for this row's category;
                        // this tap only shows a toast, and the dialog opens on a later tap, after
                        // the type-2 reply has replaced subCategoryList.
                        subCategoryList = new ArrayList<>();
                        subCategoryParentID = mTvCategoryIDStr;
                        mPresenter.position_get_list_subcategory(mTvCategoryIDStr, 2);
                        ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                        return;
                    }
                    // An empty list here means the reply for this category has not arrived or held
                    // no items.
                    if (subCategoryList.size() <= 0) {
                        ToastUtil.showShortToast("请先选择岗位大类");
                        return;
                    }
                    listType = 0;
                    select(mTvSubCategoryID, subCategoryList, "请选择岗位大类");
                }
            });
        }
    }

    private void addPostItem(AddPostEntity postEntity) {
        // The row is inflated without a parent and appended; a saved post fills tags with IDs and
        // text with names, the same fields processingData reads back.
        View view = View.inflate(MyResumeTwoActivity.this, R.layout.item_add_post, null);
        if (postEntity != null) {
            TextView mTvCategoryID = view.findViewById(R.id.mTvCategoryID);
            TextView mTvSubCategoryID = view.findViewById(R.id.mTvSubCategoryID);
            TextView mEtName = view.findViewById(R.id.mEtName);
            mTvCategoryID.setTag(postEntity.getExpectCategoryID());
            mTvCategoryID.setText(postEntity.getExpectCategoryIDStr());
            mTvSubCategoryID.setTag(postEntity.getExpectsubCategoryID());
            mTvSubCategoryID.setText(postEntity.getExpectsubCategoryIDStr());
            mEtName.setText(postEntity.getExpectName());
        }
        mLayPost.addView(view);
        sortPostViewItem();
    }

    /**
     * 重新排序
     */
    public void sortSkillViewItem() {
        // Same renumbering as for posts; skill dialogs use listType 0, so a choice sets only the
        // row's name or years field.
        for (int i = 0; i < mLaySkill.getChildCount(); i++) {
            View view = mLaySkill.getChildAt(i);
            view.setTag(i);
            final TextView mTvSkill = view.findViewById(R.id.mTvSkill);
            final TextView mTvName = view.findViewById(R.id.mTvName);
            final TextView mTvSeniority = view.findViewById(R.id.mTvSeniority);
            mTvSkill.setText("技能" + numeric(i + 1));
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (skillList.size() <= 0) {
                        ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                        mPresenter.user_update_data_show(); // 基础数据
                        return;
                    }
                    listType = 0;
                    postPosition = (int) view.getTag();
                    select(mTvName, skillList, "请选择技能名称");
                }
            });
            mTvSeniority.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (workAgeList.size() <= 0) {
                        ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                        mPresenter.user_update_data_show(); // 基础数据
                        return;
                    }
                    listType = 0;
                    postPosition = (int) view.getTag();
                    select(mTvSeniority, workAgeList, "请选择技能使用时长");
                }
            });
        }
    }

    private void addSkillItem(AddSkillEntity skillEntity) {
        // The skill row is inflated and pre-filled like a post row, with IDs in tags and names in
        // text.
        View view = View.inflate(MyResumeTwoActivity.this, R.layout.item_add_skill, null);
        if (skillEntity != null) {
            TextView mTvName = view.findViewById(R.id.mTvName);
            TextView mTvSeniority = view.findViewById(R.id.mTvSeniority);

            mTvName.setTag(skillEntity.getSkillID());
            mTvName.setText(skillEntity.getSkillIDStr());
            mTvSeniority.setTag(skillEntity.getYear());
            mTvSeniority.setText(skillEntity.getYearStr());
        }
        mLaySkill.addView(view);
        sortSkillViewItem();
    }

    private String numeric(int index) {
        // Maps 0 to 10 to the strings in the array; callers pass the row index plus one, so the
        // first row gets element 1. An index above 10 throws ArrayIndexOutOfBoundsException.
        String[] num = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        return num[index];
    }

    /**
     * Contract callbacks that this step does not use have empty bodies.
     */
    @Override
    public void update_data_resumeStatus(ChangeStatusEntity entity, String s) {

    }

    @Override
    public void user_data_my_info() {

    }

    @Override
    public void user_get_list_exp(List<ExperienceEntity> list, String expType) {

    }

    @Override
    public void category_get_list(BaseListEntity baseListEntity) {

    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list, int filterType) {
        // filterType matches the listType sent with the request: 1 replaces streetList, 2 replaces
        // subCategoryList. A null list keeps the old one, and other types are ignored.
        if (list != null) {
            if (filterType == 1) {
                streetList = list;
            } else if (filterType == 2) {
                subCategoryList = list;
            }
        }
    }

    @Override
    public void files_upload(UploadEntity uploadEntity) {

    }

    @Override
    public void user_update_data_show(PerfectFilterEntity entity) {
        // A null entity keeps the current lists; otherwise all five are replaced by the entity's
        // lists.
        if (entity != null) {
            this.salaryUnitList = entity.getSalaryUnit();
            this.salaryList = entity.getSalarylist();
            this.skillList = entity.getSkilllist();
            this.workAgeList = entity.getWorkAge();
            this.categoryList = entity.getCategorylist();
        }
    }

    @Override
    public void resume_get_data(MyResumeEntity entity) {

    }

    @Override
    public void send_sms() {

    }

    @Override
    public void getError(int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result 1025 from the next step closes this step as well, and onBackPressed sets 1025
        // again, so the close passes back to this step's caller.
        if (resultCode == 1025) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press always reports 1025, the same code this class reacts to in
        // onActivityResult.
        setResult(1025);
        finish();
        super.onBackPressed();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.<T>bindToLifecycle();
    }
}
