/*
 * Builds and starts the home tab's network requests. Each method fills a name/value list, hands it
 * to Api.getUrl together with its WsMethod, and passes the same values positionally to the
 * matching ApiService call. The resulting Observable goes to BaseModel.subscribe along with the
 * caller's lifecycle transformer and response listener. The user token is read from
 * PreferencesManager on every request, so a request always uses the current login.
 */
package com.teldatix.job.main.tab1;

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
 * T only types the lifecycle transformer; the Observables themselves are raw.
 */
public class HomeModel<T> extends BaseModel {
    /**
     * Fixed values set the request up as the home-page job list (isIndex 1, isCollect 0, sortID
     * 1); only the city, the coordinates and the page number come from the caller.
     */
    public void position_get_list_job(Context context, String cityId, String lat, String lng, String pageNo, ObservableTransformer<T, T> transforme, ObserverResponseListener observer) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("isIndex", "1"));
        list.add(new BasicNameValuePair("isCollect", "0"));
        // Filters the home page does not use are sent as empty strings rather than left out, so
        // the list and the positional call keep the same set of parameters.
        list.add(new BasicNameValuePair("searchKey", ""));
        list.add(new BasicNameValuePair("position", ""));
        list.add(new BasicNameValuePair("companyUserID", ""));
        list.add(new BasicNameValuePair("cityID", cityId));
        list.add(new BasicNameValuePair("areaID", ""));
        list.add(new BasicNameValuePair("salaryID", ""));
        list.add(new BasicNameValuePair("type", ""));
        list.add(new BasicNameValuePair("treat", ""));
        list.add(new BasicNameValuePair("recommendOffer", ""));
        list.add(new BasicNameValuePair("my_lat", lat));
        list.add(new BasicNameValuePair("my_lng", lng));
        list.add(new BasicNameValuePair("sortID", "1"));
        list.add(new BasicNameValuePair("page_no", pageNo));
        // Page size is fixed at 20, so callers page through the results by raising pageNo one step
        // at a time.
        list.add(new BasicNameValuePair("page_size", "20"));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The positional arguments follow the order of the list above; a parameter added to one
        // must be added to the other in the same place, or the URL and the request will disagree.
        Observable observable = Api.getApiService().position_get_list_job(Api.getUrl(Api.WsMethod.position_get_list_job, list), "1", "0", "", "", "", cityId, "", "", "", "", "", lat, lng, "1", pageNo, "20", PreferencesManager.getInstance().getToken());
        // Every method passes the same two boolean flags to subscribe, except address_get_data,
        // whose first flag is true. Each method also passes the text subscribe receives as its
        // message.
        subscribe(context, observable, observer, transforme, false, true, "正在加载...");
    }

    /**
     * Same pattern as the job list but for resumes: city and coordinates from the caller, sortID
     * 1, 20 per page, and the other filters left empty.
     */
    public void resume_get_list(Context context, String cityId, String lat, String lng, String pageNo, ObservableTransformer<T, T> transforme, ObserverResponseListener observer) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("cityID", cityId));
        list.add(new BasicNameValuePair("degree", ""));
        list.add(new BasicNameValuePair("key_title", ""));
        list.add(new BasicNameValuePair("salary", ""));
        list.add(new BasicNameValuePair("position", ""));
        list.add(new BasicNameValuePair("work", ""));
        list.add(new BasicNameValuePair("my_lat", lat));
        list.add(new BasicNameValuePair("my_lng", lng));
        list.add(new BasicNameValuePair("sortID", "1"));
        list.add(new BasicNameValuePair("page_no", pageNo));
        list.add(new BasicNameValuePair("page_size", "20"));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        Observable observable = Api.getApiService().resume_get_list(Api.getUrl(Api.WsMethod.resume_get_list, list), cityId, "", "", "", "", "", lat, lng, "1", pageNo, "20", PreferencesManager.getInstance().getToken());
        subscribe(context, observable, observer, transforme, false, true, "正在加载...");
    }

    public void news_get_list(Context context, String articleType, ObservableTransformer<T, T> transforme, ObserverResponseListener observer) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("articleType", articleType));
        // News always asks for the first page, and page_size is sent empty rather than as a
        // number.
        list.add(new BasicNameValuePair("page_no", "1"));
        list.add(new BasicNameValuePair("page_size", ""));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        Observable observable = Api.getApiService().news_get_list(Api.getUrl(Api.WsMethod.news_get_list, list), articleType, "1", "", PreferencesManager.getInstance().getToken());
        subscribe(context, observable, observer, transforme, false, true, "正在加载...");
    }

    public void job_get_security(Context context, ObservableTransformer<T, T> transforme, ObserverResponseListener observer) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        Observable observable = Api.getApiService().job_get_security(Api.getUrl(Api.WsMethod.job_get_security, list), PreferencesManager.getInstance().getToken());
        // Takes only the token, and its message text differs from the loading text used by the
        // other requests.
        subscribe(context, observable, observer, transforme, false, true, "正在登录...");
    }

    public void position_get_list_subcategory(Context context, ObservableTransformer<T, T> transforme, ObserverResponseListener observer) {
        // The category id is fixed in code, so this always returns the subcategories of that one
        // id; the same value goes into the list and the service call.
        String id = "4192";
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("id", id));

        Observable observable = Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, list), id);
        subscribe(context, observable, observer, transforme, false, true, "正在加载...");
    }

    /**
     * The city string is sent exactly as received; any validation is left to the server.
     */
    public void address_get_data(Context context, String city, ObservableTransformer<T, T> transforme, ObserverResponseListener observer) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("city", city));
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        Observable observable = Api.getApiService().address_get_data(Api.getUrl(Api.WsMethod.address_get_data, list), city, PreferencesManager.getInstance().getToken());
        subscribe(context, observable, observer, transforme, true, true, "正在加载...");
    }
}
