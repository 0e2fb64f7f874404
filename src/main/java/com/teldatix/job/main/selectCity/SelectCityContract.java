/*
 * Defines the two sides of the city screen: a presenter that requests the city list or a city
 * lookup, and a view that gets each result and provides the lifecycle transformer the requests
 * use.
 */
package com.teldatix.job.main.selectCity;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.SelectCityEntity;

import io.reactivex.ObservableTransformer;

public interface SelectCityContract {

    abstract class Presenter extends BasePresenter<View>{
        public abstract void address_get_data(String city);
        public abstract void address_get_list();
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void address_get_data(AddressEntity data);
        void address_get_list(SelectCityEntity data);
    }
}
