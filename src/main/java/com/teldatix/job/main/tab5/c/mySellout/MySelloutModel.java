/*
 * Requests one page of sold orders for a status, with a page size of 20 and the stored user token,
 * and hands the reply to the listener through BaseModel.subscribe. The same four values go into
 * the name-value list given to Api.getUrl and, as separate arguments, into the service call.
 */
package com.teldatix.job.main.tab5.c.mySellout;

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

public class MySelloutModel<T> extends BaseModel {

    //我卖出的
    public void sellout_get_list(Context context, String status, String pageno, ObservableTransformer<T,T> bindLifecycle, ObserverResponseListener listener){
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("status",status));
        nvps.add(new BasicNameValuePair("page_no",pageno));
        // The page size "20" appears here and again in the service call below; the two must stay
        // equal.
        nvps.add(new BasicNameValuePair("page_size","20"));
        nvps.add(new BasicNameValuePair("user_token",PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().sellout_get_list(Api.getUrl(Api.WsMethod.sellout_get_list, nvps),status,pageno,"20", PreferencesManager.getInstance().getToken()), listener, bindLifecycle, false, false, "");
    }
}
