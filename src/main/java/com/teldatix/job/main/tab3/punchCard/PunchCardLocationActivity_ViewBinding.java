/*
 * Binds PunchCardLocationActivity's title, toolbar and list fields to views found under the given
 * root, failing if a view is missing or has the wrong type, and clears them in unbind. No click
 * listeners are attached, so unbind only nulls fields, and a second unbind throws because target
 * is already null.
 */
package com.teldatix.job.main.tab3.punchCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PunchCardLocationActivity_ViewBinding implements Unbinder {
  private PunchCardLocationActivity target;

  @UiThread
  public PunchCardLocationActivity_ViewBinding(PunchCardLocationActivity target) {
    // The decor view as root covers the whole activity layout, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCardLocationActivity_ViewBinding(PunchCardLocationActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
