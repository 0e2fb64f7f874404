/*
 * Builds the claim-list request and passes it to BaseModel.subscribe with the caller's lifecycle
 * transformer and listener; each request asks for a page of 20 records.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement;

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

public class MyClaimSettlementModel<T> extends BaseModel {


    public void settlementclaim_get_list(Context mContext, String status,String pageno, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // The same four values go into the URL built by Api.getUrl and into the service call's own
        // arguments, so any change must be made in both places.
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("page_no", pageno));
        params.add(new BasicNameValuePair("page_size", "20"));
        // The token is read from PreferencesManager on every call, so a new login takes effect
        // with the next request.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(mContext, Api.getApiService().settlementclaim_get_list(Api.getUrl(Api.WsMethod.settlementclaim_get_list, params),status,pageno,"20", PreferencesManager.getInstance().getToken()),
                listener, transformer, false, false, "");
    }

}
