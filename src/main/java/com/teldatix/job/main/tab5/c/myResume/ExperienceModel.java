/*
 * Builds the list and delete requests for resume entries and hands them to BaseModel.subscribe
 * with the caller's lifecycle transformer and response listener. Each call sends its values twice:
 * once in the name-value list that Api.getUrl uses to build the method URL, and once as direct
 * service arguments that must match.
 */
package com.teldatix.job.main.tab5.c.myResume;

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

public class ExperienceModel<T> extends BaseModel {

    public void user_get_list_exp(Context context, String type, ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", type));
        // Only page 1, with up to 20 entries, is requested; no later page is ever asked for here.
        params.add(new BasicNameValuePair("page_no", "1"));
        params.add(new BasicNameValuePair("page_size", "20"));
        // The token is read from PreferencesManager on each call, so a new login applies to the
        // next request.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().user_get_list_exp(Api.getUrl(Api.WsMethod.user_get_list_exp, params), type, "1", "20", PreferencesManager.getInstance().getToken()), responseListener, transformer, false, true, "正在加载...");
    }

    public void delete_add_data_exp(Context context, String id, String type, ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // Same argument order as the list call: first the URL, then id, type and token, matching
        // the name-value list above.
        subscribe(context, Api.getApiService().delete_add_data_exp(Api.getUrl(Api.WsMethod.delete_add_data_exp, params), id, type, PreferencesManager.getInstance().getToken()), responseListener, transformer, false, true, "正在加载...");
    }

}
