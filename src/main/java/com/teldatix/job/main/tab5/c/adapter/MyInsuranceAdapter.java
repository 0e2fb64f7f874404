/*
 * Renders each MyInsuranceEntity policy row with product name, server status label and colour,
 * insured person, premium, period and payment text, then switches many views by policy status. The
 * first setText chain fills every text unconditionally. The switch afterwards only toggles
 * visibility or overrides labels, so for statuses "4" and "5" a fixed label replaces the server
 * one. Four child views report item-child clicks. mTvPayTime stands for different actions in
 * statuses "1" and "3", so handlers must read the status.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.MyInsuranceEntity;

import java.util.List;

public class MyInsuranceAdapter extends BaseQuickAdapter<MyInsuranceEntity, BaseViewHolder> {

    public MyInsuranceAdapter(List<MyInsuranceEntity> data) {
        super(R.layout.item_tab5_my_insurance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInsuranceEntity item) {

        helper.setText(R.id.mTvName, item.getName())//产品名称
                .setText(R.id.mTvState_str, item.getStatus_str())//保单状态
                .setTextColor(R.id.mTvState_str, Color.parseColor(item.getStatus_color()))
                .setText(R.id.mTvRealName, "被保人：" + item.getReal_name())
                .setText(R.id.mTvAmount, "需付保费：" + item.getProduct_amount() + "元")//产品价格
                .setText(R.id.mTvTime, item.getStatus_period())
                .setText(R.id.mTvPay_amount, item.getStatus_payment());

        helper.setText(R.id.mTvStatus_cont, item.getStatus_cont());
        helper.addOnClickListener(R.id.mTvCancel)
                .addOnClickListener(R.id.mTvPayTime)
                .addOnClickListener(R.id.mTvAgain)
                .addOnClickListener(R.id.mLayout);

        TextView mTvAmount = helper.getView(R.id.mTvAmount);
        TextView mTvTime = helper.getView(R.id.mTvTime);
        TextView mTvPay_amount = helper.getView(R.id.mTvPay_amount);
        View mView = helper.getView(R.id.mView);
        LinearLayout mLayBottom = helper.getView(R.id.mLayBottom);
        TextView mTvFinish = helper.getView(R.id.mTvFinish);
        LinearLayout mLayAgain_time = helper.getView(R.id.mLayAgain_time);
        TextView mTvCancel = helper.getView(R.id.mTvCancel);
        TextView mTvPayTime = helper.getView(R.id.mTvPayTime);
        TextView mTvAgain = helper.getView(R.id.mTvAgain);

        // There is no default branch, so a status outside "1" to "5" leaves every visibility as
        // the recycled view already had it.
        switch (item.getStatus()) {
            // Status "1" shows the premium, the cancel button and a pay button whose text is a
            // countdown. For example, minute 9 and second 30 give 支付9:30.
            case "1":
                mTvAmount.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.GONE);
                mTvPay_amount.setVisibility(View.GONE);
                mView.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.VISIBLE);
                mTvFinish.setVisibility(View.GONE);
                mLayAgain_time.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvPayTime.setVisibility(View.VISIBLE);
                mTvAgain.setVisibility(View.GONE);

                mTvPayTime.setText("支付" + item.getMinute() + ":" + item.getSecond());
                break;
            // Status "2" replaces the premium with the period and payment lines and hides the
            // bottom bar.
            case "2":
                mTvAmount.setVisibility(View.GONE);
                mTvTime.setVisibility(View.VISIBLE);
                // 支付方式为 "4" 时不显示支付金额
                if (item.getPay_method().equals("4")) {
                    mTvPay_amount.setVisibility(View.GONE);
                } else {
                    mTvPay_amount.setVisibility(View.VISIBLE);
                }
                mView.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.GONE);
                break;
            case "3":
                mTvAmount.setVisibility(View.GONE);
                mTvTime.setVisibility(View.VISIBLE);
                // A null pay_method or again_time would throw NullPointerException in these equals
                // calls.
                if (item.getPay_method().equals("4")) {
                    mTvPay_amount.setVisibility(View.GONE);
                } else {
                    mTvPay_amount.setVisibility(View.VISIBLE);
                }

                // again_time 为 "1" 时显示再次支付倒计时
                if (item.getAgain_time().equals("1")) {
                    mView.setVisibility(View.VISIBLE);
                    mLayBottom.setVisibility(View.VISIBLE);
                    mTvFinish.setVisibility(View.GONE);
                    mLayAgain_time.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.GONE);
                    mTvPayTime.setVisibility(View.VISIBLE);
                    mTvAgain.setVisibility(View.GONE);
                    helper.setText(R.id.mTvTimeEnd, "剩余支付：" + item.getDay() + "天" + item.getHour() + ":" + item.getMinute() + ":" + item.getSecond());
                    mTvPayTime.setText("付第" + item.getIssue_number() + "期保费");
                } else {
                    mView.setVisibility(View.GONE);
                    mLayBottom.setVisibility(View.GONE);
                }
                break;
            case "4":
                // Status "4" overwrites the server label and colour set above with a fixed grey
                // ended label, then hides every bottom control.
                helper.setText(R.id.mTvState_str, "已结束").setTextColor(R.id.mTvState_str, Color.parseColor("#666666"));
                mTvAmount.setVisibility(View.GONE);
                mTvTime.setVisibility(View.VISIBLE);
                if (item.getPay_method().equals("4")) {
                    mTvPay_amount.setVisibility(View.GONE);
                } else {
                    mTvPay_amount.setVisibility(View.VISIBLE);
                }
                mView.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.GONE);
                mTvFinish.setVisibility(View.GONE);
                mLayAgain_time.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvPayTime.setVisibility(View.GONE);
                mTvAgain.setVisibility(View.GONE);
                break;
            case "5":
                // Status "5" shows a fixed grey cancelled label and hides all detail lines and the
                // bar.
                helper.setText(R.id.mTvState_str, "已取消").setTextColor(R.id.mTvState_str, Color.parseColor("#666666"));
                mTvAmount.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
                mTvPay_amount.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.GONE);
                break;
        }
    }
}
