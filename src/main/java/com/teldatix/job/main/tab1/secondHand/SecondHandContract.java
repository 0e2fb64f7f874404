/*
 * Connects the second-hand listing screen to its presenter. The presenter loads the filtered item
 * list, the category list and the label list, and each result comes back through the matching View
 * callback as a BaseListEntity. Failures reach the view through getError, which View inherits from
 * BaseView.
 */
package com.teldatix.job.main.tab1.secondHand;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SecondHandContract {
    interface View extends BaseView {
        void secondhand_get_list(BaseListEntity baseListEntity);

        void secondhand_get_category(BaseListEntity baseListEntity);

        void secondhand_get_lable(BaseListEntity baseListEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        /**
         * All filters and the page number are passed as strings and forwarded unchanged to the
         * request.
         */
        public abstract void secondhand_get_list(String typeid, String type, String price,
                                                 String lprice, String rprice, String label,
                                                 String time, String searchkey, String pageNo);

        public abstract void secondhand_get_category();

        public abstract void secondhand_get_lable();
    }
}
