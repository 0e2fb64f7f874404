/*
 * Builds the three location requests (a file upload, a search by name and a nearby-place lookup by
 * coordinates) and passes each to BaseModel.subscribe with the caller's lifecycle transformer and
 * listener. Each method puts its arguments into a name/value list for Api.getUrl and also passes
 * the same values to the matching ApiService call, so the URL and the request carry identical
 * parameters. Every call passes subscribe false, true and a progress text for uploading or
 * searching.
 */
package com.teldatix.job.main.tab4.selectLocation;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * T only types the lifecycle transformer, so the listener stays untyped and its reply type is set
 * by the presenter.
 */
public class SelectLocationModel<T> extends BaseModel {
    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("file_contents", file_contents));
        // Only file_contents goes into the URL parameters, and the same string is also passed as
        // the request's content.
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, valuePairs), file_contents), listener, observableTransformer, false, true, "正在上传...");
    }

    public void get_search_list(Context context, String name, String map_type, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("name", name));
        valuePairs.add(new BasicNameValuePair("map_type", map_type));
        // map_type is forwarded unchanged; its value comes from the presenter's caller.
        Observable<String> observable = Api.getApiService().get_search_list(Api.getUrl(Api.WsMethod.get_search_list, valuePairs), name, map_type);
        subscribe(context, observable, listener, observableTransformer, false, true, "正在搜索...");
    }

    public void get_poi_list(Context context, String lat, String lng, String map_type, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("lat", lat));
        valuePairs.add(new BasicNameValuePair("lng", lng));
        valuePairs.add(new BasicNameValuePair("map_type", map_type));
        // lat and lng travel as strings, and the caller formats them.
        Observable<String> observable = Api.getApiService().get_poi_list(Api.getUrl(Api.WsMethod.get_poi_list, valuePairs), lat, lng, map_type);
        subscribe(context, observable, listener, observableTransformer, false, true, "正在搜索...");
    }
}
