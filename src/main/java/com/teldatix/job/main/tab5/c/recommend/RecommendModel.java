/*
 * Builds the wallet transaction list request with a fixed page size of 20 and the stored user
 * token, then subscribes to it.
 */
package com.teldatix.job.main.tab5.c.recommend;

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

public class RecommendModel<T> extends BaseModel {

    public void purse_get_list(Context context, String style, String type, String counts, final ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // These pairs only feed Api.getUrl to build the URL; the same values also go to the
        // service method as separate arguments.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("style", style));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("page_no", counts));
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().purse_get_list(Api.getUrl(Api.WsMethod.purse_get_list, params), style, type, counts, "20", PreferencesManager.getInstance().getToken());
        // The caller's transformer ties the request to the bound view's lifecycle.
        subscribe(context, observable, listener, transformer, false, true, "正在加载...");
    }
}
