/*
 * Sends six resume and staff requests and hands each reply stream to the shared subscription logic
 * in BaseModel. Every method follows the same steps: put its arguments and the current user token
 * into a name-value list, turn that list into a request URL through Api.getUrl with a method key,
 * get an Observable<String> from the API service using that URL and the same values again, then
 * pass it to subscribe with the caller's transformer and listener. The class keeps no fields, so
 * calls are independent and may run in any order.
 */
package com.teldatix.job.main.tab5.b.resumeB.details;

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
 * T only types the lifecycle transformer a caller passes in; the presenter creates this class as a
 * raw type, so T is not checked there.
 */
public class ResumeBDetailsModel<T> extends BaseModel {
    /**
     * Fetches one resume record by its id; the reply reaches the observer as a raw string.
     */
    public void Company_get_data_resume(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener observer) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        // The token is read again on every call, so a token stored after login is used by the next
        // request with no other step.
        String token = PreferencesManager.getInstance().getToken();
        params.add(new BasicNameValuePair("user_token", token));
        // The params list is used only to build the URL; the service call below takes the same
        // values as separate arguments, so a new parameter has to be added in both places.
        String uri = Api.getUrl(Api.WsMethod.company_get_data_resume, params);
        Observable<String> observable = Api.getApiService().Company_get_data_resume(uri,id, token);
        // Every method passes the same two flags and the same loading text, so all six requests
        // behave alike while they are pending.
        subscribe(context, observable, observer, transformer, false,true,"正在加载...");
    }
    /**
     * Same shape as the fetch above, but for the interview details of the resume with this id.
     */
    public void resume_show_interview(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener observer) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        String token = PreferencesManager.getInstance().getToken();
        params.add(new BasicNameValuePair("user_token", token));
        String uri = Api.getUrl(Api.WsMethod.resume_show_interview, params);
        Observable<String> observable = Api.getApiService().resume_show_interview(uri,id, token);
        subscribe(context, observable, observer, transformer, false,true,"正在加载...");
    }
    /**
     * Creates a record on a resume from a remark, an advice value and a waveID; all four values
     * are sent exactly as given, with no checks for null or empty.
     */
    public void resume_create_data(Context context,String resumeID,String remark,String advice,String waveID,ObservableTransformer<T, T> transformer, ObserverResponseListener observer) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("resumeID", resumeID));
        params.add(new BasicNameValuePair("remark", remark));
        params.add(new BasicNameValuePair("advice", advice));
        params.add(new BasicNameValuePair("waveID", waveID));
        String token = PreferencesManager.getInstance().getToken();
        params.add(new BasicNameValuePair("user_token", token));
        String uri = Api.getUrl(Api.WsMethod.resume_create_data, params);
        Observable<String> observable = Api.getApiService().resume_create_data(uri,resumeID,remark,advice,waveID, token);
        subscribe(context, observable, observer, transformer, false,true,"正在加载...");
    }
    /**
     * Updates a resume's status and interview details, such as time, address, contact name and
     * phones, in one request.
     */
    public void company_update_data_resume(Context context,String status, String isRegister,String id, String interviewTime,
                                           String interviewAddr, String linkMan, String linkPhone, String phone,
                                           String userID,ObservableTransformer<T, T> transformer, ObserverResponseListener observer) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("isRegister", isRegister));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("interviewTime", interviewTime));
        params.add(new BasicNameValuePair("interviewAddr", interviewAddr));
        params.add(new BasicNameValuePair("linkMan", linkMan));
        params.add(new BasicNameValuePair("linkPhone", linkPhone));
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("userID", userID));
        String token = PreferencesManager.getInstance().getToken();
        params.add(new BasicNameValuePair("user_token", token));
        String uri = Api.getUrl(Api.WsMethod.company_update_data_resume, params);
        // The service method takes its string arguments by position, so swapping two of them would
        // still compile but would send each value under the wrong field.
        Observable<String> observable = Api.getApiService().company_update_data_resume(uri,status,isRegister,id,interviewTime,interviewAddr,linkMan,linkPhone,phone,userID, token);
        subscribe(context, observable, observer, transformer, false,true,"正在加载...");
    }
    /**
     * Removes a resume record by id from the company side.
     */
    public void company_delete_data_resume(Context context,String id,ObservableTransformer<T, T> transformer, ObserverResponseListener observer) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        String token = PreferencesManager.getInstance().getToken();
        params.add(new BasicNameValuePair("user_token", token));
        String uri = Api.getUrl(Api.WsMethod.company_delete_data_resume, params);
        Observable<String> observable = Api.getApiService().company_delete_data_resume(uri,id, token);
        subscribe(context, observable, observer, transformer, false,true,"正在加载...");
    }
    /**
     * Removes a resume record by id through a separate method key from the one above.
     */
    public void resume_delete_data(Context context,String id,ObservableTransformer<T, T> transformer, ObserverResponseListener observer) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        String token = PreferencesManager.getInstance().getToken();
        params.add(new BasicNameValuePair("user_token", token));
        String uri = Api.getUrl(Api.WsMethod.resume_delete_data, params);
        Observable<String> observable = Api.getApiService().resume_delete_data(uri,id, token);
        subscribe(context, observable, observer, transformer, false,true,"正在加载...");
    }
    /**
     * Changes a staff member's status with a quit reason; the key "quitReson" is sent exactly as
     * spelled here.
     */
    public void staff_update_data(Context context,String quitReson,String status,String id,ObservableTransformer<T, T> transformer, ObserverResponseListener observer) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("quitReson", quitReson));
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("id", id));
        String token = PreferencesManager.getInstance().getToken();
        params.add(new BasicNameValuePair("user_token", token));
        String uri = Api.getUrl(Api.WsMethod.staff_update_data, params);
        Observable<String> observable = Api.getApiService().staff_update_data(uri,quitReson,status,id,token);
        subscribe(context, observable, observer, transformer, false,true,"正在加载...");
    }
}
