/*
 * Sends the two requests of the job list screen: a filtered, paged job search and a lookup of the
 * subcategories under one id. Each method puts its parameters into a name/value list for
 * Api.getUrl and also passes the same values as separate service arguments. It then hands the call
 * to BaseModel.subscribe with the listener and the lifecycle transformer.
 */
package com.teldatix.job.main.tab2.post;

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

public class PostModel<T> extends BaseModel {

    /**
     * Every filter arrives as a string, and each one goes into both the URL pairs and the service
     * arguments.
     */
    public void position_get_list_job(Context context, String searchKey, String position, String cityId, String areaId,
                                      String salaryId, String type, String treat, String recommendOffer, String myLat,
                                      String myLng, String sortId, String pageNo, ObservableTransformer<T, T> transformer,
                                      ObserverResponseListener listener) {
        List<NameValuePair> pairs = new ArrayList<>();
        // isIndex, isCollect and companyUserID are fixed at "0", "0" and empty, and repeated as
        // literals in the service call; change both places together.
        pairs.add(new BasicNameValuePair("isIndex", "0"));
        pairs.add(new BasicNameValuePair("isCollect", "0"));
        pairs.add(new BasicNameValuePair("searchKey", searchKey));
        pairs.add(new BasicNameValuePair("position", position));
        pairs.add(new BasicNameValuePair("companyUserID", ""));
        pairs.add(new BasicNameValuePair("cityID", cityId));
        pairs.add(new BasicNameValuePair("areaID", areaId));
        pairs.add(new BasicNameValuePair("salaryID", salaryId));
        pairs.add(new BasicNameValuePair("type", type));
        pairs.add(new BasicNameValuePair("treat", treat));
        pairs.add(new BasicNameValuePair("recommendOffer", recommendOffer));
        pairs.add(new BasicNameValuePair("my_lat", myLat));
        pairs.add(new BasicNameValuePair("my_lng", myLng));
        pairs.add(new BasicNameValuePair("sortID", sortId));
        pairs.add(new BasicNameValuePair("page_no", pageNo));
        // 20 rows per page, repeated in the service call below.
        pairs.add(new BasicNameValuePair("page_size", "20"));
        pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The arguments follow the order of the pairs above, one for one; a new filter has to be
        // added to both lists at the same position.
        subscribe(context, Api.getApiService().position_get_list_job(
                Api.getUrl(Api.WsMethod.position_get_list_job, pairs),
                "0",
                "0",
                searchKey,
                position,
                "",
                cityId,
                areaId,
                salaryId,
                type,
                treat,
                recommendOffer,
                myLat,
                myLng,
                sortId,
                pageNo,
                "20",
                PreferencesManager.getInstance().getToken()
        ), listener, transformer, false, true, "正在加载...");
    }

    /**
     * Only the id is sent, with no token and no paging.
     */
    public void position_get_list_subcategory(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().position_get_list_subcategory(
                Api.getUrl(Api.WsMethod.position_get_list_subcategory, pairs),
                id
        ), listener, transformer, false, true, "正在加载...");
    }
}
