/*
 * Edits the third resume page: work history, education, certificates and a free-text self
 * description. On start it reads a MyResumeEntity from the launching intent's "bundle" extra. It
 * then asks the presenter for the three experience lists, types "1", "2" and "3", which come back
 * through user_get_list_exp. Taps open list, add or edit screens with request code 1001. A 1024
 * result reloads the list named by the returned "type". Save sends the stored resume fields plus
 * the edited description through user_data_my_info. On success the activity goes back with result
 * 1025.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ChangeStatusEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.entity.MyResumeEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab5.c.adapter.MyResumeCertificateAdapter;
import com.teldatix.job.main.tab5.c.adapter.MyResumeEducationAdapter;
import com.teldatix.job.main.tab5.c.adapter.MyResumeWorkAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Acts as both the activity and the MVP view. Presenter callbacks for other resume pages are
 * implemented here with empty bodies.
 */
public class MyResumeThreeActivity extends BaseActivity<MyResumeContract.View, MyResumeContract.Presenter> implements MyResumeContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvAddWork)
    TextView mTvAddWork;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mTvAddEducation)
    TextView mTvAddEducation;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.mTvAddCertificate)
    TextView mTvAddCertificate;
    @BindView(R.id.mRecyclerView3)
    RecyclerView mRecyclerView3;
    @BindView(R.id.mEtDescribe)
    EditText mEtDescribe;
    /**
     * List type codes in request order. They match the cases in user_get_list_exp and the ints 1
     * to 3 sent to ExperienceActivity.
     */
    private String types[] = {"1", "2", "3"};
    private MyResumeWorkAdapter mWorkAdapter;
    private MyResumeEducationAdapter mEducationAdapter;
    private MyResumeCertificateAdapter mCertificateAdapter;
    /**
     * Taken from the launching bundle in initData and never reloaded here. Save reuses its values,
     * apart from the description.
     */
    private MyResumeEntity mEntity;
    /**
     * Holds the incoming bundle first. Every tap then replaces it with a fresh bundle for the next
     * screen.
     */
    private Bundle mBundle;
    private MyResumeEntity.ResumeBean mResumeBean;

    @Override
    public MyResumeContract.View createView() {
        return this;

    }

    @Override
    public MyResumeContract.Presenter createPresenter() {
        // mContext comes from BaseActivity. The presenter stores it for every model call.
        return new MyResumePresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_my_resume_three;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        // Calls finish() directly, so this arrow does not go through onBackPressed and does not
        // set result 1025.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // Vertical scrolling is switched off and nested scrolling disabled on all three lists.
        // Each list then shows its rows without scrolling by itself.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView1.setFocusable(false);

        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView2.setNestedScrollingEnabled(false);
        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setFocusable(false);

        mRecyclerView3.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView3.setNestedScrollingEnabled(false);
        mRecyclerView3.setHasFixedSize(true);
        mRecyclerView3.setFocusable(false);

        // The adapters start with no data. initData's requests fill them later through
        // user_get_list_exp.
        mWorkAdapter = new MyResumeWorkAdapter(null);
        mEducationAdapter = new MyResumeEducationAdapter(null);
        mCertificateAdapter = new MyResumeCertificateAdapter(null);

        mRecyclerView1.setAdapter(mWorkAdapter);
        mRecyclerView2.setAdapter(mEducationAdapter);
        mRecyclerView3.setAdapter(mCertificateAdapter);
    }

    @Override
    public void initListeners() {
        //工作经历
        mWorkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Only the row view with id mLayout reacts. It opens the editor for that row's id with
            // isAdd false.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mLayout:
                        mBundle = new Bundle();
                        mBundle.putString("id",mWorkAdapter.getItem(position).getId());
                        mBundle.putBoolean("isAdd", false);
                        // All child screens share request code 1001. onActivityResult tells them
                        // apart by the returned "type" extra, not by request code.
                        startActivityForResult(EditWorkActivity.class, 1001,mBundle);
                        break;
                }
            }
        });
        //教育经历
        mEducationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mLayout:
                        mBundle = new Bundle();
                        mBundle.putString("id",mEducationAdapter.getItem(position).getId());
                        mBundle.putBoolean("isAdd", false);
                        startActivityForResult(EditEducationActivity.class, 1001, mBundle);
                        break;
                }
            }
        });

        //资格证书
        mCertificateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mLayout:
                        mBundle = new Bundle();
                        mBundle.putString("id",mCertificateAdapter.getItem(position).getId());
                        mBundle.putBoolean("isAdd", false);
                        startActivityForResult(EditCertificateActivity.class, 1001, mBundle);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The launching intent must carry a "bundle" extra holding a MyResumeEntity under
        // "entity". Otherwise the lines below throw a NullPointerException.
        mBundle = getIntent().getBundleExtra("bundle");
        mEntity = (MyResumeEntity) mBundle.getSerializable("entity");
        mTvTitle.setText(mBundle.getString("title"));
        mResumeBean = mEntity.getResume();

        // Empty or null text both clear the field, so a null description never reaches setText.
        if (TextUtils.isEmpty(mEntity.getAboutMe())) {
            mEtDescribe.setText("");
        }else {
            mEtDescribe.setText(mEntity.getAboutMe());
        }

        // Sends three separate requests. Replies can arrive in any order, and each one fills only
        // its own list.
        for (int i = 0; i < types.length; i++) {
            mPresenter.user_get_list_exp(types[i]);
        }
    }

    @OnClick({R.id.mBtnSave, R.id.mTvWork, R.id.mTvAddWork, R.id.mTvEducation, R.id.mTvAddEducation, R.id.mTvCertificate, R.id.mTvAddCertificate})
    public void onViewClicked(View view) {
        // Runs before every tap, so the keyboard from mEtDescribe is closed before a new screen
        // opens or the save starts.
        hideSoftKeyBoard();
        switch (view.getId()) {
            case R.id.mBtnSave:
                String aboutMe = mEtDescribe.getText().toString();
                // Only these five fields are swapped from null to "". Every other resume field is
                // passed on exactly as it was loaded.
                String streetID = mResumeBean.getStreetID()==null?"":mResumeBean.getStreetID();
                String isVisiblePhone = mResumeBean.getIsVisiblePhone()==null?"":mResumeBean.getIsVisiblePhone();
                String isRecommend = mResumeBean.getIsRecommend()==null?"":mResumeBean.getIsRecommend();
                String jobStatus = mResumeBean.getJobStatus()==null?"":mResumeBean.getJobStatus();
                String language = mResumeBean.getLanguage()==null?"":mResumeBean.getLanguage();
                // Arguments are positional and must line up with the presenter's parameter list.
                // The four after getFirst_work() are sent as empty strings, and the text typed in
                // mEtDescribe goes last.
                mPresenter.user_data_my_info(
                        mResumeBean.getHeadPortrait(),
                        mResumeBean.getRealName(),
                        mResumeBean.getSex(),
                        mResumeBean.getHousingProvinceID(),
                        mResumeBean.getHousingCityID(),
                        mResumeBean.getHousingAreaID(),
                        mResumeBean.getHousingStreetID(),
                        mResumeBean.getProvinceID(),
                        mResumeBean.getCityID(),
                        mResumeBean.getAreaID(),
                        streetID,
                        mResumeBean.getAddress(),
                        mResumeBean.getLat(),
                        mResumeBean.getLng(),
                        mResumeBean.getEmail(),
                        mResumeBean.getMarital(),
                        mResumeBean.getPolitical(),
                        mResumeBean.getBirthday(),
                        mResumeBean.getWorkExp(),
                        mResumeBean.getFirst_work(),
                        "",
                        "",
                        "",
                        "",
                        mResumeBean.getExpectProvinceID(),
                        mResumeBean.getExpectCityID(),
                        mResumeBean.getExpectAreaID(),
                        mResumeBean.getExpectStreetID(),
                        mResumeBean.getExpectSalaryType(),
                        mResumeBean.getExpectSalary(),
                        mResumeBean.getExpectCategorys(),
                        mResumeBean.getSkills(),
                        isVisiblePhone,
                        "",
                        mResumeBean.getLevel(),
                        mResumeBean.getNational(), jobStatus, isRecommend,
                        mResumeBean.getDegree(), language, mResumeBean.getSchool(), mResumeBean.getLearningStart(),
                        mResumeBean.getLearningEnd(), mResumeBean.getMajor(), mResumeBean.getMajor1(),
                        aboutMe);
                break;
            case R.id.mTvWork:
                // Opens ExperienceActivity with type 1 (work). The education and certificate cases
                // below use 2 and 3.
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                startActivityForResult(ExperienceActivity.class, 1001, mBundle);
                break;
            case R.id.mTvAddWork:
                mBundle = new Bundle();
                // isAdd true with no id tells the editor to create a new work entry. The education
                // and certificate add cases do the same.
                mBundle.putBoolean("isAdd", true);
                startActivityForResult(EditWorkActivity.class, 1001, mBundle);
                break;
            case R.id.mTvEducation:
                mBundle = new Bundle();
                mBundle.putInt("type", 2);
                startActivityForResult(ExperienceActivity.class, 1001, mBundle);
                break;
            case R.id.mTvAddEducation:
                mBundle = new Bundle();
                mBundle.putBoolean("isAdd", true);
                startActivityForResult(EditEducationActivity.class, 1001, mBundle);
                break;
            case R.id.mTvCertificate:
                mBundle = new Bundle();
                mBundle.putInt("type", 3);
                startActivityForResult(ExperienceActivity.class, 1001, mBundle);
                break;
            case R.id.mTvAddCertificate:
                mBundle = new Bundle();
                mBundle.putBoolean("isAdd", true);
                startActivityForResult(EditCertificateActivity.class, 1001, mBundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. Any child that returns 1024 must include
        // an Intent, since data is read without a null check.
        switch (resultCode) {
            case 1024:
                // A missing "type" extra defaults to 1. Only one list is then requested again, for
                // example the work list.
                mPresenter.user_get_list_exp(data.getIntExtra("type", 1) + "");
                break;
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> value, int listType) {

    }

    @Override
    public void user_get_list_exp(List<ExperienceEntity> value, String type) {
        switch (type) {
            case "1":
                mWorkAdapter.setNewData(value);
                // The add link shows only when the list is null or empty. Two work entries hide
                // it, and a failed load (null) shows it.
                mTvAddWork.setVisibility(value!=null&&value.size()>0?View.GONE:View.VISIBLE);
                break;
            case "2":
                mEducationAdapter.setNewData(value);
                mTvAddEducation.setVisibility(value!=null&&value.size()>0?View.GONE:View.VISIBLE);
                break;
            case "3":
                mCertificateAdapter.setNewData(value);
                mTvAddCertificate.setVisibility(value!=null&&value.size()>0?View.GONE:View.VISIBLE);
                break;
        }
    }

    @Override
    public void files_upload(UploadEntity value) {

    }

    @Override
    public void send_sms() {

    }

    @Override
    public void category_get_list(BaseListEntity<CategoryEntity> value) {

    }

    @Override
    public void user_update_data_show(PerfectFilterEntity value) {

    }

    /**
     * Called only after a code-0 save reply, so a successful save returns through onBackPressed
     * with result 1025.
     */
    @Override
    public void user_data_my_info() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish(), so the caller gets 1025 both after the system back
        // key and after a successful save.
        setResult(1025);
        finish();
        super.onBackPressed();
    }

    @Override
    public void resume_get_data(MyResumeEntity value) {

    }

    @Override
    public void update_data_resumeStatus(ChangeStatusEntity entity, String type) {

    }

    @Override
    public void getError(int type) {

    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
