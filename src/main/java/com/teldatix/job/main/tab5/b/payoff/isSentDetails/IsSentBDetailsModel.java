/*
 * Builds and sends the detail request for one wage record. The id and the stored user token go
 * into a name-value list that Api.getUrl turns into the URL. They are also passed again as
 * separate service arguments. BaseModel.subscribe then runs the call with the caller's lifecycle
 * transformer, its listener and a "loading" text.
 */
package com.teldatix.job.main.tab5.b.payoff.isSentDetails;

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

public class IsSentBDetailsModel<T> extends BaseModel {
    public void wages_get_data(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> nvs = new ArrayList<>();
        nvs.add(new BasicNameValuePair("id", id));
        nvs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService()
                .wages_get_data(
                        Api.getUrl(Api.WsMethod.wages_get_data, nvs),
                        id,
                        PreferencesManager.getInstance().getToken()
                ), listener, transformer, false, true, "正在加载...");
    }
}
