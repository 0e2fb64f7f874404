/*
 * Builds the member-list request for one page and hands it to BaseModel.subscribe with the
 * caller's lifecycle transformer and listener. The parameters go both into the URL built by
 * Api.getUrl and, as separate arguments, to the service call.
 */
package com.teldatix.job.main.tab4.groupData.groupMember;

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

public class GroupMemberModel<T> extends BaseModel {
    public void group_members_list(Context context, String group_id, String type, String nickname, String page_no,
                           ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", group_id));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("nickname", nickname));
        params.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at 20 in both places. The token is read from PreferencesManager
        // on each call, so a request always uses the token stored at that moment.
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Each value passed here must match its entry in params, since the same request is
        // described twice.
        subscribe(context, Api.getApiService().group_members_list(Api.getUrl(Api.WsMethod.group_members_list, params), group_id, type, nickname, page_no, "20", PreferencesManager.getInstance().getToken()),
                observerResponseListener, observableTransformer, false, false, "");
    }
}
