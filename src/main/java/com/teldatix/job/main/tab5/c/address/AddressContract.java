/*
 * Pairs the address screen's view callbacks with the presenter's request methods. In
 * AddressPresenter each request's success ends in the same-named view callback, and list failures
 * go to getError. bindLifecycle supplies the transformer that ties each request to the view.
 */
package com.teldatix.job.main.tab5.c.address;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface AddressContract {
    interface View extends BaseView {

        void orderaddress_get_list(BaseListEntity baseListEntity);

        void orderaddress_delete_data();

        void orderaddress_create_data();

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void orderaddress_get_list(String pageno);

        public abstract void orderaddress_delete_data(String id);

        /**
         * The screen also uses this to change only the default flag, passing an existing row's id
         * with is_default "1".
         */
        public abstract void orderaddress_create_data(String id, String name, String phone, String province_id, String city_id, String area_id, String address, String is_default);

    }
}
