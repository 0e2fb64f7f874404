/*
 * Connects the insurance order view to the model. Each presenter method forwards its arguments
 * together with the stored context and the view's lifecycle transformer. An anonymous listener
 * then reads the code from the string reply. A code of "2" sends the user to login. A code of "0"
 * is parsed with Gson into an entity and handed to the view.
 */
package com.teldatix.job.main.tab1.insurance.payInsurance;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.PayInsuranceEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * <pre>
 * desc   : 购买保险
 * </pre>
 */
public class PayInsurancePresenter extends PayInsuranceContract.Presenter {

    /**
     * Raw type, so the model's generic transformer and listener parameters are not type-checked at
     * these calls.
     */
    private PayInsuranceModel model = new PayInsuranceModel<>();
    private Context context;

    public PayInsurancePresenter(Context context) {
        this.context = context;
    }


    /**
     * 会员确认订单计算
     */
    @Override
    public void orderinsure_create_detail_data(String insure_id, String is_social, String pay_method) {
        // mView is dereferenced here without a check, so the view must already be attached when
        // this method is called.
        model.orderinsure_create_detail_data(context, insure_id, is_social, pay_method, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String model) {
                // The login redirect runs before the view check, so it still happens after the
                // view is gone. Inside this listener the String parameter named model hides the
                // model field.
                if (getCode(model).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    // Any code other than "0" or "2" is dropped without telling the view.
                    if (getCode(model).equals("0")) {
                        PayInsuranceEntity mData = new Gson().fromJson(getData(model), PayInsuranceEntity.class);
                        mView.orderinsure_create_detail_data(mData);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * 确认订单，并支付
     */
    @Override
    public void orderinsure_pay_order(String insure_id, String is_social, String pay_method, String is_balance, String pay_type, String tradepassword) {
        model.orderinsure_pay_order(context, insure_id, is_social, pay_method, is_balance, pay_type, tradepassword, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String model) {
                // The handling here follows the same order as the order calculation: login on "2",
                // then the view only on "0"; any other reply's message is shown.
                if (getCode(model).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(model).equals("0")) {
                        PayEntity mData = new Gson().fromJson(getData(model), PayEntity.class);
                        mView.orderinsure_pay_order(mData);
                    } else {
                        ToastUtil.showShortToast(getMessage(model));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
