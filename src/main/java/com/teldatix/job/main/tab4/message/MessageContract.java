/*
 * Ties the message list's presenter to its view. The presenter asks for a page by number, and the
 * view receives the parsed list entity and supplies the lifecycle transformer that the request is
 * bound to.
 */
package com.teldatix.job.main.tab4.message;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MessageContract {
    abstract class Presenter extends BasePresenter<View> {

        /**
         * The page number is passed as a decimal string; the activity builds it with pageno + "".
         */
        public abstract void post_get_list(String page_no);

    }

    interface View extends BaseView {
        /**
         * 站内信列表
         *
         * @param entity
         */
        void post_get_list(BaseListEntity entity);

        /**
         * 绑定生命周期
         * @param <T>
         * @return
         */
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
