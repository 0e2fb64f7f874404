/*
 * Builds and sends the two attendance requests. Each method puts its parameters, including the
 * stored user token, into name-value pairs, which are used only to build the request URL through
 * Api.getUrl. The same values are passed again as separate arguments to the API service call. The
 * resulting Observable goes to the inherited subscribe together with the caller's transformer and
 * listener.
 */
package com.teldatix.job.main.tab3.punchCard;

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

/**
 * T only types the transformer parameter; both requests yield Observable<String> whatever T is.
 */
public class PunchCardModel<T> extends BaseModel {

    public void attendance_create_data(Context context,String type,String address,String lng,String lat, ObservableTransformer<T,T> observableTransformer, ObserverResponseListener subscriber) {
        List<NameValuePair> mOpts=new ArrayList<>();
        mOpts.add(new BasicNameValuePair("type", type));
        mOpts.add(new BasicNameValuePair("address", address));
        mOpts.add(new BasicNameValuePair("lng", lng));
        mOpts.add(new BasicNameValuePair("lat", lat));
        // The token is read from PreferencesManager here for the URL pairs and again for the
        // service call's own argument.
        mOpts.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().attendance_create_data(Api.getUrl(Api.WsMethod.attendance_create_data,mOpts),type,address,lng,lat, PreferencesManager.getInstance().getToken());
        subscribe(context, observable,subscriber,observableTransformer,false,false,"正在找回密码...");
    }

    public void attendance_get_data_isWork(Context context, ObservableTransformer<T,T> observableTransformer, ObserverResponseListener subscriber) {
        List<NameValuePair> mOpts=new ArrayList<>();
        mOpts.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().attendance_get_data_isWork(Api.getUrl(Api.WsMethod.attendance_get_data_isWork,mOpts), PreferencesManager.getInstance().getToken());
        // Passes false, true for the two flags where the punch request passes false, false; the
        // loading text differs as well.
        subscribe(context, observable,subscriber,observableTransformer,false,true,"正在加载...");
    }
}
