/*
 * Connects SelectCityModel to the activity. Each method passes the view's bindLifecycle
 * transformer to the model along with a listener, and a successful reply is sent to the matching
 * view method. The context given to the constructor is reused for every request.
 */
package com.teldatix.job.main.selectCity;

import android.content.Context;

import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.SelectCityEntity;

public class SelectCityPresenter extends SelectCityContract.Presenter {

    private SelectCityModel model = new SelectCityModel();
    private Context context;

    public SelectCityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void address_get_data(String city) {

        // A reply is forwarded only when its code is 0 and the view is still attached; other codes
        // are dropped and onError does nothing, so the view receives only successful lookups.
        model.address_get_data(context, city, ((SelectCityContract.View)mView).bindLifecycle(),
                new ObserverResponseListener<BaseEntity<AddressEntity>>() {
                    @Override
                    public void onNext(BaseEntity<AddressEntity> data) {
                        if (mView == null) {
                            return;
                        }
                        if (data.getCode() == 0) {
                            mView.address_get_data(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void address_get_list() {

        // On success the whole SelectCityEntity goes to the view, which rebuilds its lists from
        // it; a reply with a nonzero code leaves the screen unchanged.
        model.address_get_list(context, ((SelectCityContract.View)mView).bindLifecycle(),
                new ObserverResponseListener<BaseEntity<SelectCityEntity>>() {
                    @Override
                    public void onNext(BaseEntity<SelectCityEntity> data) {
                        if (mView == null) {
                            return;
                        }
                        if (data.getCode() == 0) {
                            mView.address_get_list(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
