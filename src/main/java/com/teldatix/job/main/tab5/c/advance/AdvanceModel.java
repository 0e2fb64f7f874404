/*
 * Builds and starts the four server requests used by the advance screen. Each method puts its
 * parameters and the stored user token into a name/value list for Api.getUrl. It passes the same
 * values again as separate arguments to the matching ApiService call. It then hands the resulting
 * Observable to BaseModel.subscribe with the caller's lifecycle transformer and listener. Turning
 * the reply into entities is left to the presenter.
 */
package com.teldatix.job.main.tab5.c.advance;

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

public class AdvanceModel<T> extends BaseModel {

    /**
     * 工资预支列表
     */
    public void wages_get_advance_data(Context context, String user_id, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // user_id is the only parameter the caller supplies. The token is read from
        // PreferencesManager at call time, once for the URL list and again for the service
        // argument.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_id", user_id));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().wages_get_advance_data(Api.getUrl(Api.WsMethod.wages_get_advance_data, list), user_id, PreferencesManager.getInstance().getToken());
        // The flags and loading text passed here are the same as in wages_update_advance_data and
        // user_get_idcard.
        subscribe(context, observable, observerResponseListener, observableTransformer, false, true, "正在加载...");
    }
    /**
     * 工资预支提现
     */
    public void wages_update_advance_data(Context context, String mode, String tradepassword, String amount, String bankAccount, String bankID, String serviceAmount, String name, String companyUserID, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // The list keeps the same parameter order as the service call's arguments, with user_token
        // last in both.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("mode", mode));
        list.add(new BasicNameValuePair("tradepassword", tradepassword));
        list.add(new BasicNameValuePair("amount", amount));
        list.add(new BasicNameValuePair("bankAccount", bankAccount));
        list.add(new BasicNameValuePair("bankID", bankID));
        list.add(new BasicNameValuePair("serviceAmount", serviceAmount));
        list.add(new BasicNameValuePair("name", name));
        list.add(new BasicNameValuePair("companyUserID", companyUserID));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().wages_update_advance_data(Api.getUrl(Api.WsMethod.wages_update_advance_data, list), mode, tradepassword, amount, bankAccount, bankID, serviceAmount, name, companyUserID, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, observerResponseListener, observableTransformer, false, true, "正在加载...");
    }
    /**
     * 预支工资查询
     */
    public void wages_get_wagas_data(Context context, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().wages_get_wagas_data(Api.getUrl(Api.WsMethod.wages_get_wagas_data, list), PreferencesManager.getInstance().getToken());
        // Unlike the other three requests, this one passes true as the first flag to subscribe;
        // its other arguments match theirs.
        subscribe(context, observable, observerResponseListener, observableTransformer, true, true, "正在加载...");
    }
    /**
     * 查询身份证信息
     */
    public void user_get_idcard(Context context, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Only the token is sent. The reply carries the status that the activity checks before
        // allowing an application.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().user_get_idcard(Api.getUrl(Api.WsMethod.user_get_idcard, list), PreferencesManager.getInstance().getToken());
        subscribe(context, observable, observerResponseListener, observableTransformer, false, true, "正在加载...");
    }
}
