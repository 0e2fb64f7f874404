/*
 * Sends the two admin-screen requests, each built from name/value pairs plus the stored user token
 * for Api.getUrl and the same values as separate ApiService arguments. Replies go to the caller's
 * listener through the inherited subscribe, with flags false, false and an empty message in both
 * calls. The class keeps no state.
 */
package com.teldatix.job.main.tab4.groupData.groupAddManage;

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

public class GroupAddManageModel<T> extends BaseModel {
    public void group_members_list(Context context, String group_id, String select_type, String nickname, String page_no,
                                   ObservableTransformer<T, T> compose, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", group_id));
        // The select_type argument is sent under the key "type".
        params.add(new BasicNameValuePair("type", select_type));
        params.add(new BasicNameValuePair("nickname", nickname));
        params.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at "20", both in the URL pairs and as the service argument, so
        // callers control only the page number.
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The arguments after the URL must follow the ApiService parameter order, with the token
        // last.
        Observable<String> observable = Api.getApiService().group_members_list(Api.getUrl(Api.WsMethod.group_members_list, params),group_id, select_type, nickname, page_no, "20",
                PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, compose, false, false, "");
    }

    public void group_create_admin(Context context, String group_id,String user_id,
                                   ObservableTransformer<T, T> compose, ObserverResponseListener listener){
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", group_id));
        // user_id may carry several ids joined by commas, as the activity builds it, for example
        // "5,8".
        params.add(new BasicNameValuePair("user_id", user_id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> observable = Api.getApiService().group_create_admin(Api.getUrl(Api.WsMethod.group_create_admin, params),group_id, user_id,
                PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, compose, false, false, "");
    }
}
