/*
 * Builds and starts the three identity-verification requests. Each method collects its parameters
 * as name-value pairs and passes them with a method constant to Api.getUrl. It then calls the
 * matching API service method with that result as the first argument and the same values as
 * separate arguments. BaseModel.subscribe runs the call with the caller's lifecycle transformer
 * and sends results to the listener. The user token is read from PreferencesManager on each call
 * and is not kept in the model.
 */
package com.teldatix.job.main.tab1.renting.attestation;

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

public class AttestationModel<T> extends BaseModel {
    public void files_upload(Context context, String file_contents,
                             ObservableTransformer<T, T> transformer,
                             ObserverResponseListener subscriber) {
        // Only the file contents go into the pairs; unlike the other two requests, no user token
        // is added for uploads.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("file_contents", file_contents));
        // This request passes true as the second flag and the non-empty message "正在上传..."
        // (uploading), where the other requests pass false and an empty string.
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, list),
                file_contents), subscriber, transformer, false, true, "正在上传...");
    }

    public void user_get_certification(Context context,
                                       String realName, String sex, String idCard,
                                       String idcardPic, String idcardPic1,
                                       String idcardPic2,
                                       ObservableTransformer<T, T> transformer,
                                       ObserverResponseListener subscriber) {
        // These pair names and their order must stay in step with the positional arguments to the
        // service call below, because the same six fields plus the token appear in both places.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("realName", realName));
        list.add(new BasicNameValuePair("sex", sex));
        list.add(new BasicNameValuePair("idCard", idCard));
        list.add(new BasicNameValuePair("idcardPic", idcardPic));
        list.add(new BasicNameValuePair("idcardPic1", idcardPic1));
        list.add(new BasicNameValuePair("idcardPic2", idcardPic2));
        // The token is read here and again for the service call, both times through the
        // PreferencesManager singleton.
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_get_certification(
                Api.getUrl(Api.WsMethod.user_get_certification, list), realName, sex, idCard, idcardPic,
                idcardPic1, idcardPic2, PreferencesManager.getInstance().getToken()), subscriber,
                transformer, false, false, "");
    }

    public void user_get_certification_data(Context context,
                                            ObservableTransformer<T, T> transformer,
                                            ObserverResponseListener subscriber) {
        List<NameValuePair> list = new ArrayList<>();
        // Fetching stored data needs only the token, which is sent both in the pairs and as the
        // call argument.
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_get_certification_data(
                Api.getUrl(Api.WsMethod.user_get_certification_data, list),
                PreferencesManager.getInstance().getToken()), subscriber, transformer, false, false,
                "");
    }
}
