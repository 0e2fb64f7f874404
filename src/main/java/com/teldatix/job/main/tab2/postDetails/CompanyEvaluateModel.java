/*
 * Builds the request for each company-review endpoint and hands the resulting observable to the
 * inherited subscribe, together with the caller's lifecycle transformer and listener. Each method
 * puts its arguments into a name-value list, and that list is used only to build the URL through
 * Api.getUrl. The same values are passed again as separate arguments to the matching api service
 * method. Three methods also send the user token read from PreferencesManager; files_upload sends
 * none.
 */
package com.teldatix.job.main.tab2.postDetails;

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
 * The type parameter only types the rxlifecycle transformer that each method accepts, so callers
 * can pass the transformer their view binds.
 */
public class CompanyEvaluateModel<T> extends BaseModel {

    /**
     * @param star          评分
     * @param rcontents     自定义好评内容
     * @param contents      普通评论内容
     * @param picList       评论图片
     */
    public void company_add_data_comment(Context mContext, String companyUserID, String jobId, String star, String rcontents, String contents, String picList,
                                         ObservableTransformer<T, T> rxlifecycle,
                                         ObserverResponseListener response) {
        // This list only builds the URL, while the service call below takes the same values one by
        // one, so a field added here must also be added to that call.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("companyUserID", companyUserID));
        params.add(new BasicNameValuePair("jobID", jobId));
        params.add(new BasicNameValuePair("star", star));
        params.add(new BasicNameValuePair("rcontents", rcontents));
        params.add(new BasicNameValuePair("contents", contents));
        // The picture list is sent under the key picUrl, not under its parameter name.
        params.add(new BasicNameValuePair("picUrl", picList));
        // The token is read here for the URL and read again for the service argument, so both come
        // from PreferencesManager at the moment of the call.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(mContext, Api.getApiService().company_add_data_comment(Api.getUrl(Api.WsMethod.company_add_data_comment, params),
                companyUserID, jobId, star, rcontents, contents, picList, PreferencesManager.getInstance().getToken()), response, rxlifecycle, false, true, "正在加载...");
    }

    public void company_add_comment_show(Context mContext, String companyUserId, String pageNo,
                                         ObservableTransformer<T, T> rxlifecycle,
                                         ObserverResponseListener response) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("companyUserID", companyUserId));
        params.add(new BasicNameValuePair("page_no", pageNo));
        // Page size is fixed at 20 and written again as the literal "20" in the service call, so
        // the two places must change together.
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(mContext, Api.getApiService().company_add_comment_show(Api.getUrl(Api.WsMethod.company_add_comment_show, params), companyUserId, pageNo, "20", PreferencesManager.getInstance().getToken()),
                response, rxlifecycle, false, true, "正在加载...");
    }

    public void company_get_comment_category(Context mContext,
                                             ObservableTransformer<T, T> rxlifecycle,
                                             ObserverResponseListener response) {
        List<NameValuePair> params = new ArrayList<>();
        // The category list takes no input of its own, so the user token is the only parameter.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(mContext, Api.getApiService().company_get_comment_category(Api.getUrl(Api.WsMethod.company_get_comment_category, params),
                PreferencesManager.getInstance().getToken()),
                response, rxlifecycle, false, true, "正在加载...");
    }

    //上传图片
    public void files_upload(Context mContext, String fileContents,
                             ObservableTransformer<T, T> rxlifecycle,
                             ObserverResponseListener response) {
        List<NameValuePair> params = new ArrayList<>();
        // Unlike the other three calls, the upload sends no user token and shows an uploading
        // message rather than a loading one.
        params.add(new BasicNameValuePair("file_contents", fileContents));
        subscribe(mContext, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params), fileContents),
                response, rxlifecycle, false, true, "正在上传...");
    }

}
