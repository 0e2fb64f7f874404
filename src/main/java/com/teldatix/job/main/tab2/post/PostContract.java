/*
 * Declares the job-list request and the subcategory request of the post list presenter, and the
 * View callbacks that receive their results.
 */
package com.teldatix.job.main.tab2.post;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;

import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * Links the job-post list (PostFragment, RecommendedActivity) and PostPresenter.
 */
public interface PostContract {
    public interface View extends BaseView {
        void position_get_list_job(PostEntity entity);

        /**
         * listType 1 = position categories, 2 = areas.
         */
        void position_get_list_subcategory(List<CategoryEntity> list, int type);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * Takes twelve positional String parameters, from the search key to the page number.
         * Filters and coordinates are passed as text, not as numbers.
         */
        public abstract void position_get_list_job(String key, String postId, String cityId, String areaId, String salaryId, String type, String treat, String recommendOffer, String myLat, String myLng, String sortId, String pageNo);

        /**
         * The value named listType here is named type on the View side.
         */
        public abstract void position_get_list_subcategory(String id, int listType);
    }
}
