package com.teldatix.job.main.tab4.groupData.groupNotice.addNotice;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Pairs the notice editor's view and presenter: the presenter takes the group id and text to send,
 * and the view's create_announcement_data is the success callback.
 */
public interface AddNoticeContract {

    interface View extends BaseView {

        void create_announcement_data();

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void create_announcement_data(String group_id, String contents);

    }

}
