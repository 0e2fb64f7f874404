/*
 * Builds the two requests the password screen needs. Each one is a name/value list for Api.getUrl
 * plus the same values passed separately to the ApiService method, and it is handed to the
 * inherited subscribe with a loading text. The stored token is read at call time and added to both
 * requests.
 */
package com.teldatix.job.main.tab5.setting.setPassword;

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

public class SetPasswordModel<T> extends BaseModel {

    //更新交易密码
    public void update_data_tradepassword(Context context, String tradePasswordOld, String tradePassword, String tradeRepassword,
                                          ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // All three password values are sent as given, because the activity checks lengths and the
        // match before calling.
        List<NameValuePair> objectList = new ArrayList<>();
        objectList.add(new BasicNameValuePair("tradePasswordOld", tradePasswordOld));

        objectList.add(new BasicNameValuePair("tradePassword", tradePassword));
        objectList.add(new BasicNameValuePair("tradeRepassword", tradeRepassword));
        objectList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().update_data_tradepassword(Api.getUrl(Api.WsMethod.update_data_tradepassword, objectList), tradePasswordOld, tradePassword, tradeRepassword,
                PreferencesManager.getInstance().getToken()), observerResponseListener, observableTransformer, false, true, "正在加载...");

    }

    public void wages_get_advance_data(Context context, String userID,
                                       ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> objectList = new ArrayList<>();
        // userID may be empty, as the screen sends it, and the token is always added.
        objectList.add(new BasicNameValuePair("user_id", userID));
        objectList.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().wages_get_advance_data(Api.getUrl(Api.WsMethod.wages_get_advance_data, objectList), userID,
                PreferencesManager.getInstance().getToken()), observerResponseListener, observableTransformer, false, true, "正在加载...");
    }

}
