package com.teldatix.job.main.tab1.secondHand.playVideo;

import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.teldatix.job.R;

/**
 * Plays the video of a rental or second-hand post (plain extra "video_url"). It is the tab3
 * player without its delete button: the layout, the toolbar and the playback all come from
 * com.teldatix.job.main.tab3.PlayVideoActivity.
 */
public class PlayVideoActivity extends com.teldatix.job.main.tab3.PlayVideoActivity {
    /**
     * Set by this package's committed view binding, which ButterKnife picks for this class
     * instead of the parent's.
     */
    Toolbar mToolbar;
    JzvdStd videoplayer;

    @Override
    protected void initImmersionBar() {
        // The parent's fields are package-private to tab3 and are filled only by the parent's
        // binding, so it is run here before the parent sets up the toolbar.
        new com.teldatix.job.main.tab3.PlayVideoActivity_ViewBinding(this);
        super.initImmersionBar();
        // Nothing to delete here: the callers start this screen without waiting for a result.
        findViewById(R.id.mIvRight).setVisibility(View.GONE);
    }
}
