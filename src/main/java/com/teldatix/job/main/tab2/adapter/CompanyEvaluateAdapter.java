/*
 * Binds one company review per row: circular avatar, reviewer name, time, star score as text and
 * as rating-bar progress, three grey-labelled text fields, and a nested grid of review photos.
 * Each bind gives the grid a new PicAdapter sized from the screen width and a spacing value. Both
 * are measured on the first bind and kept in fields for later rows. Rows whose photo list is empty
 * or cannot be read hide the grid.
 */
package com.teldatix.job.main.tab2.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.EvaluateEntity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ScreenSizeUtil;
import com.teldatix.job.widget.FullyGridLayoutManager;
import com.teldatix.job.widget.ScrollRecyclerView;

import java.util.List;

public class CompanyEvaluateAdapter extends BaseQuickAdapter<EvaluateEntity.DatalistBean, BaseViewHolder> {

    private int width = 0;

    /**
     * Padding in pixels for each photo cell, taken from 10dp. Like width, it stays 0 until the
     * first bind, which is what the check below relies on.
     */
    private int span = 0;

    public CompanyEvaluateAdapter(List<EvaluateEntity.DatalistBean> data) {
        super(R.layout.item_tab2_company_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateEntity.DatalistBean item) {
        GlideApp.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvCover));

        // The label is six characters: four CJK characters, a colon and a space. The span from 0
        // to 5 greys the characters and the colon and leaves the value in the normal color.
        SpannableString evaluateSpan = new SpannableString("评价内容: " + item.getRcontents());
        evaluateSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_888))
                , 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString descSpan = new SpannableString("评价说明: " + item.getContents());
        descSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_888))
                , 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString titleSpan = new SpannableString("岗位名称: " + item.getJobTitle());
        titleSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_888))
                , 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.mTvName, item.getRealName())
                .setText(R.id.mTvTime, item.getAddTime())
                .setText(R.id.mTvScore, item.getStar() + "分好评")
                .setProgress(R.id.mRatingBar, item.getStar())
                .setText(R.id.mTvEvaluate, evaluateSpan)
                .setText(R.id.mTvContent, descSpan)
                .setText(R.id.mTvJobTitle, titleSpan);

        ScrollRecyclerView mRecyclerView = (ScrollRecyclerView) helper.getView(R.id.mRecyclerView);

        List<String> list = item.getPicUrl();

        if (width == 0 && span == 0) {
            width = ScreenSizeUtil.getScreenWidth(mContext);
            span = ScreenSizeUtil.dip2px(mContext, 10);
        }

        try {
            // A null picture list throws here and reaches the catch, which hides the grid just
            // like an empty list.
            if (list.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                int count;
                // Columns are capped at three, so five photos give a 3-column grid over two rows
                // and two photos give 2 columns.
                if (list.size() > 3) {
                    count = 3;
                } else {
                    count = list.size();
                }
                mRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, count));
                PicAdapter adapter = new PicAdapter(list, count, width, span);
                mRecyclerView.setAdapter(adapter);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setAdapter(null);
            }
        } catch (Exception e) {
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView.setAdapter(null);
        }
    }
}
