/*
 * Builds and sends the three report-screen requests. Each method collects its parameters as
 * name-value pairs and has Api.getUrl build the request URL from them. It then passes the matching
 * ApiService call to BaseModel.subscribe, together with the listener, the transformer and a
 * loading message. The category and report requests read the user token from PreferencesManager;
 * the upload request carries only the Base64 contents.
 */
package com.teldatix.job.main.tab4.groupReport;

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

public class GroupReportModel<T> extends BaseModel {


    public void category_get_goodfaithcategory(Context context, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        List<NameValuePair> params_flag = new ArrayList<NameValuePair>();
        // The category request is fixed to faith type "1", the same value the activity sends with
        // each report.
        String faithType = "1";
        params_flag.add(new BasicNameValuePair("faithType", faithType));
        // userType is read from preferences twice, once for the URL pairs and once for the service
        // call.
        params_flag.add(new BasicNameValuePair("userType", PreferencesManager.getInstance().getUserType()));
        String user_token = PreferencesManager.getInstance().getToken();
        params_flag.add(new BasicNameValuePair("user_token", user_token));
        String url = Api.getUrl(Api.WsMethod.category_get_goodfaithcategory, params_flag);
        subscribe(context, Api.getApiService().category_get_goodfaithcategory(url, faithType, PreferencesManager.getInstance().getUserType(), user_token), listener, trans, false, true, "正在加载...");
    }

    public void report_data(Context context, String picUrl, String contents, String categoryID, String title, String faithType, String orderNo, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        List<NameValuePair> params_flag = new ArrayList<NameValuePair>();
        params_flag.add(new BasicNameValuePair("picUrl", picUrl));
        params_flag.add(new BasicNameValuePair("contents", contents));
        params_flag.add(new BasicNameValuePair("categoryID", categoryID));
        params_flag.add(new BasicNameValuePair("title", title));
        params_flag.add(new BasicNameValuePair("faithType", faithType));
        params_flag.add(new BasicNameValuePair("orderNo", orderNo));
        String user_token = PreferencesManager.getInstance().getToken();
        params_flag.add(new BasicNameValuePair("user_token", user_token));
        String url = Api.getUrl(Api.WsMethod.report_data, params_flag);
        // Unlike the other two requests, the report passes true as the first subscribe flag.
        subscribe(context, Api.getApiService().report_data(url, picUrl, contents, categoryID, title, faithType, orderNo, user_token), listener, trans, true, true, "正在加载...");
    }

    public void files_upload(Context context, String contents, ObservableTransformer<T, T> trans, ObserverResponseListener listener) {
        List<NameValuePair> params_flag = new ArrayList<NameValuePair>();
        // Uploads add no user token to the pairs, unlike the other two requests.
        params_flag.add(new BasicNameValuePair("file_contents", contents));
        String url = Api.getUrl(Api.WsMethod.files_upload, params_flag);
        subscribe(context, Api.getApiService().files_upload(url, contents), listener, trans, false, true, "正在上传...");
    }


}
