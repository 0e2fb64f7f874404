/*
 * Builds and sends the network requests behind the resume screens. These cover reading the resume,
 * saving personal details, setting job-search status and phone visibility, uploading a file,
 * sending an SMS code, and loading category, position and experience lists. Every method follows
 * one path: it puts its parameters in a name/value list and turns that list into a request URL
 * through Api.getUrl with the matching WsMethod. It then calls the ApiService method of the same
 * name with that URL plus the same values as separate arguments, and hands the resulting call to
 * the inherited subscribe along with the caller's transformer and listener. Results reach the
 * caller only through the ObserverResponseListener; no method returns data or keeps state. Most
 * requests also carry the user token, which is read from PreferencesManager at call time.
 */
package com.teldatix.job.main.tab5.c.myResume;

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
 * T only types the transformer that each caller passes through unchanged to subscribe; the class
 * declares no fields of its own.
 */
public class MyResumeModel<T> extends BaseModel {

    //查询简历详情
    public void resume_get_data(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The token is the only parameter, so the request names the user solely by the currently
        // stored token.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // This call passes true as the first subscribe flag, as do the info, status and SMS calls;
        // the upload and list calls pass false there, so keep the same flag when adding a similar
        // request.
        subscribe(context, Api.getApiService().resume_get_data(Api.getUrl(Api.WsMethod.resume_get_data, nameValuePairs), PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, true, true, "正在加载...");
    }

    //更新个人信息
    public void user_data_my_info(Context context, String headPortrait, String realName, String sex, String housingProvinceID, String housingCityID, String housingAreaID, String housingStreetID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String email, String marital, String political, String birthday, String workExp, String first_work, String idCard, String idcardPic, String idcardPic1, String idcardPic2, String expectProvinceID, String expectCityID, String expectAreaID, String expectStreetID, String expectSalaryType, String expectSalary, String expectCategory, String skill, String isVisiblePhone, String rStatus, String level, String national, String jobStatus, String isRecommend, String degree, String languages, String school, String learningStart, String learningEnd, String major, String major1, String aboutMe, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // All profile fields go out in one request, so a caller that edits a single field must
        // still pass every other field it wants kept.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("headPortrait", headPortrait));
        nameValuePairs.add(new BasicNameValuePair("realName", realName));
        nameValuePairs.add(new BasicNameValuePair("sex", sex));
        nameValuePairs.add(new BasicNameValuePair("housingProvinceID", housingProvinceID));
        nameValuePairs.add(new BasicNameValuePair("housingCityID", housingCityID));
        nameValuePairs.add(new BasicNameValuePair("housingAreaID", housingAreaID));
        nameValuePairs.add(new BasicNameValuePair("housingStreetID", housingStreetID));
        nameValuePairs.add(new BasicNameValuePair("provinceID", provinceID));
        nameValuePairs.add(new BasicNameValuePair("cityID", cityID));
        nameValuePairs.add(new BasicNameValuePair("areaID", areaID));
        nameValuePairs.add(new BasicNameValuePair("streetID", streetID));
        nameValuePairs.add(new BasicNameValuePair("address", address));
        nameValuePairs.add(new BasicNameValuePair("lat", lat));
        nameValuePairs.add(new BasicNameValuePair("lng", lng));
        nameValuePairs.add(new BasicNameValuePair("email", email));
        nameValuePairs.add(new BasicNameValuePair("marital", marital));
        nameValuePairs.add(new BasicNameValuePair("political", political));
        nameValuePairs.add(new BasicNameValuePair("birthday", birthday));
        nameValuePairs.add(new BasicNameValuePair("workExp", workExp));
        nameValuePairs.add(new BasicNameValuePair("first_work", first_work));
        nameValuePairs.add(new BasicNameValuePair("idCard", idCard));
        nameValuePairs.add(new BasicNameValuePair("idcardPic", idcardPic));
        nameValuePairs.add(new BasicNameValuePair("idcardPic1", idcardPic1));
        nameValuePairs.add(new BasicNameValuePair("idcardPic2", idcardPic2));
        nameValuePairs.add(new BasicNameValuePair("expectProvinceID", expectProvinceID));
        nameValuePairs.add(new BasicNameValuePair("expectCityID", expectCityID));
        nameValuePairs.add(new BasicNameValuePair("expectAreaID", expectAreaID));
        nameValuePairs.add(new BasicNameValuePair("expectStreetID", expectStreetID));
        nameValuePairs.add(new BasicNameValuePair("expectSalaryType", expectSalaryType));
        nameValuePairs.add(new BasicNameValuePair("expectSalary", expectSalary));
        nameValuePairs.add(new BasicNameValuePair("expectCategory", expectCategory));
        nameValuePairs.add(new BasicNameValuePair("skill", skill));
        nameValuePairs.add(new BasicNameValuePair("isVisiblePhone", isVisiblePhone));
        nameValuePairs.add(new BasicNameValuePair("rStatus", rStatus));
        nameValuePairs.add(new BasicNameValuePair("level", level));
        nameValuePairs.add(new BasicNameValuePair("national", national));
        nameValuePairs.add(new BasicNameValuePair("jobStatus", jobStatus));
        nameValuePairs.add(new BasicNameValuePair("isRecommend", isRecommend));
        nameValuePairs.add(new BasicNameValuePair("degree", degree));
        nameValuePairs.add(new BasicNameValuePair("languages", languages));
        nameValuePairs.add(new BasicNameValuePair("school", school));
        nameValuePairs.add(new BasicNameValuePair("learningStart", learningStart));
        nameValuePairs.add(new BasicNameValuePair("learningEnd", learningEnd));
        nameValuePairs.add(new BasicNameValuePair("major", major));
        nameValuePairs.add(new BasicNameValuePair("major1", major1));
        nameValuePairs.add(new BasicNameValuePair("aboutMe", aboutMe));
        // The token goes last, both in this list and in the service argument list below.
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The service takes the fields by position, in exactly the order they are added above,
        // followed by the token. Adding, removing or reordering a field means changing the list,
        // this argument list and the ApiService declaration together. Because every parameter is a
        // String, a misplaced value compiles without error and simply lands in the wrong
        // parameter.
        subscribe(context, Api.getApiService().user_data_my_info(Api.getUrl(Api.WsMethod.user_data_my_info, nameValuePairs), headPortrait, realName, sex, housingProvinceID, housingCityID, housingAreaID, housingStreetID, provinceID, cityID, areaID, streetID, address, lat, lng, email, marital, political, birthday, workExp, first_work, idCard, idcardPic, idcardPic1, idcardPic2, expectProvinceID, expectCityID, expectAreaID, expectStreetID, expectSalaryType, expectSalary, expectCategory, skill, isVisiblePhone, rStatus, level, national, jobStatus, isRecommend, degree, languages, school, learningStart, learningEnd, major, major1, aboutMe, PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, true, true, "正在加载...");
    }


    //求职展示
    public void user_update_data_show(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // Like the resume read, this call sends nothing but the token.
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_update_data_show(Api.getUrl(Api.WsMethod.user_update_data_show, nameValuePairs),  PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, true, true, "正在加载...");
    }

    //求职状态设置
    public void update_data_resumeStatus(Context context, String type, String isVisiblePhone, String oldPhone, String newPhone, String code, String rStatus, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Visibility flag, old and new phone, SMS code and rStatus travel together in every call
        // whatever type is. Which of them takes effect is not decided here, so callers always pass
        // all six.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("type", type));
        nameValuePairs.add(new BasicNameValuePair("isVisiblePhone", isVisiblePhone));
        nameValuePairs.add(new BasicNameValuePair("oldPhone", oldPhone));
        nameValuePairs.add(new BasicNameValuePair("newPhone", newPhone));
        nameValuePairs.add(new BasicNameValuePair("code", code));
        nameValuePairs.add(new BasicNameValuePair("rStatus", rStatus));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().update_data_resumeStatus(Api.getUrl(Api.WsMethod.update_data_resumeStatus, nameValuePairs), type, isVisiblePhone, oldPhone, newPhone, code, rStatus, PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, true, true, "正在加载...");
    }

    //上传文件
    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The file content goes as a plain string parameter with no user token. The call shows
        // "正在上传..." instead of the loading text and passes false as the first flag.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("file_contents", file_contents));
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, nameValuePairs), file_contents), observerResponseListener, transformer, false, true, "正在上传...");
    }

    //意向岗位列表
    public void position_get_list_subcategory(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // Only id is sent; this request has no user token.
        nameValuePairs.add(new BasicNameValuePair("id", id));

        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, nameValuePairs), id), observerResponseListener, transformer, false, true, "正在加载...");
    }

    //工作, 实习, 项目经历列表
    public void user_get_list_exp(Context context, String type, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("type", type));
        // Page 1 and page size 20 are fixed, so no later page is ever requested from here. The
        // same literals are repeated in the service arguments below and must be changed in both
        // places.
        nameValuePairs.add(new BasicNameValuePair("page_no", "1"));
        nameValuePairs.add(new BasicNameValuePair("page_size", "20"));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_get_list_exp(Api.getUrl(Api.WsMethod.user_get_list_exp, nameValuePairs), type, "1", "20", PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, false, true, "正在加载...");
    }

    //发送验证码
    public void send_sms(Context context, String phone, String sms_type, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("phone", phone));
        nameValuePairs.add(new BasicNameValuePair("sms_type", sms_type));
        // isRegister is fixed at "0" here and again as the last service argument; phone and
        // sms_type pass through as given, and no token is sent.
        nameValuePairs.add(new BasicNameValuePair("isRegister", "0"));

        subscribe(context, Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, nameValuePairs), phone, sms_type, "0"), observerResponseListener, transformer, true, true, "正在发送...");
    }

    //职位类别列表
    public void category_get_list(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // Same shape as the subcategory request: only id, no token, and false as the first
        // subscribe flag.
        nameValuePairs.add(new BasicNameValuePair("id", id));

        subscribe(context, Api.getApiService().category_get_list(Api.getUrl(Api.WsMethod.category_get_list, nameValuePairs), id), observerResponseListener, transformer, false, true, "正在加载...");
    }
}
