/*
 * Connects BuyVideoActivity's annotated view fields and its click handler to the views of its
 * layout, and disconnects them again. The one-argument constructor looks views up in the window's
 * decor view. The two-argument one assigns each field by id and puts debounced listeners on
 * mTvSubmit and mTvRecharge, both calling onViewClicked. It keeps those two views so unbind can
 * detach them. unbind works once only.
 */
package com.teldatix.job.main.tab4.buyVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class BuyVideoActivity_ViewBinding implements Unbinder {
  private BuyVideoActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View mTvSubmitView;
  private View mTvRechargeView;

  @UiThread
  public BuyVideoActivity_ViewBinding(BuyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVideoActivity_ViewBinding(final BuyVideoActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvVideo_time = Utils.findRequiredViewAsType(source, R.id.mTvVideo_time, "field 'mTvVideo_time'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    target.mEtBalance = Utils.findRequiredViewAsType(source, R.id.mEtBalance, "field 'mEtBalance'", EditText.class);
    // The view is looked up here as well, because mTvSubmit and mTvRecharge carry no field of
    // their own in the activity.
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "method 'onViewClicked'");
    mTvSubmitView = view;
    // Debounced so rapid repeated taps on submit do not trigger onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRecharge, "method 'onViewClicked'");
    mTvRechargeView = view;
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
    BuyVideoActivity target = this.target;
    // target is cleared right after this check, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity after unbinding.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvVideo_time = null;
    target.mRecyclerView = null;
    target.mTvAmount = null;
    target.mTvBalance = null;
    target.mEtBalance = null;

    // Removing the listeners drops their references to the activity.
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
    mTvRechargeView.setOnClickListener(null);
    mTvRechargeView = null;
  }
}
