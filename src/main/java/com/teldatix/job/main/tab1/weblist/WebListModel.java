/*
 * Requests one page of articles of a given type, 20 rows per page, with the saved user token, and
 * hands the response to the listener through the base class's subscribe.
 */
package com.teldatix.job.main.tab1.weblist;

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

public class WebListModel<T> extends BaseModel {

    /**
     * 公告或招聘会列表
     */
    public void news_get_list(Context context, String type, String pageno, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener listener) {
        // The same four values are sent twice: as name-value pairs that Api.getUrl uses to build
        // the request address, and as separate arguments to the service call, so changing the page
        // size or a parameter means updating both.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("articleType", type));
        params.add(new BasicNameValuePair("page_no", pageno));
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().news_get_list(Api.getUrl(Api.WsMethod.news_get_list, params), type, pageno, "20", PreferencesManager.getInstance().getToken()), listener, bindLifecycle, false, true, "正在加载...");
    }
}
