/*
 * Builds the two friend requests. Each method puts its parameters and the stored user token into a
 * name-value list, which Api.getUrl turns into the request URL. The same values go again as
 * separate arguments to the matching ApiService call. The resulting Observable goes to
 * BaseModel.subscribe with the caller's lifecycle transformer, the response listener and the
 * "Loading..." text.
 */
package com.teldatix.job.main.tab4.add.friend;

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

public class AddFriendModel<T> extends BaseModel {
    public void friend_members_list(Context context, String state, String provinceID, String cityID, String areaID, String age, String sex, String nickname, String my_lng, String my_lat, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> mList = new ArrayList<>();
        mList.add(new BasicNameValuePair("state", state));
        mList.add(new BasicNameValuePair("provinceID", provinceID));
        mList.add(new BasicNameValuePair("cityID", cityID));
        mList.add(new BasicNameValuePair("areaID", areaID));
        mList.add(new BasicNameValuePair("age", age));
        mList.add(new BasicNameValuePair("sex", sex));
        mList.add(new BasicNameValuePair("nickname", nickname));
        mList.add(new BasicNameValuePair("my_lng", my_lng));
        mList.add(new BasicNameValuePair("my_lat", my_lat));
        mList.add(new BasicNameValuePair("page_no", page_no));
        // The page size is fixed at 20 and is passed again as "20" to the service call, so both
        // must change together.
        mList.add(new BasicNameValuePair("page_size", "20"));
        // The token is read once for the URL list and again for the service argument; both reads
        // come from PreferencesManager.
        mList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable mObservable = Api.getApiService().friend_members_list(Api.getUrl(Api.WsMethod.friend_members_list, mList), state, provinceID, cityID, areaID, age, sex, nickname, my_lng, my_lat, page_no, "20", PreferencesManager.getInstance().getToken());
        subscribe(context, mObservable, responseListener, transformer, false, true, "正在加载...");
    }

    /**
     * friend_nick is sent as given; the fragment passes an empty string.
     */
    public void friend_create_data(Context context, String userID, String friend_nick, ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> mList = new ArrayList<>();

        mList.add(new BasicNameValuePair("userID", userID));
        mList.add(new BasicNameValuePair("friend_nick", friend_nick));
        mList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        Observable mObservable = Api.getApiService().friend_create_data(Api.getUrl(Api.WsMethod.friend_create_data, mList), userID, friend_nick, PreferencesManager.getInstance().getToken());
        subscribe(context, mObservable, responseListener, transformer, false, true, "正在加载...");
    }
}
