/*
 * Builds the group-member list and member-deletion requests for the API service. Each method puts
 * its parameters into a NameValuePair list for Api.getUrl with the method name, and also passes
 * them as separate arguments to the service call. It then hands the resulting observable to
 * BaseModel.subscribe with the listener and lifecycle transformer. The stored user token is read
 * from PreferencesManager for each request.
 */
package com.teldatix.job.main.tab4.groupData.groupDeleteMember;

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

public class GroupDeleteMemberModel<T> extends BaseModel {
    public void group_members_list(Context context, String group_id, String
            type, String nickname, String page_no, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> parameter = new ArrayList<>();
        parameter.add(new BasicNameValuePair("group_id", group_id));
        parameter.add(new BasicNameValuePair("type", type));
        parameter.add(new BasicNameValuePair("nickname", nickname));
        parameter.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at 20 both here and in the service call, so each list request
        // asks for 20 members per page.
        parameter.add(new BasicNameValuePair("page_size", "20"));
        parameter.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().group_members_list(Api.getUrl(Api.WsMethod.group_members_list, parameter),
                group_id, type, nickname, page_no, "20", PreferencesManager.getInstance().getToken()), listener, observableTransformer, false, false, "");
    }

    public void group_delete(Context context, String group_id, String user_ids, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> parameter = new ArrayList<>();
        parameter.add(new BasicNameValuePair("group_id", group_id));
        // user_ids is the comma-joined list built by the activity, sent as a single user_id value.
        parameter.add(new BasicNameValuePair("user_id", user_ids));
        parameter.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().group_delete(Api.getUrl(Api.WsMethod.group_delete, parameter),
                group_id, user_ids, PreferencesManager.getInstance().getToken()), listener, observableTransformer, false, false, "");
    }
}
