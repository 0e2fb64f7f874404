/*
 * Builds the request for one page of recommended talents and passes it, with the caller's
 * transformer and listener, to the shared subscribe helper.
 */
package com.teldatix.job.main.tab5.c.talents;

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

public class TalentsModel<T> extends BaseModel {

    public void Recommend_get_list(Context context, String status, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // These pairs are used only to build the request URL; the same values also go to the API
        // call as separate arguments.
        List<NameValuePair> pairList = new ArrayList<>();
        pairList.add(new BasicNameValuePair("status", status));
        pairList.add(new BasicNameValuePair("page_no", page_no));
        // Page size is fixed at 20 rows, matching the argument passed below.
        pairList.add(new BasicNameValuePair("page_size", "20"));
        // The stored user token is read each time a request is made.
        pairList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService()
                .recommend_get_list(Api.getUrl(Api.WsMethod.recommend_get_list, pairList) ,status,page_no,"20",PreferencesManager.getInstance().getToken());
        // Subscribes with the caller's lifecycle transformer and listener, and passes the
        // "正在加载..." loading message.
        subscribe(context, observable, listener, transformer, false, true, "正在加载...");
    }
}
