/*
 * Pairs the view and presenter for a paged list of downloaded resumes that supports deletion. The
 * presenter is typed to this view through BasePresenter, and the view supplies bindLifecycle so
 * that requests are tied to its lifecycle.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/*B端下载简历的view层的契约类*/
public interface DownloadBContract {
    interface View extends BaseView {

        void                 company_get_list_resumeDown(BaseListEntity entity);

        void                 company_delete_data_downResume();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void company_get_list_resumeDown(String pageNo);

        public abstract void company_delete_data_downResume(String id);
    }
}
