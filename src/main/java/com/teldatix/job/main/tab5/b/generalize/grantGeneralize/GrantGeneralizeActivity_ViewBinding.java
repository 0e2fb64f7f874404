/*
 * Connects GrantGeneralizeActivity to its layout. The constructor finds each required view in the
 * source, assigns it to the matching field, and wires the recharge and submit views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling every field and
 * detaching both listeners, and it can run only once per binding.
 */
package com.teldatix.job.main.tab5.b.generalize.grantGeneralize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class GrantGeneralizeActivity_ViewBinding implements Unbinder {
  private GrantGeneralizeActivity target;

  private View viewRecharge;

  private View viewSubmit;

  /**
   * Binds against the activity's decor view, so it must run after the content view has been set.
   */
  @UiThread
  public GrantGeneralizeActivity_ViewBinding(GrantGeneralizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrantGeneralizeActivity_ViewBinding(final GrantGeneralizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTalents_Name = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Name, "field 'mTvTalents_Name'", TextView.class);
    target.mTvTalents_Sex = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Sex, "field 'mTvTalents_Sex'", TextView.class);
    target.mTvTalents_Age = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Age, "field 'mTvTalents_Age'", TextView.class);
    target.mTvTalents_Phone = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Phone, "field 'mTvTalents_Phone'", TextView.class);
    target.mTvJob_name = Utils.findRequiredViewAsType(source, R.id.mTvJob_name, "field 'mTvJob_name'", TextView.class);
    target.mTvTalents_Time = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Time, "field 'mTvTalents_Time'", TextView.class);
    target.mTvInvite_name = Utils.findRequiredViewAsType(source, R.id.mTvInvite_name, "field 'mTvInvite_name'", TextView.class);
    target.mTvInvite_amount = Utils.findRequiredViewAsType(source, R.id.mTvInvite_amount, "field 'mTvInvite_amount'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.mEtNumber, "field 'mEtNumber'", EditText.class);
    target.mEtBalance = Utils.findRequiredViewAsType(source, R.id.mEtBalance, "field 'mEtBalance'", EditText.class);
    // Both click views share onViewClicked, which switches on the clicked id. The views are kept
    // in fields so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.mTvRecharge, "method 'onViewClicked'");
    viewRecharge = view;
    // The debouncing listener drops a tap that arrives before the previous one has been processed,
    // so a quick double tap on submit is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrantGeneralizeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvTalents_Name = null;
    target.mTvTalents_Sex = null;
    target.mTvTalents_Age = null;
    target.mTvTalents_Phone = null;
    target.mTvJob_name = null;
    target.mTvTalents_Time = null;
    target.mTvInvite_name = null;
    target.mTvInvite_amount = null;
    target.mTvBalance = null;
    target.mTvAmount = null;
    target.mEtNumber = null;
    target.mEtBalance = null;

    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
