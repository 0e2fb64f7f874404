/*
 * Binds PostManageEntity job posts to item_post_manage rows and fills in their descriptive fields.
 * Three string flags drive the rest of the row: isTop, flag and jobStatus, which choose button
 * labels, a marker, colours and the status text. Seven child views, the title among them, report
 * taps to the adapter's child-click listener.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.PostManageEntity;

import java.util.List;

public class PostManageAdapter extends BaseQuickAdapter<PostManageEntity, BaseViewHolder> {
    public PostManageAdapter(List<PostManageEntity> data) {
        super(R.layout.item_post_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostManageEntity item) {
        // The salary text is monSalary1, a hyphen, monSalary2 and the 月 suffix, so 3000 and 5000
        // give "3000-5000月". The location joins province, city and area with no separator.
        helper.setText(R.id.mTvTitle,item.getTitle())
                .setText(R.id.mTvMonSalary,item.getMonSalary1()+"-"+item.getMonSalary2()+"月")
                .setText(R.id.mTvHiringNum,item.getHiringNum())
                .setText(R.id.mTvEduRequest,item.getEduRequest())
        .setText(R.id.mTvCategory,item.getCategory())
        .setText(R.id.mTvCity,item.getProvince()+item.getCity()+item.getArea())
        .setText(R.id.mTvTime,item.getAddTime())
        .setText(R.id.mTvClickNum,item.getClickNum())
                .setText(R.id.mTvApply_num,item.getApply_num());

        helper.addOnClickListener(R.id.mTvTop)
                .addOnClickListener(R.id.mTvSetting)
                .addOnClickListener(R.id.mTvSoldOut)
                .addOnClickListener(R.id.mTvRefresh)
                .addOnClickListener(R.id.mTvChange)
                .addOnClickListener(R.id.mTvDelete)
                .addOnClickListener(R.id.mTvTitle);

        // isTop "1" shows mTvIsTop and labels mTvTop to cancel topping. Any other value hides the
        // marker and labels the button to set it.
        helper.setVisible(R.id.mTvIsTop,item.getIsTop().equals("1"));
        helper.setText(R.id.mTvTop,item.getIsTop().equals("1")?"取消置顶":"设为置顶");
        // flag "0" labels mTvSoldOut to take the post down, drawn in c_666. Any other value labels
        // it to list the post again, drawn in ce28000.
        helper.setText(R.id.mTvSoldOut,item.getFlag().equals("0")?"下架职位":"上架职位");
        helper.setTextColor(R.id.mTvSoldOut,item.getFlag().equals("0")?mContext.getResources().getColor(R.color.c_666):mContext.getResources().getColor(R.color.ce28000));
        // jobStatus "0" labels mTvSetting to mark the post full. Every other value, including a
        // taken-down post, gets the label to mark it not full.
        helper.setText(R.id.mTvSetting,item.getJobStatus().equals("0")?"设为已满":"设为未满");

        TextView state = helper.getView(R.id.mTvJobStatus);
        //  0 招聘中 1 已满 其他 下架
        switch (item.getJobStatus()){
            case "0":
                state.setText("正在招聘");
                state.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                break;
            case "1":
                state.setText("已经招满");
                state.setTextColor(mContext.getResources().getColor(R.color.pay));
                break;
                default:
                    state.setText("已经下架");
                    state.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                    break;
        }
    }
}
