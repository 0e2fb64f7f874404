package com.teldatix.job.main.tab5.c.address.details;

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
 * Builds and sends the two address requests. Each method puts its arguments plus the stored user
 * token into a name/value list that is only used to build the request URL through Api.getUrl. The
 * same values are then passed again as separate arguments to the service method, and the call is
 * subscribed with the given lifecycle transformer and the listener supplied by the presenter.
 */
public class AddressDetailsModel<T> extends BaseModel {
    public void orderaddress_get_data(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        // The token is read from PreferencesManager at call time, so a token changed after login
        // is picked up on the next request.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The two boolean flags are passed as true and false here, unlike the create call, and the
        // progress text shown is the loading message.
        subscribe(context, Api.getApiService().orderaddress_get_data(Api.getUrl(Api.WsMethod.orderaddress_get_data, params), id, PreferencesManager.getInstance().getToken()), listener, transformer, true, false, "正在加载");
    }

    public void orderaddress_create_data(Context context, String id, String name, String phone, String province_id, String city_id, String area_id, String address, String is_default, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // An empty id is passed through unchanged; the activity uses it for a new address.
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("province_id", province_id));
        params.add(new BasicNameValuePair("city_id", city_id));
        params.add(new BasicNameValuePair("area_id", area_id));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("is_default", is_default));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Both flags are true for the create call, and the progress text is the submitting message
        // rather than the loading one.
        subscribe(context, Api.getApiService().orderaddress_create_data(Api.getUrl(Api.WsMethod.orderaddress_create_data, params), id, name, phone, province_id, city_id, area_id, address, is_default, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交");
    }
}
