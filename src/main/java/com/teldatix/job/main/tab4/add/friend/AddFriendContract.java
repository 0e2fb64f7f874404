/*
 * Ties the add-friend screen's requests to their results. The presenter's two request methods each
 * report back through the view method with the same name. bindLifecycle lets the presenter tie
 * each request to the view's lifecycle.
 */
package com.teldatix.job.main.tab4.add.friend;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.NewFriendEntity;

import io.reactivex.ObservableTransformer;

public interface AddFriendContract {
    abstract class Presenter extends BasePresenter<View> {
        /**
         * Every filter, the coordinates and the page number are passed as strings; an empty string
         * leaves that filter blank.
         */
        public abstract void friend_members_list(String state, String provinceID, String cityID, String areaID, String age, String sex, String nickname, String my_lng, String my_lat, String page_no);

        public abstract void friend_create_data(String userID, String friend_nick);
    }


    interface View extends BaseView {
        void friend_members_list(BaseListEntity entity);


        void friend_create_data(NewFriendEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

}
