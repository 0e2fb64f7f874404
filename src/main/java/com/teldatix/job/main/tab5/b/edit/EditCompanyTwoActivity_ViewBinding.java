/*
 * Binds EditCompanyTwoActivity's title, toolbar, picture and video recycler views and introduction
 * field from a view tree into the activity's fields, and routes taps on the save button to the
 * activity's onViewClicked. The one-argument constructor uses the activity window's decor view as
 * that tree. unbind clears the fields and removes the save listener, and a second call throws
 * IllegalStateException.
 */
package com.teldatix.job.main.tab5.b.edit;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class EditCompanyTwoActivity_ViewBinding implements Unbinder {
  private EditCompanyTwoActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the save button has no field on the
   * activity.
   */
  private View mBtnSaveView;

  public EditCompanyTwoActivity_ViewBinding(EditCompanyTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCompanyTwoActivity_ViewBinding(final EditCompanyTwoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not of the given class; the quoted
    // text names the member in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPicRecyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVideoRecyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.mEtIntroduce, "field 'mEtIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnSave, "method 'onViewClicked'");
    mBtnSaveView = view;
    // The debouncing listener filters rapid repeated taps before doClick forwards the tap to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditCompanyTwoActivity target = this.target;
    // target is cleared before the fields, so any later unbind fails fast instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mPicRecyclerView = null;
    target.mVideoRecyclerView = null;
    target.mEtIntroduce = null;

    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
  }
}
