/*
 * Declares the contract between the friend-details screen and its presenter: the presenter starts
 * four requests (get, create, update, delete), and the view receives one callback for each
 * successful result.
 */
package com.teldatix.job.main.tab1.friendData;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.NewFriendEntity;

import io.reactivex.ObservableTransformer;

public interface FriendDataContract {

    interface View extends BaseView {

        void friend_get_data(FriendDataEntity entity);

        void friend_create_data(NewFriendEntity entity);

        void friend_updata_data();

        void friend_delete_data();


        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    /**
     * Typed to this contract's View, so implementations can call the callbacks above.
     */
    abstract class Presenter extends BasePresenter<FriendDataContract.View> {

        public abstract void friend_get_data(String userID, String group_id);

        public abstract void friend_create_data(String userID, String friend_name);

        public abstract void friend_updata_data(String nick, String id);

        public abstract void friend_delete_data(String userID);

    }
}
