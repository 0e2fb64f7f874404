/*
 * Sends the add-advance requests through Api.getApiService() via the inherited subscribe. Each
 * method packs its parameters plus the stored token into a name-value list that only Api.getUrl
 * uses to form the request URL, and passes the same values separately to the service call. Both
 * requests use the same subscribe flags and the loading text "正在加载...".
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.add;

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

public class AddOverdraftBModel<T> extends BaseModel {
    /**
     * 获取增加预支额度首页信息
     *
     */
    public void wages_get_advance_data(Context context, String user_id, ObservableTransformer<T, T> lifecycle, ObserverResponseListener listener) {
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("user_id", user_id));
        // Read at each call, so a token replaced after login is picked up by the next request.
        data.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().wages_get_advance_data(Api.getUrl(Api.WsMethod.wages_get_advance_data, data), user_id,PreferencesManager.getInstance().getToken()), listener, lifecycle, false, true, "正在加载...");
    }

    /**
     * 增加额度
     *
     */
    public void wages_create_advance_data(Context context, String user_id, String mode, String amount,String serviceAmount, String password,ObservableTransformer<T, T> lifecycle, ObserverResponseListener listener) {
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("user_id", user_id));

        data.add(new BasicNameValuePair("mode", mode));
        data.add(new BasicNameValuePair("amount", amount));
        data.add(new BasicNameValuePair("serviceAmount", serviceAmount));
        // The list key is tradePassword while the parameter is password; the same value goes to
        // the service call as its sixth argument.
        data.add(new BasicNameValuePair("tradePassword", password));
        data.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().wages_create_advance_data(Api.getUrl(Api.WsMethod.wages_create_advance_data, data), user_id, mode,amount,serviceAmount,password,PreferencesManager.getInstance().getToken()), listener, lifecycle, false, true, "正在加载...");
    }

}
