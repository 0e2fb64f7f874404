/*
 * Issues the two paged favourites-list requests: one for renting items and one for second-hand
 * items, both through the shared API service. Each method builds a name-value list of its query
 * values plus the stored user token and hands it to Api.getUrl for the request URL. It passes the
 * same values again as separate call arguments. BaseModel.subscribe then delivers the result to
 * the caller's listener under the caller's lifecycle transformer.
 */
package com.teldatix.job.main.tab5.c.myCollect;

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
 * 我的收藏
 */
public class MyCollectModel<T> extends BaseModel {

    // 获取租房物件收藏列表
    public void collection_get_collect_renting_list(Context mContext,
                                                    String lat, String lng, String page_no,
                                                    ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener mResponseListener) {
        // Page size is fixed at 20 here and again in the call arguments below, so both places must
        // change together to keep the URL and the request fields in agreement.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("lat", lat));
        params.add(new BasicNameValuePair("lng", lng));
        params.add(new BasicNameValuePair("page_no", page_no));
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The token is read from PreferencesManager a second time for the call arguments, and the
        // listener and transformer are passed through unchanged.
        subscribe(mContext, Api.getApiService()
                        .collection_get_collect_renting_list(Api.getUrl(Api.WsMethod.collection_get_collect_renting_list, params)
                                , lat, lng, page_no, "20"
                                , PreferencesManager.getInstance().getToken()),
                mResponseListener, lifecycleTransformer, false, false, "");
    }

    //获取二手物件收藏列表
    public void collection_get_collect_second_list(Context mContext, String page_number,
                                                   ObservableTransformer<T, T> lifecycleTransformer,
                                                   ObserverResponseListener mResponseListener) {
        // Same shape as the renting request but without coordinates; page_number is sent under the
        // key page_no.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page_no", page_number));
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(mContext, Api.getApiService()
                        .collection_get_collect_second_list(Api.getUrl(Api.WsMethod.collection_get_collect_second_list, params), page_number
                                , "20", PreferencesManager.getInstance().getToken()),
                mResponseListener, lifecycleTransformer, false, false, "");
    }
}
