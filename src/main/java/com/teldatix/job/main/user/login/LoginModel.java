/*
 * Turns the three login-screen requests into API calls and subscribes them through
 * BaseModel.subscribe with the caller's lifecycle transformer and response listener. Each method
 * builds a name-value list that Api.getUrl combines with the method name, then passes the same
 * values again as separate arguments to the service call. Results go only to the listener passed
 * in; the class keeps no state of its own.
 */
package com.teldatix.job.main.user.login;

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
 * @ClassName: LoginModel
 * @PackAge: com.teldatix.job.main.user.login
 */
public class LoginModel<T> extends BaseModel {
    /**
     * userId goes out under the key "phone" whether it holds an account or a phone number.
     * password or Code may be empty, depending on the login mode.
     */
    public void do_login(Context context, String userId, String password, String Code, String userType,
                         ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener responseListener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("phone", userId));
        list.add(new BasicNameValuePair("password", password));
        list.add(new BasicNameValuePair("code", Code));
        list.add(new BasicNameValuePair("userType", userType));
        subscribe(context, Api.getApiService().do_login(Api.getUrl(Api.WsMethod.do_login, list), userId, password, Code, userType),
                responseListener, bindLifecycle, true, true, "正在登录...");
    }

    public void send_sms(Context context, String phone, String sms_type, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener responseListener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("phone", phone));
        list.add(new BasicNameValuePair("sms_type", sms_type));
        // isRegister is always "0" here, in both the URL list and the service argument.
        list.add(new BasicNameValuePair("isRegister", "0"));
        subscribe(context, Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, list), phone, sms_type, "0"),
                responseListener, bindLifecycle, true, true, "正在发送...");
    }

    /**
     * Reads the stored token from PreferencesManager for both the URL list and the call. Unlike
     * the other two requests, the first flag after bindLifecycle is false.
     */
    public void company_get_list_username(Context context, String phone, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener responseListener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("phone", phone));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().company_get_list_username(Api.getUrl(Api.WsMethod.company_get_list_username, list), phone, PreferencesManager.getInstance().getToken()),
                responseListener, bindLifecycle, false, true, "正在加载...");
    }
}
