/*
 * Answers a friend request: status, userID, friend_nick and the stored token go into a name-value
 * list for Api.getUrl, and the same values are also passed one by one to the service call, which
 * is subscribed with the caller's transformer and listener.
 */
package com.teldatix.job.main.tab4.newFriend;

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

/**
 * Answers a friend request. The list itself comes through AddFriendModel.friend_members_list.
 */
public class NewFriendModel<T> extends BaseModel {
    /**
     * T only types the lifecycle transformer. The token is read from PreferencesManager twice,
     * once for the URL list and once as an argument.
     */
    public void friend_create_data2(Context context, String status, String userID, String friend_nick, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("status", status));
        list.add(new BasicNameValuePair("userID", userID));
        list.add(new BasicNameValuePair("friend_nick", friend_nick));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Both true flags and the progress text "正在提交..." are handed to BaseModel.subscribe along
        // with the caller's listener.
        subscribe(context, Api.getApiService().friend_create_data2(Api.getUrl(Api.WsMethod.friend_create_data2, list), status, userID, friend_nick, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在提交...");
    }
}
