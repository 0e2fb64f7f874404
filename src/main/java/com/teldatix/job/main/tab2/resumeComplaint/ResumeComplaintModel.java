/*
 * Wraps each complaint-related web service call. Every method builds a list of name/value pairs
 * and turns it into the request URL with Api.getUrl for the matching WsMethod. It passes the same
 * values again as separate arguments to the ApiService method, then hands the resulting observable
 * to BaseModel.subscribe. The caller supplies the lifecycle transformer and the
 * ObserverResponseListener that receives the response, so the model keeps no state between calls.
 * Methods that send a user token read it from PreferencesManager at call time.
 */
package com.teldatix.job.main.tab2.resumeComplaint;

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
 * 简历投诉
 */
public class ResumeComplaintModel<T> extends BaseModel {

    /**
     * 获取子分类列表
     *
     * @param context  上下文
     * @param t        自动销毁
     * @param listener 监听
     */
    public void position_get_list_subcategory(Context context, ObservableTransformer<T, T> t, ObserverResponseListener listener) {
        // The URL list and the service call both carry the same fixed id, so the two must be
        // changed together to keep the URL and the request arguments consistent.
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("id", "4024"));
        // The trailing subscribe arguments are the listener, the lifecycle transformer, two flags
        // and a loading message.
        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, paramsList), "4024"), listener, t, false, true, "正在加载...");

    }


    /**
     * 用户添加简历投诉
     *
     * @param context     上下文
     * @param targetID    对方用户id
     * @param personalID  简历id
     * @param type        投诉类型
     * @param contents    具体描述
     * @param rContents   违约单号
     * @param fileContent 上传文件
     * @param t           自动销毁
     * @param listener    监听
     */
    public void user_add_data_complaint(Context context, String targetID, String personalID, String type, String contents, String rContents, String fileContent, ObservableTransformer<T, T> t, ObserverResponseListener listener) {
        // Parameter names sent to the server differ from the Java names: the resume id goes out as
        // orderNo and the complaint type as mValue. The list follows the argument order of the
        // service call below.
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("targetUserID", targetID));
        paramsList.add(new BasicNameValuePair("orderNo", personalID));
        paramsList.add(new BasicNameValuePair("mValue", type));
        paramsList.add(new BasicNameValuePair("contents", contents));
        paramsList.add(new BasicNameValuePair("rContents", rContents));
        paramsList.add(new BasicNameValuePair("aContents", fileContent));
        // The token is read from PreferencesManager twice per call, once for this URL list and
        // once for the service argument.
        paramsList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_add_data_complaint(Api.getUrl(Api.WsMethod.user_add_data_complaint, paramsList), targetID, personalID, type, contents, rContents, fileContent, PreferencesManager.getInstance().getToken()), listener, t, false, true, "正在加载...");

    }

    /**
     * 查看投诉详情
     *
     * @param context  上下文
     * @param id       id
     * @param t        自动销毁
     * @param listener 监听
     */
    public void user_show_complaint(Context context, String id, ObservableTransformer<T, T> t, ObserverResponseListener listener) {
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("id", id));
        paramsList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_show_complaint(Api.getUrl(Api.WsMethod.user_show_complaint, paramsList), id, PreferencesManager.getInstance().getToken()), listener, t, false, true, "正在加载...");

    }


    /**
     * 上传附件
     *
     * @param context      上下文
     * @param fileContents 文件内容，路径
     * @param t            自动销毁
     * @param listener     监听
     */
    public void files_upload(Context context, String fileContents, ObservableTransformer<T, T> t, ObserverResponseListener listener) {
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("file_contents", fileContents));
        // This is the only call here that passes true as the first subscribe flag, and it has its
        // own uploading message.
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, paramsList), fileContents), listener, t, true, true, "正在上传...");

    }

    /**
     * 获取诚信分类
     *
     * @param context  上下文
     * @param t        自动销毁
     * @param listener 监听
     */
    public void category_get_goodfaithcategory(Context context, ObservableTransformer<T, T> t, ObserverResponseListener listener) {
        List<NameValuePair> paramsList = new ArrayList<>();
        // faithType is always "1", and userType comes from the stored user type, so the request
        // varies with the account type kept in PreferencesManager.
        paramsList.add(new BasicNameValuePair("faithType", "1"));
        paramsList.add(new BasicNameValuePair("userType", PreferencesManager.getInstance().getUserType()));
        paramsList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().category_get_goodfaithcategory(Api.getUrl(Api.WsMethod.category_get_goodfaithcategory, paramsList),"1", PreferencesManager.getInstance().getUserType(), PreferencesManager.getInstance().getToken()), listener, t, false, true, "正在加载...");

    }


}
