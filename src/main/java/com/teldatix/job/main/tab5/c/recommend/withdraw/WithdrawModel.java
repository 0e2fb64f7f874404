/*
 * Builds the three requests of the withdrawal screen: withdraw, balance and send SMS. Each method
 * puts its parameters in a NameValuePair list for Api.getUrl and passes the same values again as
 * separate arguments to the matching ApiService call. It then hands the resulting observable to
 * subscribe along with the caller's transformer and listener.
 */
package com.teldatix.job.main.tab5.c.recommend.withdraw;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WithdrawModel<T> extends BaseModel {
    /**
     * 提现
     */
    public void purse_tixian_data(Context context, String amount, String mode, String style,
                                  String tradepassword, String bankID, String name, String code,
                                  ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> paramsValues = new ArrayList<>();
        paramsValues.add(new BasicNameValuePair("amount", amount));
        paramsValues.add(new BasicNameValuePair("mode", mode));
        paramsValues.add(new BasicNameValuePair("style", style));
        paramsValues.add(new BasicNameValuePair("tradepassword", tradepassword));
        paramsValues.add(new BasicNameValuePair("bankID", bankID));
        paramsValues.add(new BasicNameValuePair("name", name));
        paramsValues.add(new BasicNameValuePair("code", code));
        // The withdraw and balance requests both add the saved user token, read from
        // PreferencesManager for the list and again for the call argument; the SMS request adds
        // none.
        paramsValues.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The values in paramsValues and the separate arguments must stay in step; changing one
        // without the other sends different data to Api.getUrl and to the service call.
        subscribe(context, Api.getApiService().purse_tixian_data(Api.getUrl(Api.WsMethod.purse_tixian_data, paramsValues), amount, mode, style, tradepassword, bankID, name, code, PreferencesManager.getInstance().getToken()),
          listener, transformer, false, true, "正在加载...");
    }

    /**
     * 获取账户余额
     */
    public void purse_get_balance(Context context, String style, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> paramsValues = new ArrayList<>();
        paramsValues.add(new BasicNameValuePair("style", style));
        paramsValues.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().purse_get_balance(Api.getUrl(Api.WsMethod.purse_get_balance, paramsValues), style, PreferencesManager.getInstance().getToken()),
          listener, transformer, false, true, "正在加载...");
    }

    /**
     * 发送短信
     */
    public void send_sms(Context context, String phone, String sms_type, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> paramsValues = new ArrayList<>();
        paramsValues.add(new BasicNameValuePair("phone", phone));
        paramsValues.add(new BasicNameValuePair("sms_type", sms_type));
        // isRegister is fixed at 0 and is sent both in the list and as the last call argument.
        paramsValues.add(new BasicNameValuePair("isRegister", "0"));
        // Unlike the other two requests, this subscribe passes true as its first flag and shows
        // its own sending text.
        subscribe(context, Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, paramsValues), phone, sms_type, "0"),
          listener, transformer, true, true, "正在发送...");
    }
}
