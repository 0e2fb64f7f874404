package com.teldatix.job.main.tab4.groupData.groupNotice.noticeDetails;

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
 * Builds and sends the two notice-details requests, fetch and delete, for NoticeDetailsPresenter.
 */
public class NoticeDetailsModel<T> extends BaseModel {

    /**
     * 公告详情
     */
    public void get_announcement_data(Context context, String id, ObservableTransformer<T, T> tObservableTransformer, ObserverResponseListener observerResponseListener) {
        // The id here is what the activity passed as group_id; together with the token it goes
        // both into the list for Api.getUrl and directly into the service call.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().get_announcement_data(Api.getUrl(Api.WsMethod.get_announcement_data, params), id, PreferencesManager.getInstance().getToken());
        // Unlike the submit request in AddNoticeModel, both calls here pass false for both flags
        // to BaseModel.subscribe.
        subscribe(context, observable, observerResponseListener, tObservableTransformer, false, false, "");
    }

    /**
     * 删除公告
     */
    public void delete_announcement_data(Context context, String id, String group_id, ObservableTransformer<T, T> tObservableTransformer, ObserverResponseListener observerResponseListener) {
        // Delete sends the notice id from the loaded entity with the group id and token, again
        // both in the Api.getUrl list and as direct arguments.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("group_id", group_id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().delete_announcement_data(Api.getUrl(Api.WsMethod.delete_announcement_data, params), id, group_id, PreferencesManager.getInstance().getToken());
        // The listener from NoticeDetailsPresenter receives the body; the view's lifecycle
        // transformer is handed on unchanged.
        subscribe(context, observable, observerResponseListener, tObservableTransformer, false, false, "");
    }

}
