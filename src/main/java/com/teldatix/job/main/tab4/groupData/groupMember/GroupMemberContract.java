/*
 * Contract between the member list screen and its presenter. The view receives pages of members,
 * and the presenter requests one page by group, type, nickname filter and page number.
 */
package com.teldatix.job.main.tab4.groupData.groupMember;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface GroupMemberContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void group_members_list(BaseListEntity data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void group_members_list(String group_id, String type, String nickname, String page_no);
    }
}
