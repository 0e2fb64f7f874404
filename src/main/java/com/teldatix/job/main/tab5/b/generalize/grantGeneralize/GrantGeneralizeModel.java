/*
 * Builds the two requests for this flow. Each method packs its arguments and the stored user token
 * into name-value pairs and turns them into a URL with Api.getUrl. It then calls the matching API
 * service method with that URL and the same values, and hands the observable to the base subscribe
 * with the caller's transformer, listener and a loading message.
 */
package com.teldatix.job.main.tab5.b.generalize.grantGeneralize;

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

public class GrantGeneralizeModel<T> extends BaseModel {

    public void balance_details_get_data(Context context, String position_id, ObservableTransformer<T, T> transformer,
                                         ObserverResponseListener listener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("position_id", position_id));
        // The token is read at call time, so a token saved after a new login is used by the next
        // request.
        nvps.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        String url = Api.getUrl(Api.WsMethod.balance_details_get_data, nvps);
        subscribe(context, Api.getApiService().balance_details_get_data(url, position_id, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");

    }

    public void balance_details_create_data(Context context, String position_id, String tradepassword,String amount,
                                            ObservableTransformer<T, T> transformer,
                                            ObserverResponseListener listener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("position_id", position_id));
        nvps.add(new BasicNameValuePair("tradepassword", tradepassword));
        nvps.add(new BasicNameValuePair("amount", amount));
        nvps.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        String url = Api.getUrl(Api.WsMethod.balance_details_create_data, nvps);
        // The trade password and amount go both into the URL parameters and into separate
        // arguments of the service call.
        subscribe(context, Api.getApiService().balance_details_create_data(url, position_id,tradepassword,amount, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");

    }

}
