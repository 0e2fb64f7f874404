/*
 * Builds the group-list request. The same parameters go into a name-value list passed to
 * Api.getUrl and, one by one, into the service call. subscribe then runs it and delivers the raw
 * response to the listener through the given lifecycle transformer.
 */
package com.teldatix.job.main.tab4.myGroup;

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

public class MyGroupModel<T> extends BaseModel {

    public void group_team_list(Context mContext, String lat, String lng, String status, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> map = new ArrayList<NameValuePair>();
        map.add(new BasicNameValuePair("lat", lat));
        map.add(new BasicNameValuePair("lng", lng));
        map.add(new BasicNameValuePair("status", status));
        map.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at 20 in both the list and the call, and user_token is read from
        // PreferencesManager each time a request is made.
        map.add(new BasicNameValuePair("page_size", "20"));
        map.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(mContext, Api.getApiService().group_team_list(Api.getUrl(Api.WsMethod.group_team_list, map),lat, lng, status, page_no, "20", PreferencesManager.getInstance().getToken()), listener, transformer, false, false, "");

    }
}
