/*
 * Builds and sends the screen's two network requests. Each method puts its arguments and the
 * stored user token into name-value pairs for Api.getUrl, and it also passes the same values as
 * separate arguments to the service call. It then hands the call, the caller's transformer and the
 * listener to the base subscribe together with a loading message.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.look;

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

public class LookPunchCardBModel<T> extends BaseModel {


    public void attendance_get_list(Context context, String user_id, String date_time, String page_no, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener){
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", user_id));
        params.add(new BasicNameValuePair("date_time", date_time));
        params.add(new BasicNameValuePair("page_no", page_no));
        // The page size of 20 appears both here and in the service call below, so both must change
        // together.
        params.add(new BasicNameValuePair("page_size", "20"));
        // The token is read again for the service call, so the URL and the call each read
        // PreferencesManager separately.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().attendance_get_list(Api.getUrl(Api.WsMethod.attendance_get_list,params),user_id,date_time,page_no,"20", PreferencesManager.getInstance().getToken()), observerResponseListener, observableTransformer, false, true, "正在加载...");
    }

    public void wages_get_advance_data(Context context, String user_id, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener){
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", user_id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The header request sends no page or month, only the user and token.
        subscribe(context, Api.getApiService().wages_get_advance_data(Api.getUrl(Api.WsMethod.wages_get_advance_data,params),user_id,PreferencesManager.getInstance().getToken()), observerResponseListener, observableTransformer, false, true, "正在加载...");
    }
}
