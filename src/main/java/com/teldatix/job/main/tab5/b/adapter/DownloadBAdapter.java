/*
 * Binds ResumeBEntity items to item_download_b rows. Each row has a circle-cropped head image,
 * with icon_head as placeholder and error image, the real name, a summary line and a labelled add
 * time. The mTvHire and mTvDelete views are registered as child click targets, so a tap on either
 * reaches the adapter's child-click listener with the row position.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ResumeBEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class DownloadBAdapter extends BaseQuickAdapter<ResumeBEntity, BaseViewHolder> {

    public DownloadBAdapter(List<ResumeBEntity> data) {
        super(R.layout.item_download_b,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBEntity item) {
        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvHead));

        // The summary joins sex, age, degree and work experience with two spaces between each. For
        // example, "M", "25", "BA" and "3y" give "M  25  BA  3y". Because this is string
        // concatenation, a null value shows as the text "null".
        helper.setText(R.id.mTvName,item.getRealName())
                .setText(R.id.mTvSex,item.getSex() + "  "
                        + item.getAge() + "  "
                        + item.getDegreeStr() + "  "
                        + item.getWorkExpStr())
                .setText(R.id.mTvTime,"投递时间：" + item.getAddTime());

        helper.addOnClickListener(R.id.mTvHire)
                .addOnClickListener(R.id.mTvDelete);
    }

}
