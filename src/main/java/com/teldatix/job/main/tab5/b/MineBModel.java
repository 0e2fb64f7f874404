/*
 * Issues the company data request for the presenter. It builds the request URL with the stored
 * token as the user_token parameter, then hands the service call, the caller's listener, the
 * lifecycle transformer and a loading message to BaseModel.subscribe.
 */
package com.teldatix.job.main.tab5.b;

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

public class MineBModel<T> extends BaseModel {

    /**
     * 获取企业信息
     */
    public void company_get_data_index(Context mContext, ObservableTransformer<T, T> bindLifecycle,
                                            ObserverResponseListener observerForkResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.company_get_data_index, params);
        // The token is read again and passed separately to the service method, so it travels both
        // in the URL and as an argument.
        String token = PreferencesManager.getInstance().getToken();
        subscribe(mContext, Api.getApiService().company_get_data_index(url , token), observerForkResponseListener,
                bindLifecycle, false, true, "正在加载...");
    }
}
