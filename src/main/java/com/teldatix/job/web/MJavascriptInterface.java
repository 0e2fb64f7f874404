package com.teldatix.job.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.teldatix.job.main.tab1.insurance.payInsurance.PayInsuranceActivity;
import com.teldatix.job.main.tab1.secondHand.createOrder.CreateOrderActivity;
import com.teldatix.job.main.tab5.c.myClaimSettlement.upLoadPic.UpLoadPicActivity;
import com.teldatix.job.main.tab5.c.myInsurance.againPay.MyInsurancePayActivity;
import com.teldatix.job.main.tab5.c.myInsurance.electronic.ElectronicActivity;
import com.teldatix.job.main.tab5.c.myInsurance.linkman.LinkmanActivity;
import com.teldatix.job.main.tab5.c.myInsurance.paymentRecords.PaymentRecordsActivity;

/**
 * The bridge that the app's H5 pages call as window.android: it opens the app's own screens for
 * what a page cannot do itself (paying, filing a claim, the policy's documents). Every method
 * takes Strings, as a page passes them; the extras are those the opened screens read.
 */
public class MJavascriptInterface {

    private Activity mActivity;
    private WebView mWebView;

    public MJavascriptInterface(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    /**
     * Insurance product page: buy the policy (PayInsuranceActivity).
     */
    @JavascriptInterface
    public void payInsurance(String insure_id, String is_social, String pay_method) {
        mActivity.startActivity(new Intent(mActivity, PayInsuranceActivity.class)
                .putExtra("insure_id", insure_id)
                .putExtra("is_social", is_social)
                .putExtra("pay_method", pay_method));
    }

    /**
     * Second-hand item page: buy the item (CreateOrderActivity).
     */
    @JavascriptInterface
    public void buySecondHand(String id) {
        mActivity.startActivity(new Intent(mActivity, CreateOrderActivity.class).putExtra("id", id));
    }

    /**
     * Unpaid policy page shown in MyInsurancePayActivity: open its pay panel. Elsewhere it does
     * nothing.
     */
    @JavascriptInterface
    public void showWindow(String id, String price, String balance, String is_again) {
        if (mActivity instanceof MyInsurancePayActivity) {
            ((MyInsurancePayActivity) mActivity).showWindow(id, price, balance, is_again);
        }
    }

    /**
     * Policy page: show the electronic policy at url (ElectronicActivity), which can mail it.
     */
    @JavascriptInterface
    public void lookPolicy(String url, String id) {
        mActivity.startActivity(new Intent(mActivity, ElectronicActivity.class)
                .putExtra("url", url)
                .putExtra("id", id));
    }

    /**
     * Policy page: edit the policy's emergency contact (LinkmanActivity).
     */
    @JavascriptInterface
    public void linkman(String id) {
        mActivity.startActivity(new Intent(mActivity, LinkmanActivity.class).putExtra("id", id));
    }

    /**
     * Policy page: list the policy's payments (PaymentRecordsActivity).
     */
    @JavascriptInterface
    public void paymentRecords(String id) {
        mActivity.startActivity(new Intent(mActivity, PaymentRecordsActivity.class).putExtra("id", id));
    }

    /**
     * Policy page: file a claim for the policy (UpLoadPicActivity). phone is the service number
     * that screen dials; the other texts are shown on it.
     */
    @JavascriptInterface
    public void claimSettlement(String order_id, String insure_id, String phone, String name, String real_name,
                                String claim_scope, String time_jz) {
        mActivity.startActivity(new Intent(mActivity, UpLoadPicActivity.class)
                .putExtra("order_id", order_id)
                .putExtra("insure_id", insure_id)
                .putExtra("phone", phone)
                .putExtra("name", name)
                .putExtra("real_name", real_name)
                .putExtra("claim_scope", claim_scope)
                .putExtra("time_jz", time_jz));
    }

    /**
     * The page's own back button: the previous page, or leave the screen from the first one.
     */
    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mActivity.finish();
                }
            }
        });
    }
}
