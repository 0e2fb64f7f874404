/*
 * Builds each row of the staff management list from a staff record: avatar, labelled detail lines
 * and a status label. The status code then picks the label colour, which of the entry, set and
 * overdraft buttons show, and what the set button says. Every branch sets the visibility of all
 * three buttons, because rows are recycled and would otherwise keep a previous item's buttons. The
 * row and the three buttons are child-click targets, so the owning screen performs the actions.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.StaffBEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

/**
 * 员工管理适配器
 */
public class StaffBAdapter extends BaseQuickAdapter<StaffBEntity, BaseViewHolder> {

    public StaffBAdapter(List<StaffBEntity> data) {
        super(R.layout.item_staff_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBEntity item) {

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


        TextView mTvState_str = helper.getView(R.id.mTvState_str);
        TextView mTvSet = helper.getView(R.id.mTvSet);
        TextView mTvEntry = helper.getView(R.id.mTvEntry);
        TextView mTvOverdraft = helper.getView(R.id.mTvOverdraft);


        // Java matches case labels wherever default sits, so "5", "7" and "8" still reach their
        // own branches. Default catches only unlisted codes such as "1" or an empty string, and a
        // null status throws.
        switch (item.getStatus()){
            case "4":
                mTvState_str.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                mTvEntry.setVisibility(View.GONE);
                mTvSet.setVisibility(View.VISIBLE);
                mTvOverdraft.setVisibility(View.VISIBLE);
                mTvSet.setText("设为离职");
                // setGone with true makes mLaySet visible, and every branch shows it.
                helper.setGone(R.id.mLaySet,true);
                break;
            case "6":
                mTvState_str.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                mTvEntry.setVisibility(View.VISIBLE);
                // Status "6" hides the set button, so its text is left untouched here.
                mTvSet.setVisibility(View.GONE);
                mTvOverdraft.setVisibility(View.GONE);
                helper.setGone(R.id.mLaySet,true);
                break;
            default:
                mTvState_str.setTextColor(mContext.getResources().getColor(R.color.c_666));
                mTvEntry.setVisibility(View.VISIBLE);
                mTvSet.setVisibility(View.VISIBLE);
                mTvOverdraft.setVisibility(View.GONE);
                mTvSet.setText("设为未入职");
                helper.setGone(R.id.mLaySet,true);
                break;
            case "5":
                mTvState_str.setTextColor(mContext.getResources().getColor(R.color.pay));
                mTvEntry.setVisibility(View.GONE);
                mTvSet.setVisibility(View.VISIBLE);
                mTvOverdraft.setVisibility(View.GONE);
                mTvSet.setText("删除员工");
                helper.setGone(R.id.mLaySet,true);
                break;
            // "7" and "8" share one branch, which matches default except for the c36a5eb label
            // colour.
            case "7":
            case "8":
                mTvState_str.setTextColor(mContext.getResources().getColor(R.color.c36a5eb));
                mTvEntry.setVisibility(View.VISIBLE);
                mTvSet.setVisibility(View.VISIBLE);
                mTvOverdraft.setVisibility(View.GONE);
                mTvSet.setText("设为未入职");
                helper.setGone(R.id.mLaySet,true);
                break;
        }

        // All four ids report to the adapter's item-child click listener, which must tell the
        // actions apart by view id.
        helper.addOnClickListener(R.id.mLayout).addOnClickListener(R.id.mTvEntry)
                .addOnClickListener(R.id.mTvSet).addOnClickListener(R.id.mTvOverdraft);
    }
}
