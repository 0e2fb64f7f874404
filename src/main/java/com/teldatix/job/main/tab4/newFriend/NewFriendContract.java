package com.teldatix.job.main.tab4.newFriend;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Links the friend-request list (NewFriendActivity) and its presenter.
 */
public interface NewFriendContract {
    public interface View extends BaseView {
        void friend_members_list(BaseListEntity entity);

        /**
         * status is the answer that was sent: "1" agreed, "2" refused.
         */
        void friend_create_data2(int position, String status);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void friend_members_list(String page_no);

        public abstract void friend_create_data2(int position, String status, String userID);
    }
}
