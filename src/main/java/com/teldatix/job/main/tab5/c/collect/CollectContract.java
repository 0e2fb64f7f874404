/*
 * Defines the saved-positions screen's two sides. The activity asks the presenter to load a page
 * near a location, remove or clear saved entries, and deliver a resume. The presenter answers
 * through the view methods of the same names, passing the result entity or a status string.
 */
package com.teldatix.job.main.tab5.c.collect;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.PostEntity;

import io.reactivex.ObservableTransformer;

public interface CollectContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void position_get_list_job(PostEntity entity);

        /**
         * type echoes the request: "1" is a clear-all and any other value is a single removal. A
         * null entity means the request failed.
         */
        void user_add_data_collectPosition(CollectEntity entity, String type);

        /**
         * The activity treats "0" as delivered and "2" as a profile to complete.
         */
        void user_add_data_job(String type);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void position_get_list_job(String lat, String lng, String pageno);

        /**
         * The activity sends "0" with a position id to remove one entry, and "1" with an empty id
         * to clear all.
         */
        public abstract void user_add_data_collectPosition(String position_uuid, String type);

        /**
         * The activity fills app_to with the position's company user id.
         */
        public abstract void user_add_data_job(String position_uuid,String app_to);
    }

}
