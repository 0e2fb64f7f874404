/*
 * Pairs a presenter that requests one page of LookMeEntity records with a view that receives the
 * parsed page and supplies the lifecycle transformer for the request.
 */
package com.teldatix.job.main.tab5.c.whoRead;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.LookMeEntity;

import io.reactivex.ObservableTransformer;

public interface WhoReadContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void user_get_list_lookMy(String pageno);

    }

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void user_get_list_lookMy(BaseListEntity<LookMeEntity> entity);
    }
}
