/*
 * Builds and sends the four resume-details requests. Each method puts its arguments and the stored
 * user token into name/value pairs for Api.getUrl. It then passes the same values again as
 * separate arguments to the matching ApiService call. The resulting stream goes to
 * BaseModel.subscribe along with the caller's lifecycle transformer and listener. Only the resume
 * load passes true as the first of subscribe's two flags; all four pass true as the second, and
 * all use the same progress text.
 */
package com.teldatix.job.main.tab2.resumeDetails;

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

/**
 * T is the element type of the lifecycle transformer; the class keeps no state, so one instance
 * can serve every call.
 */
public class ResumeDetailsModel<T> extends BaseModel {
    public void company_get_data_resume(Context context, String id, String userId, ObservableTransformer<T, T> observable, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("userID", userId));
        // user_token is read from PreferencesManager on every request and is not cached in the
        // model.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The pair list feeds only the URL; the service method also takes id, userId and the token
        // as parameters of its own.
        subscribe(context, Api.getApiService().company_get_data_resume(Api.getUrl(Api.WsMethod.company_get_data_resume, params), id, userId, PreferencesManager.getInstance().getToken()), listener, observable, true, true, "正在加载...");
    }

    public void company_update_data_resume(Context context, String status, String isRegister, String id, String interviewTime, String interviewAddr, String linkMan, String linkPhone, String phone, String userId, ObservableTransformer<T, T> observable, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // Pairs are added in the same order as the service parameters, and the nine caller strings
        // go in unchanged, with no check for null or empty values.
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("isRegister", isRegister));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("interviewTime", interviewTime));
        params.add(new BasicNameValuePair("interviewAddr", interviewAddr));
        params.add(new BasicNameValuePair("linkMan", linkMan));
        params.add(new BasicNameValuePair("linkPhone", linkPhone));
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("userID", userId));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().company_update_data_resume(Api.getUrl(Api.WsMethod.company_update_data_resume, params), status, isRegister, id, interviewTime, interviewAddr, linkMan, linkPhone, phone, userId, PreferencesManager.getInstance().getToken()), listener, observable, false, true, "正在加载...");
    }

    public void resume_add_data_jobApply(Context context, String interviewAddr, String interviewTime, String jobID, String userId, String linkPhone, String linkMan, ObservableTransformer<T, T> observable, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("interviewAddr", interviewAddr));
        params.add(new BasicNameValuePair("interviewTime", interviewTime));
        params.add(new BasicNameValuePair("jobID", jobID));
        params.add(new BasicNameValuePair("userID", userId));
        params.add(new BasicNameValuePair("linkPhone", linkPhone));
        params.add(new BasicNameValuePair("linkMan", linkMan));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Unlike the update, this request carries no status or resume id; it is keyed by jobID and
        // userID.
        subscribe(context, Api.getApiService().resume_add_data_jobApply(Api.getUrl(Api.WsMethod.resume_add_data_jobApply, params), interviewAddr, interviewTime, jobID, userId, linkPhone, linkMan, PreferencesManager.getInstance().getToken()), listener, observable, false, true, "正在加载...");
    }

    public void Position_get_list(Context context, String pageNo, ObservableTransformer<T, T> observable, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // Location is sent as empty strings, both in the pairs and in the service call, so the
        // list is requested without coordinates.
        params.add(new BasicNameValuePair("my_lat", ""));
        params.add(new BasicNameValuePair("my_lng", ""));
        params.add(new BasicNameValuePair("page_no", pageNo));
        // Page size is fixed at 20 here and in the service call below; pageNo is passed through as
        // given, for example "1" for the first page.
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().Position_get_list(Api.getUrl(Api.WsMethod.Position_get_list, params), "", "", pageNo, "20", PreferencesManager.getInstance().getToken()), listener, observable, false, true, "正在加载...");
    }
}
