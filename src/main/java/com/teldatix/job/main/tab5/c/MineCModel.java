/*
 * Issues the two user requests for this screen. Each builds a parameter list holding the stored
 * user token, turns it into a request URL with Api.getUrl, and hands the resulting observable to
 * BaseModel.subscribe with the caller's lifecycle transformer and listener. The token is also
 * passed to the service method as a separate argument.
 */
package com.teldatix.job.main.tab5.c;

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

public class MineCModel<T> extends BaseModel {
    /**
     * The raw response reaches listener. The two boolean flags and the loading text go to
     * subscribe unchanged.
     */
    public void user_get_data(final Context context, final ObservableTransformer<T, T> lifecycle, final ObserverResponseListener listener) {
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(
                context,
                Api.getApiService().user_get_data(Api.getUrl(Api.WsMethod.user_get_data, data), PreferencesManager.getInstance().getToken()),
                listener,
                lifecycle,
                false,
                true, "正在加载...");
    }

    /**
     * Same request shape as user_get_data; only the service method and the WsMethod entry used for
     * the URL differ.
     */
    public void user_get_idcard(final Context context, final ObservableTransformer<T, T> lifecycle, final ObserverResponseListener listener) {
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(
                context,
                Api.getApiService().user_get_idcard(Api.getUrl(Api.WsMethod.user_get_idcard, data), PreferencesManager.getInstance().getToken()),
                listener,
                lifecycle,
                false,
                true, "正在加载...");
    }
}
