/*
 * Builds the request for each of four endpoints and hands it to the inherited subscribe, which
 * delivers the reply to the caller's listener under the caller's lifecycle transformer. Each
 * method fills a name/value list that Api.getUrl combines with the endpoint's WsMethod, and it
 * passes the same values again as separate arguments to the matching ApiService method. The user
 * token is read from PreferencesManager on every call, so a token saved later is used without
 * making a new model. The two list queries pass true as the second subscribe flag with a loading
 * text, while the two deploy calls pass an empty text.
 */
package com.teldatix.job.main.tab5.setting.pushSetting;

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
 * T is the element type of the lifecycle transformer that callers pass in. The class declares no
 * fields of its own.
 */
public class PushSettingModel<T> extends BaseModel {

    public void position_get_list_subcategory(Context context, String pid, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> objectList = new ArrayList<>();
        // pid goes into the id pair used by getUrl and is also passed straight to the service
        // call, so both must receive the same value.
        objectList.add(new BasicNameValuePair("id", pid));
        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, objectList), pid), observerResponseListener, observableTransformer, false, true, "正在加载...");
    }

    public void position_get_list_job(Context context,
                                      String searchKey,
                                      String position,
                                      String cityId,
                                      String areaId,
                                      String salaryId,
                                      String type,
                                      String treat, String recommendOffer, String lat, String lng, String sortId, String pageNo,
                                      ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Pairs are added in the same order as the positional arguments of the service call below,
        // so adding or removing a parameter means changing both places in step.
        List<NameValuePair> objectList = new ArrayList<>();
        // isIndex and isCollect are fixed at "0" and companyUserID is always empty here, and the
        // service call repeats the same constants.
        objectList.add(new BasicNameValuePair("isIndex", "0"));
        objectList.add(new BasicNameValuePair("isCollect", "0"));
        objectList.add(new BasicNameValuePair("searchKey", searchKey));
        objectList.add(new BasicNameValuePair("position", position));
        objectList.add(new BasicNameValuePair("companyUserID", ""));
        objectList.add(new BasicNameValuePair("cityID", cityId));
        objectList.add(new BasicNameValuePair("areaID", areaId));
        objectList.add(new BasicNameValuePair("salaryID", salaryId));
        objectList.add(new BasicNameValuePair("type", type));
        objectList.add(new BasicNameValuePair("treat", treat));

        objectList.add(new BasicNameValuePair("recommendOffer", recommendOffer));
        objectList.add(new BasicNameValuePair("my_lat", lat));
        objectList.add(new BasicNameValuePair("my_lng", lng));
        objectList.add(new BasicNameValuePair("sortID", sortId));
        objectList.add(new BasicNameValuePair("page_no", pageNo));

        // The page size is fixed at 20 and is not a parameter of this method, so callers only
        // change pageNo.
        objectList.add(new BasicNameValuePair("page_size", "20"));
        objectList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().position_get_list_job(Api.getUrl(Api.WsMethod.position_get_list_job, objectList), "0", "0", searchKey, position, "",
                cityId, areaId, salaryId, type, treat, recommendOffer, lat, lng, sortId, pageNo, "20", PreferencesManager.getInstance().getToken()), observerResponseListener, observableTransformer, false, true, "正在加载...");

    }

    /**
     * Only the stored token identifies whose list is fetched. Unlike the list queries, subscribe
     * gets both flags false and an empty message here.
     */
    public void user_get_user_deploy_list(Context context,
                                          ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> objectList = new ArrayList<>();
        objectList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context,
                Api.getApiService().user_get_user_deploy_list(Api.getUrl(Api.WsMethod.user_get_user_deploy_list, objectList),
                        PreferencesManager.getInstance().getToken()),
                observerResponseListener, observableTransformer, false, false, "");
    }

    /**
     * json is forwarded unchanged as a single parameter. This is the only call in this model whose
     * first subscribe flag is true.
     */
    public void user_get_user_deploy_action(Context context, String json,
                                            ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> objectList = new ArrayList<>();
        objectList.add(new BasicNameValuePair("json", json));

        objectList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context,
                Api.getApiService().user_get_user_deploy_action(Api.getUrl(Api.WsMethod.user_get_user_deploy_action, objectList), json,
                        PreferencesManager.getInstance().getToken()),
                observerResponseListener, observableTransformer, true, false, "");
    }
}
