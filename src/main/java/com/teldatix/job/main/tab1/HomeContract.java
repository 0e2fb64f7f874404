/*
 * Defines the contract between the home tab's view and presenter. Each Presenter request method
 * has a View callback of the same name that receives the parsed result. The view also supplies
 * bindLifecycle, which the presenter passes into every request it makes.
 */
package com.teldatix.job.main.tab1;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.ArticleEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.entity.ResumeEntity;
import com.teldatix.job.entity.UserEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface HomeContract
{
    /**
     * Callbacks run when a response arrives; HomePresenter passes null here for several of them
     * when the request fails.
     */
    interface View extends BaseView
    {
        void position_get_list_job(PostEntity entity);

        /**
         * total is the overall item count reported by the server, and type echoes the requested
         * article type, so one callback can serve several article lists.
         */
        void news_get_list(List<ArticleEntity> list, int total, String  type);

        void resume_get_list(ResumeEntity entity);

        void job_get_security(UserEntity user);

        void position_get_list_subcategory(List<CategoryEntity> list);

        void address_get_data(AddressEntity addressEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    /**
     * Concrete presenters get the attached view through BasePresenter and must implement every
     * request below.
     */
    abstract class Presenter extends BasePresenter<View>
    {
        public abstract void position_get_list_job(String cityId, String lat, String lng, String pageNo);

        public abstract void news_get_list(String articleType);

        public abstract void resume_get_list(String cityId, String lat, String lng, String pageNo);

        public abstract void job_get_security();

        public abstract void position_get_list_subcategory();

        public abstract void address_get_data(String city);
    }
}
