/*
 * Builds the three network requests behind the recommend-resume screen. Each method first collects
 * its values as name/value pairs for Api.getUrl. It then passes the same values again as separate
 * arguments to the matching ApiService call. The result goes to BaseModel.subscribe together with
 * the caller's listener, the lifecycle transformer, two flags and a progress message. None of
 * these methods parses the response; parsing is left to the listener.
 */
package com.teldatix.job.main.tab2.recommend;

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

public class RecommendResumeModel<T> extends BaseModel {

    /**
     * Sends twelve form values plus the stored login token. The token is read from
     * PreferencesManager twice: once for the URL parameters and once as the last service argument.
     */
    public void recommend_add_data(Context context, String jobId,
                                   String path1,
                                   String path2,
                                   String phone,
                                   String name,
                                   String sex,
                                   String nation,
                                   String birthday,
                                   String cardNo,
                                   String cardAddr,
                                   String validDate,
                                   String authorityUnit,
                                   ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // These keys are the names Api.getUrl receives, so changing one changes the request. Note
        // that the job key is spelled jobID, unlike the Java parameter.
        params.add(new BasicNameValuePair("jobID", jobId));
        params.add(new BasicNameValuePair("picUrl1", path1));
        params.add(new BasicNameValuePair("picUrl2", path2));
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("sex", sex));
        params.add(new BasicNameValuePair("nation", nation));
        params.add(new BasicNameValuePair("birthday", birthday));
        params.add(new BasicNameValuePair("cardNo", cardNo));
        params.add(new BasicNameValuePair("cardAddr", cardAddr));
        params.add(new BasicNameValuePair("validDate", validDate));
        params.add(new BasicNameValuePair("authorityUnit", authorityUnit));
        // The token goes in last, after the twelve form values.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().recommend_add_data(Api.getUrl(Api.WsMethod.recommend_add_data, params), jobId, path1, path2, phone, name, sex, nation, birthday, cardNo, cardAddr, validDate, authorityUnit, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

    /**
     * Unlike the other two requests, this one adds no token to its parameters and passes true, not
     * false, as the first flag to subscribe.
     */
    public void files_add_photograph(Context context, String path, String type, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("picUrl", path));
        params.add(new BasicNameValuePair("updateType", type));
        subscribe(context, Api.getApiService().files_add_photograph(Api.getUrl(Api.WsMethod.files_add_photograph, params), path, type), listener, transformer, true, true, "正在上传...");
    }

    /**
     * Takes a single id, which becomes both the only URL parameter and the only service argument.
     */
    public void category_get_list(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().category_get_list(Api.getUrl(Api.WsMethod.category_get_list, params), id), listener, transformer, false, true, "正在加载...");
    }
}
