/*
 * Builds the requests for the category and group-list endpoints and starts each one through
 * subscribe, which receives the caller's lifecycle transformer and result listener.
 */
package com.teldatix.job.main.tab4.add.group;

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

public class AddGroupModel<T> extends BaseModel {

    public void category_get_list(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {

        // The id goes both into the parameter list used by Api.getUrl and, as its own argument,
        // into the service call.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().category_get_list(Api.getUrl(Api.WsMethod.category_get_list, params), id)
                , listener, transformer, false, true, "正在加载...");
    }

    public void group_get_list(Context context, String my_lat, String my_lng, String orderby, String category_id, String keywords, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("my_lat", my_lat));
        params.add(new BasicNameValuePair("my_lng", my_lng));
        params.add(new BasicNameValuePair("orderby", orderby));
        params.add(new BasicNameValuePair("category_id", category_id));
        params.add(new BasicNameValuePair("keywords", keywords));
        params.add(new BasicNameValuePair("page_no", page_no));
        // Each call asks for 20 groups per page. The same 20 and the stored user token are passed
        // again as separate service arguments, so the parameter list and the arguments must be
        // kept in step when either changes.
        params.add(new BasicNameValuePair("page_size", "20"));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Unlike category_get_list, this passes false and an empty string as the last two
        // subscribe arguments.
        subscribe(context, Api.getApiService().group_get_list(Api.getUrl(Api.WsMethod.group_get_list, params), my_lat, my_lng, orderby, category_id, keywords, page_no, "20", PreferencesManager.getInstance().getToken())
                , listener, transformer, false, false, "");
    }


}
