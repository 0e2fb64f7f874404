/*
 * Binds each SecondHandEntity to a list row. It loads the cover with Glide, fills the title, the
 * current price and a struck-through original price, and registers the row's click target. It also
 * builds a horizontal nested tag list, fed by a PostTipAdapter, from the item's label array.
 */
package com.teldatix.job.main.tab1.adapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.SecondHandEntity;
import com.teldatix.job.main.tab2.adapter.PostTipAdapter;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.RoundedImageView;

import java.util.List;

public class SecondHandAdapter extends BaseQuickAdapter<SecondHandEntity, BaseViewHolder> {


    public SecondHandAdapter(List<SecondHandEntity> data) {
        super(R.layout.item_tab1_second_hand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHandEntity item) {
        // The same default image serves as placeholder while loading and as fallback when the URL
        // fails or is empty.
        GlideApp.with(mContext).load(item.getPic_url()).error(R.mipmap.icon_default_list).placeholder(R.mipmap.icon_default_list).into((RoundedImageView) helper.getView(R.id.mIvCover));
        // addOnClickListener routes taps on mLayout to the adapter's item-child click listener,
        // not to the plain item click listener.
        helper.setText(R.id.mTvTitle, item.getTitle()).setText(R.id.mTvPrice, item.getPrice()).setText(R.id.mTvOldPrice, item.getOrder_price()).addOnClickListener(R.id.mLayout);
        ((TextView) helper.getView(R.id.mTvOldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        // Each bind creates a new tag adapter and layout manager, so a recycled row never keeps
        // the previous item's labels.
        PostTipAdapter postTipAdapter = new PostTipAdapter(null);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(postTipAdapter);
        postTipAdapter.setNewData(item.getLabel_arr());
    }
}
