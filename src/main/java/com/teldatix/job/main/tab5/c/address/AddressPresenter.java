/*
 * Runs the address requests through AddressModel and turns each string response into view calls.
 * Each reply is first checked with getCode: "2" calls App.gologin, "0" is success, and any other
 * code is a failure. For the list, success parses the JSON into BaseListEntity<AddressEntity> for
 * orderaddress_get_list, and failures become getError(2), or getError(1) for non-JSON errors in
 * onError. Delete and create report success through their no-argument view callbacks and show the
 * response message as a toast otherwise.
 */
package com.teldatix.job.main.tab5.c.address;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.utils.ToastUtil;

import java.lang.reflect.Type;

public class AddressPresenter extends AddressContract.Presenter {

    private Context context;
    private AddressModel model;

    public AddressPresenter(Context context) {
        model = new AddressModel();
        this.context = context;
    }

    @Override
    public void orderaddress_get_list(String pageno) {
        // A view must be attached when this runs, because bindLifecycle() is read from it before
        // the request starts. The callbacks check mView again because the view may have detached
        // by the time the reply arrives.
        model.orderaddress_get_list(context, pageno, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (getCode(result).equals("2")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode(result).equals("0")) {
                        // The anonymous TypeToken subclass keeps the full generic type, so
                        // getObject can parse the nested AddressEntity list.
                        Type type = new TypeToken<BaseListEntity<AddressEntity>>() {
                        }.getType();
                        BaseListEntity<AddressEntity> entityListBaseEntity = (BaseListEntity<AddressEntity>) getObject(result, type);
                        mView.orderaddress_get_list(entityListBaseEntity);
                    } else if (mView != null) {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A JsonSyntaxException maps to 2, the same as a non-zero code, so outside
                    // load-more the screen shows the no-data view. Any other error maps to 1 and
                    // the error view.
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
    public void orderaddress_delete_data(String id) {
        model.orderaddress_delete_data(context,id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (getCode(result).equals("2")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode(result).equals("0")) {
                        mView.orderaddress_delete_data();
                    } else {
                        // Any code other than "0" or "2" shows the server's message as a toast and
                        // leaves the list unchanged.
                        ToastUtil.showShortToast(getMessage(result));
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void orderaddress_create_data(String id,String name, String phone, String province_id, String city_id, String area_id, String address, String is_default) {
        model.orderaddress_create_data(context, id,name,phone,province_id,city_id,area_id,address,is_default, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (getCode(result).equals("2")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode(result).equals("0")) {
                        // On success the activity updates the default flags locally from the row
                        // it last saved.
                        mView.orderaddress_create_data();
                    } else {
                        ToastUtil.showShortToast(getMessage(result));
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
