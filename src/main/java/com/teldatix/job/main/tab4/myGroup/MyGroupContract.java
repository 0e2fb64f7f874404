/*
 * Pairs the group-list view and presenter. The presenter takes location, status and page number,
 * and the view receives the parsed BaseListEntity, while bindLifecycle supplies the transformer
 * that ties each request to the view's lifecycle.
 */
package com.teldatix.job.main.tab4.myGroup;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MyGroupContract {
    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * 群组列表
         * @param response
         */
        void group_team_list(BaseListEntity response);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 群组列表
         * @param lat
         * @param lng
         * @param status
         * @param page_no
         */
        public abstract void group_team_list(String lat,String lng,String status,String page_no);

    }
}
