/*
 * Binds each StatusListBean of a post's progress timeline into an item_mypost_details row with a
 * dot icon, the time and a status label.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.MyPostDetailsEntity;

import java.util.List;

public class MyPostDetailsAdapter extends BaseQuickAdapter<MyPostDetailsEntity.StatusListBean, BaseViewHolder> {

    public MyPostDetailsAdapter( List<MyPostDetailsEntity.StatusListBean> data) {
        super(R.layout.item_mypost_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostDetailsEntity.StatusListBean item) {

        // isEnd true selects the blue circle and false the gray one.
        helper.setImageResource(R.id.mIvPic, item.isEnd() ? R.mipmap.icon_circle_blue : R.mipmap.icon_circle_gray);
        helper.setText(R.id.mTvTime, item.getAddTime());
        // Every branch sets the label, including default, so a recycled row never shows the
        // previous item's text. A null status throws in the switch.
        TextView mTvState_str = helper.getView(R.id.mTvState_str);
        // Only "0", "1" and "4" set a label. Any other status clears the text.
        switch (item.getStatus()) {
            case "0":
                mTvState_str.setText("企业已查看");
                break;
            case "1":
                mTvState_str.setText("邀请面试");
                break;
            case "4":
                mTvState_str.setText("已录用");
                break;
            default:
                mTvState_str.setText("");
                break;
        }
    }
}
