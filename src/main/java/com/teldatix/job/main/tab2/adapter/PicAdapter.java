/*
 * Shows a list of image URLs as square cells whose size depends on how many columns the parent
 * grid uses. Tapping a cell opens a preview of the whole list. Column count, screen width and
 * padding come from the constructor and stay fixed for the adapter's life.
 */
package com.teldatix.job.main.tab2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.utils.DPIUtil;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.LookPictureUtils;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int itemSize = 0;
    private int span = 0;
    private int width = 0;
    private int oneWidth = 0;

    public PicAdapter(List<String> data, int count, int width, int span) {
        super(R.layout.item_pic, data);
        this.itemSize = count;
        this.span = span;
        this.width = width;
        // A single image takes two thirds of the width, with the integer division done first. A
        // width of 1080 gives 360 * 2 = 720, and 1000 gives 333 * 2 = 666.
        oneWidth = width / 3 * 2;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView mIvImg = helper.getView(R.id.mIvImg);

        int size;
        if (itemSize == 1) {
            size = oneWidth;
        } else {
            // Otherwise the width minus 20dp is shared equally between the columns. With three
            // columns, 1080 pixels and 20dp equal to 60 pixels, this gives (1080 - 60) / 3 = 340.
            // When built by CompanyEvaluateAdapter, itemSize here is 2 or 3.
            size = (width - DPIUtil.dip2px(mContext, 20)) / itemSize;
        }
        ViewGroup.LayoutParams layoutParams = mIvImg.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;

        mIvImg.setLayoutParams(layoutParams);
        // Padding on the top and left only leaves a gap between neighbours inside the square, so
        // the visible image is size minus span on each axis.
        mIvImg.setPadding(span, span, 0, 0);

        GlideApp.with(mContext).load(item)
                .placeholder(R.mipmap.icon_center_default)
                .error(R.mipmap.icon_center_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvImg);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not at bind time, so it follows the item if it
                // moves. The whole list is passed so the preview can reach every image.
                LookPictureUtils.priviewPhoto(mContext, mData, helper.getAdapterPosition());
            }
        });
    }
}
