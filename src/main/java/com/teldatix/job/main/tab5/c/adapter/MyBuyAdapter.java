/*
 * Renders each MyBuyEntity order row with order number, title, amounts, cover image and a
 * server-coloured status label, then uses the order status to pick which bottom controls show.
 * Four child views report item-child clicks. The same views carry different labels depending on
 * status, so a click handler has to check the status to know what was pressed.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.MyBuyEntity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.RoundedImageView;

import java.util.List;

public class MyBuyAdapter extends BaseQuickAdapter<MyBuyEntity, BaseViewHolder> {

    public MyBuyAdapter(List<MyBuyEntity> data) {
        super(R.layout.item_tab5_my_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBuyEntity item) {
        helper.setText(R.id.mTvOrder_no, "订单编号：" + item.getOrder_no())
                .setText(R.id.mTvTitle, item.getTitle())
                .setText(R.id.mTvProduct_amount, item.getProduct_amount())
                .setText(R.id.mTvTotal_price, item.getTotal_amount());

        GlideApp.with(mContext)
                .load(item.getPic_url()) //图片路径
                .error(R.mipmap.icon_center_default)
                .placeholder(R.mipmap.icon_center_default)
                .into((RoundedImageView) helper.getView(R.id.mIvCover));

        // status_color_text must be a string that Color.parseColor accepts, such as "#FF6600". Any
        // other string throws IllegalArgumentException.
        helper.setText(R.id.mTvState_str, item.getStatus_text())
                .setTextColor(R.id.mTvState_str, Color.parseColor(item.getStatus_color_text()));
        helper.addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvCancel)
                .addOnClickListener(R.id.mTvLook)
                .addOnClickListener(R.id.mTvTime);

        View mView = helper.getView(R.id.mView);
        LinearLayout mLayBottom = helper.getView(R.id.mLayBottom);
        TextView mTvCancel = helper.getView(R.id.mTvCancel);
        TextView mTvLook = helper.getView(R.id.mTvLook);
        TextView mTvTime = helper.getView(R.id.mTvTime);

        // 按订单状态切换底部按钮
        switch (item.getStatus()) {
            // Status "1" shows the cancel button and uses mTvTime as a pay countdown, so minute
            // "14" and second "05" read 支付14:05.
            case "1":
                mView.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvLook.setVisibility(View.GONE);
                mTvTime.setVisibility(View.VISIBLE);
                mTvCancel.setText("取消订单");
                mTvTime.setText("支付" + item.getMinute() + ":" + item.getSecond());
                break;
            // Status "2" hides the divider, the bar and every button.
            case "2":
                mView.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvLook.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
                break;
            // Status "3" turns mTvTime into the confirm-receipt control beside mTvLook and hides
            // cancel.
            case "3":
                mView.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.GONE);
                mTvLook.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText("确认收货");
                break;
            // Status "4" relabels mTvCancel as delete, pairs it with mTvLook and hides mTvTime.
            case "4":
                mView.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvLook.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.GONE);
                mTvCancel.setText("删除订单");
                break;
            // Any other status hides only the divider and the bar. The buttons' own visibility is
            // left as it was.
            default:
                mView.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.GONE);
                break;
        }
    }
}
