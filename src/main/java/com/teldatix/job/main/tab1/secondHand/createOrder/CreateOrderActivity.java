/*
 * Runs the checkout screen for one second-hand item. It loads the order details for the item id
 * taken from the launching intent. The user then picks a delivery address, turns paying from the
 * account balance on or off, and chooses Alipay or WeChat before submitting through the presenter.
 * The presenter calls order_create_detail_data to fill the screen, and calls order_pay_order once
 * the server accepts the order. That second callback either ends the flow for a balance payment or
 * passes the server's signing data to the Alipay or WeChat SDK. The fields address_id, is_open,
 * pay_type, balance and price are shared between the click handler and these callbacks.
 */
package com.teldatix.job.main.tab1.secondHand.createOrder;

import android.annotation.SuppressLint;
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
import com.teldatix.job.entity.CreateOrderEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.main.tab5.c.address.AddressActivity;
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

public class CreateOrderActivity extends BaseActivity<CreateOrderContract.View, CreateOrderContract.Presenter> implements CreateOrderContract.View, View.OnClickListener {
    RoundedImageView mIvCover;
    TextView mTvShopTitle;
    TextView mTvShopPrice;
    LinearLayout mLayBalance;
    //========================地址管理========================
    TextView mTvLocation;
    LinearLayout mLayLocation;
    TextView mTvAddressName;
    TextView mTvAddress;
    //========================地址管理========================
    Toolbar mToolbar;
    TextView mTvTitle;
    /**
     * Static handle to the live instance. It is set when the base class asks for the layout id and
     * cleared in finish(), so it is null once the screen has closed.
     */
    public static CreateOrderActivity createOrderActivity;
    TextView mTvBalance;
    ImageView mIvIsOpen;
    EditText mEtBalance;
    ImageView mIvAlipay;
    ImageView mIvWechat;
    /**
     * Empty means no delivery address, and submit refuses to send while it stays empty. It is
     * filled from the order details or from the address picker's result.
     */
    private String address_id = "";
    /**
     * True when the balance should be used. The user can toggle it, and order_create_detail_data
     * overwrites it depending on whether the balance covers the total.
     */
    private boolean is_open = false;
    /**
     * "1" selects Alipay and "2" selects WeChat, matching the cases in order_pay_order; Alipay is
     * the default.
     */
    private String pay_type = "1";
    /**
     * Kept as the server's string and parsed with Double.valueOf at each comparison, so it must
     * stay a numeric string or those comparisons throw.
     */
    private String balance = "0";//余额
    private String id = "";
    private String password = "";
    /**
     * Order total from the details. After the server accepts payment it is compared with balance
     * to decide whether the balance alone settled the order.
     */
    private String price = "";
    TextView mTvPrice;
    TextView mTvFreight;
    TextView mTvTotal_price;
    /**
     * Values of Message.what that select the branch in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //支付
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that PayTask.payV2 returned in onAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShortToast("支付成功");
                        startActivity(new Intent(mContext, MyBuyActivity.class));
                        finish();
                    } else {
                        ToastUtil.showShortToast("支付失败");
                        startActivity(new Intent(mContext, MyBuyActivity.class));
                        finish();
                    }
                    break;
                }
                //auth授权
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
    //========================微信支付========================
    private IWXAPI msgApi;//微信支付

    @Override
    public int getLayoutId() {
        // Publishes the instance as soon as the base class asks for the layout.
        createOrderActivity = this;
        return R.layout.activity_tab1_create_order;
    }

    @Override
    public CreateOrderContract.View createView() {
        return this;
    }

    @Override
    public CreateOrderContract.Presenter createPresenter() {
        return new CreateOrderPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("购买商品");
    }

    @Override
    public void initViews() {
        //========================微信支付========================
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
    }

    @Override
    public void initData() {
        // This item id keys both the detail request and the later payment request.
        id = getIntent().getStringExtra("id");
        mPresenter.order_create_detail_data(id);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLayAddress://地址管理
                // Request code 1001 must match the check in onActivityResult, which reads name,
                // phone, address and id from the returned intent.
                startActivityForResult(new Intent(mContext, AddressActivity.class).putExtra("isSelect", true), 1001);
                break;
            case R.id.mLayAlipay://支付宝
                mIvAlipay.setImageResource(R.mipmap.icon_selected);
                mIvWechat.setImageResource(R.mipmap.icon_no_select);
                pay_type = "1";
                break;
            case R.id.mLayWechat://微信
                mIvAlipay.setImageResource(R.mipmap.icon_no_select);
                mIvWechat.setImageResource(R.mipmap.icon_selected);
                pay_type = "2";
                break;
            case R.id.mIvIsOpen://余额支付
                // Double.valueOf throws NumberFormatException if balance is not numeric. A zero or
                // negative balance leaves the toggle unchanged.
                if (Double.valueOf(balance) <= 0) {
                    ToastUtil.showShortToast("余额不足，无法使用余额支付");
                    return;
                }
                // Toggling also shows or hides mLayBalance, which holds the password field
                // mEtBalance that is read at submit.
                is_open = !is_open;
                mIvIsOpen.setImageResource(is_open ? R.mipmap.icon_yes : R.mipmap.icon_no);
                mLayBalance.setVisibility(is_open ? View.VISIBLE : View.GONE);
                break;
            case R.id.mTvSubmit://支付
                // Checks run in order: address, then payment method, then the password when the
                // balance is on. The first failure shows a toast and nothing is sent.
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtil.showShortToast("请选择地址");
                    return;
                }
                if (!is_open && TextUtils.isEmpty(pay_type)) {
                    ToastUtil.showShortToast("请选择支付方式");
                    return;
                }
                if (is_open) {
                    password = mEtBalance.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showShortToast("请输入交易密码");
                        return;
                    }
                }
                // is_balance is sent as "1" or "0". pay_type is sent even when the balance is on,
                // because order_pay_order falls back to it when the balance does not cover the
                // price.
                mPresenter.order_pay_order(id, address_id, is_open ? "1" : "0", pay_type, password);
                break;
        }
    }

    //订单详情
    @Override
    public void order_create_detail_data(CreateOrderEntity entity) {
        // A null entity leaves the screen untouched. The entity's user, address and item are used
        // without null checks, so the reply must contain all three.
        if (entity != null) {
            balance = entity.getUser().getBalance();
            //========================地址管理========================
            address_id = entity.getAddress().getId();
            price = entity.getSecondhandle().getTotal_price();
            // An empty address id shows the prompt view mTvLocation instead of the address block.
            if (TextUtils.isEmpty(address_id)) {
                mLayLocation.setVisibility(View.GONE);
                mTvLocation.setVisibility(View.VISIBLE);
            } else {
                mLayLocation.setVisibility(View.VISIBLE);
                mTvLocation.setVisibility(View.GONE);
                mTvAddressName.setText(entity.getAddress().getName() + "  " + entity.getAddress().getPhone());
                mTvAddress.setText(entity.getAddress().getAddress());
            }
            //========================地址管理========================
            mTvBalance.setText("账户余额：" + balance);
            GlideApp.with(mContext)
                    .load(entity.getSecondhandle().getPic_url())
                    .placeholder(R.mipmap.icon_center_default)
                    .error(R.mipmap.icon_center_default)
                    .into(mIvCover);
            mTvShopTitle.setText(entity.getSecondhandle().getTitle());
            mTvShopPrice.setText("¥ " + entity.getSecondhandle().getPrice());
            mTvPrice.setText("¥ " + entity.getSecondhandle().getPrice());
            mTvFreight.setText("¥ " + entity.getSecondhandle().getFreight());
            mTvTotal_price.setText("¥ " + entity.getSecondhandle().getTotal_price());
            // Balance payment switches on automatically when the balance covers the total. For
            // example, balance "120" and total "99.50" give 120 >= 99.5, so is_open becomes true
            // and the password row appears; balance "80" turns it off. This overrides any earlier
            // toggle by the user.
            if (Double.valueOf(balance) >= Double.valueOf(entity.getSecondhandle().getTotal_price())) {
                is_open = true;
            } else {
                is_open = false;
            }
            mIvIsOpen.setImageResource(is_open ? R.mipmap.icon_yes : R.mipmap.icon_no);
            mLayBalance.setVisibility(is_open ? View.VISIBLE : View.GONE);
        }
    }

    //订单支付
    @Override
    public void order_pay_order(PayEntity entity) {
        if (entity != null) {
            // The balance settles the order only when it was enabled and covers price. With
            // is_open true, balance "50" and price "30", the flow ends here. With balance "20" the
            // toggle can still be on, since any balance above 0 allows it, so the flow falls
            // through to Alipay or WeChat by pay_type.
            if (is_open && Double.valueOf(balance) >= Double.valueOf(price)) {
                ToastUtil.showShortToast("支付成功");
                startActivity(new Intent(mContext, MyBuyActivity.class));
                finish();
            } else {
                // A pay_type other than "1" or "2" does nothing.
                switch (pay_type) {
                    case "1"://支付宝支付
                        onAlipay(entity.getAli_sign());
                        break;
                    case "2"://微信
                        // Stored on App before the WeChat request is built; onWxPay also stores
                        // this activity on App.
                        App.WxPayType = "1";
                        onWxPay(entity.getApp_id(), entity.getPartner(), entity.getPrepayid(), entity.getNoncestr(), entity.getTimestamp(), entity.getSign());
                        break;
                }
            }
        }
    }


    //========================微信支付========================
    private void onWxPay(String app_id, String partner, String prepayid, String nonceStr, String timeStamp, String sign) {
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = partner;
        payReq.prepayId = prepayid;
        // "Sign=WXPay" is the fixed package value the WeChat open SDK takes for app payment.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        // The app id is registered on every payment, right before sendReq.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        App.fromActivity = this;
        msgApi.sendReq(payReq);
    }

    //========================支付宝支付========================
    private void onAlipay(String ali_sign) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, so it runs on its own thread. The
                // result map is posted to mHandler to get back to the main thread.
                PayTask alipay = new PayTask(CreateOrderActivity.this);
                Map<String, String> result = alipay.payV2(ali_sign, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//========================地址管理========================
        if (requestCode == 1001) {
            // Only a RESULT_OK reply replaces the address; a cancelled pick keeps the previous
            // address_id. data is read without a null check here.
            if (resultCode == RESULT_OK) {
                mTvAddressName.setText(data.getStringExtra("name") + "  " + data.getStringExtra("phone"));
                mTvAddress.setText(data.getStringExtra("address"));
                address_id = data.getStringExtra("id");
                mLayLocation.setVisibility(View.VISIBLE);
                mTvLocation.setVisibility(View.GONE);
            }
        }
//========================地址管理========================
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void finish() {
        super.finish();
        // Clearing after super.finish() stops the static handle from pointing at a closed screen.
        createOrderActivity = null;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base class's lifecycle transformer to the presenter, so its request streams
        // are tied to this activity's lifecycle.
        return bindToLifecycle();
    }
}
