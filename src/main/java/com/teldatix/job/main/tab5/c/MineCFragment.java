/*
 * Shows the signed-in user's profile page, with wallet amounts, counts, badges and shortcuts to
 * many screens. On every resume it asks MineCPresenter for the user record and also fetches the
 * verification status directly from the API. The presenter's reply arrives in user_get_data, which
 * fills the avatar, labels and badges. It also stores the service phone and the resume flag that
 * click handlers read later. The verify-status reply only updates the verified field, which is
 * later passed to AttestationActivity. onViewClicked maps each tapped id to an activity, adding an
 * int type extra when one activity serves several entries.
 */
package com.teldatix.job.main.tab5.c;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.base.ProgressObserver;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.main.tab1.payroll.PayrollActivity;
import com.teldatix.job.main.tab1.renting.attestation.AttestationActivity;
import com.teldatix.job.main.tab5.c.address.AddressActivity;
import com.teldatix.job.main.tab5.c.advance.AdvanceActivity;
import com.teldatix.job.main.tab5.c.collect.CollectActivity;
import com.teldatix.job.main.tab5.c.development.DevelopmentActivity;
import com.teldatix.job.main.tab5.c.generalizeWallet.GeneralizeWalletActivity;
import com.teldatix.job.main.tab5.c.myBuy.MyBuyActivity;
import com.teldatix.job.main.tab5.c.myClaimSettlement.MyClaimSettlementActivity;
import com.teldatix.job.main.tab5.c.myCollect.MyCollectActivity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.main.tab5.c.myIssue.MyIssueActivity;
import com.teldatix.job.main.tab5.c.myPost.MyPostActivity;
import com.teldatix.job.main.tab5.c.myResume.MyResumeOneActivity;
import com.teldatix.job.main.tab5.c.mySellout.MySelloutActivity;
import com.teldatix.job.main.tab5.c.recommend.RecommendActivity;
import com.teldatix.job.main.tab5.c.talents.TalentsActivity;
import com.teldatix.job.main.tab5.c.whoRead.WhoReadActivity;
import com.teldatix.job.main.tab5.qrCode.QrCodeActivity;
import com.teldatix.job.main.tab5.setting.SettingActivity;
import com.teldatix.job.main.user.register.perfect.person.PerfectPersonActivity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.widget.pageNavigationView.RoundMessageView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的
 */
@SuppressLint("CheckResult")
public class MineCFragment extends BaseFragment<MineCContract.View, MineCContract.Presenter> implements MineCContract.View {

    @BindView(R.id.mTopView)
    View mTopView;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvNo)
    TextView mTvNo;
    @BindView(R.id.mTvAuthentication)
    TextView mTvAuthentication;
    @BindView(R.id.mTvInviteCount)
    TextView mTvInviteCount;
    @BindView(R.id.mTvCollectCount)
    TextView mTvCollectCount;
    @BindView(R.id.mTvInterviewCompanyCount)
    TextView mTvInterviewCompanyCount;
    @BindView(R.id.mTvPayrollWallet)
    TextView mTvPayrollWallet;
    @BindView(R.id.mTvPrepayWallet)
    TextView mTvPrepayWallet;
    @BindView(R.id.mTvRecommendWallet)
    TextView mTvRecommendWallet;
    /**
     * Badge views for the count fields, filled in user_get_data; the layout ids skip mMessage4 and
     * mMessage9.
     */
    @BindView(R.id.mMessage1)
    RoundMessageView mMessage1;
    @BindView(R.id.mMessage2)
    RoundMessageView mMessage2;
    @BindView(R.id.mMessage3)
    RoundMessageView mMessage3;
    @BindView(R.id.mMessage5)
    RoundMessageView mMessage5;
    @BindView(R.id.mMessage6)
    RoundMessageView mMessage6;
    @BindView(R.id.mMessage7)
    RoundMessageView mMessage7;
    @BindView(R.id.mMessage8)
    RoundMessageView mMessage8;
    @BindView(R.id.mMessage10)
    RoundMessageView mMessage10;
    @BindView(R.id.mMessage11)
    RoundMessageView mMessage11;
    @BindView(R.id.mMessage12)
    RoundMessageView mMessage12;
    @BindView(R.id.mMessage13)
    RoundMessageView mMessage13;
    @BindView(R.id.mIvHead)
    ImageView mIvHead;
    @BindView(R.id.mTvBalance)
    TextView mTvBalance;
    @BindView(R.id.mIvStar)
    ImageView mIvStar;
    @BindView(R.id.mTvStar)
    TextView mTvStar;
    @BindView(R.id.mTvLast_month_num)
    TextView mTvLast_month_num;
    @BindView(R.id.mTvMonth_num)
    TextView mTvMonth_num;

    /**
     * Holds the extras built by the most recent click handler that created a Bundle.
     */
    private Bundle mBundle;
    /**
     * Loaded once in initViews and reused on each user_get_data as the icon left of the
     * authentication label.
     */
    private Drawable authenticationDrawable;
    /**
     * Service phone from the last user record; it stays empty until user_get_data runs, and is
     * forwarded to SettingActivity as the tel extra.
     */
    private String tel="";
    /**
     * Copied from the user record; 1 sends the edit button to MyResumeOneActivity, and any other
     * value, including the initial 0, sends it to PerfectPersonActivity.
     */
    private int isCreat=0;
    /**
     * Set only by a code 0 verify-status reply; it stays empty otherwise and is passed as the
     * verified extra to AttestationActivity.
     */
    private String verified="";

    @Override
    public MineCContract.View createView() {
        // The fragment itself is the view its presenter reports to.
        return this;
    }

    @Override
    public MineCContract.Presenter createPresenter() {
        return new MineCPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_c;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup must run first so mImmersionBar exists before it is configured below.
        super.onViewCreated(view, savedInstanceState);
        super.initImmersionBar();
        // Draws the status bar into mTopView with the dark status-bar font turned off and full
        // screen disabled.
        mImmersionBar.statusBarView(mTopView)
                .statusBarDarkFont(false, 0.2f)
                .fullScreen(false)
                .init();
    }

    @Override
    public void initViews() {
        // Fetched once here so user_get_data can attach the same drawable on every refresh without
        // reloading it.
        authenticationDrawable = getResources().getDrawable(R.mipmap.icon_mine_dui);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Runs the same two requests as onResume: the presenter's user record, then the verify status.
     */
    public void getData() {

        mPresenter.user_get_data();
        getVerified();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests run on every resume, so counts and verification state are reloaded after
        // returning from any screen opened here.
        mPresenter.user_get_data();
        getVerified();
    }

    /**
     * Builds the URL with Api.getUrl, sending the stored token as user_token, and passes the token
     * again as a separate argument. The call runs on the io scheduler, is delivered on the main
     * thread and is bound to the fragment lifecycle. ProgressObserver wraps the listener together
     * with its flags and loading text.
     */
    private void getVerified(){
        List<NameValuePair> postData = new ArrayList<>();
        postData.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        String strUrl = Api.getUrl(Api.WsMethod.user_get_verify_status, postData);
        Api.getApiService().user_get_verify_status(strUrl, PreferencesManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe(new ProgressObserver(mContext, new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        JsonObject jsonObject = new JsonParser().parse(s).getAsJsonObject();
                        // The code element is compared through its JSON text, so only a bare
                        // number 0 matches; a quoted string "0" prints with its quotes and is not
                        // equal.
                        if (jsonObject.get("code").toString().equals("0")) {
                            // The raw reply is parsed again to read its data object into
                            // CollectEntity; only the verified value is kept.
                            CollectEntity entity = new Gson().fromJson(new JsonParser().parse(s).getAsJsonObject().get("data").toString(), CollectEntity.class);
                            verified = entity.getVerified();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false, true, "正在加载..."));
    }

    /**
     * ButterKnife routes clicks on every listed id to this method, and each listed id has a case
     * below.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.mTvMyPost, R.id.mFly1, R.id.mFly2, R.id.mFly3, R.id.mFly4, R.id.mFly5,
            R.id.mFly6, R.id.mFly7, R.id.mFly8, R.id.mFly9, R.id.mFly10, R.id.mFly14, R.id.mFly11,
            R.id.mFly12, R.id.mFly13, R.id.mFly15,
            R.id.mLayWallet, R.id.mLaySalary, R.id.mLayPayroll, R.id.mTvEdit,
            R.id.mTvAuthentication, R.id.mLayAdvance, R.id.mLayRecommend, R.id.mLayDevelopment,
            R.id.mLayWhoRead, R.id.mLayCollect,R.id.mIvSetting,R.id.mIvQrCode,R.id.mTvTalents})
    public void onViewClicked(View view) {
        // The int type extra tells apart entries that open the same activity: mTvMyPost and mFly4
        // both send 0 to MyPostActivity, while mFly1 to mFly3 send 1 to 3.
        switch (view.getId()) {
            case R.id.mTvMyPost:
                mBundle = new Bundle();
                mBundle.putInt("type", 0);
                startActivity(MyPostActivity.class, mBundle);
                break;
            case R.id.mFly1:
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                startActivity(MyPostActivity.class, mBundle);
                break;
            case R.id.mFly2:
                mBundle = new Bundle();
                mBundle.putInt("type", 2);
                startActivity(MyPostActivity.class, mBundle);
                break;
            case R.id.mFly3:
                mBundle = new Bundle();
                mBundle.putInt("type", 3);
                startActivity(MyPostActivity.class, mBundle);
                break;
            case R.id.mFly4://接收的
                mBundle = new Bundle();
                mBundle.putInt("type", 0);
                startActivity(MyPostActivity.class, mBundle);
                break;
            case R.id.mFly5:
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                startActivity(TalentsActivity.class, mBundle);
                break;
            case R.id.mFly6:
                mBundle = new Bundle();
                mBundle.putInt("type", 2);
                startActivity(TalentsActivity.class, mBundle);
                break;
            case R.id.mFly7:
                mBundle = new Bundle();
                mBundle.putInt("type", 3);
                startActivity(TalentsActivity.class, mBundle);
                break;
            case R.id.mFly8:
                mBundle = new Bundle();
                mBundle.putInt("type", 4);
                startActivity(TalentsActivity.class, mBundle);
                break;
            // mTvTalents opens TalentsActivity with type 0, alongside mFly5 to mFly8, which pass 1
            // to 4.
            case R.id.mTvTalents:
                mBundle = new Bundle();
                mBundle.putInt("type", 0);
                startActivity(TalentsActivity.class, mBundle);
                break;
            // These screens open with no extras.
            case R.id.mFly9://发布的
                startActivity(MyIssueActivity.class);
                break;
            case R.id.mFly10:
                startActivity(MyBuyActivity.class);
                break;
            case R.id.mFly11:
                startActivity(MySelloutActivity.class);
                break;
            case R.id.mFly12:
                startActivity(MyInsuranceActivity.class);
                break;
            case R.id.mFly13:
                startActivity(MyClaimSettlementActivity.class);
                break;
            case R.id.mFly14:
                startActivity(MyCollectActivity.class);
                break;
        case R.id.mFly15:
            startActivity(AddressActivity.class);
            break;
            case R.id.mTvEdit:
                // isCreat comes from the last user_get_data; before any reply it is 0, so the edit
                // button opens PerfectPersonActivity.
                if (isCreat==1){
                    startActivity(MyResumeOneActivity.class);
                }else {
                startActivity(PerfectPersonActivity.class);
               }
                break;
            // mLaySalary and mLayWallet lead to the same place: RecommendActivity with type 1.
            case R.id.mLaySalary:
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                startActivity(RecommendActivity.class, mBundle);
                break;
            case R.id.mLayWallet:
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                startActivity(RecommendActivity.class, mBundle);
                break;
            case R.id.mLayPayroll:
                startActivity(PayrollActivity.class, mBundle);//发工资
                break;
            case R.id.mLayAdvance:
                startActivity(AdvanceActivity.class);
                break;
            case R.id.mLayRecommend://推荐钱包
                startActivity(GeneralizeWalletActivity.class);
                break;
            case R.id.mLayCollect://我的收藏
                startActivity(CollectActivity.class);
                break;
            case R.id.mLayDevelopment://企业发展
                startActivity(DevelopmentActivity.class);
                break;
            case R.id.mLayWhoRead://谁看我
                startActivity(WhoReadActivity.class);
                break;
            case R.id.mTvAuthentication:
                // Passes whatever getVerified last stored, which is an empty string until a code 0
                // reply arrives.
                startActivity(new Intent(mContext,AttestationActivity.class).putExtra("verified",verified));
                break;
            case R.id.mIvSetting://系统设置
                mBundle = new Bundle();
                // tel is empty until a user record has been received.
                mBundle.putString("tel", tel);
                startActivity(SettingActivity.class, mBundle);

                break;

            case R.id.mIvQrCode://二维码
                startActivity(QrCodeActivity.class);
                break;

        }
    }

    @Override
    public void user_get_data(UserEntity entity) {
        // A null entity leaves every view and stored field as it was.
        if (null != entity) {
            tel = entity.getServicePhone();
            GlideApp.with(mContext)
                    .load(entity.getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.icon_head)
                    .placeholder(R.mipmap.icon_head)
                    .into(mIvHead);
            isCreat = entity.getIsCreate();
            // The label and icon change only when the server sends a non-empty label; the
            // check-mark icon is removed only when the label equals the fixed string compared
            // below.
            if (!TextUtils.isEmpty(entity.getVerifiedStr())) {
                mTvAuthentication.setText(entity.getVerifiedStr());
                mTvAuthentication.setCompoundDrawablesWithIntrinsicBounds(entity.getVerifiedStr().equals("未认证") ? null : authenticationDrawable, null, null, null);
            }
            mTvName.setText(entity.getRealName());
            mTvNo.setText("青禾号：" + entity.getUsername());
            // Amounts are shown as received, after the currency sign and a space; for example, a
            // wallet value of 12.50 shows as "¥ 12.50".
            mTvRecommendWallet.setText("¥ " + entity.getRecommendWallet());
            mTvPayrollWallet.setText("¥ " + entity.getPayrollWallet());
            mTvPrepayWallet.setText("¥ " + entity.getPrepayWallet());
            mTvInviteCount.setText(entity.getInviteCount() + "位");//谁看我
            mTvCollectCount.setText(entity.getCollectCount() + "个");//我的收藏
            mTvInterviewCompanyCount.setText(entity.getInterviewCompanyCount() + "条");//企业发展
            mTvBalance.setText("¥ " + entity.getBalance());
            // The star image loads with no placeholder or error image, unlike the avatar above.
            GlideApp.with(mContext).load(entity.getStar_tating_img()).into(mIvStar);
            mTvStar.setText(entity.getStar_tating());
            mTvLast_month_num.setText(entity.getLast_month_num()+"人");
            mTvMonth_num.setText(entity.getMonth_num()+"人");
            // Only delivered_count is checked here; when it is empty, the method returns before
            // any badge, so every badge keeps its previous state.
            if (TextUtils.isEmpty(entity.getDelivered_count())){
                return;
            }
            // Each badge is shown only for a count above zero, so "3" shows it with 3 and "0"
            // hides it; the number is set either way.
            mMessage1.setVisibility(Integer.parseInt(entity.getDelivered_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage1.setMessageNumber(Integer.parseInt(entity.getDelivered_count()));

            mMessage2.setVisibility(Integer.parseInt(entity.getInterviewCount()) > 0 ? View.VISIBLE : View.GONE);
            mMessage2.setMessageNumber(Integer.parseInt(entity.getInterviewCount()));

            mMessage3.setVisibility(Integer.parseInt(entity.getEmploymentCount()) > 0 ? View.VISIBLE : View.GONE);
            mMessage3.setMessageNumber(Integer.parseInt(entity.getEmploymentCount()));

            mMessage5.setVisibility(Integer.parseInt(entity.getRecommend_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage5.setMessageNumber(Integer.parseInt(entity.getRecommend_count()));

            mMessage6.setVisibility(Integer.parseInt(entity.getInterviewInviteCount()) > 0 ? View.VISIBLE : View.GONE);
            mMessage6.setMessageNumber(Integer.parseInt(entity.getInterviewInviteCount()));

            mMessage7.setVisibility(Integer.parseInt(entity.getEmploymentInviteCount()) > 0 ? View.VISIBLE : View.GONE);
            mMessage7.setMessageNumber(Integer.parseInt(entity.getEmploymentInviteCount()));

            mMessage8.setVisibility(Integer.parseInt(entity.getResigned_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage8.setMessageNumber(Integer.parseInt(entity.getResigned_count()));

            mMessage10.setVisibility(Integer.parseInt(entity.getSecondhand_buy_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage10.setMessageNumber(Integer.parseInt(entity.getSecondhand_buy_count()));

            mMessage11.setVisibility(Integer.parseInt(entity.getSecondhand_sell_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage11.setMessageNumber(Integer.parseInt(entity.getSecondhand_sell_count()));

            mMessage12.setVisibility(Integer.parseInt(entity.getInsure_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage12.setMessageNumber(Integer.parseInt(entity.getInsure_count()));

            mMessage13.setVisibility(Integer.parseInt(entity.getClaims_count()) > 0 ? View.VISIBLE : View.GONE);
            mMessage13.setMessageNumber(Integer.parseInt(entity.getClaims_count()));


        }
    }

    @Override
    public void user_get_idcard(BalanceEntity entity) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties requests from the presenter and from getVerified to this fragment's lifecycle
        // through bindToLifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int position) {

    }

}
