/*
 * Declares the MVP pair for the post-details screen. The presenter starts each request from ids
 * and coordinates. The view receives results through the matching callbacks and supplies the
 * lifecycle transformer for each request.
 */
package com.teldatix.job.main.tab2.postDetails;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.PostDetailsEntity;

import io.reactivex.ObservableTransformer;

public interface PostDetailsContract {

    interface View extends BaseView{
        void user_add_data_collectPosition(CollectEntity data);
        /**
         * Receives the raw response code as a string, not parsed data.
         */
        void user_add_data_job(String code);

        void position_get_data_user(PostDetailsEntity data);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<PostDetailsContract.View> {
        public abstract void position_get_data_user(String id,String my_lat,String my_lng);
        public abstract void user_add_data_job(String id,String companyUserId);
        public abstract void user_add_data_collectPosition(String cId);
    }
}
