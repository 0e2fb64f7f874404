/*
 * Builds and starts the three second-hand market requests. Each method gathers its parameters as
 * name-value pairs and passes them with a method constant to Api.getUrl. It then calls the
 * matching API service method with that result plus the same values as separate arguments.
 * BaseModel.subscribe runs the call with the caller's lifecycle transformer and listener. The
 * current user token is attached to every request.
 */
package com.teldatix.job.main.tab1.secondHand;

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

public class SecondHandModel<T> extends BaseModel {
    public void secondhand_get_list(Context context, String typeid, String type, String price,
                                    String lprice, String rprice, String label, String time,
                                    String searchkey, String page_no,
                                    ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener subscriber) {
        // Every filter is added whatever its value, so each list request carries all ten keys plus
        // the token.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("typeid", typeid));
        list.add(new BasicNameValuePair("type", type));
        list.add(new BasicNameValuePair("price", price));
        list.add(new BasicNameValuePair("lprice", lprice));
        list.add(new BasicNameValuePair("rprice", rprice));
        list.add(new BasicNameValuePair("label", label));
        list.add(new BasicNameValuePair("time", time));
        list.add(new BasicNameValuePair("searchkey", searchkey));
        list.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at "20" and appears twice: here and as the literal argument
        // below. Changing it means changing both, or the pairs and the call arguments will
        // disagree.
        list.add(new BasicNameValuePair("page_size", "20"));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Every request in this class passes false, false and an empty message to subscribe,
        // unlike the attestation upload.
        subscribe(context,
                Api.getApiService().secondhand_get_list(
                        Api.getUrl(Api.WsMethod.secondhand_get_list, list), typeid, type,
                        price, lprice, rprice, label, time, searchkey, page_no, "20",
                        PreferencesManager.getInstance().getToken()), subscriber, transformer, false,
                false, "");
    }

    public void secondhand_get_category(Context context, ObservableTransformer<T, T> transformer,
                                        ObserverResponseListener subscriber) {
        List<NameValuePair> list = new ArrayList<>();
        // Categories take no filters; the token is the only parameter.
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().secondhand_get_category(
                Api.getUrl(Api.WsMethod.secondhand_get_category, list),
                PreferencesManager.getInstance().getToken()), subscriber, transformer, false, false,
                "");
    }

    public void secondhand_get_lable(Context context, ObservableTransformer<T, T> transformer,
                                     ObserverResponseListener subscriber) {
        List<NameValuePair> list = new ArrayList<>();
        // Labels, like categories, are requested with the token as the only parameter.
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().secondhand_get_lable(
                Api.getUrl(Api.WsMethod.secondhand_get_lable, list),
                PreferencesManager.getInstance().getToken()), subscriber, transformer, false, false,
                "");
    }
}
