/*
 * Pairs the collect list presenter with its views. The presenter requests the renting list by
 * location and page, or the second-hand list by page. Each view gets both list callbacks plus a
 * lifecycle transformer to bind the requests.
 */
package com.teldatix.job.main.tab5.c.myCollect;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MyCollectContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void collection_get_collect_renting_list(String lat, String lng, String pageno);
        public abstract void collection_get_collect_second_list(String pageno);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void collection_get_collect_renting_list(BaseListEntity baseListEntity);
        void collection_get_collect_second_list(BaseListEntity baseListEntity);
    }
}
