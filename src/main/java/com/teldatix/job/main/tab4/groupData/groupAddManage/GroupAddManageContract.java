/*
 * Pairs the admin-adding screen's view callbacks with its abstract presenter requests;
 * group_members_list and group_create_admin are each answered by the view method of the same name,
 * and bindLifecycle supplies the request transformer.
 */
package com.teldatix.job.main.tab4.groupData.groupAddManage;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface GroupAddManageContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void group_members_list(BaseListEntity entity);
        void group_create_admin();
    }

    abstract class Presenter extends BasePresenter<GroupAddManageContract.View> {
        public abstract void group_members_list(String group_id, String select_type, String nickname, String page_no);
        public abstract void group_create_admin(String group_id,String user_id);
    }
}
