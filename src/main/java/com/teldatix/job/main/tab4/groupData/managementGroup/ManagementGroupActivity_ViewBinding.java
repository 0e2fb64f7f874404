/*
 * Connects ManagementGroupActivity's fields and click handling to the inflated layout, following
 * Butter Knife's generated pattern. The constructor fills five view fields on the target and gives
 * four views debouncing listeners that all call onViewClicked, which picks the action by view id.
 * It has to run after the activity's content view exists, because every lookup is required. unbind
 * reverses all of this and may be called only once.
 */
package com.teldatix.job.main.tab4.groupData.managementGroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class ManagementGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ManagementGroupActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View mLaySetMangerView;
  private View mLayDelMemberView;
  private View mLayEditGroupView;
  private View mTvDissolutionView;

  @UiThread
  public ManagementGroupActivity_ViewBinding(ManagementGroupActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementGroupActivity_ViewBinding(final ManagementGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type; the quoted text names
    // the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvNums = Utils.findRequiredViewAsType(source, R.id.mTvNums, "field 'mTvNums'", TextView.class);
    target.mLaySet = Utils.findRequiredViewAsType(source, R.id.mLaySet, "field 'mLaySet'", LinearLayout.class);
    target.mLayDissolve = Utils.findRequiredViewAsType(source, R.id.mLayDissolve, "field 'mLayDissolve'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLaySetManger, "method 'onViewClicked'");
    mLaySetMangerView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been dispatched, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayDelMember, "method 'onViewClicked'");
    mLayDelMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayEditGroup, "method 'onViewClicked'");
    mLayEditGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvDissolution, "method 'onViewClicked'");
    mTvDissolutionView = view;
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
    ManagementGroupActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners lets the views and the activity be released independently.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvNums = null;
    target.mLaySet = null;
    target.mLayDissolve = null;

    mLaySetMangerView.setOnClickListener(null);
    mLaySetMangerView = null;
    mLayDelMemberView.setOnClickListener(null);
    mLayDelMemberView = null;
    mLayEditGroupView.setOnClickListener(null);
    mLayEditGroupView = null;
    mTvDissolutionView.setOnClickListener(null);
    mTvDissolutionView = null;
  }
}
