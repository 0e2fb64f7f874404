package com.teldatix.job.main.tab5.c.address.details;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * Connects the address screen to AddressDetailsModel. Each method starts a model request with the
 * view's lifecycle transformer and handles the raw string response by code. Code "2" sends the
 * user to login, code "0" reports success to the view, and any other code shows the response
 * message as a toast. The presenter keeps the context it was built with, for the model's requests.
 */
public class AddressDetailsPresenter extends AddressDetailsContract.Presenter {
    private AddressDetailsModel model;
    private Context context;

    public AddressDetailsPresenter(Context context) {
        model = new AddressDetailsModel();
        this.context = context;
    }

    @Override
    public void orderaddress_get_data(String id) {
        // mView is read here when the request starts, so the view must already be attached when
        // this is called.
        model.orderaddress_get_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // Code "2" goes to login before anything else, so the view is never called and no
                // toast is shown for it.
                if (getCode(result).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(result).equals("0")) {
                    // The data part of the response is parsed with Gson into an AddressEntity; the
                    // view receives it even if parsing gives null, and checks that itself.
                    AddressEntity data = new Gson().fromJson(getData(result), AddressEntity.class);
                    mView.orderaddress_get_data(data);
                } else {
                    // Reached for any code other than "0" and "2", and also when the view is
                    // already gone, showing the server's message.
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void orderaddress_create_data(String id, String name, String phone, String province_id, String city_id, String area_id, String address, String is_default) {
        model.orderaddress_create_data(context, id, name, phone, province_id, city_id, area_id, address, is_default, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // Same code handling as the load call: "2" redirects to login and stops here.
                if (getCode(result).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(result).equals("0")) {
                    // Success carries no data; the view only closes itself and returns its result
                    // code.
                    mView.orderaddress_create_data();
                } else {
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
