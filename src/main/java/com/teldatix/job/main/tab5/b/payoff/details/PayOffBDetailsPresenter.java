/*
 * Connects the View to PayOffBDetailsModel. Each request takes its lifecycle transformer from
 * mView at call time, and each String response is sorted by its code. Code "9" opens login through
 * App.gologin for the details and payment calls. Code "0" with a view still attached is parsed by
 * Gson into the entity and passed to the matching View callback. Any other case shows the response
 * message as a toast, and network errors are ignored.
 */
package com.teldatix.job.main.tab5.b.payoff.details;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.PayOffBEntity;
import com.teldatix.job.utils.ToastUtil;

public class PayOffBDetailsPresenter extends PayOffBDetailsContract.Presenter {
    /**
     * Raw type, so the model's transformer and listener parameters are not checked against a
     * concrete T.
     */
    private PayOffBDetailsModel model;
    private Context context;

    public PayOffBDetailsPresenter(Context context) {
        this.model = new PayOffBDetailsModel<>();
        this.context = context;
    }

    @Override
    public void wages_get_data(String id) {
        // mView.bindLifecycle() is called when the request starts, so a view must be attached
        // then. mView is checked for null again only when the response arrives.
        model.wages_get_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else {
                    // If the view is gone while the code is "0", control falls to the else branch
                    // and only a toast appears.
                    if (mView != null && getCode(response).equals("0")) {
                        Gson gson = new Gson();
                        PayOffBEntity entity = gson.fromJson(getData(response), PayOffBEntity.class);
                        mView.wages_get_data(entity);
                    } else {
                        ToastUtil.showShortToast(getMessage(response));
                    }
                }
            }

            // Left empty: a failed request shows nothing on screen and leaves the current labels
            // unchanged.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void user_is_set_tradepassword() {
        model.user_is_set_tradepassword(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // This call has no code "9" branch, so that code ends in the toast branch instead
                // of opening login.
                if (mView != null && getCode(response).equals("0")) {
                    Gson gson = new Gson();
                    BalanceEntity entity = gson.fromJson(getData(response), BalanceEntity.class);
                    mView.user_is_set_tradepassword(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void wages_create_data(String payment_mode, String id, String tradepassword, String month, String amount) {
        // The password and month are passed through unchanged; all checks on them happen in the
        // activity before this call.
        model.wages_create_data(context, payment_mode, id, tradepassword, month, amount, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode(response).equals("0")) {
                        Gson gson = new Gson();
                        PayEntity entity = gson.fromJson(getData(response), PayEntity.class);
                        mView.wages_create_data(entity);
                    } else {
                        // A failed payment keeps the screen open and only shows the server's
                        // message.
                        ToastUtil.showShortToast(getMessage(response));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
