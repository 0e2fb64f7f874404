/*
 * Pairs the category screen with its presenter. The presenter fetches categories by id, and the
 * view receives the list and provides the lifecycle transformer for the request.
 */
package com.teldatix.job.main.tab4.selectType;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SelectTypeContract {
    interface View extends BaseView {
        /**
         * Takes a raw BaseListEntity, and the activity casts its data list to CategoryEntity
         * itself.
         */
        void category_get_list(BaseListEntity listEntity);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void category_get_list(String category_id);

    }
}
