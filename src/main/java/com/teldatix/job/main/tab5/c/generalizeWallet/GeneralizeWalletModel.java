/*
 * Builds the request for one page of balance records, twenty per page. It passes the request to
 * BaseModel.subscribe with the caller's lifecycle transformer and listener, and shows the loading
 * text while it runs.
 */
package com.teldatix.job.main.tab5.c.generalizeWallet;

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

public class GeneralizeWalletModel<T> extends BaseModel {
    public void balance_details_get_balance_list(Context context, final String type, final String pageno, final ObservableTransformer<T, T> lifecycle, final ObserverResponseListener listener) {
        // These pairs build the URL through Api.getUrl. The same type, page, size and token are
        // also passed to the service call as separate arguments.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("page_no", pageno));
        // The page size is fixed at 20 here and in the call below; the page count itself comes
        // from the server.
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().balance_details_get_balance_list(Api.getUrl(Api.WsMethod.balance_details_get_balance_list, params), type, pageno, "20", PreferencesManager.getInstance().getToken()), listener, lifecycle, false, true, "正在加载...");
    }
}
