/*
 * Builds and sends the two requests behind paying again, each through BaseModel.subscribe with the
 * caller's lifecycle transformer and listener.
 */
package com.teldatix.job.main.tab5.c.myBuy.againPay;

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

public class AgainPayModel<T> extends BaseModel {

    public void order_create_detail_data(Context context,String secondhand_id, ObservableTransformer<T, T> bind,
                                         ObserverResponseListener observerResponseListener) {
        // The parameter list, including the stored user token, is used only to build the request
        // URL through Api.getUrl; the same values are passed again as separate arguments to the
        // service call.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("secondhand_id",secondhand_id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String s = Api.getUrl(Api.WsMethod.order_create_detail_data,params);
        // The two true flags and the loading text go to BaseModel.subscribe unchanged.
        subscribe(context,Api.getApiService().order_create_detail_data(s,secondhand_id, PreferencesManager.getInstance().getToken()), observerResponseListener, bind, true, true,"正在加载...");
    }
    public void order_repay_order(Context context,String id,String is_balance,String pay_type,String tradepassword,ObservableTransformer<T, T> bind,
                                   ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id",id));
        params.add(new BasicNameValuePair("is_balance",is_balance));
        params.add(new BasicNameValuePair("pay_type", pay_type));
        // All four payment fields are passed on as given, with no null or empty check at this
        // level.
        params.add(new BasicNameValuePair("tradepassword", tradepassword));
        // The token is read from PreferencesManager twice per call, once for the URL and once for
        // the service argument, so both values come from the same store.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String s = Api.getUrl(Api.WsMethod.order_repay_order,params);
        subscribe(context,Api.getApiService().order_repay_order(s,id,is_balance,pay_type,tradepassword, PreferencesManager.getInstance().getToken()), observerResponseListener, bind, true, true,"正在加载...");
    }
}
