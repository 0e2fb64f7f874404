/*
 * Pairs the payment-records view and presenter: the presenter takes a policy id and starts the
 * fetch, and the view receives the parsed entity and supplies the lifecycle transformer that the
 * request is bound with.
 */
package com.teldatix.job.main.tab5.c.myInsurance.paymentRecords;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PaymentRecordsEntity;

import io.reactivex.ObservableTransformer;

public interface PaymentRecordsContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        public void insurancepolicy_get_payment_records(PaymentRecordsEntity data);
    }

    abstract class Presenter extends BasePresenter<PaymentRecordsContract.View> {

        public abstract void insurancepolicy_get_payment_records(String id);
    }
}
