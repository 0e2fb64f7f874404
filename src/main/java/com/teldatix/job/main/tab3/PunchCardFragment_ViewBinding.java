/*
 * Binds PunchCardFragment's fields to views inside the given root and routes clicks on four views
 * to its onViewClicked. The clickable views are kept in private fields so unbind can detach their
 * listeners. Two of them, the left and right arrows, are bound only for clicks and have no field
 * in the fragment. unbind clears the fields and the listeners and may run only once.
 */
package com.teldatix.job.main.tab3;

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
import com.teldatix.job.widget.calendarView.ZWCalendarView;

public class PunchCardFragment_ViewBinding implements Unbinder {
  private PunchCardFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment itself holds no reference to
   * the two arrows.
   */
  private View mTvConfirmView;
  private View mBtnPunchCardView;
  private View mIvLeftView;
  private View mIvRightView;

  @UiThread
  public PunchCardFragment_ViewBinding(final PunchCardFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and used both as the field and as the click source. The
    // description names both the field and the method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly until the main thread runs
    // its posted re-enable, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShow = Utils.findRequiredViewAsType(source, R.id.mTvShow, "field 'mTvShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtnPunchCard, "field 'mBtnPunchCard' and method 'onViewClicked'");
    target.mBtnPunchCard = Utils.castView(view, R.id.mBtnPunchCard, "field 'mBtnPunchCard'", Button.class);
    mBtnPunchCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnHint = Utils.findRequiredViewAsType(source, R.id.mBtnHint, "field 'mBtnHint'", Button.class);
    target.mZWCalendarView = Utils.findRequiredViewAsType(source, R.id.mZWCalendarView, "field 'mZWCalendarView'", ZWCalendarView.class);
    // The arrows are looked up only to attach their click listeners; no field on the target is
    // assigned.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvRight, "method 'onViewClicked'");
    mIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardFragment target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvShow = null;
    target.mBtnPunchCard = null;
    target.mBtnHint = null;
    target.mZWCalendarView = null;

    // Each listener captures the target fragment. Removing the listeners means the kept views no
    // longer reach the fragment after unbind.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    mBtnPunchCardView.setOnClickListener(null);
    mBtnPunchCardView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mIvRightView.setOnClickListener(null);
    mIvRightView = null;
  }
}
