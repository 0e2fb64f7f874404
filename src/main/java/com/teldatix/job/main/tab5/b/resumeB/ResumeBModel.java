/*
 * Sends the resume screen's network requests. Each method builds a list of name-value pairs and
 * has Api.getUrl turn it into a URL. It then passes that URL, together with the same values one by
 * one, to the matching service call, and hands the resulting Observable to the inherited subscribe
 * with the caller's lifecycle transformer and response listener. Every list except the one in
 * position_get_list_subcategory ends with the user_token read from PreferencesManager. Every call
 * passes the same two flags and loading text to subscribe, so the requests differ only in their
 * parameters.
 */
package com.teldatix.job.main.tab5.b.resumeB;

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
 * T only types the transformer that each method forwards; the presenter creates this model without
 * a type argument.
 */
public class ResumeBModel <T> extends BaseModel {

    /**
     * Requests one page of resumes filtered by position, status and type; pageNo is passed through
     * as text and the page size is fixed at 20.
     */
    public void Company_get_list_resume(Context context, String position, String status, String type, String pageNo, final ObservableTransformer<T, T> objectTransformer, final ObserverResponseListener responseListener){
        List<NameValuePair> verifyList = new ArrayList<>();
        verifyList.add(new BasicNameValuePair("position", position));
        verifyList.add(new BasicNameValuePair("status", status));
        verifyList.add(new BasicNameValuePair("type", type));
        verifyList.add(new BasicNameValuePair("page_no", pageNo));
        // The page size appears twice, here and as the literal "20" in the service call below;
        // change both together, or the URL list and the service arguments will carry different
        // sizes.
        verifyList.add(new BasicNameValuePair("page_size", "20"));
        // The token is read separately here and for the service call, so each use gets whatever
        // PreferencesManager holds at the moment of that read.
        verifyList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.Company_get_list_resume, verifyList);

        // Arguments follow the service method's order: position, status, type, page number, page
        // size, token.
        Observable<String> observable = Api.getApiService().Company_get_list_resume(url, position, status, type, pageNo, "20", PreferencesManager.getInstance().getToken());
        subscribe(context, observable, responseListener, objectTransformer, false, true, "正在加载...");
    }


    /**
     * 投递职位信息
     * @param context
     * @param position_id
     * @param objectTransformer
     * @param responseListener
     */
    public void position_get_list_subcategory(Context context, String position_id, final ObservableTransformer<T, T> objectTransformer, final ObserverResponseListener responseListener){
        // Unlike the other requests, no user_token is added, either to the list or to the service
        // call.
        List<NameValuePair> verifyList = new ArrayList<>();
        verifyList.add(new BasicNameValuePair("id", position_id));
        String url = Api.getUrl(Api.WsMethod.position_get_list_subcategory, verifyList);
        // The presenter listens to this request as an already parsed BaseListEntity, whereas it
        // listens to the other requests as raw strings.
        subscribe(context, Api.getApiService().position_get_list_subcategory(url, position_id), responseListener, objectTransformer, false, true, "正在加载...");
    }

    /**
     * 面试信息
     * @param context
     * @param position_id
     * @param objectTransformer
     * @param responseListener
     */
    public void resume_show_interview(Context context, String position_id, final ObservableTransformer<T, T> objectTransformer, final ObserverResponseListener responseListener){
        List<NameValuePair> verifyList = new ArrayList<>();
        // Only the interview id and the token are sent.
        verifyList.add(new BasicNameValuePair("id", position_id));
        verifyList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.resume_show_interview, verifyList);
        Observable<String> observable = Api.getApiService().resume_show_interview(url, position_id, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, responseListener, objectTransformer, false, true, "正在加载...");
    }

    /**
     * 微邀请
     * @param context
     * @param preferenceId
     * @param time
     * @param address
     * @param storeId
     * @param objectTransformer
     * @param responseListener
     */
    public void resume_create_data(Context context, String preferenceId, String time, String address, String storeId, final ObservableTransformer<T, T> objectTransformer, final ObserverResponseListener responseListener){
        // The four values go out under keys that differ from the parameter names: preferenceId as
        // resumeID, time as remark, address as advice and storeId as waveID.
        List<NameValuePair> verifyList = new ArrayList<>();
        verifyList.add(new BasicNameValuePair("resumeID", preferenceId));
        verifyList.add(new BasicNameValuePair("remark", time));
        verifyList.add(new BasicNameValuePair("advice", address));
        verifyList.add(new BasicNameValuePair("waveID", storeId));
        verifyList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.resume_create_data, verifyList);

        // The positional order here follows the parameter order, not the key names above.
        Observable<String> observable = Api.getApiService().resume_create_data(url, preferenceId, time, address, storeId, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, responseListener, objectTransformer, false, true, "正在加载...");
    }

    /**
     * 微邀请 备注 意向度
     * @param context
     * @param status
     * @param nextStatus
     * @param id
     * @param interview_time
     * @param interview_contact_address
     * @param interview_contact_people
     * @param interview_contact_phone
     * @param phone
     * @param userId
     * @param objectTransformer
     * @param responseListener
     */
    public void company_update_data_resume(Context context, String status, String nextStatus, String id, String interview_time, String interview_contact_address, String interview_contact_people, String interview_contact_phone, String phone, String userId, final ObservableTransformer<T, T> objectTransformer, final ObserverResponseListener responseListener){
        // Nine values plus the token: nextStatus is sent as isRegister, interview_time as
        // interviewTime, and the contact address, person and phone as interviewAddr, linkMan and
        // linkPhone.
        List<NameValuePair> verifyList = new ArrayList<>();
        verifyList.add(new BasicNameValuePair("status", status));
        verifyList.add(new BasicNameValuePair("isRegister", nextStatus));
        verifyList.add(new BasicNameValuePair("id", id));
        verifyList.add(new BasicNameValuePair("interviewTime", interview_time));
        verifyList.add(new BasicNameValuePair("interviewAddr", interview_contact_address));
        verifyList.add(new BasicNameValuePair("linkMan", interview_contact_people));
        verifyList.add(new BasicNameValuePair("linkPhone", interview_contact_phone));
        verifyList.add(new BasicNameValuePair("phone", phone));
        verifyList.add(new BasicNameValuePair("userID", userId));
        verifyList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.company_update_data_resume, verifyList);

        // Ten arguments follow the url, in the same order as the list; swapping two adjacent
        // strings would still compile but send values under the wrong fields.
        Observable<String> observable = Api.getApiService().company_update_data_resume(url, status, nextStatus, id, interview_time, interview_contact_address, interview_contact_people, interview_contact_phone, phone, userId, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, responseListener, objectTransformer, false, true, "正在加载...");
    }

    /**
     * 删除
     * @param context
     * @param id
     * @param objectTransformer
     * @param responseListener
     */
    public void company_delete_data_resume(Context context, String id,  final ObservableTransformer<T, T> objectTransformer, final ObserverResponseListener responseListener){
        // Deletes by id; the token is the only other parameter.
        List<NameValuePair> verifyList = new ArrayList<>();
        verifyList.add(new BasicNameValuePair("id", id));
        verifyList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.company_delete_data_resume, verifyList);

        Observable<String> observable = Api.getApiService().company_delete_data_resume(url, id, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, responseListener, objectTransformer, false, true, "正在加载...");
    }

    /**
     * 职位信息
     * @param context
     * @param pageNo
     * @param objectTransformer
     * @param responseListener
     */
    public void Position_get_list(Context context, String pageNo, final ObservableTransformer<T, T> objectTransformer, final ObserverResponseListener responseListener){
        List<NameValuePair> verifyList = new ArrayList<>();
        // The latitude and longitude keys are sent with empty values, and the service call below
        // receives empty strings in the same two slots.
        verifyList.add(new BasicNameValuePair("my_lat", ""));
        verifyList.add(new BasicNameValuePair("my_lng", ""));
        verifyList.add(new BasicNameValuePair("page_no", pageNo));
        // Same fixed page size of 20 as the resume list, repeated as a literal in the service
        // call.
        verifyList.add(new BasicNameValuePair("page_size", "20"));
        verifyList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.Position_get_list, verifyList);

        Observable<String> observable = Api.getApiService().Position_get_list(url, "", "", pageNo, "20", PreferencesManager.getInstance().getToken());
        subscribe(context, observable, responseListener, objectTransformer, false, true, "正在加载...");
    }

    /**
     * 录用 离职
     * @param context
     * @param quitReson
     * @param status
     * @param resumeId
     * @param objectTransformer
     * @param responseListener
     */
    public void staff_update_data(Context context, String quitReson, String status, String resumeId, final ObservableTransformer<T, T> objectTransformer, final ObserverResponseListener responseListener){
        List<NameValuePair> verifyList = new ArrayList<>();
        verifyList.add(new BasicNameValuePair("quitReson", quitReson));
        verifyList.add(new BasicNameValuePair("status", status));
        // The resume id is sent under the plain key id, next to quitReson and status.
        verifyList.add(new BasicNameValuePair("id", resumeId));
        verifyList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        String url = Api.getUrl(Api.WsMethod.staff_update_data, verifyList);

        Observable<String> observable = Api.getApiService().staff_update_data(url, quitReson, status, resumeId, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, responseListener, objectTransformer, false, true, "正在加载...");
    }

}
