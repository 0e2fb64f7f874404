/*
 * Shows articles as title-and-time rows and opens the tapped article in MyWebViewActivity. Unlike
 * the child-click adapters here, it handles the tap itself inside convert.
 */
package com.teldatix.job.main.tab1.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ArticleEntity;
import com.teldatix.job.web.MyWebViewActivity;

import java.util.List;

/**
 * ================================================
 * 文章列表适配器
 * </p>
 * ================================================
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

    public ArticleAdapter(List<ArticleEntity> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleEntity item) {
        helper.setText(R.id.mTvTitle, item.getTitle()).setText(R.id.mTvTime,item.getAddTime());
        // The listener is set on the whole row during each bind and captures the final item, so a
        // recycled row opens the article it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getArticleUrl());
                bundle.putString("title", "查看详情");
                // The url and the fixed title are nested in a Bundle stored under the "bundle"
                // extra, so the receiving activity has to read that Bundle rather than top-level
                // extras.
                mContext.startActivity(new Intent(mContext, MyWebViewActivity.class).putExtra("bundle", bundle));
            }
        });

    }

}
