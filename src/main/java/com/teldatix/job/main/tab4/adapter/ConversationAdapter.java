package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.TimeUtils;
import com.teldatix.job.widget.pageNavigationView.RoundMessageView;

import java.util.List;

/**
 * Binds one conversation row. Clicks on mLayout go to the adapter's child-click listener.
 */
public class ConversationAdapter extends BaseQuickAdapter<TMessageListEntity, BaseViewHolder> {
    public ConversationAdapter(@Nullable List<TMessageListEntity> data) {
        super(R.layout.item_tab1_conversation, data);
    }

    /**
     * The unread badge count from getRead_num() is converted through Long to an int before it
     * reaches RoundMessageView.
     */
    @Override
    protected void convert(BaseViewHolder helper, TMessageListEntity item) {
        ((RoundMessageView) helper.getView(R.id.mMessage)).setMessageNumber(new Long(item.getRead_num()).intValue());
        // Only types 1, 2, 3, 4 and 7 set mTvContent. Any other type leaves the view with whatever
        // text it last showed.
        switch (item.getMessage_type()) {
            case 1:
                helper.setText(R.id.mTvContent, item.getContents());
                break;
            // Non-text messages show a bracketed label instead of their contents. Only type 7
            // appends getContents() after its label.
            case 2:
                helper.setText(R.id.mTvContent, "[语音]");
                break;
            case 3:
                helper.setText(R.id.mTvContent, "[图片]");
                break;
            case 4:
                helper.setText(R.id.mTvContent, "[位置]");
                break;
            case 7:
                helper.setText(R.id.mTvContent, "[视频通话]" + item.getContents());
                break;
        }
        TextView mTvType_flag = (TextView) helper.getView(R.id.mTvType_flag);
        Log.e("eeee", item.getType_flag() + "");
        String type_flag = item.getType_flag();
        // A null or empty flag is treated as "1", so the badge is hidden.
        if (TextUtils.isEmpty(type_flag)) {
            type_flag = "1";
        }
        switch (type_flag) {
            case "1":
                mTvType_flag.setVisibility(View.GONE);
                break;
            case "2":
                mTvType_flag.setVisibility(View.VISIBLE);
                mTvType_flag.setText("[企]");
                mTvType_flag.setTextColor(mContext.getResources().getColor(R.color.c36a5eb));
                break;
            case "3":
                mTvType_flag.setVisibility(View.VISIBLE);
                mTvType_flag.setText("[群]");
                mTvType_flag.setTextColor(mContext.getResources().getColor(R.color.online_color));
                break;
            // Unknown flags also hide the badge. Only "2" and "3" show it, each with its own label
            // and colour.
            default:
                mTvType_flag.setVisibility(View.GONE);
                break;
        }
        // setGone(id, true) makes the view visible, so the online dot shows only when getInLine()
        // is 1. getIs_at() must not be null. Rows whose session_top is "1" get the f6fcff
        // background.
        helper.setText(R.id.mTvName, item.getMTDataEntity().getData_name())
                .setText(R.id.mTvTime, TimeUtils.formatDisplayTime(item.getUpdate_time(), "yyyy-MM-dd HH:mm:ss"))
                .setGone(R.id.mIvShieldingMessage, TextUtils.equals(item.getMTDataEntity().getMsg_hide(), "1"))
                .setGone(R.id.mViewOnline, item.getInLine() == 1)
                .setGone(R.id.mTvAt, item.getIs_at().equals("1"))
                .setBackgroundColor(R.id.mLayout, mContext.getResources().getColor(TextUtils.equals(item.getMTDataEntity().getSession_top(), "1") ? R.color.f6fcff : R.color.white))
                .addOnClickListener(R.id.mLayout);
        // The stranger tag shows when getType() is not 1 and friend_status is 1. getType() must
        // not be null.
        helper.setGone(R.id.mTvStranger, item.getType().intValue() != 1 && item.getMTDataEntity().getFriend_status() == 1);
        // The avatar loads last, after all text is bound. Any exception is caught and only
        // printed, so the row still displays.
        try {
            GlideApp.with(mContext).asBitmap().load(item.getMTDataEntity().getData_pic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.icon_small_default)
                    .placeholder(R.mipmap.icon_small_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.mIvCover));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
