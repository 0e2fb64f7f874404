package com.teldatix.job.main.tab5.c.address.details;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.AddressEntity;

import io.reactivex.ObservableTransformer;

/**
 * Defines the two sides of the address screen: the view receives a loaded address or a create
 * confirmation and supplies a lifecycle transformer, while the presenter offers a load by id and a
 * create-or-update call.
 */
public interface AddressDetailsContract {
    interface View extends BaseView {
        void orderaddress_get_data(AddressEntity data);

        void orderaddress_create_data();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void orderaddress_get_data(String id);

        /**
         * is_default carries "1" for default and "2" otherwise, and an empty id is what the
         * activity sends for a new address.
         */
        public abstract void orderaddress_create_data(String id, String name, String phone, String province_id, String city_id, String area_id, String address, String is_default);

    }
}
