/*
 * Shows a company account summary screen and sends taps on its entries to other screens. On every
 * onResume the presenter fetches a UserEntity. The company_get_data_index(UserEntity) callback
 * then fills the header, balance, counts and eight badges, and caches industryID, tel and isCreat.
 * onViewClicked reads those cached fields when it builds the extras for the screens it opens, so a
 * tap before the first response uses their initial defaults. MineBFragment_ViewBinding fills the
 * view fields, and the verified-status icon shown on each refresh is loaded once in initViews.
 */
package com.teldatix.job.main.tab5.b;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.main.tab5.b.advanceRecord.AdvanceRecordActivity;
import com.teldatix.job.main.tab5.b.edit.EditCompanyOneActivity;
import com.teldatix.job.main.tab5.b.generalize.GeneralizeActivity;
import com.teldatix.job.main.tab5.b.mywallet.MyWalletBActivity;
import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;
import com.teldatix.job.main.tab5.b.payoff.PayOffBActivity;
import com.teldatix.job.main.tab5.b.postManage.PostManageActivity;
import com.teldatix.job.main.tab5.b.resumeB.ResumeBActivity;
import com.teldatix.job.main.tab5.b.staff.StaffBActivity;
import com.teldatix.job.main.tab5.c.development.DevelopmentActivity;
import com.teldatix.job.main.tab5.qrCode.QrCodeActivity;
import com.teldatix.job.main.tab5.setting.SettingActivity;
import com.teldatix.job.main.user.register.perfect.company.PerfectCompanyActivity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.pageNavigationView.RoundMessageView;

import io.reactivex.ObservableTransformer;

public class MineBFragment extends BaseFragment<MineBContract.View, MineBContract.Presenter> implements MineBContract.View {
    /**
     * Assigned by MineBFragment_ViewBinding from the layout and set back to null by its unbind, so
     * code here must not use these views after unbinding.
     */
    View mTopView;
    ImageView mIvHead;
    TextView mTvName;
    TextView mTvAuthentication;
    TextView mTvNo;
    TextView mTvMoney;
    TextView mTvMonth;
    TextView mTvPosition_count;
    TextView mTvInvite_count;
    RoundMessageView mMessage1;
    RoundMessageView mMessage2;
    RoundMessageView mMessage3;
    RoundMessageView mMessage4;
    RoundMessageView mMessage5;
    RoundMessageView mMessage6;
    RoundMessageView mMessage7;
    RoundMessageView mMessage8;
    /**
     * Replaced by a new Bundle on every tap that sends extras, so keys from an earlier tap, such
     * as industryID, never carry over into the StaffBActivity extras.
     */
    private Bundle mBundle;
    /**
     * Empty until the first response arrives; it is forwarded in every ResumeBActivity extra, so a
     * tap before data loads passes an empty string.
     */
    private String industryID = "";
    /**
     * Copied from getServicePhone on each refresh and passed to SettingActivity as the "tel"
     * extra; it stays empty before the first response.
     */
    private String tel = "";
    /**
     * Only the value 1 sends a head-area tap to EditCompanyOneActivity; 0 (the value before data
     * arrives) and any other value open PerfectCompanyActivity.
     */
    private int isCreat = 0; //是否创建企业；
    /**
     * Loaded once in initViews and reused on every refresh as the left-hand icon of
     * mTvAuthentication.
     */
    private Drawable authenticationDrawable;

    @Override
    public MineBContract.Presenter createPresenter() {
        // The presenter keeps this context for the request and for the push alias call it makes
        // after a successful load.
        return new MineBPresenter(mContext);
    }

    @Override
    public MineBContract.View createView() {
        // The fragment itself is the view that the presenter calls back into.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_b;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called before mImmersionBar is configured; the bar then uses mTopView as its status-bar
        // view, with light status-bar text and no full-screen layout.
        super.initImmersionBar();
        mImmersionBar.statusBarView(mTopView).statusBarDarkFont(false, 0.2f).fullScreen(false).init();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        // Must be loaded before company_get_data_index(UserEntity) runs, because that callback
        // attaches this drawable for any status other than unverified.
        authenticationDrawable = getResources().getDrawable(R.mipmap.icon_mine_dui);
    }

    /**
     * Starts the same fetch that onResume starts; the result arrives asynchronously through
     * company_get_data_index(UserEntity).
     */
    public void getData() {
        mPresenter.company_get_data_index();
    }

    /**
     * Every ID listed here receives a listener that forwards to this method; an ID listed without
     * a matching case below is wired but does nothing.
     */
    @OnClick({R.id.mIvQrCode, R.id.mIvSetting, R.id.mLayHead, R.id.mTvResume_B, R.id.mFly1, R.id.mFly2, R.id.mFly3,
            R.id.mFly4, R.id.mTvTalents, R.id.mFly5, R.id.mFly6, R.id.mFly7, R.id.mFly8,
            R.id.mLayPayoff, R.id.mLayWallet, R.id.mTvReChange, R.id.mLayGeneralize,
            R.id.mLayRecord, R.id.mLayPostManage, R.id.mLayDevelopment})
    public void onViewClicked(View view) {
        // There is no default branch, so a view ID not matched by a case is ignored.
        switch (view.getId()) {
            case R.id.mIvQrCode:
                startActivity(QrCodeActivity.class);
                break;
            case R.id.mIvSetting:
                mBundle = new Bundle();
                mBundle.putString("tel", tel);
                startActivity(SettingActivity.class, mBundle);
                break;
            case R.id.mLayHead:
                // For example, after a response with getIsCreate() equal to 1 the tap edits the
                // existing company; before any response isCreat is 0, so the tap opens
                // PerfectCompanyActivity.
                if (isCreat == 1) {
                    startActivity(EditCompanyOneActivity.class);
                } else {
                    startActivity(PerfectCompanyActivity.class);
                }

                break;
            case R.id.mTvResume_B:
                //简历银行
                mBundle = new Bundle();
                // ResumeBActivity receives a type code plus industryID: 0 here and for mFly4, and
                // 1 to 3 for mFly1 to mFly3.
                mBundle.putInt("type", 0);
                mBundle.putString("industryID", industryID);
                startActivity(ResumeBActivity.class, mBundle);
                break;
            case R.id.mFly1:
                //已投递
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                mBundle.putString("industryID", industryID);
                startActivity(ResumeBActivity.class, mBundle);
                break;
            case R.id.mFly2:
                //推荐
                mBundle = new Bundle();
                mBundle.putInt("type", 2);
                mBundle.putString("industryID", industryID);
                startActivity(ResumeBActivity.class, mBundle);
                break;
            case R.id.mFly3:
                //拒绝
                mBundle = new Bundle();
                mBundle.putInt("type", 3);
                mBundle.putString("industryID", industryID);
                startActivity(ResumeBActivity.class, mBundle);
                break;
            case R.id.mFly4:
                //简历
                mBundle = new Bundle();
                mBundle.putInt("type", 0);
                mBundle.putString("industryID", industryID);
                startActivity(ResumeBActivity.class, mBundle);
                break;
            case R.id.mTvTalents:
                //全部人才
                mBundle = new Bundle();
                // StaffBActivity receives only a type code, with no industryID: 0 for this entry
                // and 1 to 4 for mFly5 to mFly8.
                mBundle.putInt("type", 0);
                startActivity(StaffBActivity.class, mBundle);
                break;
            case R.id.mFly5:
                //待入职
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                startActivity(StaffBActivity.class, mBundle);
                break;
            case R.id.mFly6:
                //未入职
                mBundle = new Bundle();
                mBundle.putInt("type", 2);
                startActivity(StaffBActivity.class, mBundle);
                break;
            case R.id.mFly7:
                //在职
                mBundle = new Bundle();
                mBundle.putInt("type", 3);
                startActivity(StaffBActivity.class, mBundle);
                break;
            case R.id.mFly8:
                //离职
                mBundle = new Bundle();
                mBundle.putInt("type", 4);
                startActivity(StaffBActivity.class, mBundle);
                break;
            case R.id.mLayPayoff:
                //发放工资
                startActivity(PayOffBActivity.class);
                break;
            case R.id.mLayWallet:
                //招聘币
                startActivity(MyWalletBActivity.class);
                break;
            case R.id.mTvReChange:
                //充值
                startActivity(RechargeBActivity.class);
                break;
            case R.id.mLayGeneralize:
                //推广链接
                startActivity(GeneralizeActivity.class);
                break;
            case R.id.mLayRecord:
                //预支记录
                startActivity(AdvanceRecordActivity.class);
                break;
            case R.id.mLayPostManage:
                //岗位管理
                startActivity(PostManageActivity.class);
                break;
            case R.id.mLayDevelopment:
                //开发中人才
                startActivity(DevelopmentActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, so the screen reloads whenever the user
        // returns to it, for example from EditCompanyOneActivity or SettingActivity.
        mPresenter.company_get_data_index();
    }

    @Override
    public void company_get_data_index(UserEntity mEntity) {
        // A null entity leaves every view and the cached industryID, tel and isCreat exactly as
        // they were.
        if (mEntity != null) {
            // These three values are cached only for onViewClicked, which reads them when a tap
            // builds extras or chooses a screen.
            industryID = mEntity.getIndustryID();
            tel = mEntity.getServicePhone();
            isCreat = mEntity.getIsCreate();
            // Loads the head image cropped to a circle, and shows icon_head both while the image
            // is loading and when the load fails.
            GlideApp.with(this.mContext).load(mEntity.getHeadPortrait()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    error(R.mipmap.icon_head).placeholder(R.mipmap.icon_head).
                    into(mIvHead);

            mTvName.setText(mEntity.getCompanyName());
            mTvNo.setText("萝卜囊号：" + mEntity.getUsername());
            mTvAuthentication.setText(mEntity.getVerifiedStr());
            // Labels are built by concatenation: a getMoney() of "120" gives "¥ 120", a getMonth()
            // of "3" gives "发3月份工资", and a position count of 5 gives "5个".
            mTvMoney.setText("¥ " + mEntity.getMoney());
            mTvMonth.setText("发" + mEntity.getMonth() + "月份工资");
            mTvPosition_count.setText(mEntity.getPosition_count() + "个");
            mTvInvite_count.setText(mEntity.getInvite_count() + "位");
            // Only the exact string "未认证" clears the icon; any other status shows
            // authenticationDrawable on the left. Both branches set the drawables, so a later
            // refresh with a different status replaces the icon from the earlier one.
            if (mEntity.getVerifiedStr().equals("未认证")) {
                mTvAuthentication.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                mTvAuthentication.setCompoundDrawablesWithIntrinsicBounds(authenticationDrawable, null, null, null);
            }

            // badge counts: shown only when greater than zero
            mMessage1.setVisibility(Integer.parseInt(mEntity.getDelivered_count()) > 0 ? View.VISIBLE : View.GONE);
            // Each badge string is parsed once for visibility and once for the number shown. For
            // example, "0" hides mMessage1, while "4" shows it with 4.
            mMessage1.setMessageNumber(Integer.parseInt(mEntity.getDelivered_count()));
            mMessage2.setVisibility(Integer.parseInt(mEntity.getRecommend_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage2.setMessageNumber(Integer.parseInt(mEntity.getRecommend_count()));
            mMessage3.setVisibility(Integer.parseInt(mEntity.getDown_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage3.setMessageNumber(Integer.parseInt(mEntity.getDown_count()));
            mMessage4.setVisibility(Integer.parseInt(mEntity.getRecommend_invite_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage4.setMessageNumber(Integer.parseInt(mEntity.getRecommend_invite_count()));

            // mMessage5 to mMessage8 follow the same greater-than-zero rule, using the employment,
            // no-entry, entry and resigned counts in that order.
            mMessage5.setVisibility(Integer.parseInt(mEntity.getEmployment_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage5.setMessageNumber(Integer.parseInt(mEntity.getEmployment_count()));
            mMessage6.setVisibility(Integer.parseInt(mEntity.getNoEntry_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage6.setMessageNumber(Integer.parseInt(mEntity.getNoEntry_count()));
            mMessage7.setVisibility(Integer.parseInt(mEntity.getEntry_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage7.setMessageNumber(Integer.parseInt(mEntity.getEntry_count()));
            mMessage8.setVisibility(Integer.parseInt(mEntity.getResigned_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage8.setMessageNumber(Integer.parseInt(mEntity.getResigned_count()));

        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Supplies the transformer from this fragment's bindToLifecycle, which the presenter
        // passes through to the model's request.
        return bindToLifecycle();
    }

    @Override
    public void getError(int tag) {

    }
}
