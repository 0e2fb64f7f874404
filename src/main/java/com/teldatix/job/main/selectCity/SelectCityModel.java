/*
 * Sends the two city requests. Each builds name-value pairs for Api.getUrl, passes the same values
 * to the ApiService method, and hands the call to BaseModel.subscribe with the caller's
 * transformer and listener.
 */
package com.teldatix.job.main.selectCity;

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

public class SelectCityModel<T> extends BaseModel {

    /**
     * The city name and the user token from PreferencesManager are sent both as URL parameters and
     * as method arguments, so the two must stay the same.
     */
    public void address_get_data(Context context, String city, ObservableTransformer<T, T> observableTransformer,
                                                            ObserverResponseListener observeOnNextListener){

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().address_get_data(Api.getUrl(Api.WsMethod.address_get_data, params), city, PreferencesManager.getInstance().getToken()),
                observeOnNextListener, observableTransformer, true, true, "正在加载...");
    }

    /**
     * The search key is always an empty string here, both in the URL parameters and in the service
     * call.
     */
    public void address_get_list(Context context, ObservableTransformer<T, T> observableTransformer,
                                                            ObserverResponseListener observeOnNextListener){

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("searchKey", ""));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().address_get_list(Api.getUrl(Api.WsMethod.address_get_list, params), "", PreferencesManager.getInstance().getToken()),
                observeOnNextListener, observableTransformer, true, true, "正在加载...");
    }

}
