/*
 * Turns claim upload calls into API requests. Each method builds a name-value list and passes it
 * to Api.getUrl to form the request URL. It then sends the same values to the matching API service
 * call, and hands that request, the listener and the lifecycle transformer to the inherited
 * subscribe.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement.upLoadPic;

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

public class UpLoadPicModel<T> extends BaseModel {

    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("file_contents", file_contents));
        // The file contents go into both the URL parameters and the request body.
        String url = Api.getUrl(Api.WsMethod.files_upload, params);
        subscribe(context, Api.getApiService().files_upload(url, file_contents), observerResponseListener, bindLifecycle, true, true, "正在上传...");
    }

    public void settlementclaim_create_data(Context context, String order_id, String insure_id, String case_img, String case_explain, String invoice_img, String invoice_explain, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("order_id", order_id));
        params.add(new BasicNameValuePair("insure_id", insure_id));
        params.add(new BasicNameValuePair("case_img", case_img));
        params.add(new BasicNameValuePair("case_explain", case_explain));
        params.add(new BasicNameValuePair("invoice_img", invoice_img));
        params.add(new BasicNameValuePair("invoice_explain", invoice_explain));
        // The token is read from PreferencesManager here and read again for the request body, so
        // the URL and the body each take the value stored at the moment of their read.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.settlementclaim_create_data, params);
        // Differs from the upload call only in the first boolean flag passed to subscribe and in
        // its progress text.
        subscribe(context, Api.getApiService().settlementclaim_create_data(url, order_id, insure_id, case_img, case_explain, invoice_img, invoice_explain, PreferencesManager.getInstance().getToken()), observerResponseListener, bindLifecycle, false, true, "正在提交...");
    }
}
