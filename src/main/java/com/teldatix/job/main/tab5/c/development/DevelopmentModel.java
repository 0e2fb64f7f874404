/*
 * Requests one page of invited users for the stored token with a fixed page size of 20, then
 * subscribes the caller's listener and transformer through BaseModel.subscribe.
 */
package com.teldatix.job.main.tab5.c.development;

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

public class DevelopmentModel<T> extends BaseModel {
    public void user_get_list_inviteuser(Context context, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        list.add(new BasicNameValuePair("page_no", page_no));
        list.add(new BasicNameValuePair("page_size", "20"));
        // The positional order here is token, page number, page size, matching the pair list
        // above; both must be changed together.
        subscribe(context, Api.getApiService().user_get_list_inviteuser(Api.getUrl(Api.WsMethod.user_get_list_inviteuser, list)
                , PreferencesManager.getInstance().getToken(), page_no, "20")
                , listener, transformer, false, true, "正在加载...");
    }

}
