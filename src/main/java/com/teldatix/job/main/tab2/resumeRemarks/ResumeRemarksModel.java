/*
 * Issues the four remark-screen server requests: show interview data, list remarks, create a
 * remark and delete a remark. Each method builds a name/value list that always includes the user
 * token from PreferencesManager and turns it into a URL with Api.getUrl. It then passes the same
 * values to the matching Api service call and subscribes through BaseModel.subscribe with the
 * caller's lifecycle transformer and listener. The model keeps no state between calls.
 */
package com.teldatix.job.main.tab2.resumeRemarks;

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

/**
 * 功能描述：简历面试情况界面
 */
public class ResumeRemarksModel<T> extends BaseModel {

    public void resume_show_interview(Context context, String id, ObservableTransformer<T, T> bindToLifecycle, ObserverResponseListener listener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        // The token is read from preferences at call time, once for the URL and once for the
        // service call.
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        String url = Api.getUrl(Api.WsMethod.resume_show_interview, nameValuePairs);

        Observable observable = Api.getApiService().resume_show_interview(url, id,
                PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, bindToLifecycle, false, true, "正在加载...");
    }

    /**
     * isCompanyRemark receives the activity's tab state, "0" or "1"; page_no is the 1-based page
     * number as a string.
     */
    public void resume_get_list_remark(Context context, String id, String isCompanyRemark, String page_no, ObservableTransformer<T, T> bindToLifecycle, ObserverResponseListener listener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        nameValuePairs.add(new BasicNameValuePair("isCompanyRemark", isCompanyRemark));
        nameValuePairs.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at 20 and must match the "20" passed to the service call below.
        nameValuePairs.add(new BasicNameValuePair("page_size", "20"));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        String url = Api.getUrl(Api.WsMethod.resume_get_list_remark, nameValuePairs);

        Observable observable = Api.getApiService().resume_get_list_remark(url, id, isCompanyRemark, page_no, "20",
                PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, bindToLifecycle, false, true, "正在加载...");
    }

    public void resume_create_data(Context context, String id, String remarks, String advice, String waveID, ObservableTransformer<T, T> bindToLifecycle, ObserverResponseListener listener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // The resume id goes out under "resumeID" here, while the other three requests name it
        // "id".
        nameValuePairs.add(new BasicNameValuePair("resumeID", id));
        nameValuePairs.add(new BasicNameValuePair("remark", remarks));
        nameValuePairs.add(new BasicNameValuePair("advice", advice));
        // waveID can be "" when no spinner entry matched a round name.
        nameValuePairs.add(new BasicNameValuePair("waveID", waveID));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        String url = Api.getUrl(Api.WsMethod.resume_create_data, nameValuePairs);

        Observable observable = Api.getApiService().resume_create_data(url, id, remarks, advice, waveID,
                PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, bindToLifecycle, false, true, "正在加载...");
    }

    /**
     * id here is a remark row's id, not the resume id.
     */
    public void resume_delete_data(Context context, String id, ObservableTransformer<T, T> bindToLifecycle, ObserverResponseListener listener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        String url = Api.getUrl(Api.WsMethod.resume_delete_data, nameValuePairs);

        Observable observable = Api.getApiService().resume_delete_data(url, id,
                PreferencesManager.getInstance().getToken());
        subscribe(context, observable, listener, bindToLifecycle, false, true, "正在加载...");
    }
}
