/*
 * Builds the two network calls this screen uses: dissolving a group and fetching a page of its
 * members. Each method puts its arguments into a name/value list that Api.getUrl turns into the
 * request URL. The same values are also passed one by one to the service method, and the result
 * goes to BaseModel.subscribe together with the caller's lifecycle transformer and listener. The
 * user token is read from PreferencesManager on every call rather than stored.
 */
package com.teldatix.job.main.tab4.groupData.managementGroup;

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

public class ManagementGroupModel<T> extends BaseModel {

    /**
     * 群管理：解散群聊
     */
    public void group_dissolve(Context context, String group_id, final ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", group_id));
        // This list only feeds getUrl; the token is read again below and passed as its own
        // argument.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The only difference from the member-list call is the first flag, which is true here and
        // false there; both show the same loading text.
        subscribe(context, Api.getApiService().group_dissolve(Api.getUrl(Api.WsMethod.group_dissolve, params), group_id,
                PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, true, true, "正在加载...");
    }

    /**
     * 群管理：群成员列表
     */
    public void group_members_list(Context context, String group_id, String type, String nickname, String page_no, final ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", group_id));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("nickname", nickname));
        params.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at "20" and appears twice, here and in the service arguments
        // below, so both must change together.
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().group_members_list(Api.getUrl(Api.WsMethod.group_members_list, params), group_id, type, nickname, page_no, "20",
                PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, false, true, "正在加载...");
    }
}
