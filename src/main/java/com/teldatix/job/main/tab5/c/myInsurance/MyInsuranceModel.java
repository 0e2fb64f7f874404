/*
 * Builds the two requests behind the insurance list screen: one page of policies for a status, and
 * cancellation of an insured order by id. Each method puts its parameters and the stored user
 * token into a name-value list for Api.getUrl. It passes the same values again as separate
 * ApiService arguments, then hands the string stream to BaseModel.subscribe with the caller's
 * lifecycle transformer and listener.
 */
package com.teldatix.job.main.tab5.c.myInsurance;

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

/**
 * T only types the lifecycle transformer the caller supplies; the response stream itself is a
 * String.
 */
public class MyInsuranceModel<T> extends BaseModel {

    public void insurancepolicy_get_list(Context context, String status, String page_no, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("status", status));
        nvps.add(new BasicNameValuePair("page_no", page_no));
        // Page size is fixed at 20 and repeated as a literal in the ApiService call below, so both
        // must change together.
        nvps.add(new BasicNameValuePair("page_size", "20"));
        nvps.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().insurancepolicy_get_list(Api.getUrl(Api.WsMethod.insurancepolicy_get_list, nvps), status, page_no, "20",PreferencesManager.getInstance().getToken());
        subscribe(context, observable, observerResponseListener, bindLifecycle, false, false, "");
    }

    public void insurancepolicy_cancel_insure_order(Context context, String id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("id", id));
        nvps.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().insurancepolicy_cancel_insure_order(Api.getUrl(Api.WsMethod.insurancepolicy_cancel_insure_order, nvps),id,PreferencesManager.getInstance().getToken());
        subscribe(context, observable, observerResponseListener, bindLifecycle, false, false, "");
    }

}
