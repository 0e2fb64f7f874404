/*
 * Binds each order for an item the user sold. A row shows the order number, title, product amount,
 * total amount, cover image and a status text colored from the entity. Below it sits a bottom
 * action area whose deliver and look buttons depend on the status code, and only a click on the
 * row itself goes to the owning list.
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

public class MySelloutAdapter extends BaseQuickAdapter<MyBuyEntity, BaseViewHolder> {
    public MySelloutAdapter(List<MyBuyEntity> data) {
        super(R.layout.item_tab5_my_sellout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBuyEntity item) {
        helper.setText(R.id.mTvOrder_no, "订单编号：" + item.getOrder_no())
                .setText(R.id.mTvTitle, item.getTitle())
                .setText(R.id.mTvPrice, item.getProduct_amount())
                .setText(R.id.mTvTotal_price, item.getTotal_amount());
        // This list uses the center default icon as its placeholder and error image, not the list
        // icon the listing adapters use.
        GlideApp.with(mContext).load(item.getPic_url()).error(R.mipmap.icon_center_default).placeholder(R.mipmap.icon_center_default).into((RoundedImageView) helper.getView(R.id.mIvCover));

        // The status color is passed straight to Color.parseColor with no empty-check fallback, so
        // getStatus_color must return a parseable string such as "#RRGGBB".
        helper.setText(R.id.mTvState_str, item.getStatus_str()).setTextColor(R.id.mTvState_str, Color.parseColor(item.getStatus_color()));

        helper.addOnClickListener(R.id.mLayout);
        View bottomView = helper.getView(R.id.mView);
        LinearLayout mLayBottom = helper.getView(R.id.mLayBottom);
        TextView mTvDeliver = helper.getView(R.id.mTvDeliver);
        TextView mTvLook = helper.getView(R.id.mTvLook);

        // Every branch sets all four views, so a recycled row never keeps the previous order's
        // button visibility.
        switch (item.getStatus()) {
            // Status "2" shows the divider, the bottom bar and the deliver button, and hides the
            // look button.
            case "2":
                bottomView.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.VISIBLE);
                mTvDeliver.setVisibility(View.VISIBLE);
                mTvLook.setVisibility(View.GONE);
                break;
            // Statuses "3" and "4" get the same layout: the bar and the look button show, and the
            // deliver button is hidden.
            case "3":
                bottomView.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.VISIBLE);
                mTvDeliver.setVisibility(View.GONE);
                mTvLook.setVisibility(View.VISIBLE);
                break;
            case "4":
                bottomView.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.VISIBLE);
                mTvDeliver.setVisibility(View.GONE);
                mTvLook.setVisibility(View.VISIBLE);
                break;
            // Any other status code hides the divider and the whole bottom bar along with both
            // buttons.
            default:
                bottomView.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.GONE);
                mTvDeliver.setVisibility(View.GONE);
                mTvLook.setVisibility(View.GONE);
                break;
        }
    }
}
