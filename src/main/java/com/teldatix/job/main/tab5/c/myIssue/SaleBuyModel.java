/*
 * Builds the requests that list, delete and refresh the time of the current user's second-hand
 * posts, and hands each one to BaseModel.subscribe with the caller's lifecycle transformer and
 * listener. Each request carries the user token. The same values go into the parameter list given
 * to Api.getUrl and also, as separate arguments, to the matching ApiService method.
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

public class SaleBuyModel<T> extends BaseModel {

    /**
     * 获取列表
     */
    public void secondhand_get_second_list(Context context, String pageNo, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener l) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page_no", pageNo));// 当前页
        // The page size "20" is repeated as a literal in the service call below, so change both
        // together.
        params.add(new BasicNameValuePair("page_size", "20"));// 每页条数
        // The token is read from PreferencesManager on every call rather than being held by the
        // model.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The loading text and the two flags pass straight to subscribe; the reply is handled only
        // by the listener l.
        subscribe(context, Api.getApiService().secondhand_get_second_list(Api.getUrl(Api.WsMethod.secondhand_get_second_list, params),
                pageNo, "20", PreferencesManager.getInstance().getToken()), l, lifecycleTransformer, false, true, "正在加载...");
    }

    /**
     * 删除
     */
    public void secondhand_delete_second_data(Context context, String id, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener l) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().secondhand_delete_second_data(Api.getUrl(Api.WsMethod.secondhand_delete_second_data, params),
                id, PreferencesManager.getInstance().getToken()), l, lifecycleTransformer, false, true, "正在加载...");
    }

    /**
     * 修改
     */
    public void secondhand_update_time_data(Context context, String id, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener l) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Delete and update-time send the same two parameters; only the WsMethod key and the
        // service method differ.
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().secondhand_update_time_data(Api.getUrl(Api.WsMethod.secondhand_update_time_data, params),
                id, PreferencesManager.getInstance().getToken()), l, lifecycleTransformer, false, true, "正在加载...");
    }
}
