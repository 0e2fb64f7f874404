/*
 * Drives the find-password screen. It checks the phone, code and passwords locally, then hands
 * each request to FindPassPresenter, which calls back send_sms or forget_data_password only when
 * the server answers with code "0". A successful SMS request starts timeCountUtil on the send
 * button, and a successful reset shows a toast and closes the screen. The fields found in
 * onContentChanged are used by initImmersionBar, initViews and initListeners, so they must be set
 * first.
 */
package com.teldatix.job.main.user.findpass;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.utils.TimeCountUtil;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

/**
 * Find password, started from login: phone, SMS code, the new password twice. On success it
 * closes and the user logs in with the new password.
 */
public class FindPassActivity extends BaseActivity<FindPassContract.View, FindPassContract.Presenter> implements FindPassContract.View, View.OnClickListener {
    Toolbar mToolbar;
    TextView mTvTitle;
    EditText mEtPhone;
    EditText mEtCode;
    Button mBtnSendSms;
    EditText mEtPassword;
    EditText mEtRePassword;
    Button mBtnSubmit;

    /**
     * Built in initViews with the send button and the values 60000 and 1000. It is started only
     * from send_sms() and cancelled in onDestroy, so it never runs after the screen is gone.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // No committed view binding for this screen: the views are looked up here, before the
        // base class uses the toolbar.
        mToolbar = findViewById(R.id.mToolbar);
        mTvTitle = findViewById(R.id.mTvTitle);
        mEtPhone = findViewById(R.id.findpass_phone);
        mEtCode = findViewById(R.id.findpass_code);
        mBtnSendSms = findViewById(R.id.findpass_send_sms);
        mEtPassword = findViewById(R.id.findpass_password);
        mEtRePassword = findViewById(R.id.findpass_repassword);
        mBtnSubmit = findViewById(R.id.findpass_submit);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("找回密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_pass_activity;
    }

    @Override
    public FindPassContract.Presenter createPresenter() {
        return new FindPassPresenter(mContext);
    }

    @Override
    public FindPassContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, mBtnSendSms);
    }

    @Override
    public void initListeners() {
        mBtnSendSms.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, so the phone check below runs before either request;
        // the send button needs nothing more than a valid phone.
        String phone = mEtPhone.getText().toString().trim();
        // Same phone rule as login: 11 digits starting with 1.
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtil.showShortToast("请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.findpass_send_sms) {
            mPresenter.send_sms(phone);
            return;
        }
        // Only the code is trimmed; the passwords are taken as typed, so spaces count toward the
        // length and toward the match.
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        String repassword = mEtRePassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        // Example: "12345" is rejected here, while "123456" goes on to the match check.
        if (password.length() < 6) {
            ToastUtil.showShortToast("密码不能少于6位");
            return;
        }
        if (!password.equals(repassword)) {
            ToastUtil.showShortToast("两次输入的密码不一致");
            return;
        }
        // Both passwords go to the server even though they were just compared equal.
        mPresenter.forget_data_password(phone, code, password, repassword);
    }

    @Override
    public void send_sms() {
        // The presenter calls this only after the server accepts the request, so a refused request
        // does not start the countdown.
        timeCountUtil.start();
    }

    @Override
    public void forget_data_password() {
        ToastUtil.showShortToast("密码已重置，请使用新密码登录");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen destroyed before initViews built the timer.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter passes this transformer to the models, so their requests follow this
        // activity's lifecycle.
        return bindToLifecycle();
    }
}
