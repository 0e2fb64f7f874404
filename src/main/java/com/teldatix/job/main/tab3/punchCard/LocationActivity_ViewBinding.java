/*
 * Wires LocationActivity's five view fields by looking up each id under a root view, which is the
 * activity's decor view by default, and casting it to the declared type. unbind clears the same
 * fields and the stored target, and a second unbind throws IllegalStateException.
 */
package com.teldatix.job.main.tab3.punchCard;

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

    // Each lookup fails, with the quoted field name in its message, when the id is absent or the
    // view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.mTvLocation, "field 'mTvLocation'", TextView.class);
    target.mTvLocations = Utils.findRequiredViewAsType(source, R.id.mTvLocations, "field 'mTvLocations'", TextView.class);
    target.mBaiduMapView = Utils.findRequiredViewAsType(source, R.id.mBaiduMapView, "field 'mBaiduMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the null check at the top catches any repeated
    // call.
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvLocation = null;
    target.mTvLocations = null;
    target.mBaiduMapView = null;
  }
}
