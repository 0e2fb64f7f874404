/*
 * Carries out the withdrawal screen's actions by calling WithdrawModel with the view's lifecycle
 * transformer and a listener that reads the reply string. In each reply, code 0 means success and
 * leads to the matching view callback, and any other code shows the reply's message as a toast.
 */
package com.teldatix.job.main.tab5.c.recommend.withdraw;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.utils.ToastUtil;

public class WithdrawPresenter extends WithdrawContract.Presenter {
    private WithdrawModel model;
    private Context context;

    public WithdrawPresenter(Context context) {
        this.model = new WithdrawModel();
        this.context = context;
    }

    /**
     * 提现
     */
    @Override
    public void purse_tixian_data(String amount, String mode, String style, String tradepassword, String bankID, String name, String code) {
        // mView.bindLifecycle() is called when the request is made, so mView must be attached
        // before any action runs.
        model.purse_tixian_data(context, amount, mode, style, tradepassword, bankID, name, code, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(String s) {
                // Code 9 sends the user to login and ends handling before the success check or any
                // toast.
                if (getCode(s).equals("9")) {
                    App.gologin();
                    return;
                }
                // If mView is gone, even code 0 falls to the else branch and shows the message as
                // a toast.
                if (mView != null && getCode(s).equals("0")) {
                    mView.purse_tixian_data();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
        });
    }


    //获取账户余额
    @Override
    public void purse_get_balance(String style) {
        model.purse_get_balance(context, style, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    // getData(s) holds the balance object, which Gson parses into a BalanceEntity
                    // before the view sees it; unlike the withdrawal reply, code 9 gets no login
                    // redirect here.
                    BalanceEntity entity = new Gson().fromJson(getData(s), BalanceEntity.class);
                    mView.purse_get_balance(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
        });
    }


    /**
     * 发送短信
     */
    @Override
    public void send_sms(String phone, String smsType) {
        model.send_sms(context, phone, smsType, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.send_sms();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
        });
    }


}
