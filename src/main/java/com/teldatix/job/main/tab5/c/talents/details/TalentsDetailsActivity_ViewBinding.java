/*
 * Binds the toolbar and title views of TalentsDetailsActivity onto its fields from a root view,
 * and unbind clears them again. Construction must come first, and a second unbind throws
 * IllegalStateException because target is already null by then.
 */
package com.teldatix.job.main.tab5.c.talents.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class TalentsDetailsActivity_ViewBinding implements Unbinder {
  private TalentsDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public TalentsDetailsActivity_ViewBinding(TalentsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TalentsDetailsActivity_ViewBinding(TalentsDetailsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TalentsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
  }
}
