/*
 * Builds and sends the two insurance order requests. Each method packs its arguments and the
 * stored user token into a name-value list that is used only to build the request URL. It then
 * passes the same values again as separate arguments to the matching API service call. The
 * resulting observable goes to the inherited subscribe, together with the caller's lifecycle
 * transformer and listener, which receives the reply. The model keeps no state of its own.
 */
package com.teldatix.job.main.tab1.insurance.payInsurance;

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
 * <pre>
 * desc   : 购买保险
 * </pre>
 */
public class PayInsuranceModel<T> extends BaseModel {


    /**
     * 会员确认订单计算
     */
    public void orderinsure_create_detail_data(Context context, String insure_id, String is_social, String pay_method, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener mObserverResponseListener) {
        // The token is read from PreferencesManager here and again below. Both reads feed the same
        // request: one inside the URL parameters and one as its own argument.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("insure_id", insure_id));
        params.add(new BasicNameValuePair("is_social", is_social));
        params.add(new BasicNameValuePair("pay_method", pay_method));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().orderinsure_create_detail_data(
                Api.getUrl(Api.WsMethod.orderinsure_create_detail_data, params),
                insure_id,
                is_social,
                pay_method,
                PreferencesManager.getInstance().getToken());

        // This differs from the payment call only in the fifth argument, which is false here and
        // true there; the loading text is the same.
        subscribe(context, observable, mObserverResponseListener, observableTransformer, false, true, "正在加载...");
    }


    /**
     * 确认订单，并支付
     */
    public void orderinsure_pay_order(Context context, String insure_id, String is_social, String pay_method, String is_balance, String pay_type, String tradepassword, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener mObserverResponseListener) {
        // Holds the same three order fields as the detail request, then the balance flag, payment
        // type and trade password, then the token last.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("insure_id", insure_id));
        params.add(new BasicNameValuePair("is_social", is_social));
        params.add(new BasicNameValuePair("pay_method", pay_method));
        params.add(new BasicNameValuePair("is_balance", is_balance));
        params.add(new BasicNameValuePair("pay_type", pay_type));
        params.add(new BasicNameValuePair("tradepassword", tradepassword));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable observable = Api.getApiService().orderinsure_pay_order(
                Api.getUrl(Api.WsMethod.orderinsure_pay_order, params),
                insure_id,
                is_social,
                pay_method,
                is_balance,
                pay_type,
                tradepassword,
                PreferencesManager.getInstance().getToken());

        subscribe(context, observable, mObserverResponseListener, observableTransformer, true, true, "正在加载...");
    }
}
