/*
 * Shows each video entry as a cover thumbnail loaded through Glide, cropped to fill and rounded by
 * 3dp, with a play badge only when the entry has a video address. Taps on the thumbnail go to the
 * adapter's child click listener.
 */
package com.teldatix.job.main.tab3.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.MyVideoEntity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ScreenUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<MyVideoEntity, BaseViewHolder> {

    public VideoAdapter(List<MyVideoEntity> images) {
        super(R.layout.video_picker_item, images);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideoEntity item) {
  // setGone shows the play icon when the URL is non-empty and removes it from the layout
  // otherwise.
  helper.setGone(R.id.mIvPlay, !item.getVideo_url().isEmpty())
          .addOnClickListener(R.id.iv_img);
        // The upload icon stands in while the cover loads and also when loading fails; the crop is
        // applied before the corners are rounded.
        GlideApp.with(mContext)
                .load(item.getCover())
                .error(R.mipmap.icon_upload)
                .placeholder(R.mipmap.icon_upload)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dp2px(3.0f)))
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
