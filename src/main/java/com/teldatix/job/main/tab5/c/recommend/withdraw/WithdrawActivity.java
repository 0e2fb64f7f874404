/*
 * Runs a withdrawal form that takes money from the wallet chosen by the launching bundle's type.
 * initData asks the presenter for that wallet's balance, and purse_get_balance stores it in
 * amount, which the amount field's watcher then uses as a ceiling. The user links an account
 * through UMShareAPI to fill openId, requests an SMS code and types a password. onViewClicked
 * checks these in turn before it hands everything to the presenter. The presenter answers through
 * the WithdrawContract.View methods: the SMS callback starts the countdown, and the withdrawal
 * callback closes the screen with RESULT_OK.
 */
package com.teldatix.job.main.tab5.c.recommend.withdraw;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.main.tab5.setting.setPassword.SetPasswordActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.TimeCountUtil;
import com.teldatix.job.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.ObservableTransformer;

import java.util.Map;

/**
 * Withdrawal screen. It loads its wallet's amount and caps the typed amount to it. It needs an
 * authorised account id, an SMS code and a password before it submits through the presenter.
 */
public class WithdrawActivity extends BaseActivity<WithdrawContract.View, WithdrawContract.Presenter> implements WithdrawContract.View {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mBtnSure)
    Button mBtnSure;
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;
    @BindView(R.id.mTvText)
    TextView mTvText;
    @BindView(R.id.mEtAmount)
    EditText mEtAmount;
    @BindView(R.id.mTvWechatNum)
    TextView mTvWechatNum;
    @BindView(R.id.mEtPassword)
    EditText mEtPassword;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mLayServiceAmount)
    LinearLayout mLayServiceAmount;
    @BindView(R.id.mTvGlan)
    TextView mTvGlan;
    @BindView(R.id.mTvSetPassword)
    TextView mTvSetPassword;
    @BindView(R.id.mLaySendMeg)
    LinearLayout mLaySendMeg;
    @BindView(R.id.mEtCode)
    EditText mEtCode;
    @BindView(R.id.mBtnSendSms)
    Button mBtnSendSms;


    /**
     * Sent unchanged as the mode argument of every withdrawal request; nothing in this class
     * reassigns it.
     */
    private String pay_type = "1";
    /**
     * Wallet selector read from the launching bundle in initData and sent as style both when
     * loading the balance and when withdrawing, so the cap and the request refer to the same
     * wallet.
     */
    private int type;
    /**
     * Account id from the platform-info step of the authorisation; it stays empty until then,
     * blocks submission while empty, and is sent in the bankID slot.
     */
    private String openId = ""; // 获取微信的id
    private String nickname = ""; // 获取微信的名称
    private String status = "";
    /**
     * Balance from purse_get_balance; it is null until that reply arrives, and while it is null
     * the amount watcher applies no ceiling.
     */
    private Double amount;
    /**
     * Tied to the send-SMS button; created in initViews, started only from send_sms after the
     * presenter reports success, and cancelled in onDestroy so it stops with the screen.
     */
    private TimeCountUtil timeCountUtil;


    @Override
    public WithdrawContract.Presenter createPresenter() {
        return new WithdrawPresenter(mContext);
    }

    @Override
    public WithdrawContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        // The back arrow finishes without setting a result, so the caller does not receive
        // RESULT_OK.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("提现");
        mBtnSure.setText("确认提现");
    }

    @Override
    public void initViews() {
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, mBtnSendSms);
        mLayServiceAmount.setVisibility(View.GONE);
        mLaySendMeg.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * The watcher keeps the amount in money shape: at most 9 integer digits, at most 2 decimals,
     * no zero followed by another digit, no leading dot, and no value above the loaded balance.
     * Each setText inside it fires the watcher again on the corrected text.
     */
    @Override
    public void initListeners() {
        /**
         * 限制输入框
         */
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the integer part is longer than 9 digits, its first 9 are kept along with the
                // dot and the rest. For example, 1234567890.5 (dot at index 10) becomes
                // 123456789.5, with the cursor after the ninth digit. s is reassigned so the later
                // checks see the shortened text.
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(9);
                    }
                } else {
                    // Without a dot the text is cut to 9 characters, e.g. 1234567890 becomes
                    // 123456789.
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(9);
                    }
                }

                if (s.toString().contains(".")) {

                    // This is the count of characters after the dot; over 2 keeps the dot plus two
                    // digits. For example, 12.345 gives 6 - 1 - 2 = 3, so it is cut to 12.34 and
                    // the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(s.length());
                    }
                }

                // A leading zero may only be followed by a dot: 05 is reset to 0, while 0.5 is
                // left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtAmount.setText(s.subSequence(0, 1));
                        mEtAmount.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtAmount.getText().toString().trim() != null && !mEtAmount.getText().toString().trim().equals("")) {
                    // A value that starts with a dot gets a zero in front, e.g. .5 becomes 0.5,
                    // and the method returns; the setText runs the watcher again, and that pass
                    // does the balance check.
                    if (mEtAmount.getText().toString().trim().substring(0, 1).equals(".")) {
                        mEtAmount.setText("0" + mEtAmount.getText().toString().trim());
                        mEtAmount.setSelection(1);
                        return;
                    }
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    // The whole text is parsed, and a value above the balance is replaced with
                    // String.valueOf(amount), e.g. with a balance of 50, typing 60 leaves 50.0.
                    double price = Double.valueOf(s.toString());
                    //如果输入的金额大于当前可以提现的金额，直接按最大提现的金额设置
                    if (amount != null && price > amount) {
                        mEtAmount.setText("" + String.valueOf(amount));
                    }
                }

            }
        });
    }

    @Override
    public void initData() {
        // The launching intent must carry a bundle extra named bundle; if its type key is absent,
        // getInt returns Bundle's default of 0.
        type = getIntent().getBundleExtra("bundle").getInt("type");
        mTvText.setText("可提现金额");
        mPresenter.purse_get_balance(type + "");
    }

    @OnClick({R.id.mBtnSure, R.id.mTvGlan, R.id.mTvSetPassword, R.id.mBtnSendSms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnSure:
                String password = mEtPassword.getText().toString();
                // This local amount holds the typed text and hides the Double field of the same
                // name inside this case.
                String amount = mEtAmount.getText().toString();
                String weChatNum = mTvWechatNum.getText().toString();
                String code = mEtCode.getText().toString();
                // The checks run in this order and stop at the first failure with a toast: amount,
                // linked account, SMS code, then a password of at least 6 characters, which also
                // rejects an empty one.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showShortToast("请输入提现金额");
                    return;
                }
                if (TextUtils.isEmpty(openId)) {
                    ToastUtil.showShortToast("请获取微信信息");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                if (password.length() < 6) {
                    ToastUtil.showShortToast("密码不能少于6位");
                    return;
                }
                // The linked account id fills the bankID slot, and the name slot is sent as an
                // empty string.
                mPresenter.purse_tixian_data(amount, pay_type, type + "", password, openId, "", code);
                break;
            case R.id.mTvGlan:
                doOauth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.mTvSetPassword:
                startActivity(SetPasswordActivity.class);
                break;
            case R.id.mBtnSendSms:
                // The code goes to the phone saved in PreferencesManager, with sms_type 0.
                String phone = PreferencesManager.getInstance().getPhone();
                mPresenter.send_sms(phone, "0");
                break;
        }
    }

    /**
     * 获取微信信息
     */
    private void doOauth(SHARE_MEDIA platform) {
        // Starts authorisation for the given platform; authListener receives the result, and its
        // success step fetches the account's profile.
        UMShareAPI.get(mContext).doOauthVerify(this, platform, authListener);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int actionType, Map<String, String> data) {
            // Authorisation alone does not fill the form: this second call fetches the profile,
            // and only its success sets openId and the shown nickname. Errors and cancels of this
            // second call are ignored.
            UMShareAPI.get(mContext).getPlatformInfo(WithdrawActivity.this, share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    openId = data.get("openid");
                    nickname = data.get("name");
                    mTvWechatNum.setText(nickname);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int actionType, Throwable t) {
            ToastUtil.showShortToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int actionType) {
            ToastUtil.showShortToast("您取消了授权");
        }
    };

    /**
     * 提现回调
     */
    @Override
    public void purse_tixian_data() {
        ToastUtil.showShortToast("申请提现成功！");
        // RESULT_OK tells the screen that started this one that the withdrawal was accepted.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 获取账户余额
     */
    @Override
    public void purse_get_balance(BalanceEntity data) {
        if (data != null) {
            // An isTrade value of 0 hides the set-password link; any other value shows it.
            mTvSetPassword.setVisibility(data.getIsTrade().equals("0") ? View.GONE : View.VISIBLE);
            // The amount string is parsed to a Double. From here the watcher caps typed values to
            // it, and the hint and label show it, e.g. ¥ 50.0.
            amount = Double.valueOf(data.getAmount());
            mEtAmount.setHint("最多可提现" + amount + "元");
            mTvAmount.setText("¥ " + amount);
        }
    }


    /**
     * 发送短信回调
     */
    @Override
    public void send_sms() {
        timeCountUtil.start();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter passes this transformer into each model request, which ties those requests
        // to this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_withdraw;
    }

    @Override
    public void getError(int id) {

    }

}
