/*
 * Issues the two résumé-screen network requests. Each method collects its arguments as name-value
 * pairs so Api.getUrl can build the request URL. It then also passes the same values as separate
 * arguments to the matching ApiService call. The resulting observable goes to BaseModel.subscribe
 * with the caller's lifecycle transformer and listener, the same flags and a loading message.
 */
package com.teldatix.job.main.tab2.resume;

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

/**
 * T only links the transformer type to subscribe; the presenter creates this model as a raw type.
 */
public class ResumeModel<T> extends BaseModel {
    /**
     * @param degree    学历
     * @param key_title 关键词搜索
     * @param position  职业类别
     * @param work      经验
     * @param my_lat    经纬度
     * @param my_lng    经纬度
     * @param sortID    排序
     */
    public void resume_get_list(final Context context, String cityID, String degree, String key_title, String salary, String position,
                                String work, String my_lat, String my_lng, String sortID, String pageNo, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // This list feeds only the URL builder; the values must stay in step with the arguments
        // passed to the service call below, or the two will describe different queries.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cityID", cityID));
        params.add(new BasicNameValuePair("degree", degree));
        params.add(new BasicNameValuePair("key_title", key_title));
        params.add(new BasicNameValuePair("salary", salary));
        params.add(new BasicNameValuePair("position", position));
        params.add(new BasicNameValuePair("work", work));
        params.add(new BasicNameValuePair("my_lat", my_lat));
        params.add(new BasicNameValuePair("my_lng", my_lng));
        params.add(new BasicNameValuePair("sortID", sortID));
        params.add(new BasicNameValuePair("page_no", pageNo));
        // Page size is fixed at 20 here and again in the service call; changing one without the
        // other makes them disagree.
        params.add(new BasicNameValuePair("page_size", "20"));
        // The token is read here and again for the service call, so both get the value stored when
        // this method runs.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().resume_get_list(Api.getUrl(Api.WsMethod.resume_get_list, params), cityID, degree, key_title, salary,
                position, work, my_lat, my_lng, sortID, pageNo, "20", PreferencesManager.getInstance().getToken())
                , observerResponseListener, observableTransformer, false, true, "正在加载...");
    }

    public void position_get_list_subcategory(Context context, String id, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        // Only the category id is sent; no user token is added for this request.
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, params), id)
                , observerResponseListener, observableTransformer, false, true, "正在加载...");
    }
}
