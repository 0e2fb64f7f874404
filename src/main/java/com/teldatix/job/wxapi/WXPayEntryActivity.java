/*
 * Receives WeChat payment results and routes the user according to the payment flow stored in App.
 * onCreate and onNewIntent hand each incoming intent to the SDK, which calls back onResp. For pay
 * responses, onResp stores the error code in App.WxPayScuccess, shows a toast, and uses
 * App.WxPayType to open a list screen, finish an order screen or refresh screens through their
 * static instances, then finishes itself.
 */
package com.teldatix.job.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.main.tab1.insurance.payInsurance.PayInsuranceActivity;
import com.teldatix.job.main.tab1.secondHand.createOrder.CreateOrderActivity;
import com.teldatix.job.main.tab5.c.myBuy.MyBuyActivity;
import com.teldatix.job.main.tab5.c.myBuy.againPay.MyBuyPayActivity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.main.tab5.c.myInsurance.againPay.MyInsurancePayActivity;
import com.teldatix.job.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate and used again in onNewIntent, so it must exist before any new intent
     * arrives.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wx_pay);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // The SDK parses the intent and dispatches to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // Non-payment responses fall through without finish, leaving this activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d(TAG, "onPayFinish,errCode="+resp.errCode);
            // Kept in a static field so other screens can read the last result after this activity
            // closes.
            App.WxPayScuccess = resp.errCode;
            // Codes other than 0, -1 and -2 match neither branch, so no toast or navigation
            // happens before finish.
            if(App.WxPayScuccess == -1 || App.WxPayScuccess == -2) {
                String str = App.WxPayScuccess == -1 ? "支付失败" : "用户取消支付";
                ToastUtil.showShortToast(str);
                // WxPayType names the flow that started payment: 1 and 2 open the matching list
                // screen and close the order screen, 3 and 4 only refresh.
                if(App.WxPayType.equals("1")){
                    Intent mIntent = new Intent(App.getContext(), MyBuyActivity.class);
                    startActivity(mIntent);
                    // The static instance is null once that screen is gone, so it is checked
                    // before finishing.
                    if(CreateOrderActivity.createOrderActivity != null) {
                        CreateOrderActivity.createOrderActivity.finish();
                    }
                } else if(App.WxPayType.equals("2")){
                    Intent mIntent = new Intent(App.getContext(), MyInsuranceActivity.class);
                    startActivity(mIntent);
                    if(PayInsuranceActivity.payInsuranceActivity != null) {
                        PayInsuranceActivity.payInsuranceActivity.finish();
                    }
                }else if(App.WxPayType.equals("3")){
                    // On failure types 3 and 4 both refresh only MyBuyActivity; on success each
                    // also refreshes its own pay screen.
                    if(MyBuyActivity.myBuyActivity!= null) {
                        MyBuyActivity.myBuyActivity.setRefresh();
                    }
                }else if(App.WxPayType.equals("4")){
                    if(MyBuyActivity.myBuyActivity != null){
                        MyBuyActivity.myBuyActivity.setRefresh();
                    }
                }
            } else if(App.WxPayScuccess == 0) {
                ToastUtil.showShortToast("支付成功");
                if(App.WxPayType.equals("1")){
                    Intent mIntent = new Intent(App.getContext(), MyBuyActivity.class);
                    startActivity(mIntent);
                    if(CreateOrderActivity.createOrderActivity != null) {
                        CreateOrderActivity.createOrderActivity.finish();
                    }
                } else if(App.WxPayType.equals("2")){
                    Intent mIntent = new Intent(App.getContext(), MyInsuranceActivity.class);
                    startActivity(mIntent);
                    if(PayInsuranceActivity.payInsuranceActivity != null) {
                        PayInsuranceActivity.payInsuranceActivity.finish();
                    }
                } else if(App.WxPayType.equals("3")){
                    if(MyBuyActivity.myBuyActivity!= null) {
                        MyBuyActivity.myBuyActivity.setRefresh();
                    }
                    // Type 3 success additionally refreshes the insurance repayment screen.
                    if(MyInsurancePayActivity.myInsurancePayActivity != null){
                        MyInsurancePayActivity.myInsurancePayActivity.setRefresh();
                    }
                }else if(App.WxPayType.equals("4")){
                    if(MyBuyActivity.myBuyActivity != null){
                        MyBuyActivity.myBuyActivity.setRefresh();
                    }
                    // Type 4 success additionally refreshes the purchase repayment screen.
                    if(MyBuyPayActivity.myBuyPayActivity != null){
                        MyBuyPayActivity.myBuyPayActivity.setRefresh();
                    }
                }
            }
            // Every pay response closes this activity, whatever its error code.
            finish();
        }
    }
}
