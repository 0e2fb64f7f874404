/*
 * Sends the two group-invite requests through the shared API service and hands the raw string
 * replies to the listener through BaseModel.subscribe. Each method lists its parameters twice: as
 * name-value pairs for Api.getUrl to build the request URL, and as separate arguments to the
 * service call. The user token is read from PreferencesManager at call time.
 */
package com.teldatix.job.main.tab4.groupData.inviteFriends;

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

public class InviteFriendsModel<T> extends BaseModel {
    public void friend_list(Context context, String nickname, String group_id, String page_no,
                            ObservableTransformer<T, T> transformer, final ObserverResponseListener listener){
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("nickname", nickname));
        pairs.add(new BasicNameValuePair("group_id", group_id));
        pairs.add(new BasicNameValuePair("page_no", page_no));
        // page_size is sent empty, both here and in the service call.
        pairs.add(new BasicNameValuePair("page_size", ""));
        pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().friend_list(Api.getUrl(Api.WsMethod.friend_list,pairs), nickname, group_id, page_no, "", PreferencesManager.getInstance().getToken());
        // Shows the 正在加载... loading text while the request runs; the transformer passed in comes
        // from the view's bindLifecycle.
        subscribe(context, observable, listener, transformer,false,true,"正在加载...");
    }

    public void group_create_user(Context context, String group_id, String members,
                            ObservableTransformer<T, T> transformer, final ObserverResponseListener listener){
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("group_id", group_id));
        // members is the comma-joined ID string built by the activity's confirm click.
        pairs.add(new BasicNameValuePair("members", members));
        pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().group_create_user(Api.getUrl(Api.WsMethod.group_create_user,pairs), group_id, members, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, transformer,false,true,"正在加载...");
    }
}
