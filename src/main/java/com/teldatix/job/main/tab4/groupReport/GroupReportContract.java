/*
 * Pairs the report screen with its presenter. Each of the presenter's three requests (category
 * list, report, file upload) answers through the View method of the same name, and bindLifecycle
 * gives the presenter an ObservableTransformer.
 */
package com.teldatix.job.main.tab4.groupReport;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface GroupReportContract {

    interface View extends BaseView {
        void category_get_goodfaithcategory(BaseListEntity entity);

        void report_data();

        void files_upload(UploadEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void category_get_goodfaithcategory();

        public abstract void report_data(String pic_url, String contents, String categoryID, String title, String faithType, String orderNo);

        public abstract void files_upload(String contents);

    }
}
