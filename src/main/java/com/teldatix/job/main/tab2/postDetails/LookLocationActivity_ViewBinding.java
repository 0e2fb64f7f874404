/*
 * Copies seven views of LookLocationActivity into its fields by id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so the content
 * view must be set before binding.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.teldatix.job.R;

public class LookLocationActivity_ViewBinding implements Unbinder {
    private LookLocationActivity target;

    public LookLocationActivity_ViewBinding(LookLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookLocationActivity_ViewBinding(LookLocationActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or its view has another type, so the
        // layout must contain every one of these views.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.mTvLocation, "field 'mTvLocation'", TextView.class);
        target.mTvLocations = Utils.findRequiredViewAsType(source, R.id.mTvLocations, "field 'mTvLocations'", TextView.class);
        target.mTvNavigation = Utils.findRequiredViewAsType(source, R.id.mTvNavigation, "field 'mTvNavigation'", TextView.class);
        // The navigation divider is bound as a plain View, so this lookup does no type check.
        target.mViewNavigation = Utils.findRequiredView(source, R.id.mViewNavigation, "field 'mViewNavigation'");
        // The Baidu MapView binds here like any other view, and the activity forwards its
        // lifecycle calls to it.
        target.mBaiduMapView = Utils.findRequiredViewAsType(source, R.id.mBaiduMapView, "field 'mBaiduMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        LookLocationActivity target = this.target;
        // Unbinding is allowed once only, because the target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTvLocation = null;
        target.mTvLocations = null;
        target.mTvNavigation = null;
        target.mViewNavigation = null;
        target.mBaiduMapView = null;
    }
}
