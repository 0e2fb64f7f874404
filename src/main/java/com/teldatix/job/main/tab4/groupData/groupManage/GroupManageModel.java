/*
 * Turns each request into an API call. It collects the parameters twice: once in a name-value list
 * that only feeds Api.getUrl to build the URL, and once as separate arguments to the service
 * method. The user token is read from PreferencesManager on every call and added to both. Each
 * observable is handed to BaseModel.subscribe together with the caller's transformer and listener,
 * so results reach the presenter's listener.
 */
package com.teldatix.job.main.tab4.groupData.groupManage;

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

public class GroupManageModel<T> extends BaseModel {
     //获取群成员列表
     public void group_members_list(Context mContext, String group_id, String type, String nickname, String page_no, ObservableTransformer<T,T> observableTransformer, ObserverResponseListener observerResponseListener){
       List<NameValuePair> paramList = new ArrayList<>();
       paramList.add(new BasicNameValuePair("group_id", group_id));
       paramList.add(new BasicNameValuePair("type", type));
       paramList.add(new BasicNameValuePair("nickname", nickname));
       paramList.add(new BasicNameValuePair("page_no", page_no));
       // Page size is fixed at 20 and must match the value passed as an argument on the next call.
       paramList.add(new BasicNameValuePair("page_size", "20"));
       paramList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

       // Argument order follows the service method: URL, group id, type, nickname, page number,
       // page size, token.
       Observable responseBodyObservable = Api.getApiService().group_members_list(Api.getUrl(Api.WsMethod.group_members_list, paramList), group_id,type,nickname,page_no, "20",PreferencesManager.getInstance().getToken());
       subscribe(mContext,responseBodyObservable, observerResponseListener, observableTransformer, false,false,"");
     }

    //设置管理员|取消管理员
    public void group_update_admin(Context mContext, String group_id, String user_id, ObservableTransformer<T,T> observableTransformer, ObserverResponseListener observerResponseListener){
      List<NameValuePair> paramList = new ArrayList<>();
      paramList.add(new BasicNameValuePair("group_id", group_id));
      paramList.add(new BasicNameValuePair("user_id", user_id));
      paramList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

      // This call takes only the group id, the user id and the token; the contract's key and value
      // map to the first two.
      Observable responseBodyObservable = Api.getApiService().group_update_admin(Api.getUrl(Api.WsMethod.group_update_admin, paramList), group_id, user_id,PreferencesManager.getInstance().getToken());
      subscribe(mContext,responseBodyObservable, observerResponseListener, observableTransformer, false,false,"");
    }
}
