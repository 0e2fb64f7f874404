/*
 * Runs the first page of a two-page form for creating or editing a job post. initData reads an
 * optional post id, requests the option lists, and in edit mode also requests the saved post;
 * presenter replies fill the list fields and the form. Each selector opens a bottom dialog that
 * writes the chosen name into the view's text and its id into the view's tag. The shared listType
 * field decides what a dialog pick triggers next, such as loading a dependent sub-list. next()
 * validates the form, copies it into a JobPostEntity and opens the second page; a 1023 result from
 * that page clears the form and closes this one.
 */
package com.teldatix.job.main.tab3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.entity.JobPostEntity;
import com.teldatix.job.entity.PositionShowEntity;
import com.teldatix.job.main.tab3.adapter.WelfareLabelAdapter;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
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
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view side of JobPostContract: the presenter calls back into the position_* methods
 * below with loaded data, and the activity sends requests through mPresenter.
 */
public class JobPostOneActivity extends BaseActivity<JobPostContract.View, JobPostContract.Presenter> implements JobPostContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mBtnNext)
    Button mBtnNext;
    @BindView(R.id.mTvJobNo)
    TextView mTvJobNo;
    @BindView(R.id.mEtTitle)
    EditText mEtTitle;
    @BindView(R.id.mRBtnAccept)
    RadioButton mRBtnAccept;
    @BindView(R.id.mRBtnReject)
    RadioButton mRBtnReject;
    @BindView(R.id.mRGDisabled)
    RadioGroup mRGDisabled;
    @BindView(R.id.mLayRecommendOffer)
    LinearLayout mLayRecommendOffer;
    @BindView(R.id.mEtRecommendOfferLimit)
    EditText mEtRecommendOfferLimit;
    @BindView(R.id.mEtRewardOfferAmount)
    EditText mEtRewardOfferAmount;
    @BindView(R.id.mEtRewardOfferAmount2)
    EditText mEtRewardOfferAmount2;
    @BindView(R.id.mTvRewardOfferAmountUnit)
    TextView mTvRewardOfferAmountUnit;
    @BindView(R.id.mTvRecommendOffer)
    TextView mTvRecommendOffer;
    @BindView(R.id.mEtRewardOfferAmountRule)
    EditText mEtRewardOfferAmountRule;
    @BindView(R.id.mTvType)
    TextView mTvType;
    @BindView(R.id.mTvCategoryID)
    TextView mTvCategoryID;
    @BindView(R.id.mTvSubCategoryID)
    TextView mTvSubCategoryID;
    @BindView(R.id.mTvArea)
    TextView mTvArea;
    @BindView(R.id.mTvStreet)
    TextView mTvStreet;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mEtMonSalary1)
    EditText mEtMonSalary1;
    @BindView(R.id.mEtMonSalary2)
    EditText mEtMonSalary2;
    @BindView(R.id.mTvSalaryUnit)
    TextView mTvSalaryUnit;
    @BindView(R.id.mEtAge1)
    EditText mEtAge1;
    @BindView(R.id.mEtAge2)
    EditText mEtAge2;
    @BindView(R.id.mRGSex)
    RadioGroup mRGSex;
    @BindView(R.id.mRBtnMan)
    RadioButton mRBtnMan;
    @BindView(R.id.mRBtnWomen)
    RadioButton mRBtnWomen;
    @BindView(R.id.mRBtnNoLimit)
    RadioButton mRBtnNoLimit;
    @BindView(R.id.mTvProfessional)
    TextView mTvProfessional;
    @BindView(R.id.mTvSubProfessional)
    TextView mTvSubProfessional;
    @BindView(R.id.mEtMajor)
    EditText mEtMajor;
    @BindView(R.id.mEtHiringNum)
    EditText mEtHiringNum;
    @BindView(R.id.mEtLinkMan)
    EditText mEtLinkMan;
    @BindView(R.id.mEtLinkPhone)
    EditText mEtLinkPhone;
    @BindView(R.id.mTvEduRequest)
    TextView mTvEduRequest;
    @BindView(R.id.mTvWorkExp)
    TextView mTvWorkExp;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * An empty id means a new post; a non-empty id, read from the launch bundle, switches the page
     * into edit mode.
     */
    private String id = "";
    /**
     * The business number from the option-list reply; it is copied into the entity on every
     * submit.
     */
    private String jobNo = "";
    /**
     * Province, city and district ids come from the city picker or from the saved post; next()
     * submits them as they are, while it checks only the area text.
     */
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";
    /**
     * The location starts from the App-wide values and is replaced by the location picker result
     * or by the saved post.
     */
    private String address = App.address;
    private String lat = App.lat;
    private String lng = App.lng;

    /**
     * "-" stands for no sex limit; the sex radio listener keeps this in step with the checked
     * button, with "男" and "女" for the other two.
     */
    private String sex = "-";
    /**
     * "1" is written when the accept button is checked and "2" when the reject button is checked;
     * a new post starts with accept.
     */
    private String disabilities = "1";
    /**
     * Holds the names of the selected welfare labels joined by ";" with no trailing separator, and
     * is the only form of the selection that next() submits.
     */
    private String jobTreatment = "";
    private String recommendOffer = "";
    /**
     * These second-page fields are not edited here; they are taken from the saved post and passed
     * through unchanged, so for a new post they stay empty.
     */
    private String jobDescriptions = "";
    private String JobRequirement = "";
    private String JobInterviewProcess = "";
    private String jobReporting = "";
    private String picUrl = "";
    private String videoUrl = "";
    private String coverPicUrl = "";

    /**
     * Each list is replaced by a presenter reply and stays empty until one arrives; every picker
     * that depends on a list refuses to open while it is empty and asks for the data again.
     */
    private List<CategoryEntity> rewardList = new ArrayList<>();
    private List<CategoryEntity> rewardUnitList = new ArrayList<>();
    private List<CategoryEntity> reTypeList = new ArrayList<>();
    private List<CategoryEntity> salaryUnitList = new ArrayList<>();
    private List<CategoryEntity> eduList = new ArrayList<>();
    private List<CategoryEntity> professionalList = new ArrayList<>();
    private List<CategoryEntity> subProfessionalList = new ArrayList<>();
    private List<CategoryEntity> workExpList = new ArrayList<>();
    private List<CategoryEntity> categoryList = new ArrayList<>();
    private List<CategoryEntity> subCategoryList = new ArrayList<>();
    private List<CategoryEntity> streetList = new ArrayList<>();
    private List<CategoryEntity> jobTreatmentList = new ArrayList<>();

    /**
     * Backs the welfare label grid; its items carry the selected flags that jobTreatment is
     * rebuilt from.
     */
    private WelfareLabelAdapter mWelfareLabelAdapter;
    /**
     * Kept from the saved-post reply so that next() can reuse it when editing, and replaced by a
     * fresh entity for a new post.
     */
    private JobPostEntity mEntity;

    /**
     * Set just before a dialog opens and read inside the dialog's click callback at click time,
     * not at open time: 0 does nothing more, 1 reloads sub-categories, 2 reloads sub-professions,
     * 3 marks a street request and 4 toggles the reward block. The same value is also sent to the
     * presenter as the sub-list type.
     */
    private int listType = 1;


    @Override
    public JobPostContract.Presenter createPresenter() {
        // The presenter is built from the base class context; createView below supplies this
        // activity as its view.
        return new JobPostPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_post;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the status bar over the toolbar and lets the window adjust for the keyboard, so
        // the long form's lower fields stay reachable while typing.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes the page; nothing typed is kept.
                finish();
            }
        });

        // This is the new-post title; initData replaces it with the edit title when an id is
        // present.
        mTvTitle.setText("发布职位");
    }

    @Override
    public void initViews() {
        // Shows the App-wide default address until the user edits it or picks another location.
        mEtAddress.setText(address);

        // Lays the welfare labels out three per row, in staggered columns so labels of different
        // lengths fit.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data; position_add_data_show fills it through setNewData once the options
        // arrive.
        mWelfareLabelAdapter = new WelfareLabelAdapter(null);
        mRecyclerView.setAdapter(mWelfareLabelAdapter);
    }

    @Override
    public void initListeners() {
        // Maps the three sex buttons to the sex value that next() submits; unknown ids leave it
        // unchanged.
        mRGSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRBtnMan:
                        sex = "男";
                        break;
                    case R.id.mRBtnNoLimit:
                        sex = "-";
                        break;
                    case R.id.mRBtnWomen:
                        sex = "女";
                        break;
                    default:
                        break;
                }
            }
        });

        // Only the two known buttons change the disability value; any other id leaves it as it
        // was.
        mRGDisabled.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRBtnAccept:
                        disabilities = "1";
                        break;
                    case R.id.mRBtnReject:
                        disabilities = "2";
                        break;
                    default:
                        break;
                }
            }
        });

        // A tap toggles one label, then jobTreatment is rebuilt from every selected label in grid
        // order. Example: labels A, B and C with A and C selected give "A;C;", which the trim
        // below turns into "A;C".
        mWelfareLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> mData = mWelfareLabelAdapter.getData();
                if (view.getId() == R.id.sub_item) {
                    mData.get(position).setSelect(!mData.get(position).isSelect());
                    jobTreatment = "";
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isSelect()) {
                            jobTreatment = jobTreatment + mData.get(i).getCategoryName() + ";";
                        }
                    }
                    // The trim is skipped when nothing is selected, because substring(0, -1) on an
                    // empty string would throw.
                    if (!TextUtils.isEmpty(jobTreatment)) {
                        jobTreatment = jobTreatment.substring(0, jobTreatment.length() - 1);
                    }

                    // Redraws the grid so the toggled flag shows.
                    mWelfareLabelAdapter.notifyDataSetChanged();
                }
            }
        });

        // 专业大类选“无”时，专业小类和具体专业同步设为“无”
        mTvProfessional.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires for any change of the text, including setText from a dialog pick or
                // from the saved post. In position_get_data_position the sub-profession and major
                // are set after the profession, so the saved values replace what this watcher
                // writes.
                if (editable.toString().equals("无")) {
                    mTvSubProfessional.setText("无");
                    // The sub-profession tag becomes the fixed id "6927", which next() then
                    // submits as the sub-profession, so no sub-list has to be picked.
                    mTvSubProfessional.setTag("6927");
                    mEtMajor.setText("无");
                }
            }
        });

    }

    @Override
    public void initData() {
        // The launch intent may carry a bundle under the key "bundle"; a launch without one is a
        // new post.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            id = "";
        } else {
            id = bundle.getString("id");
        }

        // TextUtils.isEmpty also covers a bundle that has no "id" entry and returns null.
        if (!TextUtils.isEmpty(id)) {
            mTvTitle.setText("编辑职位");
            mPresenter.position_get_data_position(id);
        }
        // Option lists are requested in both modes. The saved-post reply marks labels only against
        // the grid's current items, and the options reply keeps the labels already named in
        // jobTreatment, so the selection is merged from whichever reply has arrived.
        mPresenter.position_add_data_show();
    }

    @OnClick({R.id.mTvRecommendOffer,
            R.id.mTvRewardOfferAmountUnit,
            R.id.mTvType,
            R.id.mTvCategoryID,
            R.id.mTvSubCategoryID,
            R.id.mTvArea,
            R.id.mTvStreet,
            R.id.mTvSalaryUnit,
            R.id.mTvProfessional,
            R.id.mTvSubProfessional,
            R.id.mTvEduRequest,
            R.id.mIvAddress,
            R.id.mTvWorkExp,
            R.id.mBtnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvRecommendOffer:
                // When the list has not arrived, the tap only shows a retry toast and asks for all
                // option lists again; the user must tap once more after the reply.
                if (rewardList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                // listType 4 makes the dialog pick show or hide the reward block.
                listType = 4;
                select(mTvRecommendOffer, rewardList, "悬赏岗位");

                break;
            case R.id.mTvRewardOfferAmountUnit:
                // The reward flag is read back from the tag, so the unit can be picked only after
                // a reward choice exists, whether it came from a dialog pick or from the saved
                // post.
                if (mTvRecommendOffer.getTag() != null) {
                    recommendOffer = mTvRecommendOffer.getTag().toString();
                } else {
                    recommendOffer = "";
                }
                if (TextUtils.isEmpty(recommendOffer)) {
                    ToastUtil.showShortToast("请先选择是否为悬赏岗位");
                    return;
                }

                if (rewardUnitList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }

                listType = 0;
                select(mTvRewardOfferAmountUnit, rewardUnitList, "请选择悬赏价单位");
                break;
            case R.id.mTvType:
                if (reTypeList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvType, reTypeList, "请选择招聘类型");
                break;
            case R.id.mTvCategoryID:
                if (categoryList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                // listType 1 makes a category pick clear the chosen sub-category and load the new
                // parent's sub-categories.
                listType = 1;
                select(mTvCategoryID, categoryList, "请选择岗位大类型");
                break;
            case R.id.mTvSubCategoryID:
                if (categoryList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                // The parent check uses the displayed text, which both a dialog pick and the saved
                // post set.
                if (mTvCategoryID.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("请先选择岗位大类");
                    return;
                }
                listType = 0;
                select(mTvSubCategoryID, subCategoryList, "请选择岗位类型");
                break;
            case R.id.mTvArea:
                selectCity(mTvArea);
                break;
            case R.id.mTvStreet:
                // areaID is set only by the city picker or by the saved post, so streets cannot be
                // listed before a district exists.
                if (TextUtils.isEmpty(areaID)) {
                    ToastUtil.showShortToast("请先选择工作区域");
                    return;
                }
                if (streetList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    // On an empty street list only the street request is resent, tagged with 3 so
                    // that the reply is stored in streetList.
                    listType = 3;
                    mPresenter.position_get_list_subcategory(areaID, listType);
                    return;
                }
                listType = 0;
                select(mTvStreet, streetList, "请选择街道名称");
                break;
            case R.id.mTvSalaryUnit:
                if (salaryUnitList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvSalaryUnit, salaryUnitList, "请选择薪资单位");
                break;
            case R.id.mTvProfessional:
                if (professionalList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                // listType 2 makes a profession pick reload the sub-professions, except for "无".
                listType = 2;
                select(mTvProfessional, professionalList, "请选择专业大类");
                break;
            case R.id.mTvSubProfessional:
                if (professionalList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                // An empty sub-profession list is treated as no profession chosen yet, because the
                // list is loaded only after one is picked.
                if (subProfessionalList.size() <= 0){
                    ToastUtil.showShortToast("请先选择专业大类");
                    return;
                }
                listType = 0;
                select(mTvSubProfessional, subProfessionalList, "请选择专业小类");
                break;
            case R.id.mTvEduRequest:
                if (eduList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvEduRequest, eduList, "请选择招聘学历");
                break;
            case R.id.mTvWorkExp:
                if (workExpList.size() <= 0){
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvWorkExp, workExpList, "请选择工作经验");
                break;
            case R.id.mIvAddress:
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择地址");
                // The location page is opened with request code 1002; onActivityResult takes its
                // address when the result code is 1001.
                startActivityForResult(SelectLocationActivity.class, 1002, bundle);
                break;
            case R.id.mBtnNext:
                next();
                break;
            default:
                break;
        }
    }

    private void next() {
        // All values are read first and checked afterwards, in form order; the first failing check
        // shows its toast and stops, so only one problem is reported per tap.
        String title = mEtTitle.getText().toString();
        // The reward flag comes from the dialog tag. "1" means a reward post.
        if (mTvRecommendOffer.getTag() != null) {
            recommendOffer = mTvRecommendOffer.getTag().toString();
        } else {
            recommendOffer = "";
        }
        // The recommend limit and the two amounts are read here so that the reward checks below
        // can use them before the field checks run.
        String recommendOfferLimit = mEtRecommendOfferLimit.getText().toString();
        String rewardOfferAmount = mEtRewardOfferAmount.getText().toString();
        String rewardOfferAmount2 = mEtRewardOfferAmount2.getText().toString();
        // The amount check follows the reward flag read above, so it also runs for an edit-mode
        // load of "1". Zero counts as invalid along with negatives.
        if (recommendOffer.equals("1")) {
            if (TextUtils.isEmpty(rewardOfferAmount) || Double.valueOf(rewardOfferAmount) <= 0) {
                ToastUtil.showShortToast("悬赏开票价金额不能小于0");
                return;
            }
            if (TextUtils.isEmpty(rewardOfferAmount2) || Double.valueOf(rewardOfferAmount2) <= 0) {
                ToastUtil.showShortToast("悬赏无票价金额不能小于0");
                return;
            }
        }

        // Each picked field holds its chosen id in the view tag; a null tag means nothing was
        // picked and leaves the value empty, which the checks below reject.
        String rewardOfferAmountUnit = "";// 悬赏价单位
        if (mTvRewardOfferAmountUnit.getTag() != null) {
            rewardOfferAmountUnit = mTvRewardOfferAmountUnit.getTag().toString();
        }
        String rewardOfferAmountRule = mEtRewardOfferAmountRule.getText().toString();
        String type = "";
        if (mTvType.getTag() != null) {
            type = mTvType.getTag().toString();
        }
        String categoryId = "";
        if (mTvCategoryID.getTag() != null) {
            categoryId = mTvCategoryID.getTag().toString();
        }
        String subCategoryId = "";
        if (mTvSubCategoryID.getTag() != null) {
            subCategoryId = mTvSubCategoryID.getTag().toString();
        }
        String streetId = "";
        if (mTvStreet.getTag() != null) {
            streetId = mTvStreet.getTag().toString();
        }
        // The address is read back from the text box, so manual edits override the picked location
        // text, while lat and lng keep the last picked or loaded values.
        address = mEtAddress.getText().toString();
        String monSalary1 = mEtMonSalary1.getText().toString();// 最少薪资
        String monSalary2 = mEtMonSalary2.getText().toString();// 最大薪资
        String salaryUnit = "";// 薪资单位
        if (mTvSalaryUnit.getTag() != null) {
            salaryUnit = mTvSalaryUnit.getTag().toString();
        }
        String age1 = mEtAge1.getText().toString();// 最小年龄
        String age2 = mEtAge2.getText().toString();// 最大年龄
        String professional = "";// 专业大类
        if (mTvProfessional.getTag() != null) {
            professional = mTvProfessional.getTag().toString();
        }
        String subProfessional = "";// 专业小类
        if (mTvSubProfessional.getTag() != null) {
            subProfessional = mTvSubProfessional.getTag().toString();
        }
        String major = mEtMajor.getText().toString();
        String hiringNum = mEtHiringNum.getText().toString();
        String linkMan = mEtLinkMan.getText().toString();
        String linkPhone = mEtLinkPhone.getText().toString();
        String eduRequest = "";
        if (mTvEduRequest.getTag() != null) {
            eduRequest = mTvEduRequest.getTag().toString();
        }
        String workExp = "";// 工作经验
        if (mTvWorkExp.getTag() != null) {
            workExp = mTvWorkExp.getTag().toString();
        }

        // The title is checked only after the reward amounts, so a reward post with a bad amount
        // reports the amount first even when the title is empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShortToast("请输入岗位标题(限20字)");
            return;
        }

        if (TextUtils.isEmpty(recommendOffer)) {
            ToastUtil.showShortToast("请选择是否为悬赏岗位");
            return;
        }

        // Reward details are required only when the reward flag is "1"; for any other flag they
        // are ignored and cleared on the entity below.
        if (recommendOffer.equals("1")) {
            if (TextUtils.isEmpty(recommendOfferLimit)) {
                ToastUtil.showShortToast("请输入悬赏岗位接受推荐数");
                return;
            }
            if (TextUtils.isEmpty(rewardOfferAmount)) {
                ToastUtil.showShortToast("请输入岗位悬赏金额(开票价)");
                return;
            }
            if (TextUtils.isEmpty(rewardOfferAmount2)) {
                ToastUtil.showShortToast("请输入岗位悬赏金额(无票价)");
                return;
            }
            if (TextUtils.isEmpty(rewardOfferAmountUnit)) {
                ToastUtil.showShortToast("请选择悬赏价单位");
                return;
            }
            if (TextUtils.isEmpty(rewardOfferAmountRule)) {
                ToastUtil.showShortToast("请输入岗位悬赏金额结算规则");
                return;
            }
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtil.showShortToast("请选择招聘类型");
            return;
        }
        if (TextUtils.isEmpty(categoryId)) {
            ToastUtil.showShortToast("请选择岗位类型大类");
            return;
        }
        if (TextUtils.isEmpty(subCategoryId)) {
            ToastUtil.showShortToast("请选择岗位类型小类");
            return;
        }
        // Area and street are checked by their display text, while the submitted street id comes
        // from the tag read above.
        if (TextUtils.isEmpty(mTvArea.getText().toString())) {
            ToastUtil.showShortToast("请选择工作区域");
            return;
        }
        if (TextUtils.isEmpty(mTvStreet.getText().toString())) {
            ToastUtil.showShortToast("请选择街道名称");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(monSalary1)) {
            ToastUtil.showShortToast("请输入最少薪资");
            return;
        }
        if (TextUtils.isEmpty(monSalary2)) {
            ToastUtil.showShortToast("请输入最大薪资");
            return;
        }
        // The salaries are compared as numbers, not as strings. Example: "1000" and "800" as
        // strings would put "800" last, but as numbers 800 < 1000, so the toast shows; equal
        // values pass.
        if (Double.valueOf(monSalary2) < Double.valueOf(monSalary1)) {
            ToastUtil.showShortToast("最少薪资不能大于最大薪资");
            return;
        }
        if (TextUtils.isEmpty(age1)) {
            ToastUtil.showShortToast("请输入最小年龄");
            return;
        }
        if (TextUtils.isEmpty(age2)) {
            ToastUtil.showShortToast("请输入最大年龄");
            return;
        }
        // The ages are compared as integers, so equal ages pass and a minimum of 30 with a maximum
        // of 25 is refused.
        if (Integer.valueOf(age2) < Integer.valueOf(age1)) {
            ToastUtil.showShortToast("最小年龄不能大于最大年龄");
            return;
        }
        if (TextUtils.isEmpty(professional)) {
            ToastUtil.showShortToast("请选择招聘专业大类");
            return;
        }
        if (TextUtils.isEmpty(subProfessional)) {
            ToastUtil.showShortToast("请选择招聘专业小类");
            return;
        }
        if (TextUtils.isEmpty(major)) {
            ToastUtil.showShortToast("请输入具体专业");
            return;
        }
        if (TextUtils.isEmpty(hiringNum)) {
            ToastUtil.showShortToast("请输入招聘人数");
            return;
        }
        if (TextUtils.isEmpty(linkMan)) {
            ToastUtil.showShortToast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(linkPhone)) {
            ToastUtil.showShortToast("请输入联系人电话");
            return;
        }
        if (TextUtils.isEmpty(eduRequest)) {
            ToastUtil.showShortToast("请选择招聘学历");
            return;
        }
        if (TextUtils.isEmpty(workExp)) {
            ToastUtil.showShortToast("请选择工作经验");
            return;
        }


        // A new entity is created for a new post, or when no detail reply has arrived. When editing,
        // the entity from the detail reply is reused, so anything it holds that is not set below is
        // carried into the next step.
        if (TextUtils.isEmpty(id) || mEntity == null) {
            mEntity = new JobPostEntity();
        }
        mEntity.setId(id);
        mEntity.setJobNo(jobNo);
        mEntity.setTitle(title);
        mEntity.setRecommendOffer(recommendOffer);
        // A post that is not a reward has all five reward fields blanked, so amounts from a saved
        // reward post do not carry over when it is switched off.
        if (recommendOffer.equals("1")) {
            mEntity.setRecommendOfferLimit(recommendOfferLimit);
            mEntity.setRewardOfferAmount(rewardOfferAmount);
            mEntity.setRewardOfferAmount2(rewardOfferAmount2);
            mEntity.setRewardOfferAmountUnit(rewardOfferAmountUnit);
            mEntity.setRewardOfferAmountRule(rewardOfferAmountRule);
        }else {
            mEntity.setRecommendOfferLimit("");
            mEntity.setRewardOfferAmount("");
            mEntity.setRewardOfferAmount2("");
            mEntity.setRewardOfferAmountUnit("");
            mEntity.setRewardOfferAmountRule("");
        }

        mEntity.setType(type);
        mEntity.setCategoryID(categoryId);
        mEntity.setSubCategoryID(subCategoryId);
        // Location ids come from the fields, not the tags, because the city picker stores them in
        // fields.
        mEntity.setProvinceID(provinceID);
        mEntity.setCityID(cityID);
        mEntity.setAreaID(areaID);
        mEntity.setStreetID(streetId);
        mEntity.setLat(lat);
        mEntity.setLng(lng);
        mEntity.setAddress(address);
        mEntity.setMonSalary1(monSalary1);
        mEntity.setMonSalary2(monSalary2);
        mEntity.setSalaryUnit(salaryUnit);
        mEntity.setAge1(age1);
        mEntity.setAge2(age2);
        mEntity.setSex(sex);
        mEntity.setProfessional(professional);
        mEntity.setSubProfessional(subProfessional);
        mEntity.setMajor_desc(major);
        mEntity.setHiringNum(hiringNum);
        mEntity.setLinkMan(linkMan);
        mEntity.setLinkPhone(linkPhone);
        mEntity.setEduRequest(eduRequest);
        mEntity.setWorkExp(workExp);
        mEntity.setDisabilities(disabilities);
        mEntity.setJobTreatments(jobTreatment);
        // The second-page fields are passed through as loaded, so the next page receives the saved
        // texts and media when editing.
        mEntity.setJobDescriptions(jobDescriptions);
        mEntity.setJobRequirement(JobRequirement);
        mEntity.setJobInterviewProcess(JobInterviewProcess);
        mEntity.setJobReporting(jobReporting);
        mEntity.setPicUrl(picUrl);
        mEntity.setVideoUrl(videoUrl);
        mEntity.setCoverPicUrl(coverPicUrl);

        // The whole entity travels in the bundle under "entity"; the second page is opened with
        // request code 1001 and signals completion with result code 1023.
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", mEntity);
        startActivityForResult(JobPostTwoActivity.class, 1001, bundle);
    }

    private void select(TextView textView, List<CategoryEntity> data, String title) {
        // Each category becomes a dialog item that keeps its name for display and its id for the
        // tag.
        List<ItemEntity> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(new ItemEntity(data.get(i).getCategoryName(), data.get(i).getId()));
        }
        // The dialog height in dp is 50 per item plus 125, capped at 350 from five items up.
        // Example: 3 items give 275 dp, 4 give 325 dp, and 5 or more give 350 dp.
        new SmartDialog()
                .init(mContext)
                .recyclerViewOrientation(256)
                .items(list)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, list.size() >= 5 ? 350.0F : (list.size() * 50 + 125)))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity entity) {
                        // The name goes to the text for display and the id to the tag, which
                        // next() submits; both are set before the follow-up step below.
                        textView.setText(entity.getName());
                        String id = entity.getId();
                        textView.setTag(id);
                        switch (listType) {
                            case 1:
                                // The old sub-category belongs to the previous parent, so it is
                                // cleared before the new parent's list is requested, and the stale
                                // id cannot be submitted.
                                mTvSubCategoryID.setText("");
                                mTvSubCategoryID.setTag(null);
                                mPresenter.position_get_list_subcategory(id, listType);
                                break;
                            case 2:
                                // Setting the text "无" above has already run the profession
                                // watcher, which filled the sub-profession and major; returning
                                // keeps those values instead of clearing them and loading a
                                // sub-list.
                                if (entity.getName().equals("无")) {
                                    return;
                                }
                                mTvSubProfessional.setText("");
                                mTvSubProfessional.setTag(null);
                                mPresenter.position_get_list_subcategory(id, listType);
                                break;
                            case 4:
                                // The reward block is shown only for id "1"; the tag set with it
                                // carries the choice to the amount checks in next().
                                mLayRecommendOffer.setVisibility(id.equals("1") ? View.VISIBLE : View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .title(title)// 标题
                .backgroundResEnable(true)// 是否启用背景资源文件
                .animEnable(false)// 是否启用动画
                .cancelVisible(true)// 是否显示取消按钮
                .titleVisible(true)
                .cancelableOutside(true)
                .titleGravity(Gravity.CENTER)
                .gravity(Gravity.BOTTOM)
                .titleColor(R.color.c_333)
                .titleSize(20)
                .itemOrientation(1)
                .display().animDuration(400L);// 显示
    }

    private void selectCity(TextView textView) {
        // The picker shows three wheels, province, city and district, using the app's own item
        // layout.
        CityConfig cityConfig = new CityConfig.Builder(mContext).setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv).build();
        // The picker is a shared instance, so its config and listener are set again on each open,
        // and the last listener set receives the pick.
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A pick is taken only when all three levels are present; otherwise the earlier
                // ids and text stay as they were.
                if (province != null && city != null && district != null) {
                    provinceID = province.getId();
                    cityID = city.getId();
                    areaID = district.getId();
                    textView.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                    // The old street belonged to the previous district, so it is cleared and the
                    // new district's streets are requested with type 3.
                    mTvStreet.setText("");
                    mTvStreet.setTag(null);

                    listType = 3;
                    mPresenter.position_get_list_subcategory(areaID, listType);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        CityPickerView.getInstance().showCityPicker(mContext);
    }

    // 获取职位详情
    @Override
    public void position_get_data_position(JobPostEntity entity) {
        if (entity != null) {
            // The saved entity is kept so that next() reuses it and keeps any saved data this page
            // does not edit.
            mEntity = entity;
            mEtTitle.setText(entity.getTitle());
            recommendOffer = entity.getRecommendOffer();
            // Every picked field gets its id in the tag and its display text separately, matching
            // what a dialog pick would leave, so next() reads saved and newly picked values the
            // same way.
            mTvRecommendOffer.setTag(recommendOffer);
            mTvRecommendOffer.setText(entity.getRecommendOfferStr());
            mEtRecommendOfferLimit.setText(entity.getRecommendOfferLimit());
            mEtRewardOfferAmount.setText(entity.getRewardOfferAmount());
            mEtRewardOfferAmount2.setText(entity.getRewardOfferAmount2());
            mTvRewardOfferAmountUnit.setTag(entity.getRewardOfferAmountUnit());
            mTvRewardOfferAmountUnit.setText(entity.getRewardOfferAmountUnitStr());
            mEtRewardOfferAmountRule.setText(entity.getRewardOfferAmountRule());
            // The reward block follows the saved flag exactly as the reward dialog would: shown
            // only for "1".
            mLayRecommendOffer.setVisibility(recommendOffer.equals("1") ? View.VISIBLE : View.GONE);
            mTvType.setTag(entity.getType());
            mTvType.setText(entity.getTypeStr());
            mTvCategoryID.setTag(entity.getCategoryID());
            mTvCategoryID.setText(entity.getCategoryIDStr());
            mTvSubCategoryID.setTag(entity.getSubCategoryID());
            mTvSubCategoryID.setText(entity.getSubCategoryIDStr());

            provinceID = entity.getProvinceID();
            cityID = entity.getCityID();
            areaID = entity.getAreaID();
            mTvArea.setText(entity.getProvinceIDStr() + "-" + entity.getCityIDStr() + "-" + entity.getAreaIDStr());

            // Streets are loaded for the saved district so the street picker can open, while the
            // saved street stays selected through its tag.
            if (!TextUtils.isEmpty(areaID)) {
                listType = 3;
                mPresenter.position_get_list_subcategory(areaID, listType);
            }
            mTvStreet.setTag(entity.getStreetID());
            mTvStreet.setText(entity.getStreetIDStr());
            address = entity.getAddress();
            mEtAddress.setText(address);

            lat = entity.getLat();
            lng = entity.getLng();
            mEtMonSalary1.setText(entity.getMonSalary1());
            mEtMonSalary2.setText(entity.getMonSalary2());
            mTvSalaryUnit.setTag(entity.getSalaryUnit());
            mTvSalaryUnit.setText(entity.getSalaryUnitStr());
            mEtAge1.setText(entity.getAge1());
            mEtAge2.setText(entity.getAge2());
            sex = entity.getSex();
            // Checking a button here also fires the sex listener set in initListeners when the
            // checked button changes, and that listener writes the mapped value back into sex.
            if (sex.equals("男")) {
                mRBtnMan.setChecked(true);
            } else if (sex.equals("女")) {
                mRBtnWomen.setChecked(true);
            } else {
                mRBtnNoLimit.setChecked(true);
            }
            mTvProfessional.setTag(entity.getProfessional());
            mTvProfessional.setText(entity.getProfessionalStr());
            mTvSubProfessional.setTag(entity.getSubProfessional());
            mTvSubProfessional.setText(entity.getSubProfessionalStr());
            mEtMajor.setText(entity.getMajor_desc());
            mEtHiringNum.setText(entity.getHiringNum());
            mEtLinkMan.setText(entity.getLinkMan());
            mEtLinkPhone.setText(entity.getLinkPhone());
            mTvEduRequest.setTag(entity.getEduRequest());
            mTvEduRequest.setText(entity.getEduRequestStr());
            mTvWorkExp.setTag(entity.getWorkExp());
            mTvWorkExp.setText(entity.getWorkExpStr());
            disabilities = entity.getDisabilities();
            jobDescriptions = entity.getJobDescriptions();
            JobRequirement = entity.getJobRequirement();
            JobInterviewProcess = entity.getJobInterviewProcess();
            jobReporting = entity.getJobReporting();
            picUrl = entity.getPicUrl();
            videoUrl = entity.getVideoUrl();
            coverPicUrl = entity.getCoverPicUrl();

            // Any saved value other than "1" checks the reject button; when that changes the
            // check, the listener then sets disabilities to "2".
            if (disabilities.equals("1")) {
                mRBtnAccept.setChecked(true);
            } else {
                mRBtnReject.setChecked(true);
            }

            // jobTreatment is rebuilt from the saved label names that match the grid's current
            // labels, in the order of the saved list. Example: saved ["A", "C"] against labels A,
            // B and C marks A and C and gives "A;C".
            jobTreatment = "";
            List<String> list = entity.getJobTreatment(); // 详情中，反向查处“福利待遇”

            // The grid's own list is used, so setting the flags changes the items that
            // notifyDataSetChanged draws.
            jobTreatmentList = mWelfareLabelAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < jobTreatmentList.size(); j++) {
                    if (list.get(i).equals(jobTreatmentList.get(j).getCategoryName())) { // 如果相等，更改选中此项
                        jobTreatmentList.get(j).setSelect(true);
                        jobTreatment = jobTreatment + jobTreatmentList.get(j).getCategoryName() + ";";
                    }
                }
            }

            if (!TextUtils.isEmpty(jobTreatment)) {
                jobTreatment = jobTreatment.substring(0, jobTreatment.length() - 1);
            }
            mWelfareLabelAdapter.notifyDataSetChanged();
        }
    }

    // 添加职位初始化数据获取
    @Override
    public void position_add_data_show(PositionShowEntity entity) {
        if (entity != null) {
            // The business number is shown with its label text, and next() submits it later.
            jobNo = entity.getJobNo();
            mTvJobNo.setText("业务编号：" + jobNo);
            // Each list is replaced wholesale by the reply, so a retry from a picker simply
            // overwrites the earlier lists.
            rewardList = entity.getReward();
            rewardUnitList = entity.getRewardUnit();
            reTypeList = entity.getReType();
            salaryUnitList = entity.getSalaryUnit();
            eduList = entity.getEdu();
            professionalList = entity.getProfessional();
            workExpList = entity.getWorkExp();
            categoryList = entity.getCategory();
            jobTreatmentList = entity.getJobTreatment();
            // Labels already chosen stay selected in the new list, and jobTreatment is rebuilt to match.
            if (jobTreatmentList != null && !TextUtils.isEmpty(jobTreatment)) {
                // The stored names are split back out for matching. Example: "A;C" becomes ["A",
                // "C"], and only labels with those exact names are marked.
                List<String> chosen = Arrays.asList(jobTreatment.split(";"));
                jobTreatment = "";
                for (int i = 0; i < jobTreatmentList.size(); i++) {
                    if (chosen.contains(jobTreatmentList.get(i).getCategoryName())) {
                        jobTreatmentList.get(i).setSelect(true);
                        jobTreatment = jobTreatment + jobTreatmentList.get(i).getCategoryName() + ";";
                    }
                }
                if (!TextUtils.isEmpty(jobTreatment)) {
                    jobTreatment = jobTreatment.substring(0, jobTreatment.length() - 1);
                }
            }
            // The welfare labels are replaced with the new items.
            mWelfareLabelAdapter.setNewData(jobTreatmentList);
        }
    }

    // 获取子类列表：1 岗位小类，2 专业小类，3 街道
    @Override
    public void position_get_list_subcategory(List<CategoryEntity> data, int type) {
        // A null reply leaves the previous list in place, and types other than 1, 2 and 3 are
        // ignored; the type is the one sent with the request.
        if (data != null) {
            if (type == 1) {
                subCategoryList = data;
            } else if (type == 2) {
                subProfessionalList = data;
            } else if (type == 3) {
                streetList = data;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by the result code alone, so the location page's 1001 and the
        // second page's 1023 are told apart without looking at the request code.
        switch (resultCode) {
            case 1001:
                // The location page returns its address, latitude and longitude as string extras
                // named "name", "latitude" and "longitude".
                address = data.getStringExtra("name");
                lat = data.getStringExtra("latitude");
                lng = data.getStringExtra("longitude");
                mEtAddress.setText(address);
                break;
            case 1023:
                // After the second page reports completion, the form is reset, the caller gets
                // RESULT_OK and this page closes.
                clean();
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    private void clean() {
        // Every picked field loses both its text and its tag, so next() would see them as
        // unpicked.
        mTvJobNo.setText("");
        mEtTitle.setText("");
        recommendOffer = "";
        // The reward block is made visible again, as on a fresh form.
        mLayRecommendOffer.setVisibility(View.VISIBLE);
        mTvRecommendOffer.setText("");
        mTvRecommendOffer.setTag(null);
        mEtRecommendOfferLimit.setText("");
        mEtRewardOfferAmount.setText("");
        mEtRewardOfferAmount2.setText("");
        mTvRewardOfferAmountUnit.setText("");
        mTvRewardOfferAmountUnit.setTag(null);
        mEtRewardOfferAmountRule.setText("");
        mTvType.setText("");
        mTvType.setTag(null);
        mTvCategoryID.setText("");
        mTvCategoryID.setTag(null);
        mTvSubCategoryID.setText("");
        mTvSubCategoryID.setTag(null);
        mTvArea.setText("");
        mTvArea.setTag(null);
        provinceID = "";
        cityID = "";
        areaID = "";
        mTvStreet.setText("");
        mTvStreet.setTag(null);
        // The address and coordinates go back to the App-wide defaults used when the page starts.
        mEtAddress.setText(App.address);
        lat = App.lat;
        lng = App.lng;
        mEtMonSalary1.setText("");
        mEtMonSalary2.setText("");
        mTvSalaryUnit.setText("");
        mTvSalaryUnit.setTag(null);
        mEtAge1.setText("");
        mEtAge2.setText("");
        // Checking the default buttons also runs their listeners, which reset sex to "-" and
        // disabilities to "1".
        mRBtnNoLimit.setChecked(true);
        mTvProfessional.setText("");
        mTvProfessional.setTag(null);
        mTvSubProfessional.setText("");
        mTvSubProfessional.setTag(null);
        mEtMajor.setText("");
        mEtHiringNum.setText("");
        mEtLinkMan.setText("");
        mEtLinkPhone.setText("");
        mTvEduRequest.setText("");
        mTvEduRequest.setTag(null);
        mTvWorkExp.setText("");
        mTvWorkExp.setTag(null);
        mRBtnAccept.setChecked(true);
        // Only the joined label string is cleared; the option reload below replaces the grid's
        // items through position_add_data_show.
        jobTreatment = "";

        mPresenter.position_add_data_show();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base class's bindToLifecycle transformer to the contract, so streams that use
        // it are tied to this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public JobPostContract.View createView() {
        // This activity is itself the contract view that the presenter calls back.
        return this;
    }

    /**
     * Error codes are not handled here; missing lists are requested again only when the user taps
     * a picker.
     */
    @Override
    public void getError(int code) {

    }
}
