/*
 * Declares both sides of the emergency-contact screen: the presenter starts the submit and load
 * requests, and the view receives the results and supplies the lifecycle transformer attached to
 * each request.
 */
package com.teldatix.job.main.tab5.c.myInsurance.linkman;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.LinkmanEntity;

import io.reactivex.ObservableTransformer;

public interface LinkmanContract {
    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void insurancepolicy_get_emergency_contact();

        void insurancepolicy_get_data(LinkmanEntity data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void insurancepolicy_get_emergency_contact(String id, String name, String phone, String type, String selected);

        public abstract void insurancepolicy_get_data(String id);
    }
}
