/*
 * Shows the payment summary for one insurance policy and submits its payment. initData reads the
 * policy extras and requests the order details; orderinsure_create_detail_data fills the screen
 * and turns on balance payment when the balance covers the premium. On submit, the choice of
 * balance, Alipay or WeChat goes to orderinsure_pay_order. Its response either ends the flow, when
 * the balance covers the premium, or starts Alipay on a background thread (with results back on
 * mHandler) or a WeChat request. The static payInsuranceActivity holds the open instance until
 * finish.
 */
package com.teldatix.job.main.tab1.insurance.payInsurance;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.PayInsuranceEntity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.tools.alipay.AuthResult;
import com.teldatix.job.tools.alipay.PayResult;
import com.teldatix.job.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import io.reactivex.ObservableTransformer;

import java.util.Map;

public class PayInsuranceActivity extends BaseActivity<PayInsuranceContract.View, PayInsuranceContract.Presenter> implements PayInsuranceContract.View, View.OnClickListener {
    /**
     * Public static reference to the open instance, set when the layout is supplied and cleared in
     * finish.
     */
    public static PayInsuranceActivity payInsuranceActivity;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvPremium)
    TextView mTvPremium;//保费
    @BindView(R.id.mTvPay_method_text)
    TextView mTvPay_method_text;//缴费方式
    @BindView(R.id.mTvName)
    TextView mTvName;//保险商品
    @BindView(R.id.mTvRealName)
    TextView mTvRealName;//被保人
    @BindView(R.id.mTvStart_time)
    TextView mTvStart_time;//保单生效时间
    @BindView(R.id.mTvEnd_time)
    TextView mTvEnd_time;//保单终止时间
    @BindView(R.id.mLayBalance)
    LinearLayout mLayBalance;
    @BindView(R.id.mTvBalance)
    TextView mTvBalance;//钱包账户余额
    @BindView(R.id.mIvIsOpen)
    ImageView mIvIsOpen;
    @BindView(R.id.mEtBalance)
    EditText mEtBalance;//交易密码
    @BindView(R.id.mIvAlipay)
    ImageView mIvAlipay;
    @BindView(R.id.mIvWechat)
    ImageView mIvWechat;
    /**
     * is_open is set from the detail response and flipped by the balance toggle. It decides
     * whether the password is read and what flag goes with the pay request.
     */
    private boolean is_open = false;
    /**
     * Starts at "1", so Alipay is chosen until the user taps WeChat.
     */
    private String pay_type = "1";    //支付方式: 1支付宝 2微信
    /**
     * balance and price are kept as strings and parsed with Double.valueOf wherever they are
     * compared, so a non-numeric value throws NumberFormatException there.
     */
    private String balance = "0";    //账户余额
    private String price = "";    //保费
    private String password = ""; //交易密码
    private String insure_id = ""; //保险id
    private String is_social = ""; //是否有社保
    private String pay_method = ""; //缴费方式

    @Override
    public int getLayoutId() {
        // The static reference is set as a side effect of supplying the layout.
        payInsuranceActivity = this;
        return R.layout.activity_tab1_pay_insurance;
    }

    @Override
    public PayInsuranceContract.Presenter createPresenter() {
        return new PayInsurancePresenter(mContext);
    }

    @Override
    public PayInsuranceContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true).keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("支付保单");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // The WeChat API is created without an app id; registerApp is called just before each
        // request in onWxPay.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
    }

    @Override
    public void initData() {
        // The three extras are read once and sent unchanged with both the detail request and the
        // pay request.
        insure_id = getIntent().getStringExtra("insure_id");
        is_social = getIntent().getStringExtra("is_social");
        pay_method = getIntent().getStringExtra("pay_method");
        mPresenter.orderinsure_create_detail_data(insure_id, is_social, pay_method);
    }

    @Override
    public void getError(int type) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvIsOpen://判断是否使用余额支付
                // The toggle needs a positive balance but does not compare it with the premium.
                // Example: balance "0" only shows the toast, while "12.5" with a premium of "30"
                // can still be turned on.
                if (Double.valueOf(balance) <= 0) {
                    ToastUtil.showShortToast("余额不足，无法使用余额支付");
                } else {
                    is_open = !is_open;
                    mIvIsOpen.setImageResource(is_open ? R.mipmap.icon_yes : R.mipmap.icon_no);
                    mLayBalance.setVisibility(is_open ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.mLayAlipay://选择支付宝支付
                mIvAlipay.setImageResource(R.mipmap.icon_selected);
                mIvWechat.setImageResource(R.mipmap.icon_no_select);
                pay_type = "1";
                break;
            case R.id.mLayWechat://选择微信支付
                mIvAlipay.setImageResource(R.mipmap.icon_no_select);
                mIvWechat.setImageResource(R.mipmap.icon_selected);
                pay_type = "2";
                break;
            case R.id.mTvSubmit://提交数据
                if (!is_open && TextUtils.isEmpty(pay_type)) {
                    ToastUtil.showShortToast("请选择支付方式");
                    return;
                }
                // The password is read only when balance payment is on; otherwise the field keeps
                // its last value, empty at first.
                if (is_open) {
                    password = mEtBalance.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showShortToast("请输入交易密码");
                        return;
                    }
                }
                // The fourth argument is "1" when the balance is used and "0" when it is not.
                mPresenter.orderinsure_pay_order(insure_id, is_social, pay_method, is_open ? "1" : "0", pay_type, password);

                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The static reference is cleared after the base finish, so it no longer points at a
        // closing screen.
        payInsuranceActivity = null;
    }

    @Override
    public void orderinsure_create_detail_data(PayInsuranceEntity entity) {
        // A null entity leaves every default in place, so balance stays "0" and the toggle refuses
        // to turn on.
        if (entity != null) {
            balance = entity.getUser().getBalance();
            mTvBalance.setText("账户余额：" + balance);
            price = entity.getInsure().getPremium();
            mTvPremium.setText(price);
            mTvPay_method_text.setText(entity.getInsure().getPay_method_text());
            mTvName.setText(entity.getInsure().getName());
            mTvRealName.setText("被保人：" + entity.getUser().getRealName());
            mTvStart_time.setText("保单生效时间：" + entity.getInsure().getStart_time());
            mTvEnd_time.setText("保单终止时间：" + entity.getInsure().getEnd_time());
            // Example: balance "50.00" and premium "30.00" turn balance payment on and show the
            // password box; balance "10" turns it off.
            is_open = Double.valueOf(balance) >= Double.valueOf(price) ? true : false;
            mIvIsOpen.setImageResource(is_open ? R.mipmap.icon_yes : R.mipmap.icon_no);
            mLayBalance.setVisibility(is_open ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void orderinsure_pay_order(PayEntity entity) {
        if (entity != null) {
            // The response is treated as a completed payment only when the balance alone covers
            // the premium. Otherwise, even with the balance toggled on, the third-party payment
            // chosen in pay_type is started.
            if (is_open && Double.valueOf(balance) >= Double.valueOf(price)) {
                ToastUtil.showShortToast("支付成功");
                startActivity(new Intent(mContext, MyInsuranceActivity.class));
                finish();
            } else {
                // Only "1" (Alipay) and "2" (WeChat) start a payment; any other value does
                // nothing.
                switch (pay_type) {
                    case "1":
                        onAlipay(entity.getAli_sign());
                        break;
                    case "2":
                        // App.WxPayType and App.fromActivity are set before the request so the
                        // WeChat result can be matched to this screen outside this class.
                        App.WxPayType = "2";
                        onWxPay(entity.getApp_id(), entity.getPartner(), entity.getPrepayid(), entity.getNoncestr(), entity.getTimestamp(), entity.getSign());
                        break;
                }
            }
        }
    }

    private IWXAPI msgApi;

    private void onWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        // "Sign=WXPay" is the fixed package value of a WeChat app payment request.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        App.fromActivity = PayInsuranceActivity.this;
        msgApi.sendReq(request);
    }

    /**
     * Message codes for mHandler; onAlipay posts its result under SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The Handler is built while the activity is constructed, which binds it to the main looper.
     * Results sent from the payment thread are therefore handled on the UI thread, where toasts
     * and starting activities are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the result map that payV2 returned in onAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShortToast("支付成功");
                        startActivity(new Intent(mContext, MyInsuranceActivity.class));
                        finish();
                    } else {
                        ToastUtil.showShortToast("支付失败");
                        startActivity(new Intent(mContext, MyInsuranceActivity.class));
                        finish();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showShortToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showShortToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    private void onAlipay(String ali_sign) {
        final String orderInfo = ali_sign;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayInsuranceActivity.this);
                // payV2 blocks until the Alipay flow returns its result map, which is why it runs
                // off the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付，结果通过mHandler返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter this activity's lifecycle transformer for the detail and pay
        // requests.
        return bindToLifecycle();

    }
}
