/*
 * Builds the request for one page of the wage list. The keyword, status, page number, a page size
 * fixed at 20 and the stored user token are both encoded into the URL by Api.getUrl and passed as
 * separate arguments to the service call. The result goes to BaseModel.subscribe with the caller's
 * transformer and listener.
 */
package com.teldatix.job.main.tab5.b.payoff;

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

public class PayOffBModel<T> extends BaseModel {

    public void wages_get_list(Context context, String keyword, String status, String pageNo, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("keyword", keyword));
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("page_no", pageNo));
        params.add(new BasicNameValuePair("page_size", "20"));
        // The token is read again on every call, so a new login applies to the next request.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable mObservable = Api.getApiService().wages_get_list(Api.getUrl(Api.WsMethod.wages_get_list, params), keyword, status, pageNo, "20", PreferencesManager.getInstance().getToken());
        subscribe(context, mObservable, listener, transformer, false, true, "正在加载...");
    }
}
