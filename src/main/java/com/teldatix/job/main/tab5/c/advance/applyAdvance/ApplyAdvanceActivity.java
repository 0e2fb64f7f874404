/*
 * Salary-advance request screen: the user types an amount and sees the fee and net sum recomputed
 * on every keystroke. The user then links a WeChat account through UMeng OAuth, enters a trade
 * password and confirms in a dialog before the presenter submits the request. Each resume asks the
 * presenter for the advance limit, the fee rate and the company user ID. The limit caps the typed
 * amount and the rate feeds the fee shown. The amount, fee and WeChat openid are state shared by
 * the text watcher, the click handler and the presenter callbacks, and a successful submission
 * opens the salary list and closes this screen.
 */
package com.teldatix.job.main.tab5.c.advance.applyAdvance;

import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.main.tab5.c.advance.AdvanceContract;
import com.teldatix.job.main.tab5.c.advance.AdvancePresenter;
import com.teldatix.job.main.tab5.c.advance.salaryList.SalaryListActivity;
import com.teldatix.job.main.tab5.setting.setPassword.SetPasswordActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.ObservableTransformer;

import java.util.Map;

/**
 * View fields are assigned from the layout by ApplyAdvanceActivity_ViewBinding and set back to
 * null when it unbinds.
 */
public class ApplyAdvanceActivity extends BaseActivity<AdvanceContract.View, AdvanceContract.Presenter> implements AdvanceContract.View {

    Toolbar mToolbar;
    TextView mTvTitle;
    Button mBtnSure;
    TextView mTvAmount;
    TextView mTvAmount_title;
    TextView mTvText;
    EditText mEtAmount;
    TextView mTvWechatNum;
    EditText mEtName;
    EditText mEtPassword;
    TextView mTvAdvanceAmount;
    TextView mTvServiceCharge;
    TextView mTvAggregate;
    TextView mTvGlan;
    TextView mTvSetPassword;
    /**
     * Upper limit for the typed amount; it stays 0.0 until wages_get_advance_data arrives, so any
     * positive entry before then is clamped to "0.0".
     */
    private Double advance_amount = 0.00; //可预支金额
    private String pay_type = "1"; //预支类型
    private String companyUserID = "";
    /**
     * Fee rate, 0.03 only until the server's procedures value replaces it; at 0.03 an advance of
     * 100 carries a fee of 3.0.
     */
    private double procedures = 0.03;
    /**
     * Last parsed value of the amount field; the click handler reads the field text instead,
     * through a local variable of the same name.
     */
    private double amount;
    /**
     * Fee rounded to cents, shown in the confirm dialog and sent with the request.
     */
    private double serviceAmount;

    /**
     * Filled only after WeChat authorization completes; submitting is blocked while it is empty.
     */
    private String openId = "";
    private String nickname = "";

    @Override
    public AdvanceContract.Presenter createPresenter() {
        return new AdvancePresenter(mContext);
    }

    @Override
    public AdvanceContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads the toolbar below the status bar, and keyboardEnable lets the content move
        // when the soft keyboard opens so the password field stays reachable.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The screen reuses the withdraw layout, so the title and button text are replaced here
        // and the labels in initData.
        mTvTitle.setText("申请预支工资");
        mBtnSure.setText("确认预支");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_withdraw;
    }

    @Override
    public void initListeners() {
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the integer part at nine digits: in "1234567890.5" the point is at index
                // 10, so the text becomes "123456789.5" with the cursor after the ninth digit.
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {//小数点前数字是否超过9位数
                        s = s.toString().subSequence(0,
                                9) + s.toString().substring(s.toString().indexOf("."));
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(9);
                    }
                } else {
                    // Without a point the whole text is capped, so "1234567890" becomes
                    // "123456789".
                    if (s.toString().length() > 9) {//整数是否超过9位数字
                        s = s.toString()
                                .subSequence(0, 9);
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(9);
                    }
                }

                // Keeps at most two decimals: for "12.345", 6 - 1 - 2 = 3 exceeds 2, so the text
                // is cut at index 2 + 3 and becomes "12.34".
                if (s.toString().contains(".")) {//小数点后只能两位数
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(s.length());
                    }
                }

                // A leading zero followed by another digit, as in "05", collapses to "0". The
                // return skips the fee update because setText fires this watcher again, and that
                // pass recomputes with "0".
                if (s.toString().startsWith("0") && s.toString().trim()
                        .length() > 1 && !s.toString().substring(1, 2)
                        .equals(".")) {
                    mEtAmount.setText(s.subSequence(0, 1));
                    mEtAmount.setSelection(1);
                    return;
                }
                // An empty field or a lone point counts as zero, so parseDouble never sees them.
                if (TextUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
                    amount = 0.00;
                } else {
                    amount = Double.parseDouble(s.toString());
                }
                mTvAdvanceAmount.setText("¥" + amount);
                // The fee is the rate times the amount, rounded to cents through Math.round on
                // hundredths: 33.33 × 0.03 = 0.9999, which becomes 99.99 and rounds to 100, giving
                // 1.0.
                serviceAmount = amount * procedures;
                serviceAmount = (double) (Math.round(serviceAmount * 100)) / 100;
                mTvServiceCharge.setText("¥" + serviceAmount);
                // The net amount received is the amount minus the rounded fee.
                mTvAggregate.setText("¥" + (amount - serviceAmount));
            }

            @Override
            public void afterTextChanged(Editable s) {
                //开头字符为.自动在前补0
                if (mEtAmount.getText()
                        .toString()
                        .trim() != null && !mEtAmount.getText()
                        .toString()
                        .trim()
                        .equals("")) {
                    if (mEtAmount.getText()
                            .toString()
                            .trim()
                            .substring(0, 1)
                            .equals(".")) {
                        mEtAmount.setText("0" + mEtAmount.getText().toString().trim());
                        // The cursor goes after the added zero, and the setText call runs the
                        // watcher again, so "." is then handled as "0.".
                        mEtAmount.setSelection(1);
                    }
                }
                // Anything above the limit is replaced by the limit itself, so 600 with a limit of
                // 500.0 becomes "500.0". The setText call runs the watcher again, which recomputes
                // the fee and net for the limit.
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    if (Double.valueOf(s.toString()) > advance_amount) {
                        mEtAmount.setText("" + String.valueOf(advance_amount));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        mTvText.setText("可预支工资");
        mTvAmount_title.setText("预支金额");
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public void user_get_idcard(BalanceEntity entity) {
    }

    /**
     * Single click entry point, wired by the binding class to the confirm button, the set-password
     * link and the WeChat link.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnSure:
                final String password = mEtPassword.getText()
                        .toString();
                final String amount = mEtAmount.getText()
                        .toString();
                mTvWechatNum.getText()
                        .toString();
                // The checks run in the order amount, WeChat link, password; the first failure
                // shows a toast and stops.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showShortToast("请输入预支金额");
                    return;
                }
                if (TextUtils.isEmpty(openId)) {
                    ToastUtil.showShortToast("请获取微信信息");
                    return;
                }
                if (password.length() < 6) {
                    ToastUtil.showShortToast("密码不能少于6位");
                    return;
                }

                // The fee in the message is the one the watcher last computed for the current
                // text.
                InfoDialog infoDialog = new InfoDialog(mContext, "", "打工存钱不容易，本次预支将产生" + serviceAmount + "元手续费，请理性预支。");
                infoDialog.setCancelButtonText("取消");
                infoDialog.setConfirmButtonText("确认预支");
                infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sends the raw amount text rather than the parsed field, the fee as a
                        // string and the company user ID from wages_get_wagas_data; empty strings
                        // fill the other slots.
                        mPresenter.wages_update_advance_data(pay_type, password, amount, openId, "", serviceAmount + "", "", companyUserID);
                    }
                });
                infoDialog.show();
                break;
            case R.id.mTvSetPassword:
                startActivity(SetPasswordActivity.class);
                break;
            case R.id.mTvGlan:
                // Starts WeChat authorization; openId is set only once the two steps in
                // authListener both complete.
                doOauth(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    private void doOauth(SHARE_MEDIA share_media) {
        UMShareAPI.get(mContext).doOauthVerify(this, share_media, authListener);
    }

    /**
     * Authorization runs in two steps: verification first, then on success a profile request whose
     * result supplies the openid and the nickname shown. Errors in the profile step are ignored
     * and leave openId unchanged.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            UMShareAPI.get(mContext).getPlatformInfo(ApplyAdvanceActivity.this, platform, new UMAuthListener() {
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
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showShortToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showShortToast("您取消了授权");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the set-password screen or the WeChat app
        // refreshes the limit, the fee rate and the company user ID.
        mPresenter.wages_get_advance_data("");
        mPresenter.wages_get_wagas_data();
    }

    @Override
    public void wages_get_advance_data(SalaryListEntity entity) {
        if (entity != null) {
            // The set-password link shows only when isTrade is "1".
            mTvSetPassword.setVisibility(entity.getIsTrade()
                    .equals("1") ? View.VISIBLE : View.GONE);
            advance_amount = Double.valueOf(entity.getRewardAmount());
            mTvAmount.setText("¥ " + entity.getRewardAmount());
            // Later keystrokes use the server rate; fees already shown are not recomputed until
            // the text changes.
            procedures = Double.parseDouble(entity.getProcedures());
            mEtAmount.setHint("最多可预支" + advance_amount + "元");
        }

    }

    @Override
    public void wages_update_advance_data(SalaryListEntity entity) {
        if (entity != null) {
            // A non-null result counts as success: the salary list opens and this screen closes,
            // so back does not return to the filled form.
            startActivity(SalaryListActivity.class);
            finish();
        }
    }

    @Override
    public void wages_get_wagas_data(SalaryListEntity entity) {
        if (entity != null) {
            companyUserID = entity.getCompanyUserID();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the base class's bindToLifecycle transformer for its streams.
        return bindToLifecycle();
    }
}
