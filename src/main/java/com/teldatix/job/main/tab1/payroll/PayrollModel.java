/*
 * Requests one page of payroll records with a fixed page size of 20 and the stored user token. The
 * response is passed through BaseModel's subscribe with a loading message and the caller's
 * lifecycle transformer.
 */
package com.teldatix.job.main.tab1.payroll;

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

public class PayrollModel<T> extends BaseModel {

    public void wages_get_list_roll(Context context, String npatge, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // These pairs go to Api.getUrl to build the method URL. The same page, size and token
        // values are also passed as separate call arguments.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("page_no", npatge));
        list.add(new BasicNameValuePair("page_size", "20"));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().wages_get_list_roll(Api.getUrl(Api.WsMethod.wages_get_list_roll, list), npatge, "20",  PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, false, true, "正在加载...");
    }

}
