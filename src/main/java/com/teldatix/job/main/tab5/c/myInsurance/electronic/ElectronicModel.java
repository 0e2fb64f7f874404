/*
 * Sends the policy email request through BaseModel.subscribe. The id, the email and the stored
 * user token are turned into request parameters for Api.getUrl, and the same three values are also
 * passed as separate arguments to the API call.
 */
package com.teldatix.job.main.tab5.c.myInsurance.electronic;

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

public class ElectronicModel<T> extends BaseModel {
    public void insurancepolicy_get_policy_email(Context context, String id, String email, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id",  id));
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The token is read again here, so the URL and the call arguments both use the value
        // stored at call time; "正在加载..." is the loading text handed to subscribe.
        subscribe(context, Api.getApiService().insurancepolicy_get_policy_email(Api.getUrl(Api.WsMethod.insurancepolicy_get_policy_email, params), id, email, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }
}
