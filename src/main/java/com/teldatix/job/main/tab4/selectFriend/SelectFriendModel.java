/*
 * Builds one friend-list request and subscribes to it through the base model. It passes along the
 * view's lifecycle transformer and the listener that receives the raw response.
 */
package com.teldatix.job.main.tab4.selectFriend;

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

public class SelectFriendModel<T> extends BaseModel {
    public void friend_list(Context context, String nickname, String group_id, String page_no, final ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("nickname", nickname));
        params.add(new BasicNameValuePair("group_id", group_id));
        params.add(new BasicNameValuePair("page_no", page_no));
        // page_size is always sent empty. The same five values go both into the URL built by
        // Api.getUrl and into the separate call arguments, and the stored user token is read for
        // each.
        params.add(new BasicNameValuePair("page_size", ""));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().friend_list(Api.getUrl(Api.WsMethod.friend_list, params), nickname, group_id, page_no, "", PreferencesManager.getInstance().getToken()), observerResponseListener, observableTransformer, false, true, "正在加载...");
    }
}
