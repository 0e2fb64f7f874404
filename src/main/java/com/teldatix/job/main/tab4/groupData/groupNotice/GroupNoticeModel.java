/*
 * Requests one page of a group's announcements, with a fixed page size of 20 and the user token
 * from PreferencesManager.
 */
package com.teldatix.job.main.tab4.groupData.groupNotice;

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

public class GroupNoticeModel<T> extends BaseModel {
    public GroupNoticeModel() {
        super();
    }
    public void get_announcement_list(Context context, String group_id,String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The same four values go both into the pairs handed to Api.getUrl and as separate
        // arguments to the service call, so changing one, such as the page size, means changing it
        // in both places.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("group_id", group_id));
        pairs.add(new BasicNameValuePair("page_no", page_no));
        pairs.add(new BasicNameValuePair("page_size", "20"));
        pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The caller's transformer and listener are passed through subscribe, which delivers the
        // response to the listener.
        subscribe(context, Api.getApiService().get_announcement_list(Api.getUrl(Api.WsMethod.get_announcement_list, pairs),group_id,page_no,"20", PreferencesManager.getInstance().getToken()), listener, transformer, false,false, "");
    }
}
