/*
 * Builds the two network calls for this screen, saving the three ID-card picture URLs and
 * uploading one Base64 image, and hands each call to BaseModel.subscribe with the caller's
 * listener and lifecycle transformer. The params list feeds Api.getUrl, while the service methods
 * also take the values as direct arguments.
 */
package com.teldatix.job.main.user.register.perfect.updataIdcard;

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

public class UpdataIdcardModel<T> extends BaseModel {

    public void user_data_my_info(Context context, String idcardPic, String idcardPic1, String idcardPic2,
                                  ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("idcardPic", idcardPic));
        params.add(new BasicNameValuePair("idcardPic1", idcardPic1));
        params.add(new BasicNameValuePair("idcardPic2", idcardPic2));
        // The token is read from PreferencesManager every time, so a request always uses the token
        // saved at the moment of the call.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The service arguments are positional. The three picture values sit among empty strings
        // and the token comes last, so they must stay at the positions that the service method
        // declares.
        subscribe(context, Api.getApiService().user_data_my_info(Api.getUrl(Api.WsMethod.user_data_my_info, params),
                "", "", "","","","","",""
                ,"","","","","","","","",""
                ,"","","","",idcardPic,idcardPic1,idcardPic2,"","","","","","","","","",""
                ,"","","","","","","","","","","",""
                ,PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在加载...");
    }

    public void files_upload(Context context, String fileContents,
                             ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // The whole Base64 image goes both into the params used to build the URL and into the
        // service call itself.
        params.add(new BasicNameValuePair("file_contents", fileContents));

        // Upload shows the "正在上传..." (uploading) message, while save shows "正在加载..." (loading).
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params), fileContents),
                listener, transformer, false, true, "正在上传...");
    }


}
