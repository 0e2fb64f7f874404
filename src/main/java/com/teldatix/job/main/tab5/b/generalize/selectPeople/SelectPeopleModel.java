/*
 * Sends one resume-list request, filtered by position, status and type, with 20 rows a page and
 * the stored user token. The response goes to the listener through the base subscribe, bound by
 * the given transformer.
 */
package com.teldatix.job.main.tab5.b.generalize.selectPeople;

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

public class SelectPeopleModel<T> extends BaseModel {
    /**
     查看简历投递列表
     */

    public void Company_get_list_resume(Context context, String position, String status, String type,
                                                  String pageno, ObservableTransformer<T, T> ts, ObserverResponseListener listener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("position", position));
        nameValuePairs.add(new BasicNameValuePair("status", status));
        nameValuePairs.add(new BasicNameValuePair("type", type));
        nameValuePairs.add(new BasicNameValuePair("page_no", pageno));
        // The page size "20" is also passed separately to the service call below, so both values
        // must change together.
        nameValuePairs.add(new BasicNameValuePair("page_size", "20"));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The same parameter values are given both to Api.getUrl and to the service method as
        // separate arguments.
        subscribe(context, Api.getApiService().Company_get_list_resume(Api.getUrl(Api.WsMethod.Company_get_list_resume,
                nameValuePairs), position, status, type, pageno, "20", PreferencesManager.getInstance().getToken()), listener,
                ts, false, true,
                "正在加载...");
    }
}
