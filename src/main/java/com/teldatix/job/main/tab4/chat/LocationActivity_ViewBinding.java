/*
 * Fills LocationActivity's view fields from its layout and clears them again in unbind. The
 * single-argument constructor searches the window's decor view, so the content view must already
 * be set. Each lookup throws if its id is absent or the view has the wrong type, and the message
 * names the field.
 */
package com.teldatix.job.main.tab4.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.teldatix.job.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.mTvLocation, "field 'mTvLocation'", TextView.class);
    target.mTvLocations = Utils.findRequiredViewAsType(source, R.id.mTvLocations, "field 'mTvLocations'", TextView.class);
    target.mTvNavigation = Utils.findRequiredViewAsType(source, R.id.mTvNavigation, "field 'mTvNavigation'", TextView.class);
    target.mViewNavigation = Utils.findRequiredView(source, R.id.mViewNavigation, "field 'mViewNavigation'");
    target.mBaiduMapView = Utils.findRequiredViewAsType(source, R.id.mBaiduMapView, "field 'mBaiduMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind is an error. target is cleared before the fields, so this check catches a
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the views. Any later use of these fields by the
    // activity meets null.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvLocation = null;
    target.mTvLocations = null;
    target.mTvNavigation = null;
    target.mViewNavigation = null;
    target.mBaiduMapView = null;
  }
}
