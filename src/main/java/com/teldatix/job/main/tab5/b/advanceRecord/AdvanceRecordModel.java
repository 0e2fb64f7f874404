/*
 * Requests one page of salary advance records for a search key, always with page size 20 and the
 * stored user token. BaseModel.subscribe delivers the raw response to the given listener and shows
 * "正在加载..." as its message.
 */
package com.teldatix.job.main.tab5.b.advanceRecord;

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

public class AdvanceRecordModel<T> extends BaseModel {

    /**
     * 预支工资记录
     * @param context
     * @param s
     * @param pageNo
     * @param observeOn
     * @param linsenter
     */
    public void wages_get_list_advance_company(Context context, String s,String pageNo, ObservableTransformer<T, T> observeOn, ObserverResponseListener linsenter) {
        // This list feeds only Api.getUrl, whose result becomes the first argument of the service
        // call. The service call also receives the same four values again as separate arguments.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("key", s));
        params.add(new BasicNameValuePair("page_no", pageNo));
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String md5 = Api.getUrl(Api.WsMethod.wages_get_list_advance_company, params);
        subscribe(context,
                Api.getApiService().wages_get_list_advance_company(md5, s,pageNo,"20",PreferencesManager.getInstance().getToken()),
                linsenter,
                observeOn,
                false,
                true,
                "正在加载...");
    }
}
