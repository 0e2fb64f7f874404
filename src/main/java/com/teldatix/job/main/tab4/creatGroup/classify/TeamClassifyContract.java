/*
 * Declares the category picker's view and presenter contract; each reply is handed back with the
 * flag of the request that produced it.
 */
package com.teldatix.job.main.tab4.creatGroup.classify;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface TeamClassifyContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * The activity uses flag 1 for roots and 2 for one root's children.
         */
        void category_get_list(BaseListEntity baseEntity, int flag);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 分类列表接口
         *
         * @param flag 请求标识
         * @param id   父级id
         */
        public abstract void category_get_list(int flag, String id);
    }
}
