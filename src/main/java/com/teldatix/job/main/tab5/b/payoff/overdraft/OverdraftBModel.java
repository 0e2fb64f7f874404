/*
 * Sends a user's two overdraft requests, each built the same way. The parameters plus the stored
 * user token go into a name-value list that Api.getUrl turns into the URL. The same values are
 * passed again as service arguments. BaseModel.subscribe then runs the call with the caller's
 * transformer, its listener and a "loading" text.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft;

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

public class OverdraftBModel<T> extends BaseModel {
    public void wages_get_advance_list(Context context, String user_id, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> nvs = new ArrayList<>();
        nvs.add(new BasicNameValuePair("user_id", user_id));
        nvs.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at 20 and appears twice, in the URL list and as the service
        // argument. Changing one without the other would send two different values.
        nvs.add(new BasicNameValuePair("page_size", "20"));
        nvs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService()
                .wages_get_advance_list(
                        Api.getUrl(Api.WsMethod.wages_get_advance_list, nvs),
                        user_id,
                        page_no,
                        "20",
                        PreferencesManager.getInstance().getToken()
                ), listener, transformer, false, true, "正在加载...");
    }

    /**
     * Fetches the user's summary figures; only user_id and the token are sent, with no paging.
     */
    public void wages_get_advance_data(Context context, String user_id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> nvs = new ArrayList<>();
        nvs.add(new BasicNameValuePair("user_id", user_id));
        nvs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService()
                .wages_get_advance_data(
                        Api.getUrl(Api.WsMethod.wages_get_advance_data, nvs),
                        user_id,
                        PreferencesManager.getInstance().getToken()
                ), listener, transformer, false, true, "正在加载...");
    }
}
