/*
 * Builds and starts the payment-records request for one policy id, authenticated with the user
 * token that PreferencesManager currently stores.
 */
package com.teldatix.job.main.tab5.c.myInsurance.paymentRecords;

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

public class PaymentRecordsModel<T> extends BaseModel {

    /**
     * 缴费记录
     *
     * @param context
     */
    public void insurancepolicy_get_payment_records(Context context, String id,
                                                    ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // These pairs only feed Api.getUrl to build the endpoint URL; the same id and token are
        // also passed as separate arguments to the service method.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        nameValuePairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The token is read twice, once for the URL and once for the call argument, so both carry
        // whatever token is stored at that moment.
        subscribe(context, Api.getApiService().insurancepolicy_get_payment_records(Api.getUrl(Api.WsMethod.insurancepolicy_get_payment_records, nameValuePairs), id, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");
    }

}
