/*
 * Builds the two downloaded-resume requests and passes each Observable to BaseModel.subscribe
 * along with the caller's lifecycle transformer and listener. Each request passes its parameters
 * twice: once as a NameValuePair list given to Api.getUrl, and again as separate arguments to the
 * ApiService method.
 */
package com.teldatix.job.main.tab5.b.resumeB;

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

/*B端下载简历列表的m层*/
public class DownloadBModel<T> extends BaseModel {
    /**
     * Requests one page at a fixed size of 20. The user token is read from PreferencesManager on
     * every call, so a changed token applies to the next request.
     */
    public void company_get_list_resumeDown(Context mContext, String pageno, final ObservableTransformer<T, T> lifecycle, ObserverResponseListener observer) {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("page_no", pageno));
        paramsList.add(new BasicNameValuePair("page_size", "20"));
        paramsList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(mContext, Api.getApiService().company_get_list_resumeDown(Api.getUrl(Api.WsMethod.company_get_list_resumeDown, paramsList), pageno, "20", PreferencesManager.getInstance().getToken()), observer, lifecycle, false, true, "正在加载...");
    }

    /**
     * Deletes the downloaded resume with the given id, using the same token source and subscribe
     * arguments as the list request.
     */
    public void company_delete_data_downResume(Context mContext, String id, final ObservableTransformer<T, T> lifecycle, ObserverResponseListener observer) {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("id", id));
        paramsList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(mContext, Api.getApiService().company_delete_data_downResume(Api.getUrl(Api.WsMethod.company_delete_data_downResume, paramsList), id, PreferencesManager.getInstance().getToken()), observer, lifecycle, false, true, "正在加载...");
    }
}
