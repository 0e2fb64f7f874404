/*
 * Declares the contract for the screen that lists the user's own renting entries. The presenter
 * can load a page, delete an entry by id, or update an entry's time by id, and the view gets one
 * callback for each. List results arrive as a raw BaseListEntity. The delete and time-update
 * callbacks carry no data.
 */
package com.teldatix.job.main.tab5.c.myIssue;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MyIssueContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void renting_get_renting_list(BaseListEntity data);

        void renting_delete_renting_data();

        void renting_update_time_data();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void renting_get_renting_list(String pageno);

        public abstract void renting_delete_renting_data(String id);

        public abstract void renting_update_time_data(String id);
    }
}
