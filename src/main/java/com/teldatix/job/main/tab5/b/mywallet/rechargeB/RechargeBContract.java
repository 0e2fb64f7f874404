package com.teldatix.job.main.tab5.b.mywallet.rechargeB;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PayEntity;

import io.reactivex.ObservableTransformer;

/**
 * Links the wallet top-up screen and its presenter.
 */
public interface RechargeBContract {
    public interface View extends BaseView {
        /**
         * The order to pay with the chosen method (Alipay sign or WeChat fields).
         */
        void purse_chongzhi_new_data(PayEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * payType "1" Alipay, "2" WeChat.
         */
        public abstract void purse_chongzhi_new_data(String amount, String payType);
    }
}
