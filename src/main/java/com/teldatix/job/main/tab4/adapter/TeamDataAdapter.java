/*
 * Binds each team member row: it sizes the avatar square from the screen width, loads the head
 * portrait as a circle-cropped bitmap through Glide, and shows the nickname. The constructor works
 * out the avatar side once, and convert applies it to every row it binds. Clicks on the row's
 * mLayout reach whatever item-child click listener the owner registers on this adapter.
 */
package com.teldatix.job.main.tab4.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ScreenUtils;

import java.util.List;

public class TeamDataAdapter extends BaseQuickAdapter<TeamEntity.UserListBean, BaseViewHolder> {
    public TeamDataAdapter(List<TeamEntity.UserListBean> data) {
        super(R.layout.item_team__data_members, data);
        // Four avatars share the width left after 175dp, with integer division: a 1080px screen at
        // density 3 gives (1080 - 525) / 4 = 138px.
        width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(175)) / 4;
    }

    /**
     * Field initializers run before the constructor body, so the value set in the constructor
     * replaces this 0.
     */
    int width = 0;

    @Override
    protected void convert(BaseViewHolder helper, final TeamEntity.UserListBean item) {
        ImageView mIvCover = helper.getView(R.id.mIvCover);
        // The cast requires mIvCover's parent in the row layout to be a LinearLayout, or binding
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvCover.getLayoutParams();
        params.width = width;
        params.height = width;
        mIvCover.setLayoutParams(params);
        // DiskCacheStrategy.ALL keeps both the fetched image and the circle-cropped result on
        // disk.
        GlideApp.with(mContext).asBitmap().load(item.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvCover);
        helper.setText(R.id.mTvName, item.getNickname())
                .addOnClickListener(R.id.mLayout);
    }
}
