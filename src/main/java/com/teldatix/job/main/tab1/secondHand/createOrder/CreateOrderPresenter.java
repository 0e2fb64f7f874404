/*
 * Runs the two checkout requests through CreateOrderModel and turns each JSON reply into a view
 * callback. Replies are read with getCode, getData and getMessage from the base presenter. Code
 * "2" sends the user to login; code "0" with a live view parses the data with Gson into
 * CreateOrderEntity or PayEntity. Any other case shows the reply's message as a toast.
 */
package com.teldatix.job.main.tab1.secondHand.createOrder;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CreateOrderEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.utils.ToastUtil;

public class CreateOrderPresenter extends CreateOrderContract.Presenter {
    /**
     * Raw type; both requests pass listeners typed on String.
     */
    private CreateOrderModel model;
    private Context context;

    public CreateOrderPresenter(Context context) {
        model = new CreateOrderModel<>();
        this.context = context;
    }

    //订单详情
    @Override
    public void order_create_detail_data(String secondhandId) {
        // mView.bindLifecycle() is called when the request starts, so the view must be attached
        // then. mView is checked again in onNext because the reply can arrive later.
        model.order_create_detail_data(context, secondhandId, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // "2" 表示需要重新登录
                if (getCode(s).equals("2")) {
                    App.gologin();
                    return;
                }
                // With code "0" but no view, control falls to the toast of the reply's message.
                if (mView != null && getCode(s).equals("0")) {
                    Gson gson = new Gson();
                    CreateOrderEntity entity = gson.fromJson(getData(s), CreateOrderEntity.class);
                    mView.order_create_detail_data(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //订单支付
    @Override
    public void order_pay_order(String secondhandId, String address_id, String is_balance, String pay_type, String password) {
        model.order_pay_order(context, secondhandId, address_id, is_balance, pay_type, password, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Same reply handling as the details request; the login redirect returns before
                // mView is read.
                if (getCode(s).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(s).equals("0")) {
                    Gson gson = new Gson();
                    PayEntity entity = gson.fromJson(getData(s), PayEntity.class);
                    mView.order_pay_order(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
