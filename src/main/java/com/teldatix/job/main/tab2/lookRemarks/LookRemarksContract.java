/*
 * Declares the two roles for the remarks screen. The presenter takes a resume id and a page
 * number, both as strings. The view receives the parsed list, or an error through the getError it
 * inherits from BaseView.
 */
package com.teldatix.job.main.tab2.lookRemarks;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface LookRemarksContract {
    interface View extends BaseView {
        void resume_get_list_remark(BaseListEntity data);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void resume_get_list_remark(String id, String pageno);
    }
}
