/*
 * Sends the four server requests of the staff-details screen: load, delete and status update for
 * one staff member, plus the list of subcategories under a given id. Each method builds name/value
 * pairs and turns them into a URL through Api.getUrl. It then passes that URL and the same values
 * again to the matching Api service call. Finally it hands the resulting Observable to the base
 * class subscribe, together with the caller's listener and transformer and a loading message. T
 * only types the transformer.
 */
package com.teldatix.job.main.tab5.b.staff.details;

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

public class StaffBDetailsModel<T> extends BaseModel {

    /**
     * 员工详情
     */
    public void staff_get_data(Context context, String id, ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        // The token is read from PreferencesManager here and again for the service call, so both
        // carry the value current at the time of the call.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.staff_get_data, params);
        // The trailing false, true and message arguments are the same for all four requests.
        subscribe(context, Api.getApiService().staff_get_data(url, id,
                PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    /**
     * 员工删除
     */
    public void staff_delete_data(Context context, String id, ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.staff_delete_data, params);
        subscribe(context, Api.getApiService().staff_delete_data(url, id,
                PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }


    /**
     * 修改员工状态
     */
    public void staff_update_data(Context context, String quitReson,
                                  String status, String id, ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // The order of the parameters here matches the argument order of the service call:
        // quitReson, status, id, then the token.
        params.add(new BasicNameValuePair("quitReson", quitReson));
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.staff_update_data, params);
        subscribe(context, Api.getApiService().staff_update_data(url, quitReson, status,
                id, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    /**
     * 获取职位子类
     */
    public void position_get_list_subcategory(Context context, String id,
                                              ObservableTransformer<T, T> transformer,
                                              ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // Unlike the other three requests, this one adds no user token, neither to the URL nor to
        // the service call.
        params.add(new BasicNameValuePair("id", id));
        String url = Api.getUrl(Api.WsMethod.position_get_list_subcategory, params);
        subscribe(context, Api.getApiService().position_get_list_subcategory(url, id),
                listener, transformer, false, true, "正在加载...");
    }
}
