/*
 * Binds the eight views of SelectLocationActivity's layout into its fields and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view, while the
 * two-argument one accepts any root. Each lookup fails with the field name in its message if the
 * id is absent or the view has another type. unbind may run only once, because a second call
 * throws.
 */
package com.teldatix.job.main.tab4.selectLocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.teldatix.job.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // The decor view only holds the layout after the activity has set its content, so this must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    // The description string only appears in the error raised when R.id.mTvTitle is missing or is
    // not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.mIvLocation, "field 'mIvLocation'", ImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSelectRecyclerView, "field 'mSelectRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding on to views it no longer shows.
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mMapView = null;
    target.mEtSearch = null;
    target.mIvLocation = null;
    target.mRecyclerView = null;
    target.mSelectRecyclerView = null;
  }
}
