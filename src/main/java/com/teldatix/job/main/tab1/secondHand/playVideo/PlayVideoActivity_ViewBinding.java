/*
 * Binds a PlayVideoActivity's toolbar and video player fields to the views with matching ids, and
 * clears those fields again on unbind.
 */
package com.teldatix.job.main.tab1.secondHand.playVideo;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.teldatix.job.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;

    public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
        // With no explicit root, lookups search the activity window's decor view, so the content
        // view must already be set; a missing or wrongly typed view makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    }

    @Override
    public void unbind() {
        PlayVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means any later unbind call hits the check above and
        // throws.
        this.target = null;

        target.mToolbar = null;
        target.videoplayer = null;
    }
}
