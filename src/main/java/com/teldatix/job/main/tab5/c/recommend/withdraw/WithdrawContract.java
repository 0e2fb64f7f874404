/*
 * Declares the two sides of the withdrawal screen: the presenter actions that the activity calls,
 * and the callbacks the presenter makes on the view after a successful reply.
 */
package com.teldatix.job.main.tab5.c.recommend.withdraw;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.BalanceEntity;

import io.reactivex.ObservableTransformer;

public interface WithdrawContract {
    interface View extends BaseView {
        /**
         * WithdrawPresenter calls this with the parsed balance only when the reply code is 0.
         */
        void purse_get_balance(BalanceEntity data);

        void purse_tixian_data();

        void send_sms();

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {

        // 提现
        public abstract void purse_tixian_data(String amount, String mode, String style, String tradepassword, String bankID, String name, String code);

        // 获取账户余额: of the wallet that style names (the type sent with purse_tixian_data)
        public abstract void purse_get_balance(String style);


        // 发送短信验证码
        public abstract void send_sms(String phone, String sms_type);
    }
}
