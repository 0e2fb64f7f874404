/*
 * Declares both sides of the invite screen: the view receives a friend page or the result of
 * adding members, and the presenter fetches pages and submits members.
 */
package com.teldatix.job.main.tab4.groupData.inviteFriends;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.FriendListEntity;

import io.reactivex.ObservableTransformer;

public interface InviteFriendsContract {
    interface View extends BaseView{
        void friend_list(FriendListEntity friendListEntity);
        void group_create_user();
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View>{
        /**
         * The page number is passed as a string, as initList builds it.
         */
        public abstract void friend_list(String nickname, String group_id, String page_no);
        public abstract void group_create_user(String group_id, String members);
    }
}
