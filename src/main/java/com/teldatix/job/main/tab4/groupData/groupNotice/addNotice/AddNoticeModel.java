package com.teldatix.job.main.tab4.groupData.groupNotice.addNotice;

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
 * Sends a new or edited group notice to the server for AddNoticePresenter.
 */
public class AddNoticeModel<T> extends BaseModel {

    /**
     * 发布 编辑公告
     */
    public void create_announcement_data(Context context, String group_id, String contents, ObservableTransformer<T, T> tObservableTransformer, ObserverResponseListener observerResponseListener) {
        // The same group_id, contents and token go both into the parameter list passed to
        // Api.getUrl and, as separate arguments, into the service call.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("group_id", group_id));
        params.add(new BasicNameValuePair("contents", contents));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().create_announcement_data(Api.getUrl(Api.WsMethod.create_announcement_data, params), group_id, contents, PreferencesManager.getInstance().getToken());
        // The two true flags and the "Submitting..." message go on to BaseModel.subscribe,
        // together with the view's lifecycle transformer and the listener that receives the body.
        subscribe(context, observable, observerResponseListener, tObservableTransformer, true, true, "正在提交...");
    }

}
