/*
 * Sends the repay request for an insurance order. Each argument and the stored user token go into
 * a name-value list for Api.getUrl and again, in the same order, as ApiService arguments. The
 * string stream then goes to BaseModel.subscribe.
 */
package com.teldatix.job.main.tab5.c.myInsurance.againPay;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.utils.PreferencesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * T only types the caller's lifecycle transformer.
 */
public class MyInsurancePayModel<T> extends BaseModel {

    public void orderinsure_repay_order(Context context, String id, String is_again,String is_balance,String pay_type, String tradepassword, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("id", id));
        // The repay flag travels under the key is_againpay.
        nvps.add(new BasicNameValuePair("is_againpay", is_again));
        nvps.add(new BasicNameValuePair("is_balance", is_balance));
        nvps.add(new BasicNameValuePair("pay_type", pay_type));
        nvps.add(new BasicNameValuePair("tradepassword", tradepassword));
        nvps.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().orderinsure_repay_order(Api.getUrl(Api.WsMethod.orderinsure_repay_order, nvps), id, is_again, is_balance, pay_type, tradepassword,PreferencesManager.getInstance().getToken());
        // Unlike the list calls, this one passes true, true and a loading text to subscribe.
        subscribe(context, observable, observerResponseListener, bindLifecycle, true, true, "正在加载...");
    }

}
