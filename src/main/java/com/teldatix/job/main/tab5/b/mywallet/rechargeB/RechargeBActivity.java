/*
 * Checks the amount and the payment method, asks the presenter for an order, then hands the order
 * to Alipay or WeChat according to the radio button checked at that moment. onClick sends a
 * request only when the amount parses as a number above zero and a method is chosen.
 * purse_chongzhi_new_data reads mRbAlipay again when the order arrives, so the choice is never
 * stored. Alipay runs off the main thread, and its result returns through mHandler, which shows
 * the outcome; the WeChat path stores this activity and a pay type in App fields before sending
 * the request.
 */
package com.teldatix.job.main.tab5.b.mywallet.rechargeB;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.tools.alipay.PayResult;
import com.teldatix.job.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableTransformer;

import java.util.Map;

/**
 * Tops up the wallet: an amount, paid by Alipay or WeChat. Callers that wait for it (request
 * 1025) get result 1025 after a successful Alipay payment.
 */
public class RechargeBActivity extends BaseActivity<RechargeBContract.View, RechargeBContract.Presenter> implements RechargeBContract.View, View.OnClickListener {
    Toolbar mToolbar;
    TextView mTvTitle;
    EditText mEtAmount;
    RadioButton mRbAlipay;
    RadioButton mRbWechat;
    Button mBtnSubmit;

    private IWXAPI msgApi;
    /**
     * Message what-code that marks Alipay results for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // No committed view binding for this screen: the views are looked up here, before the
        // base class uses the toolbar.
        mToolbar = findViewById(R.id.mToolbar);
        mTvTitle = findViewById(R.id.mTvTitle);
        mEtAmount = findViewById(R.id.rechargeb_amount);
        mRbAlipay = findViewById(R.id.rechargeb_alipay);
        mRbWechat = findViewById(R.id.rechargeb_wechat);
        mBtnSubmit = findViewById(R.id.rechargeb_submit);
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
        mTvTitle.setText("充值");
    }

    @Override
    public int getLayoutId() {
        return R.layout.recharge_b_activity;
    }

    @Override
    public RechargeBContract.Presenter createPresenter() {
        return new RechargeBPresenter(mContext);
    }

    @Override
    public RechargeBContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // Created with a null app id; registerApp is called with the order's app id just before
        // each WeChat payment.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
    }

    @Override
    public void initListeners() {
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        String amount = mEtAmount.getText().toString().trim();
        // An amount that does not parse counts as zero and is rejected; the trimmed text, not the
        // parsed value, is what gets sent. Example: " 12.5 " passes and "12.5" is sent, while
        // "abc" or "0" shows the amount toast.
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            ToastUtil.showShortToast("请输入充值金额");
            return;
        }
        if (!mRbAlipay.isChecked() && !mRbWechat.isChecked()) {
            ToastUtil.showShortToast("请选择支付方式");
            return;
        }
        // If Alipay is checked it wins; otherwise the guard above means WeChat is checked.
        mPresenter.purse_chongzhi_new_data(amount, mRbAlipay.isChecked() ? "1" : "2");
    }

    @Override
    public void purse_chongzhi_new_data(PayEntity entity) {
        // The method is read from the radio button when the response arrives, so changing it while
        // the request is pending changes which SDK gets the order.
        if (mRbAlipay.isChecked()) {
            onAlipay(entity.getAli_sign());
        } else {
            onWxPay(entity);
        }
    }

    /**
     * 支付宝：PayTask.payV2 blocks, so it runs on its own thread and reports to mHandler.
     */
    private void onAlipay(final String ali_sign) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes; true asks the SDK to show its loading
                // view, and the returned map is wrapped in PayResult only on the main thread.
                Map<String, String> result = new PayTask(RechargeBActivity.this).payV2(ali_sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result back to the thread the handler belongs to,
                // where toasts and finish can run.
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 means paid.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.showShortToast("充值成功");
                    // setResult comes before finish so that the result reaches the caller; a
                    // failed payment leaves the screen open and sets no result.
                    setResult(1025);
                    finish();
                } else {
                    ToastUtil.showShortToast("支付失败");
                }
            }
        }
    };

    /**
     * 微信支付：WXPayEntryActivity shows the result; no WxPayType branch refreshes a wallet.
     */
    private void onWxPay(PayEntity entity) {
        PayReq req = new PayReq();
        req.appId = entity.getApp_id();
        req.partnerId = entity.getPartner();
        req.prepayId = entity.getPrepayid();
        // A fixed value; every other field is copied from the order entity.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        msgApi.registerApp(entity.getApp_id());
        // Set before sendReq, so both are in place by the time any WeChat callback runs.
        App.WxPayType = "0";
        App.fromActivity = this;
        msgApi.sendReq(req);
    }

    /**
     * A failed request leaves the form as it is and shows nothing here.
     */
    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
