/*
 * Data layer for the personal-profile screen: each method builds a name-value list of its request
 * fields, turns it into a request URL with Api.getUrl, calls the matching service method with the
 * same values again as arguments, and hands the resulting stream to BaseModel.subscribe. The
 * caller supplies a transformer, which the presenter ties to the view's lifecycle, and a listener
 * that receives the response. The two profile calls add user_token from PreferencesManager; the
 * category lookups and the upload send no token. Nothing is cached or stored here; each call is
 * independent.
 */
package com.teldatix.job.main.user.register.perfect.person;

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
 * T is the element type of the stream each call passes through; the presenter holds this class
 * raw, so each call can pass a listener expecting a different response type.
 */
public class PerfectPersonModel<T> extends BaseModel {


    /**
     * 提交用户资料，各参数与同名接口字段一一对应，并附带 user_token
     */
    public void user_data_my_info(Context context, String headPortrait, String realName, String sex, String housingProvinceID, String housingCityID, String housingAreaID, String housingStreetID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String email, String marital, String political, String birthday, String workExp, String first_work, String idCard, String idcardPic, String idcardPic1, String idcardPic2, String expectProvinceID, String expectCityID, String expectAreaID, String expectStreetID, String expectSalaryType, String expectSalary, String expectCategory, String skill, String isVisiblePhone, String rStatus, String level, String national, String jobStatus, String isRecommend, String degree, String languages, String school, String learningStart, String learningEnd, String major, String major1, String aboutMe, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The list is used only for building the URL; its order is the order in which parameters
        // reach Api.getUrl, so new fields should be added in the same position as in the service
        // call below.
        List<NameValuePair> parameter = new ArrayList<>();
        parameter.add(new BasicNameValuePair("headPortrait", headPortrait));
        parameter.add(new BasicNameValuePair("realName", realName));
        parameter.add(new BasicNameValuePair("sex", sex));
        parameter.add(new BasicNameValuePair("housingProvinceID", housingProvinceID));
        parameter.add(new BasicNameValuePair("housingCityID", housingCityID));
        parameter.add(new BasicNameValuePair("housingAreaID", housingAreaID));
        parameter.add(new BasicNameValuePair("housingStreetID", housingStreetID));
        parameter.add(new BasicNameValuePair("provinceID", provinceID));
        parameter.add(new BasicNameValuePair("cityID", cityID));
        parameter.add(new BasicNameValuePair("areaID", areaID));
        parameter.add(new BasicNameValuePair("streetID", streetID));
        parameter.add(new BasicNameValuePair("address", address));
        parameter.add(new BasicNameValuePair("lat", lat));
        parameter.add(new BasicNameValuePair("lng", lng));
        parameter.add(new BasicNameValuePair("email", email));
        parameter.add(new BasicNameValuePair("marital", marital));
        parameter.add(new BasicNameValuePair("political", political));
        parameter.add(new BasicNameValuePair("birthday", birthday));
        parameter.add(new BasicNameValuePair("workExp", workExp));
        parameter.add(new BasicNameValuePair("first_work", first_work));
        parameter.add(new BasicNameValuePair("idCard", idCard));
        parameter.add(new BasicNameValuePair("idcardPic", idcardPic));
        parameter.add(new BasicNameValuePair("idcardPic1", idcardPic1));
        parameter.add(new BasicNameValuePair("idcardPic2", idcardPic2));
        parameter.add(new BasicNameValuePair("expectProvinceID", expectProvinceID));
        parameter.add(new BasicNameValuePair("expectCityID", expectCityID));
        parameter.add(new BasicNameValuePair("expectAreaID", expectAreaID));
        parameter.add(new BasicNameValuePair("expectStreetID", expectStreetID));
        parameter.add(new BasicNameValuePair("expectSalaryType", expectSalaryType));
        parameter.add(new BasicNameValuePair("expectSalary", expectSalary));
        parameter.add(new BasicNameValuePair("expectCategory", expectCategory));
        parameter.add(new BasicNameValuePair("skill", skill));
        parameter.add(new BasicNameValuePair("isVisiblePhone", isVisiblePhone));
        parameter.add(new BasicNameValuePair("rStatus", rStatus));
        parameter.add(new BasicNameValuePair("level", level));
        parameter.add(new BasicNameValuePair("national", national));
        parameter.add(new BasicNameValuePair("jobStatus", jobStatus));
        parameter.add(new BasicNameValuePair("isRecommend", isRecommend));
        parameter.add(new BasicNameValuePair("degree", degree));
        parameter.add(new BasicNameValuePair("languages", languages));
        parameter.add(new BasicNameValuePair("school", school));
        parameter.add(new BasicNameValuePair("learningStart", learningStart));
        parameter.add(new BasicNameValuePair("learningEnd", learningEnd));
        parameter.add(new BasicNameValuePair("major", major));
        parameter.add(new BasicNameValuePair("major1", major1));
        parameter.add(new BasicNameValuePair("aboutMe", aboutMe));
        // The token is appended after all the profile fields and read again from
        // PreferencesManager for the service call, so both reads should give the same value during
        // one submission.
        parameter.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Every value goes out twice: encoded through the parameter list into the URL, and again
        // as a positional argument to the service method, whose order must match this list
        // exactly. The two true flags and a progress message are passed on to subscribe, as in
        // user_update_data_show.
        subscribe(context, Api.getApiService().user_data_my_info(Api.getUrl(Api.WsMethod.user_data_my_info, parameter), headPortrait, realName, sex, housingProvinceID, housingCityID, housingAreaID, housingStreetID, provinceID, cityID, areaID, streetID, address, lat, lng, email, marital, political, birthday, workExp, first_work, idCard, idcardPic, idcardPic1, idcardPic2, expectProvinceID, expectCityID, expectAreaID, expectStreetID, expectSalaryType, expectSalary, expectCategory, skill, isVisiblePhone, rStatus, level, national, jobStatus, isRecommend, degree, languages, school, learningStart, learningEnd, major, major1, aboutMe, PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在加载...");
    }

    /**
     * Loads the stored profile for the current token; the only field sent is user_token, in both
     * the URL and the argument.
     */
    public void user_update_data_show(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> parameter = new ArrayList<>();
        parameter.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_update_data_show(Api.getUrl(Api.WsMethod.user_update_data_show, parameter), PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在加载...");

    }

    /**
     * Sends only the parent id. The first flag to subscribe is false here, as in every lookup and
     * in the upload, while the two profile calls pass true.
     */
    public void position_get_list_subcategory(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> parameter = new ArrayList<>();
        parameter.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, parameter), id), listener, transformer, false, true, "正在加载...");
    }

    /**
     * The file content string is sent as a single field in both the URL list and the argument,
     * with its own progress message.
     */
    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> parameter = new ArrayList<>();
        parameter.add(new BasicNameValuePair("file_contents", file_contents));
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, parameter), file_contents), listener, transformer, false, true, "正在上传...");
    }

    /**
     * Same shape as position_get_list_subcategory but on the category_get_list endpoint; the
     * presenter receives its response as a raw string.
     */
    public void category_get_list(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> parameter = new ArrayList<>();
        parameter.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().category_get_list(Api.getUrl(Api.WsMethod.category_get_list, parameter), id), listener, transformer, false, true, "正在加载...");
    }
}
