/*
 * Builds the three address requests. Each method puts its parameters and the stored user token
 * into a NameValuePair list, gives that list to Api.getUrl for the method's URL, and passes the
 * same values one by one to the matching ApiService call. BaseModel.subscribe then runs the
 * observable with the caller's transformer and sends the response to the listener. List and delete
 * pass false for both boolean flags with an empty message, while create passes true, true and its
 * submitting text.
 */
package com.teldatix.job.main.tab5.c.address;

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

public class AddressModel<T> extends BaseModel {

    public void orderaddress_get_list(Context context, String pageno, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("page_no", pageno));
        // The page size 20 appears both in the URL parameters and as a separate argument, so
        // changing one without the other sends mismatched values.
        list.add(new BasicNameValuePair("page_size", "20"));
        // The token is read from PreferencesManager twice per call: once for the URL list and once
        // as the argument.
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().orderaddress_get_list(Api.getUrl(Api.WsMethod.orderaddress_get_list, list), pageno, "20", PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, false, false, "");
    }

    public void orderaddress_delete_data(Context context,String id, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("id", id));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().orderaddress_delete_data(Api.getUrl(Api.WsMethod.orderaddress_delete_data, list), id, PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, false, false, "");
    }

    public void orderaddress_create_data(Context context, String id,String name, String phone, String province_id, String city_id, String area_id, String address, String is_default, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("id", id));
        list.add(new BasicNameValuePair("name", name));
        list.add(new BasicNameValuePair("phone", phone));
        list.add(new BasicNameValuePair("province_id", province_id));
        list.add(new BasicNameValuePair("city_id", city_id));
        list.add(new BasicNameValuePair("area_id", area_id));
        list.add(new BasicNameValuePair("address", address));
        list.add(new BasicNameValuePair("is_default", is_default));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Unlike list and delete, this call sets both subscribe flags and passes a message text.
        subscribe(context, Api.getApiService().orderaddress_create_data(Api.getUrl(Api.WsMethod.orderaddress_create_data, list),
                id,name,phone,province_id,city_id,area_id,address,is_default,PreferencesManager.getInstance().getToken()),
                observerResponseListener, transformer, true, true, "正在提交");
    }



}
