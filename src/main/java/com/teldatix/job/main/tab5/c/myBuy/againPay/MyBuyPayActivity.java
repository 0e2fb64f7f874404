/*
 * Re-pay screen for an unpaid purchase order. initData reads the "id" and "order_id" extras and
 * asks for the order details. The reply fills in the address, item and prices, and turns balance
 * payment on when the balance covers the total. Submit sends order_repay_order with the balance
 * flag, the pay type and the trading password. If the balance covered the order, the reply means
 * the order is paid; otherwise the reply's fields start an Alipay payment on a worker thread, with
 * the result coming back through mHandler, or a WeChat request whose result arrives in another
 * activity. In both successful cases the open order list, MyBuyActivity.myBuyActivity, is told to
 * refresh.
 */
package com.teldatix.job.main.tab5.c.myBuy.againPay;

import android.annotation.SuppressLint;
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
import com.teldatix.job.entity.CreateOrderEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.main.tab5.c.myBuy.MyBuyActivity;
import com.teldatix.job.tools.alipay.AuthResult;
import com.teldatix.job.tools.alipay.PayResult;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableTransformer;

import java.util.Map;

public class MyBuyPayActivity extends BaseActivity<AgainPayContract.View, AgainPayContract.Presenter>
        implements AgainPayContract.View, View.OnClickListener {
    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvAddressName;
    TextView mTvAddress;
    TextView mTvLocation;
    LinearLayout mLayLocation;
    RoundedImageView mIvCover;
    TextView mTvShopTitle;
    TextView mTvShopPrice;
    LinearLayout mLayBalance;
    TextView mTvBalance;
    ImageView mIvIsOpen;
    EditText mEtBalance;
    ImageView mIvAlipay;
    ImageView mIvWechat;
    TextView mTvPrice;
    TextView mTvFreight;
    TextView mTvTotal_price;
    /**
     * Whether the account balance is used; set by the details reply and toggled by mIvIsOpen.
     */
    private boolean is_open = false;
    /**
     * "1" Alipay, "2" WeChat; Alipay until the user picks otherwise.
     */
    private String pay_type = "1";
    /**
     * Server string parsed with Double.valueOf wherever it is compared; it is "0" until the
     * details arrive, so the toggle refuses before then.
     */
    private String balance = "0";
    private String id = "";
    private String order_id = "";
    /**
     * Read from mEtBalance only when balance is on; otherwise the last value read (empty at first)
     * is sent.
     */
    private String password = "";
    /**
     * The order total from the details, compared with balance when the repay reply comes back.
     */
    private String price = "";
    private IWXAPI msgApi;
    /** The open re-pay screen, for WXPayEntryActivity to close after a WeChat payment succeeds. */
    public static MyBuyPayActivity myBuyPayActivity;


    @Override
    public AgainPayContract.Presenter createPresenter() {
        return new AgainPayPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar below the status bar and keeps the layout adjusting to the soft
        // keyboard, so the password field stays reachable.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBuyPayActivity.this.finish();
            }
        });
        mTvTitle.setText("重新支付");
    }

    @Override
    public void initViews() {
        // Created without an app id; onWxPay registers one just before sending.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // Static handle for the WeChat result side; onDestroy clears it only if it still points
        // here, so a newer screen's handle survives.
        myBuyPayActivity = this;
    }

    /** Called by WXPayEntryActivity when the WeChat payment succeeded: the order is paid. */
    public void setRefresh() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (myBuyPayActivity == this) {
            myBuyPayActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        id = this.getIntent().getStringExtra("id");
        order_id = this.getIntent().getStringExtra("order_id");
        mPresenter.order_create_detail_data(id);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_again_pay;
    }

    @Override
    public AgainPayContract.View createView() {
        return this;
    }

    @Override
    public void getError(int errorType) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvSubmit:
                // Without the balance a pay method is needed; with the balance the trading
                // password is needed instead, and pay_type is sent either way.
                if (!is_open) {
                    if (TextUtils.isEmpty(pay_type)) {
                        ToastUtil.showShortToast("请选择支付方式");
                        return;
                    }

                } else {
                    password = mEtBalance.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showShortToast("请输入交易密码");
                        return;
                    }
                }
                // The second argument is "1" when the balance is used and "0" otherwise.
                mPresenter.order_repay_order(order_id, is_open ? "1" : "0", pay_type, password);
                break;
            case R.id.mIvIsOpen:
                // The toggle only works with a positive balance: a balance of "0" gives 0 <= 0 and
                // shows the toast.
                if (Double.valueOf(balance) <= 0) {
                    ToastUtil.showShortToast("余额不足，无法使用余额支付");
                } else {
                    is_open = !is_open;
                    // The icon and the password row follow the flag, which is set in the next
                    // line.
                    mIvIsOpen.setImageResource(is_open ? R.mipmap.icon_yes : R.mipmap.icon_no);
                    mLayBalance.setVisibility(is_open ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.mLayAlipay:
                // The two methods act as a single choice: picking one clears the other's mark.
                mIvAlipay.setImageResource(R.mipmap.icon_selected);
                mIvWechat.setImageResource(R.mipmap.icon_no_select);
                pay_type = "1";
                break;
            case R.id.mLayWechat:
                mIvAlipay.setImageResource(R.mipmap.icon_no_select);
                mIvWechat.setImageResource(R.mipmap.icon_selected);
                pay_type = "2";
                break;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {

        return bindToLifecycle();
    }

    @Override
    public void order_create_detail_data(CreateOrderEntity createOrderEntity) {
        if (createOrderEntity != null) {
            // Kept for the toggle check and for deciding what the repay reply means.
            balance = createOrderEntity.getUser().getBalance();
            price = createOrderEntity.getSecondhandle().getTotal_price();
            // Shows the filled address block and hides the prompt row.
            mLayLocation.setVisibility(View.VISIBLE);
            mTvLocation.setVisibility(View.GONE);
            mTvAddressName.setText(createOrderEntity.getAddress().getName() + "  " + createOrderEntity.getAddress().getPhone());
            mTvAddress.setText(createOrderEntity.getAddress().getAddress());
            mTvBalance.setText("账户余额：" + balance);
            GlideApp.with(mContext).load(createOrderEntity.getSecondhandle().getPic_url())
                    .placeholder(R.mipmap.icon_center_default)
                    .error(R.mipmap.icon_center_default)
                    .into(mIvCover);
            mTvShopTitle.setText(createOrderEntity.getSecondhandle().getTitle());
            mTvShopPrice.setText("¥ " + createOrderEntity.getSecondhandle().getPrice());
            mTvPrice.setText("¥ " + createOrderEntity.getSecondhandle().getPrice());
            mTvFreight.setText("¥ " + createOrderEntity.getSecondhandle().getFreight());
            mTvTotal_price.setText("¥ " + createOrderEntity.getSecondhandle().getTotal_price());
            // For example, balance "50.00" with total "30.00" turns the balance on; balance "20"
            // with that total leaves it off, so a third-party method is used by default.
            if (Double.valueOf(balance) >= Double.valueOf(createOrderEntity.getSecondhandle().getTotal_price())) {
                is_open = true;
            } else {
                is_open = false;
            }
            mIvIsOpen.setImageResource(is_open ? R.mipmap.icon_yes : R.mipmap.icon_no);
            mLayBalance.setVisibility(is_open ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void order_repay_order(PayEntity payEntity) {
        if (payEntity != null) {
            // The reply itself does not say which path applied; local state decides. With balance
            // on, balance 20 and price 30, the code still goes to the third-party switch.
            if (is_open && Double.valueOf(balance) >= Double.valueOf(price)) {
                ToastUtil.showShortToast("支付成功");

                // The order list may already be closed, so it is refreshed only if its static
                // handle is set.
                if (MyBuyActivity.myBuyActivity != null) {
                    MyBuyActivity.myBuyActivity.setRefresh();
                }
                finish();
            } else {
                switch (pay_type) {
                    case "1":
                        onAlipay(payEntity.getAli_sign());

                        break;
                    case "2":
                        // Shared App state is written before the request goes out, because the
                        // WeChat result is delivered to another activity.
                        App.WxPayType = "4";
                        onWxPay(payEntity.getApp_id(), payEntity.getPartner(), payEntity.getPrepayid(),
                                payEntity.getNoncestr(), payEntity.getTimestamp(), payEntity.getSign());

                        break;

                }

            }
        }
    }

    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 支付宝
     */
    private void onAlipay(String ali_sign) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread; true lets
        // the SDK show its loading view.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyBuyPayActivity.this);
                Map<String, String> result = alipay.payV2(ali_sign, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map is handed to mHandler so that the toast and finish run on the
                // main thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShortToast("支付成功");

                        // Same ending as the balance path: refresh the list, then close this
                        // screen.
                        if (MyBuyActivity.myBuyActivity != null) {
                            MyBuyActivity.myBuyActivity.setRefresh();
                        }
                        finish();
                    } else {
                        ToastUtil.showShortToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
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

    /**
     * 微信支付
     */
    private void onWxPay(String appid, String partnerid, String prepayid,
                         String noncestr, String timestamp, String sign) {

        // The request fields come from the server's order reply; packageValue is the fixed value
        // the WeChat SDK expects for app payments.
        PayReq parms = new PayReq();
        parms.appId = "YOUR_WECHAT_APP_ID";
        parms.partnerId = partnerid;
        parms.prepayId = prepayid;
        parms.packageValue = "Sign=WXPay";
        parms.nonceStr = noncestr;
        parms.timeStamp = timestamp;
        parms.sign = sign;
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Lets the WeChat result side reach this screen; the outcome is not reported back to
        // sendReq's caller.
        App.fromActivity = this;
        msgApi.sendReq(parms);
    }


}
