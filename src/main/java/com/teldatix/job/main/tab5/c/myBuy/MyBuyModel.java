/*
 * Builds and starts the bought-orders requests through BaseModel.subscribe: the list filtered by
 * status, and the order actions cancel, delete and confirm receipt. Each request puts its fields
 * both into the name-value list that Api.getUrl turns into the address and into the service
 * method's own arguments, so both must change together. The token is read from PreferencesManager
 * on each call.
 */
package com.teldatix.job.main.tab5.c.myBuy;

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
 * Requests of the bought-orders list: the paged list (20 a page) and the three order actions.
 */
public class MyBuyModel<T> extends BaseModel {
    //我买到的订单列表
    public void order_get_list(Context context, String page, String status, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The page size 20 appears both in the list and in the argument, so the two must stay
        // equal.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("page_no", page));
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Status "0" is what the screen sends to get orders of every status.
        subscribe(context, Api.getApiService().order_get_list(Api.getUrl(Api.WsMethod.order_get_list, params), status, page, "20", PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    //取消订单
    public void order_cancel_order(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().order_cancel_order(Api.getUrl(Api.WsMethod.order_cancel_order, idParams(id)), id, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }

    //删除订单
    public void order_delete_order(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().order_delete_order(Api.getUrl(Api.WsMethod.order_delete_order, idParams(id)), id, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }

    //确认收货
    public void order_confirm_order(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().order_confirm_order(Api.getUrl(Api.WsMethod.order_confirm_order, idParams(id)), id, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }

    /**
     * Shared by all three order actions, which take only the order id and the token, in the order
     * their service methods receive them.
     */
    private List<NameValuePair> idParams(String id) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        return params;
    }
}
