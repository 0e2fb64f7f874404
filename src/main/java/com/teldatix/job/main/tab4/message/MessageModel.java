/*
 * Builds the station-message list request from the page number, a fixed page size of 20 and the
 * token stored in PreferencesManager. It then issues the request through the Api service and
 * subscribes through BaseModel with a loading message.
 */
package com.teldatix.job.main.tab4.message;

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

public class MessageModel<T> extends BaseModel {

    /**
     * 站内信
     *  @param page_no
     * @param context
     * @param transformer
     * @param observer
     */
    public void post_get_list(Context context, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener observer) {
        // These pairs go only into Api.getUrl to build the URL. The same three values are also
        // passed separately as arguments of the service call.
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("page_no", page_no));
        nvps.add(new BasicNameValuePair("page_size", 20 + ""));
        nvps.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        Observable<String> observable = Api.getApiService().post_get_list(Api.getUrl(Api.WsMethod.post_get_list, nvps), page_no, 20 + "", PreferencesManager.getInstance().getToken());
        // The two boolean flags and the loading text "正在加载..." are interpreted by
        // BaseModel.subscribe.
        subscribe(context, observable, observer, transformer, false, true, "正在加载...");
    }

}
