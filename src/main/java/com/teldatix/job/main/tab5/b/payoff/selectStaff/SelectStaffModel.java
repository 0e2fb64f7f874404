/*
 * Builds the staff-list request for one page and hands it to the base subscribe, together with the
 * caller's lifecycle transformer and listener. The same values are used twice: as name-value pairs
 * given to Api.getUrl, and as separate arguments to the service method.
 */
package com.teldatix.job.main.tab5.b.payoff.selectStaff;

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

public class SelectStaffModel<T> extends BaseModel {

    /**
     * 员工列表
     */
    public void staff_get_list( final Context context,String status,String searchKey,String page_no,ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerAbsListener) {

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("searchKey", searchKey));
        params.add(new BasicNameValuePair("page_no", page_no));
        // The page size is 20 both here and in the service call below; changing one without the
        // other makes them disagree.
        params.add(new BasicNameValuePair("page_size", "20"));
        // The token is read from PreferencesManager on every call, so each request carries
        // whatever token is stored at that moment.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().staff_get_list(Api.getUrl(Api.WsMethod.staff_get_list, params),status,searchKey,page_no,"20", PreferencesManager.getInstance().getToken()), observerAbsListener, bindLifecycle, false, true, "正在加载...");
    }


}
