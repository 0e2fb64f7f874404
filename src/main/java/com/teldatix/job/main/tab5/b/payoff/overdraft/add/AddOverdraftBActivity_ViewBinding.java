/*
 * Connects AddOverdraftBActivity's view fields and click handling to its layout, and undoes that
 * on unbind. The constructor looks up each widget by id under the given root and assigns it to the
 * activity's field, failing if a view is missing or of the wrong type. Submit and recharge both go
 * to onViewClicked, which tells them apart by view id. unbind clears every field and both
 * listeners, and may run only once.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.add;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class AddOverdraftBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private AddOverdraftBActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View submitView;

  private View rechargeView;

  public AddOverdraftBActivity_ViewBinding(AddOverdraftBActivity target) {
    // Uses the activity window's decor view as the root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddOverdraftBActivity_ViewBinding(final AddOverdraftBActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.mEtAmount, "field 'mEtAmount'", EditText.class);
    target.mTvAddAmount = Utils.findRequiredViewAsType(source, R.id.mTvAddAmount, "field 'mTvAddAmount'", TextView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.mTvServiceCharge, "field 'mTvServiceCharge'", TextView.class);
    target.mTvAggregate = Utils.findRequiredViewAsType(source, R.id.mTvAggregate, "field 'mTvAggregate'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    target.mEtBalance = Utils.findRequiredViewAsType(source, R.id.mEtBalance, "field 'mEtBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which guards against a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRecharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOverdraftBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvAmount = null;
    target.mTvName = null;
    target.mEtAmount = null;
    target.mTvAddAmount = null;
    target.mTvServiceCharge = null;
    target.mTvAggregate = null;
    target.mTvBalance = null;
    target.mEtBalance = null;

    submitView.setOnClickListener(null);
    submitView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
