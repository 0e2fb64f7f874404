/*
 * Fills WebListActivity's toolbar, title, list and refresh-layout fields from the views with
 * matching ids, and nulls them on unbind so the activity no longer holds those views.
 */
package com.teldatix.job.main.tab1.weblist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class WebListActivity_ViewBinding implements Unbinder {
    private WebListActivity target;

    public WebListActivity_ViewBinding(WebListActivity target) {
        // Searches the window's decor view, so the layout from getLayoutId must already be set; a
        // missing or wrongly typed view makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public WebListActivity_ViewBinding(WebListActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WebListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
    }
}
