/*
 * Shows a web page for an insurance order and, when showWindow is called, a native sheet to repay
 * that order by account balance, Alipay or WeChat Pay. Submitting sends the stored order id and
 * choices to the presenter. Its PayEntity reply either ends the flow when the balance covers the
 * price or starts the chosen third-party SDK. Alipay runs on a worker thread and reports back
 * through mHandler, and a success hides the sheet and reloads the page. A static reference to the
 * live instance is set in initViews and cleared in finish, which also asks the insurance list to
 * refresh.
 */
package com.teldatix.job.main.tab5.c.myInsurance.againPay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.tools.alipay.AuthResult;
import com.teldatix.job.tools.alipay.PayResult;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.web.MJavascriptInterface;
import com.teldatix.job.web.WebViewLifecycleUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableTransformer;

import java.util.Map;

public class MyInsurancePayActivity extends BaseActivity<MyInsurancePayContract.View, MyInsurancePayContract.Presenter> implements View.OnClickListener, MyInsurancePayContract.View {

    Toolbar mToolbar;
    TextView mTvTitle;
    WebView mWebView;
    RelativeLayout mRlyPayWindow;
    LinearLayout mLayBalance;
    TextView mTvBalance;
    ImageView mIvIsOpen;
    EditText mEtBalance;
    ImageView mIvAlipay;
    ImageView mIvWechat;
    TextView mTvPrice;

    /**
     * Set once the views are ready and cleared in finish, so other classes can reach the open
     * screen; it is null when none is showing.
     */
    public static MyInsurancePayActivity myInsurancePayActivity;

    /**
     * WeChat API handle, created in initViews and used by onWxPay.
     */
    private IWXAPI msgApi;
    private boolean is_open = false; //是否使用余额支付

    private String pay_type = "1"; //支付方式 1：支付宝 2：微信
    private String balance = "0"; //余额
    private String price = ""; //需要支付的钱数
    private String id = ""; //保险ID

    private String password = ""; //交易密码

    private String is_again = ""; //标识是否复支

    /**
     * Page address from the launching intent, kept so setRefresh can reload it.
     */
    private String url = "";

    /**
     * Message codes that tell mHandler which SDK result a message carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public MyInsurancePayContract.Presenter createPresenter() {
        return new MyInsurancePayPresenter(mContext);
    }

    @Override
    public MyInsurancePayContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar's back arrow finishes the screen, which in turn triggers the list refresh in
        // finish.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("保单详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_my_insurance_pay;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

        msgApi = WXAPIFactory.createWXAPI(mContext, null);

        mWebView.getSettings().setJavaScriptEnabled(true); // 支持js
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.setBackgroundColor(0); // 设置背景色
        mWebView.getSettings().setSupportZoom(true); //支持缩放
        mWebView.getSettings().setBuiltInZoomControls(false); //不显示webView缩放按钮
        mWebView.getSettings().setUseWideViewPort(true); //设置此属性，可任意比例缩放
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // No caching, so every load, including the one in setRefresh, fetches the page again.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, a secure page may not load insecure sub-resources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        MJavascriptInterface mji = new MJavascriptInterface(this, mWebView);
        // Page scripts reach MJavascriptInterface under the name "android".
        mWebView.addJavascriptInterface(mji, "android");
        myInsurancePayActivity = this;
    }

    @Override
    public void getError(int type) {

    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String protocol = Uri.parse(url).getScheme();
            if (protocol != null) {
                protocol = protocol.toLowerCase();
            }
            // Only the current page's host stays in this view, where the page can reach the
            // app's bridge; links to other hosts open in the browser.
            if ("http".equalsIgnoreCase(protocol)
                    || "https".equalsIgnoreCase(protocol)) {
                String host = Uri.parse(url).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                    mWebView.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling stops the load of any page whose certificate fails, instead of showing
            // it.
            sslErrorHandler.cancel();
        }

    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView web, int progress) {

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvClose: //关闭
                mRlyPayWindow.setVisibility(View.GONE);
                break;
            case R.id.mIvIsOpen: //是否开启余额支付
                // A balance of zero or less cannot be switched on; balance must parse as a number
                // or Double.valueOf throws.
                if(Double.valueOf(balance)<=0){
                    ToastUtil.showShortToast("余额不足，无法使用余额支付");
                    return;
                }
                is_open = !is_open;
                mIvIsOpen.setImageResource(is_open ? R.mipmap.icon_yes : R.mipmap.icon_no);
                mLayBalance.setVisibility(is_open ? View.VISIBLE : View.GONE);
                break;
            case R.id.mLayAlipay: //支付宝支付
                mIvAlipay.setImageResource(R.mipmap.icon_selected);
                mIvWechat.setImageResource(R.mipmap.icon_no_select);
                pay_type = "1";
                break;
            case R.id.mLayWechat: //微信支付
                mIvAlipay.setImageResource(R.mipmap.icon_no_select);
                mIvWechat.setImageResource(R.mipmap.icon_selected);
                pay_type = "2";
                break;
            case R.id.mTvSubmit: //提交
                if (!is_open && TextUtils.isEmpty(pay_type)) {
                    ToastUtil.showShortToast("请选择支付方式");
                    return;
                }
                // The password field is read only when balance is on; is_balance then goes to the
                // presenter as "1" or "0", with pay_type unchanged.
                if (is_open && TextUtils.isEmpty(password = mEtBalance.getText().toString())) {
                    ToastUtil.showShortToast("请输入交易密码");
                    return;
                }
                mPresenter.orderinsure_repay_order(id, is_again, is_open ? "1" : "0", pay_type, password);
                break;
        }
    }

    /**
     * Opens the sheet and stores the order details that submit will send; only the visibility
     * change is posted to the UI thread. Balance is switched on when it covers the price: balance
     * "50" against price "30" turns it on, while "20" against "30" leaves it off. Both strings
     * must parse as numbers.
     */
    public void showWindow(String id, String price, String balance,String is_again) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRlyPayWindow.setVisibility(View.VISIBLE);
            }
        });
        this.id = id;
        this.balance = balance;
        this.price = price;
        this.is_again = is_again;
        is_open = Double.valueOf(this.balance)>=Double.valueOf(this.price);
        mIvIsOpen.setImageResource(is_open ? R.mipmap.icon_yes : R.mipmap.icon_no);
        mLayBalance.setVisibility(is_open ? View.VISIBLE : View.GONE);
        mTvBalance.setText("账户余额："+balance);
        mTvPrice.setText("需支付：¥"+this.price);
    }

    public void setRefresh(){
        // Hides the sheet and reloads the page from url.
        mRlyPayWindow.setVisibility(View.GONE);
        mWebView.loadUrl(url);
    }

    @Override
    public void orderinsure_repay_order(PayEntity data) {
        // A null reply does nothing. With balance on and the balance at least the price, e.g. 100
        // against 80, the order counts as paid here. Otherwise pay_type "1" starts Alipay with the
        // server's sign and "2" starts WeChat Pay.
        if (data != null) {
            if(is_open && Double.valueOf(balance)>=Double.valueOf(price)){
                ToastUtil.showShortToast("支付成功");
                setRefresh();
            }else{
                switch (pay_type) { //支付方式
                    case "1":
                        onAlipay(data.getAli_sign());
                        break;
                    case "2":
                        App.WxPayType = "3";
                        onWxPay(data.getApp_id(), data.getPartner(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                        break;
                }
            }
        }
    }

    private void onWxPay(String app_id, String partner, String prepayid, String noncestr, String timestamp, String sign) {
        // The prepay id, nonce, timestamp and sign come from the server reply; the package value
        // is the fixed "Sign=WXPay".
        PayReq request = new PayReq();
        request.appId = "WECHAT_APP_ID_PLACEHOLDER";
        request.partnerId = partner;
        request.prepayId = prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // The app is registered and this activity recorded in App.fromActivity before the request
        // is sent to WeChat.
        App.fromActivity = this;
        msgApi.sendReq(request);
    }

    private void onAlipay(String ali_sign) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts
        // its result map to mHandler. The true argument lets the SDK show its own loading UI.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyInsurancePayActivity.this);
                Map<String, String> result = alipay.payV2(ali_sign, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created without a looper argument, this Handler binds to the thread that builds the
     * activity, so SDK results are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success and refreshes; any other status shows a
                    // failure toast and leaves the sheet open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShortToast("支付成功");
                        setRefresh();
                    } else {
                        ToastUtil.showShortToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // Authorization needs both status "9000" and result code "200"; the auth code
                    // is shown either way.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showShortToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        ToastUtil.showShortToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void onResume() {
        // WebViewLifecycleUtils acts on the WebView before the base class handles each of resume,
        // pause and destroy.
        WebViewLifecycleUtils.onResume(mWebView);
        super.onResume();
    }

    @Override
    public void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // After finishing, the insurance list is refreshed if it is open, and the static reference
        // is cleared so it no longer holds this screen.
        super.finish();
        if(MyInsuranceActivity.myInsuranceActivity!=null){
            MyInsuranceActivity.myInsuranceActivity.setRefresh();
        }
        myInsurancePayActivity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's history; only at the start of that history does it
        // leave the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
