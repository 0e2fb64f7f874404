/*
 * Sends the four friend requests to the server. Each method builds a list of name-value pairs that
 * includes the stored user token, and passes that list with a method constant to Api.getUrl. The
 * resulting service call goes to BaseModel.subscribe together with the caller's lifecycle
 * transformer and response listener. The same values are also passed again as separate arguments
 * to the service method.
 */
package com.teldatix.job.main.tab1.friendData;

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
 * T is the item type of the transformer the caller supplies; the class keeps no state of its own,
 * so one instance can serve repeated calls.
 */
public class FriendDataModel<T> extends BaseModel {

    public void friend_get_data(Context context, String userID, String group_id,
                               ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("userID", userID));
        valuePairs.add(new BasicNameValuePair("group_id", group_id));
        // The token is read twice per call, once for the URL pairs and once for the service
        // argument.
        valuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The arguments after the listener are passed unchanged to subscribe; the two flags and
        // the text string are the same in all four methods.
        subscribe(context, Api.getApiService().friend_get_data(Api.getUrl(Api.WsMethod.friend_get_data,
                valuePairs), userID, group_id,PreferencesManager.getInstance().getToken()),
                responseListener,transformer, false, true, "正在加载...");
    }

    public void friend_create_data(Context context, String userID, String friend_name,
                                  ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("userID", userID));
        // The friend_name parameter is sent under the key friend_nick.
        valuePairs.add(new BasicNameValuePair("friend_nick", friend_name));
        valuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().friend_create_data(Api.getUrl(Api.WsMethod.friend_create_data,
                valuePairs),userID, friend_name, PreferencesManager.getInstance().getToken()),
                responseListener,transformer, false, true, "正在加载...");
    }


    public void friend_updata_data(Context context, String nick, String id,
                                  ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> valuePairs = new ArrayList<>();
        // This request identifies the record by id and nick alone and sends no userID.
        valuePairs.add(new BasicNameValuePair("nick", nick));
        valuePairs.add(new BasicNameValuePair("id", id));
        valuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().friend_updata_data(Api.getUrl(Api.WsMethod.friend_updata_data,
                valuePairs),nick, id, PreferencesManager.getInstance().getToken()),
                responseListener,transformer, false, true, "正在加载...");
    }

    public void friend_delete_data(Context context, String userID,
                                  ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> valuePairs = new ArrayList<>();
        // Deletion sends only the user id and the token.
        valuePairs.add(new BasicNameValuePair("userID", userID));
        valuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().friend_delete_data(Api.getUrl(Api.WsMethod.friend_delete_data,
                valuePairs),userID,  PreferencesManager.getInstance().getToken()),
                responseListener,transformer, false, true, "正在加载...");
    }
}
