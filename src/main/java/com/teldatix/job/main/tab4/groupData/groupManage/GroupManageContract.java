/*
 * Declares the calls between the administrator screen and its presenter: two requests in one
 * direction, and two result callbacks plus a lifecycle transformer in the other.
 */
package com.teldatix.job.main.tab4.groupData.groupManage;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface GroupManageContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void group_members_list(BaseListEntity type);
        void group_update_admin(int type);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void group_members_list(String group_id,String type,String nickname,String page_no);
        public abstract void group_update_admin(String key,String value);
    }
}
