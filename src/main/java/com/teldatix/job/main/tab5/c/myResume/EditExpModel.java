/*
 * Builds the four experience requests. Each fills a NameValuePair list that goes to Api.getUrl
 * with its WsMethod, and that result becomes the first argument of the matching ApiService call.
 * The same values are passed again as separate call arguments, so the list and the arguments must
 * carry the same fields. subscribe then runs the call with the given transformer and reports to
 * the listener. Add and update build their lists through addExp, which keeps one field order for
 * both.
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
 * Requests of the experience editors: one entry, add, update, and the category lists.
 */
public class EditExpModel<T> extends BaseModel {
    //经历详情
    public void user_get_data_exp(Context context, String id, String type, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // id, type and the token go into the list and are also passed separately to the service
        // call, so the two must match.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        nameValuePairs.add(new BasicNameValuePair("type", type));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The token is read from PreferencesManager once for the list and again for the call
        // argument.
        subscribe(context, Api.getApiService().user_get_data_exp(Api.getUrl(Api.WsMethod.user_get_data_exp, nameValuePairs), id, type, PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, false, true, "正在加载...");
    }

    //添加经历
    public void user_add_data_exp(Context context, String type, String companyName, String certificate, String edu, String startMonStr, String endMonStr, String firstHead, String industry, String companySize, String department, String position, String contents, String school, String major, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // addExp appends type through major and then user_token. An add sends no id.
        addExp(nameValuePairs, type, companyName, certificate, edu, startMonStr, endMonStr, firstHead, industry, companySize, department, position, contents, school, major);
        subscribe(context, Api.getApiService().user_add_data_exp(Api.getUrl(Api.WsMethod.user_add_data_exp, nameValuePairs), type, companyName, certificate, edu, startMonStr, endMonStr, firstHead, industry, companySize, department, position, contents, school, major, PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, true, true, "正在提交...");
    }

    //修改经历
    public void user_update_data_exp(Context context, String id, String type, String companyName, String certificate, String edu, String startMonStr, String endMonStr, String firstHead, String industry, String companySize, String department, String position, String contents, String school, String major, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // id is added first, so update's list is add's list with id in front.
        nameValuePairs.add(new BasicNameValuePair("id", id));
        addExp(nameValuePairs, type, companyName, certificate, edu, startMonStr, endMonStr, firstHead, industry, companySize, department, position, contents, school, major);
        // The flags and message passed to subscribe match the add call. Only the service method
        // and the leading id differ.
        subscribe(context, Api.getApiService().user_update_data_exp(Api.getUrl(Api.WsMethod.user_update_data_exp, nameValuePairs), id, type, companyName, certificate, edu, startMonStr, endMonStr, firstHead, industry, companySize, department, position, contents, school, major, PreferencesManager.getInstance().getToken()), observerResponseListener, transformer, true, true, "正在提交...");
    }

    //行业类型、公司规模、学历等
    public void position_get_list_subcategory(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        // Only id goes into the list and no user_token is sent, unlike the other three requests.
        // The message is empty and both flags are false.
        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, nameValuePairs), id), observerResponseListener, transformer, false, false, "");
    }

    /**
     * The signed fields of add and update, in service order, followed by user_token.
     */
    private void addExp(List<NameValuePair> nameValuePairs, String type, String companyName, String certificate, String edu, String startMonStr, String endMonStr, String firstHead, String industry, String companySize, String department, String position, String contents, String school, String major) {
        // The pairs keep the order they are added in, so this sequence is the order handed to
        // Api.getUrl for both add and update.
        nameValuePairs.add(new BasicNameValuePair("type", type));
        nameValuePairs.add(new BasicNameValuePair("companyName", companyName));
        nameValuePairs.add(new BasicNameValuePair("certificate", certificate));
        nameValuePairs.add(new BasicNameValuePair("edu", edu));
        nameValuePairs.add(new BasicNameValuePair("startMonStr", startMonStr));
        nameValuePairs.add(new BasicNameValuePair("endMonStr", endMonStr));
        nameValuePairs.add(new BasicNameValuePair("firstHead", firstHead));
        nameValuePairs.add(new BasicNameValuePair("industry", industry));
        nameValuePairs.add(new BasicNameValuePair("companySize", companySize));
        nameValuePairs.add(new BasicNameValuePair("department", department));
        nameValuePairs.add(new BasicNameValuePair("position", position));
        nameValuePairs.add(new BasicNameValuePair("contents", contents));
        nameValuePairs.add(new BasicNameValuePair("school", school));
        nameValuePairs.add(new BasicNameValuePair("major", major));
        // The token closes the list after major, read fresh on each call.
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
    }
}
