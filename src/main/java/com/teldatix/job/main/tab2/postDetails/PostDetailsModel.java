/*
 * Issues three requests: collect a position, load a position's details, and add a job. Each method
 * puts its parameters plus the stored user token into a name-value list for Api.getUrl. It passes
 * the same values again as separate arguments to the API service call. It then hands the resulting
 * observable to the inherited subscribe, together with the caller's listener, the lifecycle
 * transformer, two flags and a progress text.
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

public class PostDetailsModel<T> extends BaseModel {
    public void user_add_data_collectPosition(Context context,String cid,ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        List<NameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("cID", cid));
        // isClear is always "0", both in this list and as the literal argument in the call below,
        // so the two must change together.
        paramList.add(new BasicNameValuePair("isClear", "0"));
        // The token is read here for the URL list and read again for the request argument on the
        // next line.
        paramList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_add_data_collectPosition(Api.getUrl(Api.WsMethod.user_add_data_collectPosition,paramList),cid,"0", PreferencesManager.getInstance().getToken()), listener, transformer, false, true,"正在登录...");
    }
    public void position_get_data_user(Context context,String id,String my_lat,String my_lng, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        List<NameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("id", id));
        paramList.add(new BasicNameValuePair("my_lat", my_lat));
        paramList.add(new BasicNameValuePair("my_lng", my_lng));
        paramList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Unlike the collect call, this call passes true as its first flag; the job call below
        // does the same.
        subscribe(context, Api.getApiService().position_get_data_user(Api.getUrl(Api.WsMethod.position_get_data_user,paramList),id, my_lat, my_lng,PreferencesManager.getInstance().getToken()), listener, transformer, true, true,"正在加载...");
    }
    public void user_add_data_job(Context context,String jobId,String companyUserId,ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        List<NameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("jobID", jobId));
        paramList.add(new BasicNameValuePair("companyUserID", companyUserId));
        // type is always "1", repeated as the literal argument in the call below, so both places
        // must stay in step.
        paramList.add(new BasicNameValuePair("type", "1"));
        paramList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().user_add_data_job(Api.getUrl(Api.WsMethod.user_add_data_job,paramList),jobId, companyUserId, "1",PreferencesManager.getInstance().getToken()), listener, transformer, true, true,"正在加载...");
    }
}
