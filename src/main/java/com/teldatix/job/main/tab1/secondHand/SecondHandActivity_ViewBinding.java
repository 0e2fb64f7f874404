/*
 * Connects SecondHandActivity's view fields to the widgets in its layout and later clears them.
 * The constructor looks up each of the eleven ids under a root view and assigns it to the matching
 * field. It fails at once if a view is missing or has another type. unbind nulls the same fields
 * so the activity no longer holds its views, and each binding object can be unbound only once.
 */
package com.teldatix.job.main.tab1.secondHand;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class SecondHandActivity_ViewBinding implements Unbinder {
    private SecondHandActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs.
     */
    public SecondHandActivity_ViewBinding(SecondHandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SecondHandActivity_ViewBinding(SecondHandActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing or the view is not of the given class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.mTvClassify, "field 'mTvClassify'", TextView.class);
        target.mTvSynthesize = Utils.findRequiredViewAsType(source, R.id.mTvSynthesize, "field 'mTvSynthesize'", TextView.class);
        target.mTvRent = Utils.findRequiredViewAsType(source, R.id.mTvRent, "field 'mTvRent'", TextView.class);
        target.mTvScreen = Utils.findRequiredViewAsType(source, R.id.mTvScreen, "field 'mTvScreen'", TextView.class);
        target.mRlyScreenWindow = Utils.findRequiredViewAsType(source, R.id.mRlyScreenWindow, "field 'mRlyScreenWindow'", RelativeLayout.class);
        target.mScreenRecyclerView = Utils.findRequiredViewAsType(source, R.id.mScreenRecyclerView, "field 'mScreenRecyclerView'", RecyclerView.class);
        target.mTimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTimeRecyclerView, "field 'mTimeRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared before the fields are. A null target means
        // unbind already ran, and that case is reported as an error rather than ignored.
        SecondHandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so any field added there must be
        // added to this list as well.
        target.mToolbar = null;
        target.mEtSearch = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mTvClassify = null;
        target.mTvSynthesize = null;
        target.mTvRent = null;
        target.mTvScreen = null;
        target.mRlyScreenWindow = null;
        target.mScreenRecyclerView = null;
        target.mTimeRecyclerView = null;
    }
}
