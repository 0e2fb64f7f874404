/*
 * Builds the password-change request. The three passwords and the stored user token go into a
 * name-value list used to form the URL, and are also passed directly to the API call. The
 * resulting Observable is handed to BaseModel.subscribe with the caller's lifecycle transformer
 * and response listener.
 */
package com.teldatix.job.main.tab5.setting.changePassword;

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

public class ChangePasswordModel<T> extends BaseModel {
    public void update_password(Context context, String oldpassword, String password, String repassword, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("oldpassword", oldpassword));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("repassword", repassword));
        // The token is read from preferences on each call, for both the URL list and the call
        // argument, so a token stored since the last call is picked up.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().update_password(Api.getUrl(Api.WsMethod.update_password, params), oldpassword, password, repassword, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, observerResponseListener, observableTransformer, false, true, "正在登录...");
    }
}
