/*
 * Connects AdvanceActivity's annotated fields to views found by id under a root view, and routes
 * taps on the apply button and on mTvAdvance to onViewClicked. The constructor sets up all fields
 * and listeners at once. unbind reverses that work and may run only once per binding.
 */
package com.teldatix.job.main.tab5.c.advance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class AdvanceActivity_ViewBinding implements Unbinder {
  private AdvanceActivity target;

  private View viewApplyFor;

  private View viewAdvance;

  @UiThread
  public AdvanceActivity_ViewBinding(AdvanceActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceActivity_ViewBinding(final AdvanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method if the id is missing
    // from the layout or the view has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtnApplyFor, "field 'mBtnApplyFor' and method 'onViewClicked'");
    target.mBtnApplyFor = Utils.castView(view, R.id.mBtnApplyFor, "field 'mBtnApplyFor'", Button.class);
    viewApplyFor = view;
    // Debounced listener, so rapid repeat taps are not passed on. onViewClicked tells the two
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBtnHint = Utils.findRequiredViewAsType(source, R.id.mBtnHint, "field 'mBtnHint'", Button.class);
    view = Utils.findRequiredView(source, R.id.mTvAdvance, "method 'onViewClicked'");
    viewAdvance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvAmount = null;
    target.mBtnApplyFor = null;
    target.mBtnHint = null;

    // The two clickable views are kept in fields only so their listeners can be removed here,
    // which drops the listeners' references back to the activity.
    viewApplyFor.setOnClickListener(null);
    viewApplyFor = null;
    viewAdvance.setOnClickListener(null);
    viewAdvance = null;
  }
}
