/*
 * Binds each rental listing the user has published to one row of a recycler list. Each row gets a
 * cover image, title, rent, a joined detail line, a publish time, an audit-status label, a styled
 * refresh button and a horizontal strip of tags. Clicks on the whole row and on its edit, delete
 * and refresh buttons go to the owning list through the library's child-click listener.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.RentingEntity;
import com.teldatix.job.main.tab2.adapter.PostTipAdapter;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.RoundedImageView;

import java.util.List;

public class MyRentingAdapter extends BaseQuickAdapter<RentingEntity, BaseViewHolder> {
    public MyRentingAdapter(List<RentingEntity> data) {
        super(R.layout.item_tab5_my_renting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentingEntity item) {
        // The same default list icon is shown while the cover loads and when loading fails.
        GlideApp.with(mContext).load(item.getPic_url()).placeholder(R.mipmap.icon_default_list).error(R.mipmap.icon_default_list).into((RoundedImageView) helper.getView(R.id.mIvCover));
        // The detail line joins layout, built-up area and position with vertical bars, so "A", "B"
        // and "C" become "A|B|C". A null getter would show the text "null".
        helper.setText(R.id.mTvTitle, item.getTitle())
                .setText(R.id.mTvRental, item.getRental())
                .setText(R.id.mTvLayout, item.getLayout() + "|" + item.getBuilt_up() + "|" + item.getPosition())
                .setText(R.id.mTvCreate_time, "发布时间：" + item.getCreate_time());
        helper.addOnClickListener(R.id.mLayout).addOnClickListener(R.id.mTvEdit).addOnClickListener(R.id.mTvDelete).addOnClickListener(R.id.mTvRefresh);

        TextView textView = helper.getView(R.id.mTvStatus_text);
        textView.setText(item.getVerify_str());
        // An empty or null color string falls back to dark grey #333333. A non-empty value goes
        // straight to Color.parseColor, so it has to be a form that method accepts, such as
        // "#RRGGBB".
        if (TextUtils.isEmpty(item.getVerify_str_color())) {
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            textView.setTextColor(Color.parseColor(item.getVerify_str_color()));
        }

        TextView mTvRefresh = helper.getView(R.id.mTvRefresh);
        // Only the exact string "1" gives grey text on the chat-edit background; any other value
        // gives the xt_bg color on the no-refresh background. Calling equals on the getter
        // requires the value to be non-null.
        if (item.getIs_refresh().equals("1")) {
            mTvRefresh.setTextColor(mContext.getResources().getColor(R.color.c_666));
            mTvRefresh.setBackgroundResource(R.drawable.chat_edit_bg);
        } else {
            mTvRefresh.setTextColor(mContext.getResources().getColor(R.color.xt_bg));
            mTvRefresh.setBackgroundResource(R.drawable.no_refresh_bg);
        }

        // A new tag adapter and a horizontal layout manager are built every time a row is bound. A
        // recycled row therefore gets a fresh inner list filled from getLabel_arr through
        // setNewData.
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        PostTipAdapter adapter = new PostTipAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getLabel_arr());
    }
}
