/*
 * Builds the server requests behind a one-to-one chat screen: uploading voice data, uploading an
 * image and fetching a member's resume data. Each method packs its arguments into a name/value
 * list for Api.getUrl, passes the same values again to the matching ApiService method, and hands
 * the resulting stream to the inherited subscribe together with the caller's lifecycle transformer
 * and listener.
 */
package com.teldatix.job.main.tab4.chat.friend;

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

public class FriendChatModel<T> extends BaseModel {
    /**
     * The file_contents string goes both into the URL parameter list and into the service call
     * itself; the two true flags and the upload message are passed to subscribe unchanged.
     */
    public void upload_vox(Context context, String file_contents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {


        List<NameValuePair> list = new ArrayList<NameValuePair>();

        list.add(new BasicNameValuePair("file_contents", file_contents));

        subscribe(context, Api.getApiService().upload_vox(Api.getUrl(Api.WsMethod.upload_vox, list),
                file_contents), listener, transformer, true, true, "正在上传...");
    }

    /**
     * Same request shape as upload_vox but aimed at files_upload, so image and voice uploads
     * differ only in the WsMethod and the service method chosen.
     */
    public void upload_image(Context context, String file_contents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {


        List<NameValuePair> list = new ArrayList<NameValuePair>();

        list.add(new BasicNameValuePair("file_contents", file_contents));

        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, list),
                file_contents), listener, transformer, true, true, "正在上传...");
    }

    public void resume_get_data_members(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {


        List<NameValuePair> list = new ArrayList<NameValuePair>();

        list.add(new BasicNameValuePair("userID", id));
        // The token is read from PreferencesManager twice, once here and once for the service
        // call, so both use whatever token is stored at call time; unlike the uploads, the first
        // flag passed to subscribe is false.
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().resume_get_data_members(Api.getUrl(Api.WsMethod.resume_get_data_members, list),
                id, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

}
