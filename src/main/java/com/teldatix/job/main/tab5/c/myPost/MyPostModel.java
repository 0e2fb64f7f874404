/*
 * Builds the request for one page of the current user's job list and hands it to
 * BaseModel.subscribe with the caller's lifecycle transformer and listener.
 */
package com.teldatix.job.main.tab5.c.myPost;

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

public class MyPostModel<T> extends BaseModel {

    /**
     * 获取列表
     */
    public void user_get_list_myJob(Context context, String status, String lat, String lng, String pageNo, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener l) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("status", status));
        // isMy is always "1" and page_size is always "20"; the same literals are repeated in the
        // service call below and must stay in step.
        params.add(new BasicNameValuePair("isMy", "1"));
        params.add(new BasicNameValuePair("my_lat", lat));
        params.add(new BasicNameValuePair("my_lng", lng));
        params.add(new BasicNameValuePair("page_no", pageNo));// 当前页
        params.add(new BasicNameValuePair("page_size", "20"));// 每页条数
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The values go both into the parameter list given to Api.getUrl and, one by one, to the
        // service method, in the order status, isMy, lat, lng, page, size, token.
        subscribe(context, Api.getApiService().user_get_list_myJob(Api.getUrl(Api.WsMethod.user_get_list_myJob, params),
                status, "1", lat, lng, pageNo, "20", PreferencesManager.getInstance().getToken()), l, lifecycleTransformer, false, true, "正在加载...");
    }
}
