/*
 * Builds and sends three requests: a job list with isCollect set to 1, a call carrying cID and
 * isClear, and a call carrying jobID and companyUserID with type 1. Each observable goes to
 * BaseModel.subscribe together with the caller's lifecycle transformer and response listener.
 * Every method reads the user token from PreferencesManager at call time, so a token must be
 * stored before any call. Each value is supplied twice: once as name-value pairs for Api.getUrl,
 * and again as positional arguments to the matching service method. The two copies must be changed
 * together and kept in the same order.
 */
package com.teldatix.job.main.tab5.c.collect;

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

public class CollectModel<T> extends BaseModel {
    /**
     * Requests page page_no of the list with isIndex 0, isCollect 1 and every filter left empty,
     * so only the coordinates and the page number vary between calls. The page size is fixed at
     * 20.
     */
    public void position_get_list_job(Context context, String mLatitude, String mLongitude, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("isIndex", "0"));
        list.add(new BasicNameValuePair("isCollect", "1"));
        list.add(new BasicNameValuePair("searchKey", ""));
        list.add(new BasicNameValuePair("position", ""));
        list.add(new BasicNameValuePair("companyUserID", ""));
        list.add(new BasicNameValuePair("cityID", ""));
        list.add(new BasicNameValuePair("areaID", ""));
        list.add(new BasicNameValuePair("salaryID", ""));
        list.add(new BasicNameValuePair("type", ""));
        list.add(new BasicNameValuePair("treat", ""));
        list.add(new BasicNameValuePair("recommendOffer", ""));
        list.add(new BasicNameValuePair("my_lat", mLatitude));
        list.add(new BasicNameValuePair("my_lng", mLongitude));
        list.add(new BasicNameValuePair("sortID", ""));
        list.add(new BasicNameValuePair("page_no", page_no));
        list.add(new BasicNameValuePair("page_size", "20"));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The positional arguments repeat the pair list in the same order without keys: isIndex
        // through recommendOffer, then my_lat, my_lng, sortID, page_no, page_size and user_token.
        // Adding a key in only one of the two places shifts every later value.
        subscribe(context, Api.getApiService().position_get_list_job(Api.getUrl(Api.WsMethod.position_get_list_job, list)
                , "0", "1", "", "", "", "", ""
                , "", "", "", ""
                , mLatitude, mLongitude, "", page_no, "20", PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    /**
     * Passes cID and isClear through unchanged with the current token, and no value is checked
     * here, so empty strings reach the request exactly as given.
     */
    public void user_add_data_collectPosition(Context context, String cID, String isClear, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("cID", cID));
        list.add(new BasicNameValuePair("isClear", isClear));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_add_data_collectPosition(Api.getUrl(Api.WsMethod.user_add_data_collectPosition, list)
                , cID, isClear, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在登录...");
    }

    /**
     * Always sends type 1 beside jobID and companyUserID, and unlike the other two calls it passes
     * true as the first boolean flag to subscribe.
     */
    public void user_add_data_job(Context context, String jobID, String companyUserID, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("jobID", jobID));
        list.add(new BasicNameValuePair("companyUserID", companyUserID));
        list.add(new BasicNameValuePair("type", "1"));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_add_data_job(Api.getUrl(Api.WsMethod.user_add_data_job, list)
                , jobID, companyUserID, "1", PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在加载...");
    }
}
