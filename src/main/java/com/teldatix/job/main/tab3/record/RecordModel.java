/*
 * Builds the two attendance requests and passes each one to the base class's subscribe, together
 * with the caller's listener and lifecycle transformer. Each request sends the stored user token
 * twice: in the parameter list given to Api.getUrl and as a separate argument to the service
 * method.
 */
package com.teldatix.job.main.tab3.record;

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

public class RecordModel<T> extends BaseModel {
    public void attendance_get_list(final Context context, String user_id, String date_time, String page_no, ObservableTransformer<T, T> bindLifecycle,
                                    final ObserverResponseListener responseListener) {
        // These parameters go to Api.getUrl in this order. The fixed page size of 20 matches the
        // "20" passed to the service call below.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", user_id));
        params.add(new BasicNameValuePair("date_time", date_time));
        params.add(new BasicNameValuePair("page_no", page_no));
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The two boolean flags and the loading text are passed to subscribe unchanged.
        subscribe(context, Api.getApiService().attendance_get_list(Api.getUrl(Api.WsMethod.attendance_get_list, params), user_id, date_time, page_no, "20", PreferencesManager.getInstance().getToken()), responseListener, bindLifecycle, false, true, "正在加载...");
    }

    public void attendance_get_data_isWork(final Context context, ObservableTransformer<T, T> bindLifecycle,
                                           final ObserverResponseListener responseListener) {
        // Only the token is sent; there is no date or page.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().attendance_get_data_isWork(Api.getUrl(Api.WsMethod.attendance_get_data_isWork, params), PreferencesManager.getInstance().getToken()), responseListener, bindLifecycle, false, true, "正在加载...");
    }
}
