/*
 * Builds the insurance list request for one page of 20 entries for the stored user token and hands
 * it to BaseModel.subscribe together with the view's lifecycle transformer and the presenter's
 * listener. The same three values go into the name-value list given to Api.getUrl and also as
 * separate arguments to the service call.
 */
package com.teldatix.job.main.tab1.insurance;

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

public class InsuranceModel <T>  extends BaseModel {

    public void insure_get_list(Context context, String pageno,ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page_no",pageno));
        // The page size is the literal "20" both here and in the service call below, so changing
        // it means changing both.
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context,Api.getApiService().insure_get_list(
                Api.getUrl(Api.WsMethod.insure_get_list,params),
                pageno,"20",PreferencesManager.getInstance().getToken()), observerResponseListener, observableTransformer, false, true, "正在加载...");
    }
}
