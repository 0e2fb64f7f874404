/*
 * Defines the contract between the recommend-resume screen and its presenter. The Presenter
 * exposes three requests, and each one has a View callback that the presenter calls when that
 * request succeeds. bindLifecycle supplies the transformer that ties every request to the view's
 * lifecycle.
 */
package com.teldatix.job.main.tab2.recommend;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CardEntity;

import io.reactivex.ObservableTransformer;

public interface RecommendResumeContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void recommend_add_data();
        /**
         * type is handed back unchanged from the request, so the view can match a result to the
         * upload it asked for.
         */
        void files_add_photograph(CardEntity entity,String type);
        void category_get_list(BaseListEntity entity);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void recommend_add_data(String jobId,String path1,String path2,String phone,String name,String sex,
                                                String nation ,String birthday ,String cardNo ,String cardAddr ,String validDate ,String authorityUnit);
        public abstract void files_add_photograph(String path,String type);
        public abstract void category_get_list(String id);
    }
}
