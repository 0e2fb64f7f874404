/*
 * Binds each second-hand item the user has posted to one row of a list. Each row gets a cover
 * image, title, current price, a struck-through original price, a publish time, an audit-status
 * label, a styled refresh button and a horizontal tag strip. Clicks on the edit, delete and
 * refresh buttons and on the whole row go to the owning list as child clicks. The status and
 * refresh styling follow the same rules as the rental listing adapter.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.SecondHandEntity;
import com.teldatix.job.main.tab2.adapter.PostTipAdapter;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.RoundedImageView;

import java.util.List;

public class MySaleBuyAdapter extends BaseQuickAdapter<SecondHandEntity, BaseViewHolder> {

    public MySaleBuyAdapter(List<SecondHandEntity> data) {
        super(R.layout.item_tab5_my_sale_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHandEntity item) {
        // The same default list icon covers both the loading state and a failed load.
        GlideApp.with(mContext).load(item.getPic_url()).error(R.mipmap.icon_default_list).placeholder(R.mipmap.icon_default_list).into((RoundedImageView) helper.getView(R.id.mIvCover));
        // The order price fills mTvOldPrice, which is later painted with the strike-through flag
        // so it reads as the old price next to the current one.
        helper.setText(R.id.mTvTitle, item.getTitle())
                .setText(R.id.mTvPrice, item.getPrice())
                .setText(R.id.mTvOldPrice, item.getOrder_price())
                .setText(R.id.mTvCreate_Time, "发布时间：" + item.getCreate_time());
        helper.addOnClickListener(R.id.mTvEdit).addOnClickListener(R.id.mTvDelete).addOnClickListener(R.id.mTvRefresh).addOnClickListener(R.id.mLayout);

        TextView textView = helper.getView(R.id.mTvStatus_text);
        textView.setText(item.getVerify_str());
        // An empty or null color string falls back to #333333. Any other value is parsed directly,
        // so it must be a color string that Color.parseColor accepts.
        if (TextUtils.isEmpty(item.getVerify_str_color())) {
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            textView.setTextColor(Color.parseColor(item.getVerify_str_color()));
        }

        TextView mTvRefresh = helper.getView(R.id.mTvRefresh);
        // Is_refresh "1" picks grey text on the chat-edit background, and every other value picks
        // the xt_bg color on the no-refresh background. The getter must not return null, because
        // equals is called on it.
        if (item.getIs_refresh().equals("1")) {
            mTvRefresh.setTextColor(mContext.getResources().getColor(R.color.c_666));
            mTvRefresh.setBackgroundResource(R.drawable.chat_edit_bg);
        } else {
            mTvRefresh.setTextColor(mContext.getResources().getColor(R.color.xt_bg));
            mTvRefresh.setBackgroundResource(R.drawable.no_refresh_bg);
        }


        ((TextView) helper.getView(R.id.mTvOldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The tag strip is rebuilt on every bind with a fresh adapter and a horizontal layout
        // manager, then filled from getLabel_arr.
        final RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        PostTipAdapter adapter = new PostTipAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getLabel_arr());
    }
}
