/*
 * Defines the presenter and view contract for the wallet record list. The presenter fetches one
 * page by type and page number. The view receives the parsed list and supplies the lifecycle
 * transformer that the request is bound to.
 */
package com.teldatix.job.main.tab5.c.generalizeWallet;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface GeneralizeWalletContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void balance_details_get_balance_list(String balance_type, String page_no);
    }

    interface View extends BaseView {
        void balance_details_get_balance_list(BaseListEntity data);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
