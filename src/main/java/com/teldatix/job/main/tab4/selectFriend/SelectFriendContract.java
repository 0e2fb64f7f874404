/*
 * Pairs the friend-list screen with its presenter. The view supplies a lifecycle transformer and
 * receives parsed pages, and the presenter takes the search text, group id and page number as
 * strings.
 */
package com.teldatix.job.main.tab4.selectFriend;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.FriendListEntity;

import io.reactivex.ObservableTransformer;

public interface SelectFriendContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void friend_list(FriendListEntity entity);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract public void friend_list(String search, String group_id, String page);
    }
}
