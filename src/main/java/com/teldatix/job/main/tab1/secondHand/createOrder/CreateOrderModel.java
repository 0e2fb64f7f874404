/*
 * Sends the two checkout requests. Each method builds name/value pairs from its arguments and the
 * stored user token, and passes them with the method name to Api.getUrl. It also passes the same
 * values as separate arguments to the API service. It then hands the call to the base subscribe
 * together with the caller's listener and lifecycle transformer.
 */
package com.teldatix.job.main.tab1.secondHand.createOrder;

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

public class CreateOrderModel<T> extends BaseModel {
    //订单详情
    public void order_create_detail_data(Context context, String secondhandId, ObservableTransformer<T, T> transformer, ObserverResponseListener<String> listener) {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("secondhand_id", secondhandId));
        pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The token is read from PreferencesManager once for the pairs and again for the call
        // argument, each time taking the stored value at call time.
        subscribe(context, Api.getApiService().
                order_create_detail_data(Api.getUrl(Api.WsMethod.order_create_detail_data, pairs),secondhandId, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }
    //订单支付
    public void order_pay_order(Context context, String secondhandId, String address_id, String is_balance, String pay_type, String password, ObservableTransformer<T, T> transformer, ObserverResponseListener<String> listener) {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("secondhand_id", secondhandId));
        pairs.add(new BasicNameValuePair("address_id", address_id));
        pairs.add(new BasicNameValuePair("is_balance", is_balance));
        pairs.add(new BasicNameValuePair("pay_type", pay_type));
        // The password argument is sent under the name tradepassword.
        pairs.add(new BasicNameValuePair("tradepassword", password));
        pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Differs from the detail call only in the first boolean given to subscribe: true here,
        // false there. Both show the same loading text.
        subscribe(context, Api.getApiService().
                order_pay_order(Api.getUrl(Api.WsMethod.order_pay_order,pairs),secondhandId, address_id, is_balance, pay_type, password, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在加载...");
    }
}
