/*
 * Builds the three registration requests: fetching a username for a user type, creating the
 * account, and sending an SMS code. Each method puts its values into a NameValuePair list, and
 * that list is used only to build the request URL through Api.getUrl. The same values are also
 * passed one by one to the matching ApiService call. The resulting observable goes to
 * BaseModel.subscribe together with the caller's lifecycle transformer and response listener.
 */
package com.teldatix.job.main.user.register;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegisterModel<T> extends BaseModel {

    public void replace_username(Context mContext, String user_type, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_type",user_type));
        // user_type reaches the server twice, once inside the URL built from params and once as a
        // separate call argument.
        subscribe(mContext, Api.getApiService().replace_username(Api.getUrl(Api.WsMethod.replace_username, params),user_type), listener, ot, false, true, "正在加载...");
    }

    public void do_register(Context mContext, String companyName, String inviteUser, String nickname, String userType, String phone, String username, String password, String inviteAgent, String inviteUsername, String code, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("companyName",companyName));
        params.add(new BasicNameValuePair("inviteUser",inviteUser));
        params.add(new BasicNameValuePair("nickname",nickname));
        params.add(new BasicNameValuePair("userType",userType));
        params.add(new BasicNameValuePair("phone",phone));
        params.add(new BasicNameValuePair("username",username));
        params.add(new BasicNameValuePair("password",password));
        params.add(new BasicNameValuePair("inviteAgent",inviteAgent));
        params.add(new BasicNameValuePair("inviteUsername",inviteUsername));
        params.add(new BasicNameValuePair("code",code));
        // The positional arguments must follow ApiService.do_register's parameter order, and they
        // repeat the params list so the URL and the call carry the same values.
        subscribe(mContext, Api.getApiService().do_register(Api.getUrl(Api.WsMethod.do_register, params),companyName,inviteUser,nickname,userType,phone,username,password,inviteAgent,inviteUsername,code), listener, ot, true, true, "正在加载...");
    }

    public void send_sms(Context mContext, String phone, String smsType, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("phone",phone));
        params.add(new BasicNameValuePair("sms_type",smsType));
        // The register flag is fixed at "1", and the same literal is passed to send_sms below so
        // both copies agree.
        params.add(new BasicNameValuePair("isRegister","1"));
        subscribe(mContext, Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, params),phone,smsType,"1"), listener, ot, true, true, "正在发送...");
    }
}
