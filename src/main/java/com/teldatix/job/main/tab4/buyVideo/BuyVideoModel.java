/*
 * Builds and starts the two network requests of the buy-video screen. Each method collects its
 * parameters and the stored user token as name-value pairs and turns them, with the method name,
 * into a URL via Api.getUrl. It then hands the service call to BaseModel.subscribe together with
 * the caller's lifecycle transformer and listener. The token also goes to the service as its own
 * argument, apart from the URL.
 */
package com.teldatix.job.main.tab4.buyVideo;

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

public class BuyVideoModel<T> extends BaseModel {

    public void video_get_list(Context context, ObservableTransformer<T, T> tObservableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> noencoded = new ArrayList<>();
        // Only the user token is sent for the list request.
        noencoded.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String wsMethodUrl = Api.getUrl(Api.WsMethod.video_get_list, noencoded);

        // The last argument is the loading text "正在加载..." (loading); both flags go to subscribe
        // unchanged.
        subscribe(context,
                Api.getApiService().video_get_list(wsMethodUrl, PreferencesManager.getInstance().getToken()),
                listener,
                tObservableTransformer,
                false, true, "正在加载...");
    }

    public void video_add_video_order(Context context, String settingId, String pay_type, String is_balance, String tradePassword, ObservableTransformer<T, T> tObservableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> noencoded = new ArrayList<>();
        // The query names differ from the Java names: settingId is sent as settingID, pay_type as
        // payType, and the password as tradePassword.
        noencoded.add(new BasicNameValuePair("settingID", settingId));
        noencoded.add(new BasicNameValuePair("payType", pay_type));
        noencoded.add(new BasicNameValuePair("is_balance", is_balance));
        noencoded.add(new BasicNameValuePair("tradePassword", tradePassword));
        noencoded.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String wsMethodUrl = Api.getUrl(Api.WsMethod.video_add_video_order, noencoded);

        // The same four values are passed again as separate service arguments, besides being
        // encoded into wsMethodUrl.
        subscribe(context,
                Api.getApiService().video_add_video_order(wsMethodUrl,settingId, pay_type,is_balance,tradePassword, PreferencesManager.getInstance().getToken()),
                listener,
                tObservableTransformer,
                false, true, "正在加载...");
    }
}
