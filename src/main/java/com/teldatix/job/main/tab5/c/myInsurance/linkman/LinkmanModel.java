/*
 * Issues the two network requests for the emergency-contact screen: submitting a contact and
 * loading one by id. Each method gathers its arguments plus the stored user token into a
 * name/value list, which Api.getUrl turns into the request URL. It passes the same values again as
 * separate arguments to the API service. It then hands the resulting string observable to the
 * inherited subscribe, together with the caller's lifecycle transformer and listener. Results
 * reach the caller only through that listener.
 */
package com.teldatix.job.main.tab5.c.myInsurance.linkman;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.utils.PreferencesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LinkmanModel<T> extends BaseModel {
    public void insurancepolicy_get_emergency_contact(Context context, String id, String name, String phone, String type, String selected, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("id", id));
        list.add(new BasicNameValuePair("urgent_name", name));
        list.add(new BasicNameValuePair("phone", phone));
        // The relationship label goes out under the key "urgent_concat", the name the loaded
        // entity's getter also uses, while the phone goes out under "phone".
        list.add(new BasicNameValuePair("urgent_concat", type));
        list.add(new BasicNameValuePair("selected", selected));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().insurancepolicy_get_emergency_contact(Api.getUrl(Api.WsMethod.insurancepolicy_get_emergency_contact, list), id, name, phone, type, selected, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, lifecycleTransformer, false, true, "正在加载...");
    }

    public void insurancepolicy_get_data(Context context, String id, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("id", id));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Only the id and the token are sent; the id must be non-empty, because the activity skips
        // this call otherwise.
        Observable<String> observable = Api.getApiService().insurancepolicy_get_data(Api.getUrl(Api.WsMethod.insurancepolicy_get_data, list), id, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, lifecycleTransformer, false, true, "正在加载...");
    }
}
