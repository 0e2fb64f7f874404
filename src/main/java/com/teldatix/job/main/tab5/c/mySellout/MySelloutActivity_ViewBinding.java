/*
 * Looks up the toolbar, title text, tab layout and pager of MySelloutActivity by id and assigns
 * them to the activity's fields. It unbinds by clearing those fields. The one-argument constructor
 * searches the activity window's decor view. findRequiredViewAsType fails at bind time if an id is
 * absent or the view has another type.
 */
package com.teldatix.job.main.tab5.c.mySellout;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class MySelloutActivity_ViewBinding implements Unbinder {
  private MySelloutActivity target;

  public MySelloutActivity_ViewBinding(MySelloutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySelloutActivity_ViewBinding(MySelloutActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MySelloutActivity target = this.target;
    // The target is nulled before the fields are cleared, so unbind works once and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
