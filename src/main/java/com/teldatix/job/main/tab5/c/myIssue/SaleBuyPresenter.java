/*
 * Drives the second-hand post list: each method forwards to SaleBuyModel with the view's lifecycle
 * transformer, then turns the string reply into a view callback. For the list, reply code "2"
 * sends the user to login, "0" is parsed into BaseListEntity<SecondHandEntity>, and any other code
 * reports error type 2. mView is rechecked inside the callbacks because they run after the request
 * returns.
 */
package com.teldatix.job.main.tab5.c.myIssue;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.SecondHandEntity;
import com.teldatix.job.utils.ToastUtil;

public class SaleBuyPresenter extends SaleBuyContract.Presenter {

    private SaleBuyModel model;
    private Context context;

    public SaleBuyPresenter(Context context) {
        model = new SaleBuyModel();
        this.context = context;
    }

    @Override
    public void secondhand_get_second_list(String pageNo) {
        model.secondhand_get_second_list(context, pageNo, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                // The login redirect runs before the mView check, so it happens even when the view
                // is already gone.
                if (getCode(value).equals("2")) {
                    App.gologin();
                    return;
                }

                if (mView != null) {
                    if (getCode(value).equals("0")) {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // builds SecondHandEntity items.
                        BaseListEntity entity = (BaseListEntity) getObject(value, new TypeToken<BaseListEntity<SecondHandEntity>>() {
                        }.getType());
                        mView.secondhand_get_second_list(entity);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A malformed body reports error type 2, the same as a non-zero code; any
                    // other failure reports type 1.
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
    public void secondhand_delete_second_data(String id) {
        model.secondhand_delete_second_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {

                if (mView != null && getCode(value).equals("0")) {
                    mView.secondhand_delete_second_data();
                } else {
                    // When the view is gone or the code is not "0", the server's message is shown
                    // as a short toast.
                    ToastUtil.showShortToast(getMessage(value));
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void secondhand_update_time_data(String id) {
        model.secondhand_update_time_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {

                if (mView != null && getCode(value).equals("0")) {
                    mView.secondhand_update_time_data();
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
