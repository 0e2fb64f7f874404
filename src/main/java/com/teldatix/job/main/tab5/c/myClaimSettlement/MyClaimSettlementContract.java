/*
 * Pairs the claim-list view with its presenter. The presenter fetches one page of claims for a
 * status. The view receives the parsed list, or an error code through BaseView's getError.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MyClaimSettlementContract {

    interface View extends BaseView {

        void settlementclaim_get_list(BaseListEntity result);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**
         * Both arguments are strings; the fragment sends the page number counting from 1.
         */
        public abstract void settlementclaim_get_list(String status,String pageNo);

    }
}
