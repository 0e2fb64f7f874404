/*
 * Requests the category list under a parent id and hands the String reply to BaseModel.subscribe
 * with the caller's lifecycle transformer and listener.
 */
package com.teldatix.job.main.tab4.creatGroup.classify;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TeamClassifyModel<T> extends BaseModel {

    /**
     * 分类列表接口
     *
     * @param context                 上下文
     * @param lifecycleTransformer    生命周期
     * @param responseListener        返回监听
     * @param id                      id
     */
    public void category_get_list(Context context, String id, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener responseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        // The id goes both into the list for Api.getUrl and directly into the service call; no
        // user token is added.
        Observable<String> category_get_list = Api.getApiService().category_get_list(Api.getUrl(Api.WsMethod.category_get_list, params), id);
        // The first boolean is false here, while the group-creation requests pass true.
        subscribe(context, category_get_list, responseListener, lifecycleTransformer,false,true, "正在加载...");
    }
}
