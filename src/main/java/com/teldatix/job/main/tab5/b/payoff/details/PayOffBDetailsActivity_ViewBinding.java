/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id under a root view and assigns it to the matching field.
 * Five views receive debouncing listeners that all forward to onViewClicked, where the activity
 * tells them apart by id. unbind nulls every field, detaches those listeners and clears the
 * target, so a second call throws.
 */
package com.teldatix.job.main.tab5.b.payoff.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PayOffBDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here is how a repeated unbind is detected.
   */
  private PayOffBDetailsActivity target;

  /**
   * The five click views are kept here so unbind can remove their listeners. mLayoutView,
   * mTvRechargeView and mTvSubmitView have no matching field on the activity.
   */
  private View mTvMonthView;
  private View mTvSetPasswordView;
  private View mLayoutView;
  private View mTvRechargeView;
  private View mTvSubmitView;

  @UiThread
  public PayOffBDetailsActivity_ViewBinding(PayOffBDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOffBDetailsActivity_ViewBinding(final PayOffBDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtBalance = Utils.findRequiredViewAsType(source, R.id.mEtBalance, "field 'mEtBalance'", EditText.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvFielID = Utils.findRequiredViewAsType(source, R.id.mTvFielID, "field 'mTvFielID'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.mTvCompanyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvAdvance_wages = Utils.findRequiredViewAsType(source, R.id.mTvAdvance_wages, "field 'mTvAdvance_wages'", TextView.class);
    // Looks the view up once and uses it for both the field cast and the click listener. The
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.mTvMonth, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.mTvMonth, "field 'mTvMonth'", TextView.class);
    mTvMonthView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.mEtNumber, "field 'mEtNumber'", EditText.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvSetPassword, "field 'mTvSetPassword' and method 'onViewClicked'");
    target.mTvSetPassword = Utils.castView(view, R.id.mTvSetPassword, "field 'mTvSetPassword'", TextView.class);
    mTvSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: no field is assigned, but the view is still required to exist.
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onViewClicked'");
    mLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRecharge, "method 'onViewClicked'");
    mTvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "method 'onViewClicked'");
    mTvSubmitView = view;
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
    PayOffBDetailsActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mEtBalance = null;
    target.mTvBalance = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvFielID = null;
    target.mTvCompanyName = null;
    target.mTvAdvance_wages = null;
    target.mTvMonth = null;
    target.mEtNumber = null;
    target.mTvAmount = null;
    target.mTvSetPassword = null;

    // Removing the listeners drops the inner classes' references to the target, which would
    // otherwise keep the activity reachable from its views.
    mTvMonthView.setOnClickListener(null);
    mTvMonthView = null;
    mTvSetPasswordView.setOnClickListener(null);
    mTvSetPasswordView = null;
    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
    mTvRechargeView.setOnClickListener(null);
    mTvRechargeView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
