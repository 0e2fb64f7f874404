package com.teldatix.job.main.tab4.groupData.groupNotice.noticeDetails;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.TeamLogEntity;

import io.reactivex.ObservableTransformer;

/**
 * Links the notice details view and presenter: the presenter fetches a notice and deletes one by
 * notice and group id, while the view receives the parsed notice, gets a delete-success callback
 * and supplies the lifecycle transformer.
 */
public interface NoticeDetailsContract {

    interface View extends BaseView {

        void get_announcement_data(TeamLogEntity entity);

        void delete_announcement_data();

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void get_announcement_data(String group_id);

        public abstract void delete_announcement_data(String id, String group_id);

    }

}
