/*
 * Defines the invited-users screen contract. The view receives a page entity and supplies the
 * lifecycle transformer that the presenter passes to the model, and the presenter requests a page
 * by its number given as a string.
 */
package com.teldatix.job.main.tab5.c.development;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface DevelopmentContract {

    interface View extends BaseView {
        void user_get_list_inviteuser(BaseListEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_get_list_inviteuser(String page_no);
    }
}
