/*
 * Builds the user_get_list_lookMy request for one page and hands it to BaseModel.subscribe,
 * together with the caller's transformer and listener.
 */
package com.teldatix.job.main.tab5.c.whoRead;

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

public class WhoReadModel<T> extends BaseModel {

    public void user_get_list_lookMy(Context mContext,String pageno, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page_no",pageno));
        // The page size is fixed at 20 both in the URL parameters and in the direct call
        // arguments, so the two must be changed together.
        params.add(new BasicNameValuePair("page_size","20"));
        // The token is read from PreferencesManager at call time, once for each request.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(mContext, Api.getApiService().user_get_list_lookMy(Api.getUrl(Api.WsMethod.user_get_list_lookMy, params),pageno,"20", PreferencesManager.getInstance().getToken()),
                listener, transformer, false,true,"正在加载...");

    }

}
