/*
 * Declares the two operations of the group-management screen: each presenter request, dissolve or
 * member list, has a view callback of the same name that the presenter calls with the successful
 * result.
 */
package com.teldatix.job.main.tab4.groupData.managementGroup;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.ManagementGroupEntity;

import io.reactivex.ObservableTransformer;

public interface ManagementGroupContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void group_dissolve();

        void group_members_list(ManagementGroupEntity entity);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void group_dissolve(String group_id);   //群管理：解散群聊

        public abstract void group_members_list(String group_id, String type, String nickname, String page_no);

    }
}
