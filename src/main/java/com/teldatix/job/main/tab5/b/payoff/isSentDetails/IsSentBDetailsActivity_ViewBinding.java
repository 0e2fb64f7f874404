/*
 * Connects IsSentBDetailsActivity's view fields to the layout and wires its single click handler.
 * The constructor looks up each view by id, casts it and writes it into the activity's fields. It
 * then attaches a debouncing listener on mLayout that forwards to onViewClicked. unbind reverses
 * both steps and may be called only once.
 */
package com.teldatix.job.main.tab5.b.payoff.isSentDetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class IsSentBDetailsActivity_ViewBinding implements Unbinder {
  private IsSentBDetailsActivity target;

  private View viewLayout;

  public IsSentBDetailsActivity_ViewBinding(IsSentBDetailsActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IsSentBDetailsActivity_ViewBinding(final IsSentBDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvFielID = Utils.findRequiredViewAsType(source, R.id.mTvFielID, "field 'mTvFielID'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.mTvCompanyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvAdvance_wages = Utils.findRequiredViewAsType(source, R.id.mTvAdvance_wages, "field 'mTvAdvance_wages'", TextView.class);
    target.mTvActual_wages = Utils.findRequiredViewAsType(source, R.id.mTvActual_wages, "field 'mTvActual_wages'", TextView.class);
    target.mTvEmployTime = Utils.findRequiredViewAsType(source, R.id.mTvEmployTime, "field 'mTvEmployTime'", TextView.class);
    target.mTvPayment_mode_text = Utils.findRequiredViewAsType(source, R.id.mTvPayment_mode_text, "field 'mTvPayment_mode_text'", TextView.class);
    // The mLayout view is kept in viewLayout so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onViewClicked'");
    viewLayout = view;
    // The debouncing listener ignores a repeat click arriving right after the first, so a double
    // tap calls onViewClicked, and finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IsSentBDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvFielID = null;
    target.mTvCompanyName = null;
    target.mTvAdvance_wages = null;
    target.mTvActual_wages = null;
    target.mTvEmployTime = null;
    target.mTvPayment_mode_text = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
