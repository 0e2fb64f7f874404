/*
 * Pairs the view and presenter of the policy email screen: the presenter takes a policy id and an
 * email, and the view gets a success callback plus a lifecycle transformer for requests.
 */
package com.teldatix.job.main.tab5.c.myInsurance.electronic;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface ElectronicContract {

    interface View extends BaseView {

        void insurancepolicy_get_policy_email();

        /**
         * 功能：获取绑定生命周期
         */
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void insurancepolicy_get_policy_email(String id, String email);


    }
}
