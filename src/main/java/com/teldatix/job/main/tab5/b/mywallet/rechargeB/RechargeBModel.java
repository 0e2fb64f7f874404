/*
 * Sends the top-up request: amount, payType and the stored token go into a name-value list for
 * Api.getUrl and are also passed one by one to the service call.
 */
package com.teldatix.job.main.tab5.b.mywallet.rechargeB;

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
 * T only types the lifecycle transformer; the presenter holds this model as a raw type.
 */
public class RechargeBModel<T> extends BaseModel {
    //充值
    public void purse_chongzhi_new_data(Context context, String amount, String payType, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("amount", amount));
        params.add(new BasicNameValuePair("payType", payType));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Subscribes with the caller's lifecycle transformer and listener, plus two true flags and
        // the progress text "正在提交...", through BaseModel.subscribe.
        subscribe(context, Api.getApiService().purse_chongzhi_new_data(Api.getUrl(Api.WsMethod.purse_chongzhi_new_data, params), amount, payType, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }
}
