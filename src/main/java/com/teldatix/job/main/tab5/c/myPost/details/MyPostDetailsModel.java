/*
 * Sends the request for one submitted posting's details. The id and the stored user token go into
 * the name-value list used to build the request URL. They are also passed directly as arguments to
 * the service call. BaseModel.subscribe runs the call with the caller's lifecycle transformer and
 * listener, passing a loading message.
 */
package com.teldatix.job.main.tab5.c.myPost.details;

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

public class MyPostDetailsModel<T> extends BaseModel {

    /**
     * @describe 我投递的职位详情
     */
    public void Position_get_data_user(Context context, String id, ObservableTransformer<T, T> ts, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().Position_get_data_user(Api.getUrl(Api.WsMethod.Position_get_data_user, params), id, PreferencesManager.getInstance().getToken()), listener, ts, false, true, "正在加载...");
    }

}
