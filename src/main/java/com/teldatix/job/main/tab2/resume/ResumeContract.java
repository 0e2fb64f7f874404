/*
 * Defines the contract between the résumé list screen and its presenter. The presenter takes
 * filter strings and a page number, or a category id. The view receives a résumé entity or a
 * subcategory list, and supplies a transformer that ties each request to its lifecycle.
 */
package com.teldatix.job.main.tab2.resume;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ResumeContract {

    abstract class Presenter extends BasePresenter<ResumeContract.View> {
        /**
         * Every filter, coordinate and page value travels as a String and is passed to the model
         * unchanged.
         */
        public abstract void resume_get_list(String cityID, String degree, String key_title, String salary, String position, String work, String my_lat, String my_lng, String sortID, String pageNo);

        public abstract void position_get_list_subcategory(String id);
    }

    interface View extends BaseView {
        void resume_get_list(ResumeEntity entity);

        void position_get_list_subcategory(List<CategoryEntity> dataList);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
