/*
 * Declares the bought-orders contract. The presenter takes a page and a status filter for the
 * list, and an order id for each of cancel, delete and confirm receipt. The view gets the parsed
 * list and one callback per successful action.
 */
package com.teldatix.job.main.tab5.c.myBuy;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Links the bought-orders screen (MyBuyActivity) and MyBuyPresenter.
 */
public interface MyBuyContract {
    public interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void order_get_list(BaseListEntity entity);

        void order_cancel_order();

        void order_delete_order();

        void order_confirm_order();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void order_get_list(String page, String status);

        public abstract void order_cancel_order(String id);

        public abstract void order_delete_order(String id);

        public abstract void order_confirm_order(String id);
    }
}
