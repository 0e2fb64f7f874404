/*
 * Builds and starts three renting requests: a paged list, deleting one entry, and updating one
 * entry's time. Each method puts its parameters and the stored user token into pairs for
 * Api.getUrl. It passes the same values again as separate arguments to the matching service
 * method. It then hands the result to BaseModel.subscribe with the caller's transformer and
 * listener, the same flags and the same loading text.
 */
package com.teldatix.job.main.tab5.c.myIssue;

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

public class MyIssueModel<T> extends BaseModel {

    /***
     *我的发布列表
     *@param page_no 页码
     */
    public void renting_get_renting_list(Context context, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at 20 here and again as the "20" argument below; changing only
        // one would make the URL and the call disagree.
        nameValuePairs.add(new BasicNameValuePair("page_size", "20"));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // page_no goes out as the caller's string unchanged, so the caller decides which page is
        // fetched.
        subscribe(context, Api.getApiService().renting_get_renting_list(Api.getUrl(Api.WsMethod.renting_get_renting_list, nameValuePairs),
                page_no, "20", PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    /***
     *删除发布的租房
     *@param id 租房id
     */
    public void renting_delete_renting_data(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Only the entry id and the token identify what is deleted; no other entry data is sent.
        subscribe(context, Api.getApiService().renting_delete_renting_data(Api.getUrl(Api.WsMethod.renting_delete_renting_data, nameValuePairs),
                id, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    /***
     *刷新发布的租房
     *@param id 租房id
     */
    public void renting_update_time_data(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Takes the same id and token parameters as delete and differs only in the endpoint and
        // the service method.
        subscribe(context, Api.getApiService().renting_update_time_data(Api.getUrl(Api.WsMethod.renting_update_time_data, nameValuePairs),
                id, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }
}
