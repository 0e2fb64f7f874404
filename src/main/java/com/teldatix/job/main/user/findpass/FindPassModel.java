/*
 * Sends the password-reset request. The same five values go both into the name-value list given to
 * Api.getUrl and, as separate arguments, to the service call. The base class subscribe then runs
 * that call with the presenter's lifecycle transformer and listener.
 */
package com.teldatix.job.main.user.findpass;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Resets a forgotten login password with a phone and its SMS code. The user is not logged in, so
 * no token is sent.
 */
public class FindPassModel<T> extends BaseModel {
    public void forget_data_password(Context context, String username, String phone, String code, String password, String repassword, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The list order (username, phone, code, password, repassword) matches the argument order
        // of the service call, so change both together.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("username", username));
        list.add(new BasicNameValuePair("phone", phone));
        list.add(new BasicNameValuePair("code", code));
        list.add(new BasicNameValuePair("password", password));
        list.add(new BasicNameValuePair("repassword", repassword));
        subscribe(context, Api.getApiService().forget_data_password(Api.getUrl(Api.WsMethod.forget_data_password, list), username, phone, code, password, repassword),
                listener, transformer, true, true, "正在提交...");
    }
}
