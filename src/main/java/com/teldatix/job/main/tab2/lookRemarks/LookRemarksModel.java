/*
 * Builds and sends the request for one page of a resume's remarks. The same parameters go out
 * twice: as name/value pairs handed to Api.getUrl to form the URL, and as separate arguments to
 * the service call in the same order. BaseModel.subscribe then runs the call and reports to the
 * listener.
 */
package com.teldatix.job.main.tab2.lookRemarks;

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

public class LookRemarksModel<T> extends BaseModel {

    public void resume_get_list_remark(Context context, String mId, String mPageno, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("id", mId));
        // Fixed at "0" here and again in the service arguments below.
        pairs.add(new BasicNameValuePair("isCompanyRemark", "0"));
        pairs.add(new BasicNameValuePair("page_no", mPageno));
        // Page size is fixed at 20 here and in the service call; the two copies must change
        // together.
        pairs.add(new BasicNameValuePair("page_size", "20"));
        // The token is read from preferences on each request, so a new login takes effect from the
        // next page.
        pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().resume_get_list_remark(
                Api.getUrl(Api.WsMethod.resume_get_list_remark, pairs),
                mId,
                "0",
                mPageno,
                "20",
                PreferencesManager.getInstance().getToken()
        ), listener, transformer, false, true, "正在加载...");
    }
}
