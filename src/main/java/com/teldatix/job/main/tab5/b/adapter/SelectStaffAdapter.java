/*
 * Renders each staff record into item_select_staff_b. A row shows a circle-cropped avatar, a line
 * joining sex, age and phone, and labelled entry time, file number and company. It also shows a
 * state label coloured by status code, and the row is a child-click target.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.StaffBEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

/**
 * 选择员工适配器
 */
public class SelectStaffAdapter extends BaseQuickAdapter<StaffBEntity, BaseViewHolder> {

    public SelectStaffAdapter(List<StaffBEntity> data) {
        super(R.layout.item_select_staff_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBEntity item) {

        // icon_head is shown while the portrait loads and again if the load fails, so every row
        // has a head image.
        GlideApp.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvHead));

        helper.setText(R.id.mTvName,item.getName())
                .setText(R.id.mTvSex,item.getSex()+"  "+item.getAge()+"  "+item.getPhone())
                .setText(R.id.mTvTime,"入职时间："+item.getEntryTime())
                .setText(R.id.mTvFileNo,"档案号："+item.getFileNo())
                .setText(R.id.mTvCompanyName,"所属单位："+item.getCompanyName())
                .setText(R.id.mTvState_str,item.getStatusStr());

        // Status "4" gets c1fa415 and every other code gets pay; for example "5" gives pay. The
        // status must be non-null, since equals is called on it.
        helper.setTextColor(R.id.mTvState_str,item.getStatus().equals("4")?
                mContext.getResources().getColor(R.color.c1fa415):
                mContext.getResources().getColor(R.color.pay));

        helper.addOnClickListener(R.id.mLayout);
    }
}
