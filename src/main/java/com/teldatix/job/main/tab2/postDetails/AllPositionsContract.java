/*
 * Declares the paired view and presenter for one company's paged job list: the presenter takes a
 * company ID, coordinates and a page number, and the view receives each page's entity.
 */
package com.teldatix.job.main.tab2.postDetails;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PostEntity;

import io.reactivex.ObservableTransformer;

public interface AllPositionsContract {
    interface View extends BaseView {
        void position_get_list_job(PostEntity entitys);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void position_get_list_job(String companyUserID, String my_lat, String my_lng, String pageno);
    }
}
