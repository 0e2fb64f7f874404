/*
 * Builds one page request for the advance-salary list and subscribes to it through the base model.
 * The user token from preferences and a fixed page size of 20 go with each call. The result
 * reaches the given listener, and the given transformer ties the subscription to the caller's
 * lifecycle.
 */
package com.teldatix.job.main.tab5.c.advance.salaryList;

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

public class SalaryListModel<T> extends BaseModel {

    public void wages_get_advance_list(Context context, String position_uuid,String pageno, ObservableTransformer<T, T> ots, ObserverResponseListener observerResponseListener){
        // These pairs serve only to build the URL through Api.getUrl; the same values are also
        // passed to the service method one by one.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("user_id", position_uuid));
        pairs.add(new BasicNameValuePair("page_no", pageno));
        pairs.add(new BasicNameValuePair("page_size", "20"));
        pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        Observable observable = Api.getApiService().wages_get_advance_list(Api.getUrl(Api.WsMethod.wages_get_advance_list, pairs),position_uuid,pageno,"20",PreferencesManager.getInstance().getToken());
        // The base subscribe gets the lifecycle transformer and a loading message along with the
        // listener.
        subscribe(context, observable, observerResponseListener, ots, false, true, "正在加载...");
    }
}
