/*
 * Builds and starts the three network calls for this screen. Each method puts its arguments and
 * the user_token from PreferencesManager into a name/value list, and Api.getUrl turns that list
 * into the request URL. The same values also go to the ApiService method as separate arguments.
 * BaseModel.subscribe then runs the call with the caller's transformer and listener, two fixed
 * flags and a loading message.
 */
package com.teldatix.job.main.tab5.b.payoff.details;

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

/**
 * T only types the transformer parameters. The presenter holds this class as a raw type.
 */
public class PayOffBDetailsModel<T> extends BaseModel {

    public void wages_get_data(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The token is read from PreferencesManager twice, once for the URL list and once for the
        // service argument.
        subscribe(context, Api.getApiService().wages_get_data(Api.getUrl(Api.WsMethod.wages_get_data, params), id, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    public void user_is_set_tradepassword(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_is_set_tradepassword(Api.getUrl(Api.WsMethod.user_is_set_tradepassword, params), PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    public void wages_create_data(Context context, String payment_mode, String id, String tradepassword, String month, String amount, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("payment_mode", payment_mode));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("tradepassword", tradepassword));
        params.add(new BasicNameValuePair("month", month));
        params.add(new BasicNameValuePair("amount", amount));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The trade password and the amount travel both in the URL built from params and as
        // separate service arguments.
        subscribe(context, Api.getApiService().wages_create_data(Api.getUrl(Api.WsMethod.wages_create_data, params), payment_mode, id, tradepassword, month, amount, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }
}
