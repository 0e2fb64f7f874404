/*
 * Connects the "my buy" order screen to MyBuyModel. Each public method sends one order request,
 * passing the view's lifecycle transformer, and handles the string response in an anonymous
 * listener. Every response is first checked for code "2", which calls App.gologin() and stops.
 * Code "0" counts as success and goes to the view; other codes become a view error or a short
 * toast with the response message. The view must be attached when a method is called, because
 * mView.bindLifecycle() is read before any null check.
 */
package com.teldatix.job.main.tab5.c.myBuy;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.MyBuyEntity;
import com.teldatix.job.utils.ToastUtil;

import java.lang.reflect.Type;

public class MyBuyPresenter extends MyBuyContract.Presenter {
    /**
     * One model is created with the presenter and reused for every request it sends.
     */
    private MyBuyModel model = new MyBuyModel();
    private Context context;

    public MyBuyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void order_get_list(String page, String status) {
        // page and status are passed through as strings unchanged, so any paging or filtering
        // rules live in the model and on the server.
        model.order_get_list(context,page,status,

                mView.bindLifecycle(), new ObserverResponseListener<String>() {


                    @Override
                    public void onNext(String value) {
                        // The login check runs before the view null check, so it still fires after
                        // the view has gone.
                        if (getCode(value).equals("2")) {
                            App.gologin();
                            return;
                        }

                        if (mView != null) {
                            if (getCode(value).equals("0")) {
                                // The anonymous TypeToken subclass keeps the generic argument,
                                // which gives the full BaseListEntity<MyBuyEntity> type for
                                // parsing instead of a raw BaseListEntity.
                                Type type = new TypeToken<BaseListEntity<MyBuyEntity>>() {
                                }.getType();
                                BaseListEntity object = (BaseListEntity) getObject(value, type);
                                mView.order_get_list(object);

                            } else {
                                // A non-"0" code here and a JsonSyntaxException in onError both
                                // report error kind 2, while any other throwable reports kind 1.
                                mView.getError(2);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else {
                                mView.getError(1);
                            }
                        }
                    }
                });
    }

    @Override
    public void order_cancel_order(String id) {
        model.order_cancel_order(context,id,

                mView.bindLifecycle(), new ObserverResponseListener<String>() {


                    @Override
                    public void onNext(String value) {
                        if (getCode(value).equals("2")) {
                            App.gologin();
                            return;
                        }

                        // The else branch covers both a non-"0" code and a detached view, and
                        // shows the response message as a toast.
                        if (mView != null && getCode(value).equals("0")) {
                            mView.order_cancel_order();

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
    public void order_delete_order(String id) {
        model.order_delete_order(context,id,

                mView.bindLifecycle(), new ObserverResponseListener<String>() {


                    @Override
                    public void onNext(String value) {
                        if (getCode(value).equals("2")) {
                            App.gologin();
                            return;
                        }

                        // Handled the same way as cancel: on success the view's delete callback
                        // runs with no data.
                        if (mView != null && getCode(value).equals("0")) {
                            mView.order_delete_order();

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
    public void order_confirm_order(String id) {
        model.order_confirm_order(context,id,

                mView.bindLifecycle(), new ObserverResponseListener<String>() {


                    @Override
                    public void onNext(String value) {
                        if (getCode(value).equals("2")) {
                            App.gologin();
                            return;
                        }

                        if (mView != null && getCode(value).equals("0")) {
                            mView.order_confirm_order();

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
