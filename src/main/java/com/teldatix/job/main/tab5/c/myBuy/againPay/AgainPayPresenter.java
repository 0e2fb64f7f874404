/*
 * Drives the pay-again screen by asking AgainPayModel for an order's detail data or to repay it,
 * then turning each string response into a Gson entity for the view. Code "2" calls App.gologin()
 * and returns. Code "0" with an attached view parses the data part of the response into
 * CreateOrderEntity or PayEntity. Anything else shows the response message as a toast.
 */
package com.teldatix.job.main.tab5.c.myBuy.againPay;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CreateOrderEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.utils.ToastUtil;

public class AgainPayPresenter extends AgainPayContract.Presenter {
    /**
     * AgainPayModel is used as a raw type, so its generic transformer parameter is not checked
     * against the view's.
     */
    private AgainPayModel model = new AgainPayModel();
    private Context context;

    public AgainPayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void order_create_detail_data(String secondhand_id) {
        model.order_create_detail_data(context,secondhand_id,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {


                    @Override
                    public void onNext(String value) {
                        if (getCode(value).equals("2")) {
                            App.gologin();
                            return;
                        }

                        if (mView != null && getCode(value).equals("0")) {
                            Gson gson = new Gson();
                            // getData(value) supplies the part that Gson maps onto
                            // CreateOrderEntity; a new Gson instance is made for each response.
                            CreateOrderEntity createOrderEntity = gson.fromJson(getData(value),CreateOrderEntity.class);
                            mView.order_create_detail_data(createOrderEntity);
                        } else {
                            ToastUtil.showShortToast(getMessage(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void order_repay_order(String id, String is_balance, String pay_type,String tradepassword) {
        // id, is_balance, pay_type and tradepassword are forwarded in this order, matching the
        // model's parameter order.
        model.order_repay_order(context,id, is_balance,pay_type,tradepassword, mView.bindLifecycle(), new ObserverResponseListener<String>() {


                    @Override
                    public void onNext(String value) {
                        if (getCode(value).equals("2")) {
                            App.gologin();
                            return;
                        }

                        if (mView != null && getCode(value).equals("0")) {
                            Gson gson = new Gson();
                            // The payment result is parsed the same way as the detail data, into
                            // PayEntity, before the view receives it.
                            PayEntity payEntity = gson.fromJson(getData(value),PayEntity.class);
                            mView.order_repay_order(payEntity);
                        } else {
                            ToastUtil.showShortToast(getMessage(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}
