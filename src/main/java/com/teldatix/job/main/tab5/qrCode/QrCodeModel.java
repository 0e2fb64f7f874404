/*
 * Builds the invite-QR-code request and hands it to BaseModel.subscribe with the caller's
 * lifecycle transformer and listener.
 */
package com.teldatix.job.main.tab5.qrCode;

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
 * T only types the transformer; QrCodePresenter uses the raw type.
 */
public class QrCodeModel<T> extends BaseModel {
    //邀请二维码
    public void members_invite_qrcode(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // The stored token is read twice: once into the URL's user_token parameter and again as a
        // separate argument to the service call.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        subscribe(context, Api.getApiService().members_invite_qrcode(Api.getUrl(Api.WsMethod.members_invite_qrcode, params), PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }
}
