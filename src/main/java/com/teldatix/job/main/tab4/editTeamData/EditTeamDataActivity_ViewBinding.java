/*
 * Connects EditTeamDataActivity's four @BindView fields to the views with the same ids and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view. Each
 * lookup throws an IllegalStateException naming the field when its id is missing or the view has
 * another class.
 */
package com.teldatix.job.main.tab4.editTeamData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class EditTeamDataActivity_ViewBinding implements Unbinder {
  private EditTeamDataActivity target;

  @UiThread
  public EditTeamDataActivity_ViewBinding(EditTeamDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeamDataActivity_ViewBinding(EditTeamDataActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTeamDataActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvRight = null;
    target.mEditText = null;
  }
}
