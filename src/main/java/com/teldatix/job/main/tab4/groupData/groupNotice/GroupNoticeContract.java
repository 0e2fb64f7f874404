/*
 * Pairs the announcement list view with its presenter: the presenter fetches a page by group id
 * and page number, both passed as strings, and the view receives the parsed result.
 */
package com.teldatix.job.main.tab4.groupData.groupNotice;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface GroupNoticeContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void get_announcement_list(BaseListEntity result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_announcement_list(String group_id,String page_no);
    }
}
