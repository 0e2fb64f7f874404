/*
 * Each method sends one group request to the server and hands the reply to the caller's listener
 * instead of returning it. It builds name/value pairs from its arguments, adding the stored user
 * token in every method except files_upload, and Api.getUrl turns them into the URL for one
 * WsMethod. The same values are also passed one by one to the matching ApiService method. The
 * resulting Observable, the caller's lifecycle transformer and the listener then go to the
 * inherited subscribe. The class keeps no state of its own, so its calls are independent and can
 * be made in any order.
 */
package com.teldatix.job.main.tab4.groupData;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.PreferencesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * T only types the lifecycle transformer from the view; every reply still reaches the listener,
 * whose type the caller picks.
 */
public class GroupDataModel<T> extends BaseModel {
    public void group_get_data(Context context, String id, ObservableTransformer<T, T> compose, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        // The token is read from the PreferencesManager singleton and added after the request's
        // own fields, here and in every other token-carrying method.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The values go both into the URL through getUrl and in as separate arguments, and those
        // arguments must follow the parameter order of the ApiService method.
        Observable<String> states = Api.getApiService().group_get_data(Api.getUrl(Api.WsMethod.group_get_data, params),
                id,
                PreferencesManager.getInstance().getToken()
        );
        // The flags and message text pass straight to BaseModel.subscribe; of the calls here,
        // group_updata_data differs by an empty message and group_data_info also by a false first
        // flag.
        subscribe(context, states, listener, compose, true, true, "正在加载...");
    }

    public void group_create_user(Context context, String groupId, String members, ObservableTransformer<T, T> compose, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", groupId));
        params.add(new BasicNameValuePair("members", members));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> states = Api.getApiService().group_create_user(Api.getUrl(Api.WsMethod.group_create_user, params),
                groupId,
                members,
                PreferencesManager.getInstance().getToken()
        );
        subscribe(context, states, listener, compose, true, true, "正在加载...");
    }

    /**
     * All eleven group fields are forwarded unchanged, with no checking or trimming, so whatever
     * the screen collected is what the server receives.
     */
    public void group_updata_data(Context context, String id, String logo, String name,
                                  String lat, String lng, String province, String city,
                                  String area, String address, String category_id, String contents,
                                  ObservableTransformer<T, T> compose, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("logo", logo));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("lat", lat));
        params.add(new BasicNameValuePair("lng", lng));
        params.add(new BasicNameValuePair("province", province));
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("area", area));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("category_id", category_id));
        params.add(new BasicNameValuePair("contents", contents));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The twelve arguments after the URL repeat the pair order above, with the token last;
        // adding a field means changing the pairs, this call and the service method together.
        Observable<String> states = Api.getApiService().group_updata_data(Api.getUrl(Api.WsMethod.group_updata_data, params),
                id,
                logo,
                name,
                lat,
                lng,
                province,
                city,
                area,
                address,
                category_id,
                contents,
                PreferencesManager.getInstance().getToken()
        );
        subscribe(context, states, listener, compose, true, true, "");
    }

    public void group_nick_info(Context context, String group_id, String group_nick, ObservableTransformer<T, T> compose, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", group_id));
        params.add(new BasicNameValuePair("group_nick", group_nick));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> states = Api.getApiService().group_nick_info(Api.getUrl(Api.WsMethod.group_nick_info, params),
                group_id,
                group_nick,
                PreferencesManager.getInstance().getToken()
        );
        subscribe(context, states, listener, compose, true, true, "正在加载...");
    }

    /**
     * The three display toggles are passed as strings exactly as the presenter received them.
     */
    public void group_data_info(Context context, String group_id, String msg_hide,
                                String session_top, String show_nickname,
                                ObservableTransformer<T, T> compose, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", group_id));
        params.add(new BasicNameValuePair("msg_hide", msg_hide));
        params.add(new BasicNameValuePair("session_top", session_top));
        params.add(new BasicNameValuePair("show_nickname", show_nickname));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> states = Api.getApiService().group_data_info(Api.getUrl(Api.WsMethod.group_data_info, params),
                group_id,
                msg_hide,
                session_top,
                show_nickname,
                PreferencesManager.getInstance().getToken()
        );
        // This is the only call here that passes false as the first subscribe flag.
        subscribe(context, states, listener, compose, false, true, "");
    }

    public void group_out(Context context, String group_id, ObservableTransformer<T, T> compose, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("group_id", group_id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> states = Api.getApiService().group_out(Api.getUrl(Api.WsMethod.group_out, params),
                group_id,
                PreferencesManager.getInstance().getToken()
        );
        subscribe(context, states, listener, compose, true, true, "正在加载...");
    }

    /**
     * file_contents carries the encoded file as a single value, the base64 string from the
     * presenter.
     */
    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> compose, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("file_contents", file_contents));
        // Unlike the other calls, the reply is typed BaseEntity<UploadEntity> rather than String,
        // and no user token is added.
        Observable<BaseEntity<UploadEntity>> states = Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params), file_contents);
        subscribe(context, states, listener, compose, true, true, "正在上传...");
    }
}
