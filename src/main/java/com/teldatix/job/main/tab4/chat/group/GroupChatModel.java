/*
 * Builds the server requests for the group chat screen: loading a group's data, uploading a file
 * and uploading voice data. Each method fills a name/value list for Api.getUrl, passes the same
 * values again to the matching ApiService method, and hands the stream to the inherited subscribe
 * with the caller's transformer and listener.
 */
package com.teldatix.job.main.tab4.chat.group;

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

public class GroupChatModel<T> extends BaseModel {
    public void group_get_data(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {


        List<NameValuePair> list = new ArrayList<NameValuePair>();

        // The group id is sent under the key id, with the token read from PreferencesManager; the
        // token is read a second time for the service call.
        list.add(new BasicNameValuePair("id", id));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The first flag is false here while both uploads pass true, and the message passed to
        // subscribe differs as well.
        subscribe(context, Api.getApiService().group_get_data(Api.getUrl(Api.WsMethod.group_get_data, list),
                id, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {


        List<NameValuePair> list = new ArrayList<NameValuePair>();

        list.add(new BasicNameValuePair("file_contents", file_contents));

        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, list),
                file_contents), listener, transformer, true, true, "正在上传...");
    }

    /**
     * Same request as FriendChatModel.upload_vox, built from the same key, WsMethod and service
     * method.
     */
    public void upload_vox(Context context, String file_contents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {


        List<NameValuePair> list = new ArrayList<NameValuePair>();

        list.add(new BasicNameValuePair("file_contents", file_contents));

        subscribe(context, Api.getApiService().upload_vox(Api.getUrl(Api.WsMethod.upload_vox, list),
                file_contents), listener, transformer, true, true, "正在上传...");
    }
}
