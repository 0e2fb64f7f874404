/*
 * Runs the first step of a job-posting form: it loads option lists from the presenter, lets the
 * user fill the form through bottom-sheet pickers and a city picker, then checks the fields and
 * passes a JobPostEntity to JobPostTwoActivity. position_add_data_show() on the presenter is
 * requested first; its answer fills the option lists, and each picker opens only once its list is
 * non-empty. The shared field listType records which picker is open. The picker's item callback
 * reads it to decide whether a dependent list must be fetched, and the presenter passes the same
 * value back to position_get_list_subcategory(), which stores the result in the matching list. A
 * result code of 1023 clears the form and fetches fresh option data.
 */
package com.teldatix.job.main.tab3;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.teldatix.job.base.BaseFragment;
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

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Form screen that acts as the View of JobPostContract. Picker choices are stored twice: the label
 * goes in the TextView text and the option id goes in its tag, and next() reads the ids back from
 * the tags.
 */
public class JobPostFragment extends BaseFragment<JobPostContract.View, JobPostContract.Presenter> implements JobPostContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRBtnMan)
    RadioButton mRBtnMan;
    @BindView(R.id.mRBtnWomen)
    RadioButton mRBtnWomen;
    @BindView(R.id.mRBtnNoLimit)
    RadioButton mRBtnNoLimit;
    @BindView(R.id.mRGSex)
    RadioGroup mRGSex;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mEtMonSalary1)
    EditText mEtMonSalary1;
    @BindView(R.id.mEtMonSalary2)
    EditText mEtMonSalary2;
    @BindView(R.id.mEtAge1)
    EditText mEtAge1;
    @BindView(R.id.mEtAge2)
    EditText mEtAge2;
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
    @BindView(R.id.mRBtnAccept)
    RadioButton mRBtnAccept;
    @BindView(R.id.mRBtnReject)
    RadioButton mRBtnReject;
    @BindView(R.id.mRGDisabled)
    RadioGroup mRGDisabled;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBtnNext)
    Button mBtnNext;
    @BindView(R.id.mEtTitle)
    EditText mEtTitle;
    @BindView(R.id.mTvJobNo)
    TextView mTvJobNo;
    @BindView(R.id.mTvCategoryID)
    TextView mTvCategoryID;
    @BindView(R.id.mTvSubCategoryID)
    TextView mTvSubCategoryID;
    @BindView(R.id.mTvType)
    TextView mTvType;
    @BindView(R.id.mTvArea)
    TextView mTvArea;
    @BindView(R.id.mTvStreet)
    TextView mTvStreet;
    @BindView(R.id.mTvSalaryUnit)
    TextView mTvSalaryUnit;
    @BindView(R.id.mTvProfessional)
    TextView mTvProfessional;
    @BindView(R.id.mTvSubProfessional)
    TextView mTvSubProfessional;
    @BindView(R.id.mTvRecommendOffer)
    TextView mTvRecommendOffer;
    @BindView(R.id.mTvRewardOfferAmountUnit)
    TextView mTvRewardOfferAmountUnit;
    @BindView(R.id.mEtRewardOfferAmountRule)
    EditText mEtRewardOfferAmountRule;
    @BindView(R.id.mEtRecommendOfferLimit)
    EditText mEtRecommendOfferLimit;
    @BindView(R.id.mLayRecommendOffer)
    LinearLayout mLayRecommendOffer;
    @BindView(R.id.mEtRewardOfferAmount)
    EditText mEtRewardOfferAmount;
    @BindView(R.id.mEtRewardOfferAmount2)
    EditText mEtRewardOfferAmount2;

    /**
     * Passed unchanged into the entity by next(); nothing in this fragment assigns it, so it stays
     * empty.
     */
    private String id = "";
    /**
     * Filled from the option data response and shown in mTvJobNo; sent with the entity.
     */
    private String jobNo = "";
    /**
     * Region ids set together by the city picker. An empty areaID blocks the street picker until
     * an area has been chosen.
     */
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";
    /**
     * Seeded from the App-wide location when the fragment is constructed. The location picker
     * result can replace all three, and clean() resets lat and lng to the App values.
     */
    private String address = App.address;
    private String lat = App.lat;
    private String lng = App.lng;
    /**
     * Set by the sex radio group; an empty string is sent when "no limit" is checked.
     */
    private String sex = "";
    /**
     * "1" when mRBtnAccept is checked and "2" when mRBtnReject is checked; it starts at "1".
     */
    private String disabilities = "1";
    /**
     * Names of the selected welfare labels joined with ';', rebuilt on every label tap.
     */
    private String jobTreatment = "";
    /**
     * Id taken from mTvRecommendOffer's tag. next() and the reward-unit click re-read it, so its
     * stored value can lag behind the widget.
     */
    private String recommendOffer = "";
    /**
     * Id picked in the reward dialog (listType 4). When it is "1", next() requires both reward
     * amounts to be above zero.
     */
    private String is_reward = "";

    /**
     * Option lists replaced wholesale by position_add_data_show(). The sub-professional,
     * sub-category and street lists instead come from position_get_list_subcategory() after a
     * parent item is picked.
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
    private WelfareLabelAdapter mWelfareLabelAdapter;

    /**
     * Mode of the picker currently open, read by the dialog callback when an item is tapped. 1
     * means category (fetch sub-categories), 2 means professional (fetch sub-professionals), 3
     * means area (fetch streets), 4 means reward choice (toggle the reward layout), and 0 means no
     * follow-up.
     */
    private int listType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_post;
    }

    @Override
    public JobPostContract.Presenter createPresenter() {
        return new JobPostPresenter(mContext);
    }

    @Override
    public JobPostContract.View createView() {
        return this;
    }

    /**
     * Returns the base fragment's lifecycle transformer so the presenter can bind its streams to
     * this fragment.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        super.initImmersionBar();
        // Applies the toolbar as the immersive title bar with light status-bar text; this runs
        // after the base class has created mImmersionBar.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mTvTitle.setText("发布职位");
    }

    @Override
    public void initViews() {
        mEtAddress.setText(address);
        // Welfare labels are laid out three per row in a vertical staggered grid. The adapter
        // starts empty until option data arrives.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mWelfareLabelAdapter = new WelfareLabelAdapter(null);
        mRecyclerView.setAdapter(mWelfareLabelAdapter);
    }

    @Override
    public void initListeners() {
        // Requests the option lists as soon as listeners are wired. Pickers clicked before the
        // response arrives show a retry toast and request again.
        mPresenter.position_add_data_show();
        mRGSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.mRBtnMan:
                        sex = "男";
                        break;
                    case R.id.mRBtnWomen:
                        sex = "女";
                        break;
                    case R.id.mRBtnNoLimit:
                        sex = "";
                        break;

                }
            }
        });

        mRGDisabled.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.mRBtnAccept:
                        disabilities = "1";
                        break;
                    case R.id.mRBtnReject:
                        disabilities = "2";
                        break;

                }
            }
        });

        // Tapping a label flips its selection and rebuilds jobTreatment from every selected label,
        // in list order. For example, with labels A and C selected the loop builds "A;C;", and the
        // substring step trims it to "A;C". With nothing selected it stays empty.
        mWelfareLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<CategoryEntity> list = mWelfareLabelAdapter.getData();
                if (view.getId() == R.id.sub_item) {
                    list.get(position).setSelect(!list.get(position).isSelect());
                    jobTreatment = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            jobTreatment += list.get(i).getCategoryName() + ";";
                        }
                    }
                    if (!TextUtils.isEmpty(jobTreatment)) {
                        jobTreatment = jobTreatment.substring(0, jobTreatment.length() - 1);
                    }
                    // Redraws every row so the toggled selection state becomes visible.
                    mWelfareLabelAdapter.notifyDataSetChanged();
                }
            }
        });

        // Picking the professional item whose text equals "无" fills the sub-professional text and
        // the specific-major field with the same text and gives the sub-professional a fixed tag.
        // Both then pass the emptiness checks in next() without a second picker.
        mTvProfessional.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs synchronously inside setText(), so in the dialog callback it fires
                // before the listType 2 branch. That branch returns early for this item, which
                // keeps the values set here from being cleared again.
                if (editable.toString().equals("无")) {
                    mTvSubProfessional.setText("无");
                    mTvSubProfessional.setTag("6927");
                    mEtMajor.setText("无");
                }
            }
        });
    }

    /**
     * A single click handler for every picker and the next button. Each picker first checks that
     * its option list is loaded; if not, it shows a toast, re-requests the data and opens nothing.
     * It then sets listType and opens the shared selection dialog.
     */
    @OnClick({R.id.mTvCategoryID, R.id.mTvSubCategoryID, R.id.mTvType, R.id.mTvArea, R.id.mTvStreet, R.id.mIvAddress, R.id.mTvSalaryUnit, R.id.mTvProfessional, R.id.mTvSubProfessional, R.id.mTvEduRequest, R.id.mTvWorkExp, R.id.mBtnNext, R.id.mTvRecommendOffer, R.id.mTvRewardOfferAmountUnit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvArea:
                selectCity(mTvArea);
                break;
            case R.id.mTvCategoryID:
                // The category list has to be loaded before either category picker can open.
                if (categoryList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 1;
                select(mTvCategoryID, categoryList, "请选择岗位大类");
                break;
            case R.id.mTvSubCategoryID:
                if (categoryList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                // Sub-categories exist only after a category has been picked, since they are
                // loaded by the listType 1 branch of the dialog callback.
                if (subCategoryList.size() <= 0) {
                    ToastUtil.showShortToast("请先选择岗位大类");
                    return;
                }
                listType = 0;
                select(mTvSubCategoryID, subCategoryList, "请选择岗位小类");
                break;
            case R.id.mTvType:
                if (reTypeList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvType, reTypeList, "请选择招聘类型");
                break;
            case R.id.mTvStreet:
                // Streets depend on the area, so the city picker has to have set areaID first.
                if (TextUtils.isEmpty(areaID)) {
                    ToastUtil.showShortToast("请先选择工作区域");
                    return;
                }
                // If no street list has arrived for the chosen area, the picker still opens with a
                // single "不限" entry whose id is "0". That entry stays in the list until a
                // presenter response replaces it.
                if (streetList.size() <= 0) {
                    streetList.add(new CategoryEntity("不限", "0",0));
                }
                listType = 0;
                select(mTvStreet, streetList, "请选择街道");
                break;
            case R.id.mIvAddress:
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择地址");
                // Opens the map location picker with request code 1002. Its chosen address comes
                // back through onActivityResult() with result code 1001.
                startActivityForResult(SelectLocationActivity.class, 1002, bundle);
                break;
            case R.id.mTvSalaryUnit:
                if (salaryUnitList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvSalaryUnit, salaryUnitList, "请选择单位");
                break;
            case R.id.mTvEduRequest:
                if (eduList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvEduRequest, eduList, "请选择招聘学历");
                break;
            case R.id.mTvProfessional:
                if (professionalList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 2;
                select(mTvProfessional, professionalList, "请选择专业大类");
                break;
            // Like the sub-category picker, this needs the parent professional list and a loaded
            // sub-professional list.
            case R.id.mTvSubProfessional:
                if (professionalList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                if (subProfessionalList.size() <= 0) {
                    ToastUtil.showShortToast("请先选择专业大类");
                    return;
                }
                listType = 0;
                select(mTvSubProfessional, subProfessionalList, "请选择专业小类");
                break;
            case R.id.mTvWorkExp:
                if (workExpList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvWorkExp, workExpList, "请选择工作经验");
                break;
            case R.id.mBtnNext:
                next();
                break;
            case R.id.mTvRecommendOffer:
                if (rewardList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                // listType 4 makes the dialog callback show or hide the reward layout and record
                // is_reward.
                listType = 4;
                select(mTvRecommendOffer, rewardList, "请选择悬赏岗位");
                break;
            case R.id.mTvRewardOfferAmountUnit:
                // The reward unit can only be chosen after the reward choice has set a tag on
                // mTvRecommendOffer.
                if (mTvRecommendOffer.getTag() != null) {
                    recommendOffer = mTvRecommendOffer.getTag().toString();
                } else {
                    recommendOffer = "";
                }

                if (TextUtils.isEmpty(recommendOffer)) {
                    ToastUtil.showShortToast("请先选择是否为悬赏岗位");
                    return;
                }
                if (rewardUnitList.size() <= 0) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍候重试");
                    mPresenter.position_add_data_show();
                    return;
                }
                listType = 0;
                select(mTvRewardOfferAmountUnit, rewardUnitList, "请选择单位");
                break;
        }
    }

    /**
     * Reads every field, checks them in a fixed order and stops at the first failure with a toast.
     * If all checks pass, it packs the values into a JobPostEntity and opens JobPostTwoActivity
     * with request code 1001. Picker values are the ids stored in tags, and text fields are sent
     * as typed.
     */
    private void next() {
        String title = mEtTitle.getText().toString();

        if (mTvRecommendOffer.getTag() != null) {
            recommendOffer = mTvRecommendOffer.getTag().toString();
        } else {
            recommendOffer = "";
        }
        String recommendOfferLimit = mEtRecommendOfferLimit.getText().toString();
        String rewardOfferAmount = mEtRewardOfferAmount.getText().toString();
        String rewardOfferAmount2 = mEtRewardOfferAmount2.getText().toString();
        // The amount checks run before the title check, and only when the reward dialog last
        // picked id "1". Each amount must be non-empty and parse to a value above zero.
        if (is_reward.equals("1")) {
            if (TextUtils.isEmpty(rewardOfferAmount) || Double.valueOf(rewardOfferAmount) <= 0) {
                ToastUtil.showShortToast("悬赏开票价金额不能小于0");
                return;
            }

            if (TextUtils.isEmpty(rewardOfferAmount2) || Double.valueOf(rewardOfferAmount2) <= 0) {
                ToastUtil.showShortToast("悬赏无票价金额不能小于0");
                return;
            }
        }
        String rewardOfferAmountUnit = "";
        if (mTvRewardOfferAmountUnit.getTag() != null) {
            rewardOfferAmountUnit = mTvRewardOfferAmountUnit.getTag().toString();
        }
        String rewardOfferAmountRule = mEtRewardOfferAmountRule.getText().toString();

        String type = "";
        if (mTvType.getTag() != null) {
            type = mTvType.getTag().toString();
        }
        String categoryID = "";
        if (mTvCategoryID.getTag() != null) {
            categoryID = mTvCategoryID.getTag().toString();
        }
        String subCategoryID = "";
        if (mTvSubCategoryID.getTag() != null) {
            subCategoryID = mTvSubCategoryID.getTag().toString();
        }
        String streetID = "";
        if (mTvStreet.getTag() != null) {
            streetID = mTvStreet.getTag().toString();
        }
        // The address is re-read from the text field here, so manual edits override the location
        // picker result. lat and lng still come from the last picker result or the App defaults.
        address = mEtAddress.getText().toString();
        String monSalary1 = mEtMonSalary1.getText().toString();
        String monSalary2 = mEtMonSalary2.getText().toString();
        String salaryUnit = "";
        if (mTvSalaryUnit.getTag() != null) {
            salaryUnit = mTvSalaryUnit.getTag().toString();
        }
        String age1 = mEtAge1.getText().toString();
        String age2 = mEtAge2.getText().toString();
        String professional = "";
        if (mTvProfessional.getTag() != null) {
            professional = mTvProfessional.getTag().toString();
        }
        String subProfessional = "";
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
        String workExp = "";
        if (mTvWorkExp.getTag() != null) {
            workExp = mTvWorkExp.getTag().toString();
        }

        // Required-field checks; the first empty one aborts with a toast naming it.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShortToast("请输入岗位标题(限20字)");
            return;
        }

        if (TextUtils.isEmpty(recommendOffer)) {
            ToastUtil.showShortToast("请选择岗位类型");
            return;
        }

        // The five reward fields are required only when the job is a reward post (tag "1").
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
        if (TextUtils.isEmpty(categoryID)) {
            ToastUtil.showShortToast("请选择岗位类型大类");
            return;
        }
        if (TextUtils.isEmpty(subCategoryID)) {
            ToastUtil.showShortToast("请选择岗位类型小类");
            return;
        }
        // Area and street are checked by their displayed text, not by tags or ids.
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
        // Compared numerically, so "5000" to "3000" is rejected, while equal values such as "5000"
        // to "5000" pass.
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
        // Ages are parsed as integers; a minimum of 30 with a maximum of 25 is rejected, and equal
        // ages pass.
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

        JobPostEntity entity = new JobPostEntity();
        entity.setId(id);
        entity.setJobNo(jobNo);
        entity.setTitle(title);

        entity.setRecommendOffer(recommendOffer);
        // For a non-reward post, the reward fields are sent as empty strings even if the hidden
        // inputs still hold text.
        if (recommendOffer.equals("1")) {
            entity.setRecommendOfferLimit(recommendOfferLimit);
            entity.setRewardOfferAmount(rewardOfferAmount);
            entity.setRewardOfferAmount2(rewardOfferAmount2);
            entity.setRewardOfferAmountUnit(rewardOfferAmountUnit);
            entity.setRewardOfferAmountRule(rewardOfferAmountRule);
        } else {
            entity.setRecommendOfferLimit("");
            entity.setRewardOfferAmount("");
            entity.setRewardOfferAmount2("");
            entity.setRewardOfferAmountUnit("");
            entity.setRewardOfferAmountRule("");
        }
        entity.setType(type);
        entity.setCategoryID(categoryID);
        entity.setSubCategoryID(subCategoryID);
        entity.setProvinceID(provinceID);
        entity.setCityID(cityID);
        entity.setAreaID(areaID);
        entity.setStreetID(streetID);
        entity.setLat(lat);
        entity.setLng(lng);
        entity.setMonSalary1(monSalary1);
        entity.setMonSalary2(monSalary2);
        entity.setSalaryUnit(salaryUnit);
        entity.setAge1(age1);
        entity.setAge2(age2);
        entity.setSex(sex);
        entity.setAddress(address);
        entity.setProfessional(professional);
        entity.setSubProfessional(subProfessional);
        entity.setMajor_desc(major);
        entity.setHiringNum(hiringNum);
        entity.setLinkMan(linkMan);
        entity.setLinkPhone(linkPhone);
        entity.setEduRequest(eduRequest);
        entity.setWorkExp(workExp);
        entity.setDisabilities(disabilities);
        entity.setJobTreatments(jobTreatment);

        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        // The entity goes to the second step as a Serializable extra under the key "entity".
        startActivityForResult(JobPostTwoActivity.class, 1001, bundle);
    }

    /**
     * Turns the given options into name/id items and shows them in a bottom dialog with the given
     * title. Tapping an item writes its name into textView and its id into the tag, then takes the
     * follow-up step for the current listType.
     */
    private void select(TextView textView, List<CategoryEntity> list, String title) {
        List<ItemEntity> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(new ItemEntity(list.get(i).getCategoryName(), list.get(i).getId()));
        }

        SmartDialog smartDialog = new SmartDialog();
        // The dialog height is 350dp for five or more items; otherwise it is 125dp plus 50dp per
        // item. For example, 3 items give 125 + 150 = 275dp, and 4 items give 325dp.
        smartDialog.init(mContext)
                .recyclerViewOrientation(256)
                .items(data)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, data.size() >= 5 ? 350 : 125 + data.size() * 50))
                .onItemClick(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, ItemEntity item) {
                        textView.setText(item.getName());
                        // This local id shadows the fragment's id field, so picking an item never
                        // changes the post id.
                        String id = item.getId();
                        textView.setTag(id);

                        // listType is read when the item is tapped, not when the dialog is built.
                        // Any click that changes listType while the dialog is open therefore
                        // changes the follow-up step.
                        switch (listType) {
                            case 1:
                                // A new category invalidates the old sub-category, so both its
                                // text and its tag are cleared before the new sub-list is
                                // requested.
                                mTvSubCategoryID.setText("");
                                mTvSubCategoryID.setTag(null);
                                mPresenter.position_get_list_subcategory(id, listType);
                                break;
                            case 2:
                                // The "无" professional has no sub-list. The text watcher has
                                // already filled the sub-professional and major fields, so nothing
                                // more happens here.
                                if (item.getName().equals("无")) {
                                    return;
                                }
                                mTvSubProfessional.setText("");
                                mTvSubProfessional.setTag(null);
                                mPresenter.position_get_list_subcategory(id, listType);
                                break;
                            case 4:
                                // The reward layout is shown only for id "1"; any other id hides
                                // it. is_reward records the same id for the amount checks in
                                // next().
                                mLayRecommendOffer.setVisibility(id.equals("1") ? View.VISIBLE : View.GONE);
                                is_reward = id;
                                break;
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
                .itemOrientation(LinearLayout.VERTICAL)
                .display()
                .animDuration(400);
    }

    /**
     * Opens the shared province-city-district wheel picker. Because the picker is a single
     * instance, its config and listener are replaced on every call. A complete selection stores
     * the three region ids, shows "Province-City-District" in textView, clears the street, and
     * requests that district's streets with listType 3.
     */
    private void selectCity(TextView textView) {
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A selection missing any level is ignored, so the previous ids and text stay as
                // they were.
                if (province == null || city == null || district == null) {
                    return;
                }

                provinceID = province.getId();
                cityID = city.getId();
                areaID = district.getId();
                textView.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                mTvStreet.setText("");
                mTvStreet.setTag(null);

                listType = 3;
                mPresenter.position_get_list_subcategory(areaID, listType);
            }

            @Override
            public void onCancel() {

            }
        });

        CityPickerView.getInstance().showCityPicker(mContext);
    }

    @Override
    public void position_get_data_position(JobPostEntity entity) {

    }

    @Override
    public void position_add_data_show(PositionShowEntity entity) {
        if (entity != null) {
            jobNo = entity.getJobNo();
            mTvJobNo.setText("业务编号：" + jobNo);
            rewardList = entity.getReward();
            rewardUnitList = entity.getRewardUnit();
            reTypeList = entity.getReType();
            salaryUnitList = entity.getSalaryUnit();
            eduList = entity.getEdu();
            professionalList = entity.getProfessional();
            workExpList = entity.getWorkExp();
            categoryList = entity.getCategory();
            mWelfareLabelAdapter.setNewData(entity.getJobTreatment());
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> subCategoryList, int listType) {
        if (subCategoryList != null) {
            if (listType == 1) {
                this.subCategoryList = subCategoryList;
            } else if (listType == 2) {
                this.subProfessionalList = subCategoryList;
            } else if (listType == 3) {
                this.streetList = subCategoryList;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the result code, not the request code. Code 1001 carries the picked
        // location's name, latitude and longitude extras; code 1023 resets the whole form.
        switch (resultCode) {
            case 1001:
                address = data.getStringExtra("name");
                lat = data.getStringExtra("latitude");
                lng = data.getStringExtra("longitude");
                mEtAddress.setText(address);
                break;
            case 1023:
                clean();
                break;
        }
    }

    /**
     * Returns the form to its starting state and asks the presenter for fresh option data, which
     * also brings a new job number and a new welfare label list.
     */
    private void clean() {
        mTvJobNo.setText("");
        mEtTitle.setText("");
        recommendOffer = "";
        is_reward = "";
        mTvRecommendOffer.setText("");
        mTvRecommendOffer.setTag(null);
        // The reward layout is made visible again, even though is_reward is reset to empty.
        mLayRecommendOffer.setVisibility(View.VISIBLE);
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
        // Address and coordinates go back to the App-wide location, as they were when the fragment
        // was created.
        mEtAddress.setText(App.address);
        lat = App.lat;
        lng = App.lng;
        mEtMonSalary1.setText("");
        mEtMonSalary2.setText("");
        mTvSalaryUnit.setText("");
        mTvSalaryUnit.setTag(null);
        mEtAge1.setText("");
        mEtAge2.setText("");
        // Checking these buttons fires the radio group listeners, which set sex back to "" and
        // disabilities back to "1".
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
        jobTreatment = "";
        mPresenter.position_add_data_show();
    }

    @Override
    public void getError(int error) {

    }
}
