/*
 * Pairs the job-list screen with its presenter: the presenter fetches one page by status, location
 * and page number, and the view receives the parsed page.
 */
package com.teldatix.job.main.tab5.c.myPost;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MyPostContract {

    interface View extends BaseView {
        //绑定生命周期
        <T> ObservableTransformer<T, T> bindLifecycle();

        // 获取我的投递列表
        void user_get_list_myJob(BaseListEntity entity);

    }

    abstract class Presenter extends BasePresenter<View> {
        // 获取我的投递列表
        public abstract void user_get_list_myJob(String status, String lat, String lng, String pageNo);

    }

}
