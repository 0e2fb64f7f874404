/*
 * Sets up only the toolbar. initImmersionBar applies the immersion bar to the toolbar, adds a back
 * arrow that finishes the activity and sets the title text; every other hook is empty.
 */
package com.teldatix.job.main.tab5.c.talents.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

/**
 * Talent details: only a toolbar with its title. Nothing in the app starts it yet, and its
 * contract, model and presenter are empty.
 */
public class TalentsDetailsActivity extends BaseActivity {
    Toolbar mToolbar;
    TextView mTvTitle;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(mToolbar) lets the toolbar sit under the status bar, and
        // statusBarDarkFont(false, 0.2f) keeps the status-bar text light.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("人才详情");
    }

    @Override
    public BasePresenter createPresenter() {
        // Null presenter and view: the screen sends no requests, and initData is empty.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.talents_details_activity;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }
}
