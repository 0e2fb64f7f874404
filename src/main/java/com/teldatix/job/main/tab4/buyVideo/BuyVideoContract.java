/*
 * Defines the two-way contract of the buy-video screen: the presenter loads the package list and
 * places an order, reporting each result through the View method with the same name. bindLifecycle
 * lets the presenter tie requests to the view's lifecycle.
 */
package com.teldatix.job.main.tab4.buyVideo;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.BuyVideoEntity;
import com.teldatix.job.entity.PayEntity;

import io.reactivex.ObservableTransformer;

public interface BuyVideoContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void video_get_list(BuyVideoEntity buyVideoEntity);

        void video_add_video_order(PayEntity buyVideoEntity);

    }

    abstract class Presenter extends BasePresenter<BuyVideoContract.View> {


        public abstract void video_get_list();

        public abstract void video_add_video_order(String settingID, String pay_Type, String is_balance, String tradePassword);
    }


}
