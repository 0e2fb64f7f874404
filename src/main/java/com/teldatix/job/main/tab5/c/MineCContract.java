/*
 * Pairs the MineC view and presenter: the presenter offers two argument-free requests, and the
 * view takes their results along with a lifecycle transformer that ties each request to it.
 */
package com.teldatix.job.main.tab5.c;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.UserEntity;

import io.reactivex.ObservableTransformer;

public interface MineCContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void user_get_data(UserEntity entity);
        void user_get_idcard(BalanceEntity entity);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_get_data();
        public abstract void user_get_idcard();
    }
}
