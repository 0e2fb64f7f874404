/*
 * Builds requests for the rental list, the rental labels and the position subcategories, then
 * hands each request to BaseModel.subscribe together with the caller's lifecycle transformer and
 * listener. Each method sends its values twice: once as a name/value list for Api.getUrl, and once
 * as separate arguments to the API service method. The listener receives whatever the service call
 * emits.
 */
package com.teldatix.job.main.tab1.renting;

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

public class RentingModel<T> extends BaseModel {

    public void renting_get_list(Context mContext, String modes, String layout,String lrental,
                           String rrental,String rental,String province,String city,String area,String type,
                           String label,String renvont,String lat,String lng,String searchkey,String page_no,
                           ObservableTransformer<T, T> lifecycle, ObserverResponseListener mListener) {
        // This list only feeds Api.getUrl. The same values go to the service call below as
        // separate arguments, so adding or renaming a parameter means changing both places.
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("modes", modes));
        paramsList.add(new BasicNameValuePair("layout", layout));
        paramsList.add(new BasicNameValuePair("lrental", lrental));
        paramsList.add(new BasicNameValuePair("rrental", rrental));

        paramsList.add(new BasicNameValuePair("rental", rental));
        paramsList.add(new BasicNameValuePair("province", province));
        paramsList.add(new BasicNameValuePair("city", city));
        paramsList.add(new BasicNameValuePair("area", area));

        paramsList.add(new BasicNameValuePair("type", type));
        paramsList.add(new BasicNameValuePair("label", label));
        paramsList.add(new BasicNameValuePair("renvont", renvont));
        paramsList.add(new BasicNameValuePair("lat", lat));

        paramsList.add(new BasicNameValuePair("lng", lng));
        paramsList.add(new BasicNameValuePair("searchkey", searchkey));
        paramsList.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at "20" here and again as a literal in the service call below, so
        // the two must be changed together.
        paramsList.add(new BasicNameValuePair("page_size", "20"));

        // The token is read from PreferencesManager when the call is made, here and once more for
        // the service call, so the latest stored token is sent.
        paramsList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The last three subscribe arguments here are false, false and an empty text.
        subscribe(mContext, Api.getApiService().renting_get_list(
                Api.getUrl(Api.WsMethod.renting_get_list,paramsList), modes, layout, lrental, rrental, rental, province, city, area, type,
                label, renvont, lat, lng, searchkey, page_no,"20", PreferencesManager.getInstance().getToken()),
                mListener ,lifecycle,false, false, "");
    }

    /**
     * The label request carries only the user token, both in the URL list and in the service call.
     */
    public void renting_get_lable(Context mContext, ObservableTransformer<T, T> lifecycle, ObserverResponseListener mListener) {
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(mContext, Api.getApiService().renting_get_lable(
                Api.getUrl(Api.WsMethod.renting_get_lable,paramsList),PreferencesManager.getInstance().getToken()),
                mListener ,lifecycle,false, false, "");
    }

    /**
     * No user token is sent for subcategories, only the id.
     */
    public void position_get_list_subcategory(Context mContext, String id, ObservableTransformer<T, T> lifecycle, ObserverResponseListener mListener) {
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("id", id));

        // Unlike the other two calls, this one passes true and a non-empty text as the last two
        // subscribe arguments.
        subscribe(mContext, Api.getApiService().position_get_list_subcategory(
                Api.getUrl(Api.WsMethod.position_get_list_subcategory,paramsList),id),
                mListener ,lifecycle,false, true, "正在加载...");
    }
}
