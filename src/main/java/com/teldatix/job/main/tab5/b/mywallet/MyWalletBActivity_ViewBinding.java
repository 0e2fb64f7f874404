/*
 * Binds MyWalletBActivity's toolbar, title, tabs, pager and three text views, and sends clicks on
 * the recharge view to onViewClicked. The one-argument constructor uses the activity's window
 * decor view as the root, and each required lookup throws if the id is missing or the view has
 * another type. unbind clears every field, detaches the click listener and may run only once.
 */
package com.teldatix.job.main.tab5.b.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class MyWalletBActivity_ViewBinding implements Unbinder {
  private MyWalletBActivity target;

  /**
   * Kept so unbind can remove the click listener set on the recharge view.
   */
  private View mTvRechargeView;

  @UiThread
  public MyWalletBActivity_ViewBinding(MyWalletBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletBActivity_ViewBinding(final MyWalletBActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The recharge view is looked up once, then cast to the field type and given the listener.
    view = Utils.findRequiredView(source, R.id.mTvRecharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = Utils.castView(view, R.id.mTvRecharge, "field 'mTvRecharge'", TextView.class);
    mTvRechargeView = view;
    // DebouncingOnClickListener ignores clicks on bound views until the main thread has handled
    // the current one, so a quick double tap opens one recharge screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.mTvDeposit, "field 'mTvDeposit'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvRecharge = null;
    target.mTvDeposit = null;
    target.mTvAmount = null;

    // Removing the listener drops its reference to the activity held through the target.
    mTvRechargeView.setOnClickListener(null);
    mTvRechargeView = null;
  }
}
