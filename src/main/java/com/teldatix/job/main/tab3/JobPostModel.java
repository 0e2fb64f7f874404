/*
 * Builds and starts the three position requests. Each method collects query parameters as
 * name-value pairs and turns them into a URL with Api.getUrl and the matching WsMethod constant.
 * It then calls the service method of the same name and hands the resulting stream to
 * BaseModel.subscribe, together with the caller's lifecycle transformer and listener.
 */
package com.teldatix.job.main.tab3;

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

public class JobPostModel<T> extends BaseModel {

    /**
     * Loading the data that need to add position
     */
    public void position_add_data_show(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The token is read from PreferencesManager at call time. It goes both into the URL
        // parameters and into the service call as a separate argument.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().position_add_data_show(Api.getUrl(Api.WsMethod.position_add_data_show, params), PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    public void position_get_list_subcategory(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, params), id), listener, transformer, false, true, "正在加载...");
    }

    public void position_get_data_position(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Unlike the other two methods, this one passes true as the first flag to subscribe; the
        // remaining arguments follow the same order.
        subscribe(context, Api.getApiService().position_get_data_position(Api.getUrl(Api.WsMethod.position_get_data_position, params), id, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在加载...");
    }
}
