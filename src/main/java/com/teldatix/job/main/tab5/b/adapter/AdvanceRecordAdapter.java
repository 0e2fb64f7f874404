/*
 * Binds each GeneralizeEntity to one item_advance_record_b row. BaseQuickAdapter calls convert
 * each time a row is bound, passing the row's holder and entity. The row shows a circle-cropped
 * head image, the real name, the amount after a yen sign, a labelled add time, and a status text
 * coloured by its status code.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.GeneralizeEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class AdvanceRecordAdapter extends BaseQuickAdapter<GeneralizeEntity, BaseViewHolder> {

    public AdvanceRecordAdapter(List<GeneralizeEntity> data) {
        super(R.layout.item_advance_record_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralizeEntity item) {
        // Glide shows icon_head while the image loads and again if the load fails.
        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvHead));

        helper.setText(R.id.mTvTime, item.getRealName())
                .setText(R.id.mTvAmount, "¥ " + item.getAmount())
                .setText(R.id.mTvText, "预支时间：" + item.getAddTime())
                .setText(R.id.mTvStatus_text, item.getStatus_text());
        // Status "0" draws the status text in ce28000, and any other code draws it in c1fa415. One
        // of the two colours is set on every bind, so a recycled row never keeps the colour of the
        // item it showed before.
        helper.setTextColor(R.id.mTvStatus_text, item.getStatus().equals("0")?mContext.getResources().getColor(R.color.ce28000): mContext.getResources().getColor(R.color.c1fa415));

    }

}
