/*
 * Binds GeneralizeWalletActivity's views by id and sends clicks on mTvRecharge and mTvDeposit to
 * its onViewClicked. The one-argument constructor binds against the activity window's decor view.
 * unbind clears the fields and click listeners and must run only once.
 */
package com.teldatix.job.main.tab5.c.generalizeWallet;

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

public class GeneralizeWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GeneralizeWalletActivity target;

  /**
   * Holds the mTvRecharge view so unbind can remove its click listener.
   */
  private View view2131297152;

  /**
   * Holds the mTvDeposit view so unbind can remove its click listener.
   */
  private View view2131296994;

  @UiThread
  public GeneralizeWalletActivity_ViewBinding(GeneralizeWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralizeWalletActivity_ViewBinding(final GeneralizeWalletActivity target,
      View source) {
    this.target = target;

    View view;
    // The find helpers throw if an id is missing from the layout or has the wrong view type, so
    // the layout must contain every id bound here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mTvRecharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = Utils.castView(view, R.id.mTvRecharge, "field 'mTvRecharge'", TextView.class);
    view2131297152 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvDeposit, "field 'mTvDeposit' and method 'onViewClicked'");
    target.mTvDeposit = Utils.castView(view, R.id.mTvDeposit, "field 'mTvDeposit'", TextView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizeWalletActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvRecharge = null;
    target.mTvDeposit = null;
    target.mTvAmount = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
