/*
 * Declares the member-list and member-delete calls between GroupDeleteMemberActivity and its
 * presenter. The presenter reports a delete to the view's group_delete as 1 on success and 2 on
 * failure. bindLifecycle supplies the transformer that each request is bound with.
 */
package com.teldatix.job.main.tab4.groupData.groupDeleteMember;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface GroupDeleteMemberContract {
    abstract class Presenter extends BasePresenter<GroupDeleteMemberContract.View> {
        public abstract void group_members_list(String group_id, String type, String nickname, String page_no);

        public abstract void group_delete(String group_id, String user_ids);
    }

    interface View extends BaseView {
        void group_members_list(BaseListEntity entity);

        void group_delete(int type);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
