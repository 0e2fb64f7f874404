/*
 * Binds station messages to rows showing title, time and contents, plus an unread marker.
 */
package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.StationMessageEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<StationMessageEntity, BaseViewHolder> {
    public MessageAdapter(@Nullable List<StationMessageEntity> data) {
        super(R.layout.item_tab4_message, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StationMessageEntity item) {
        helper.setText(R.id.mTvTitle, item.getTitle())
                .setText(R.id.mTvTime, item.getAddTime())
                .setText(R.id.mTvContents, item.getContents());
        // The marker is shown only when isRead is exactly "0", and any other string hides it.
        // isRead must be non-null because equals is called on it.
        helper.setVisible(R.id.mViewIsRead, item.getIsRead().equals("0"));
        // The adapter only reads isRead, so the marker disappears only after the click handler
        // updates the entity and refreshes the row.
        helper.addOnClickListener(R.id.mLayout);
    }
}
