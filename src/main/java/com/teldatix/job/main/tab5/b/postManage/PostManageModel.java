/*
 * Builds and starts the requests of the post-management screen through BaseModel.subscribe: the
 * paged post list and four per-post actions (pin, mark as filled, list or unlist, and delete).
 * Each request puts its fields both into the name-value list that Api.getUrl turns into the
 * address and into the service method's own arguments, so a field added or renamed must change in
 * both places. The user token is read from PreferencesManager on each call. The caller's
 * transformer and listener pass straight through to subscribe.
 */
package com.teldatix.job.main.tab5.b.postManage;

import android.content.Context;

import com.teldatix.job.App;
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
 * Requests of the company's post management: the paged list and the per-post switches.
 */
public class PostManageModel<T> extends BaseModel {
    /**
     * The service's Position/get_list takes only position and page fields, so state and type
     * are not sent.
     */
    public void Position_get_list(Context context, String pageNo, String state, String type, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The position comes from App.lat and App.lng as they stand at call time. The page size 20
        // appears both in the list and in the argument, so the two must stay equal.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("my_lat", App.lat));
        params.add(new BasicNameValuePair("my_lng", App.lng));
        params.add(new BasicNameValuePair("page_no", pageNo));
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().Position_get_list(Api.getUrl(Api.WsMethod.Position_get_list, params), App.lat, App.lng, pageNo, "20", PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    //置顶
    public void position_update_data_isTop(Context context, String id, String isTop, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().position_update_data_isTop(Api.getUrl(Api.WsMethod.position_update_data_isTop, statusParams(isTop, id)), isTop, id, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }

    //招满
    public void position_update_data_jobStatus(Context context, String id, String status, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().position_update_data_jobStatus(Api.getUrl(Api.WsMethod.position_update_data_jobStatus, statusParams(status, id)), status, id, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }

    //上架、下架
    public void position_update_data_flag(Context context, String id, String urgent, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().position_update_data_flag(Api.getUrl(Api.WsMethod.position_update_data_flag, statusParams(urgent, id)), urgent, id, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }

    //删除
    public void position_delete_data_position(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Delete sends no status, so it builds its own list of id and token instead of using
        // statusParams.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().position_delete_data_position(Api.getUrl(Api.WsMethod.position_delete_data_position, params), id, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }

    /**
     * Field list shared by the three switches. The new value goes under status whatever the caller
     * calls it, followed by the post id and the token, in the same order as the arguments the
     * switch methods pass to the service.
     */
    private List<NameValuePair> statusParams(String status, String id) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        return params;
    }
}
