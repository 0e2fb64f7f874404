/*
 * Binds the views of the add-renting layout to the activity's fields and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * under source and assigns it to the matching field. unbind sets the same fields back to null and
 * may run only once per binding.
 */
package com.teldatix.job.main.tab1.renting.addrenting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class AddRentingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared, which
   * is what the unbind guard checks.
   */
  private AddRentingActivity target;

  public AddRentingActivity_ViewBinding(AddRentingActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains all the listed ids; lookups run in the order
   * written.
   */
  public AddRentingActivity_ViewBinding(AddRentingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error. Because assignments happen one by one, a
    // failure partway leaves earlier fields already set. A new bound view needs a line here and a
    // matching null line in unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvVerify = Utils.findRequiredViewAsType(source, R.id.mTvVerify, "field 'mTvVerify'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.mEtTitle, "field 'mEtTitle'", EditText.class);
    target.mEtContents = Utils.findRequiredViewAsType(source, R.id.mEtContents, "field 'mEtContents'", EditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.mTvPosition, "field 'mTvPosition'", TextView.class);
    target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.mTvHouseType, "field 'mTvHouseType'", TextView.class);
    target.mEtBuilt_up = Utils.findRequiredViewAsType(source, R.id.mEtBuilt_up, "field 'mEtBuilt_up'", EditText.class);
    target.mTvFitment = Utils.findRequiredViewAsType(source, R.id.mTvFitment, "field 'mTvFitment'", TextView.class);
    target.mEtRental = Utils.findRequiredViewAsType(source, R.id.mEtRental, "field 'mEtRental'", EditText.class);
    target.mTvCheck_time = Utils.findRequiredViewAsType(source, R.id.mTvCheck_time, "field 'mTvCheck_time'", TextView.class);
    target.mTvSelect1 = Utils.findRequiredViewAsType(source, R.id.mTvSelect1, "field 'mTvSelect1'", TextView.class);
    target.mTvSelect2 = Utils.findRequiredViewAsType(source, R.id.mTvSelect2, "field 'mTvSelect2'", TextView.class);
    target.mTvSelect3 = Utils.findRequiredViewAsType(source, R.id.mTvSelect3, "field 'mTvSelect3'", TextView.class);
    target.mTvSelect4 = Utils.findRequiredViewAsType(source, R.id.mTvSelect4, "field 'mTvSelect4'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.mIvSelect, "field 'mIvSelect'", ImageView.class);
    target.mRecyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLabel, "field 'mRecyclerViewLabel'", RecyclerView.class);
    target.mRecyclerPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerPic, "field 'mRecyclerPic'", RecyclerView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.mIvVideo, "field 'mIvVideo'", ImageView.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.mTvVideo, "field 'mTvVideo'", TextView.class);
    target.mRlyReportWindow = Utils.findRequiredViewAsType(source, R.id.mRlyReportWindow, "field 'mRlyReportWindow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddRentingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are touched, so the guard above holds for
    // any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views; this list mirrors
    // the constructor's assignments field for field.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvVerify = null;
    target.mTvSubmit = null;
    target.mEtTitle = null;
    target.mEtContents = null;
    target.mTvAddress = null;
    target.mEtAddress = null;
    target.mTvPosition = null;
    target.mTvHouseType = null;
    target.mEtBuilt_up = null;
    target.mTvFitment = null;
    target.mEtRental = null;
    target.mTvCheck_time = null;
    target.mTvSelect1 = null;
    target.mTvSelect2 = null;
    target.mTvSelect3 = null;
    target.mTvSelect4 = null;
    target.mIvSelect = null;
    target.mRecyclerViewLabel = null;
    target.mRecyclerPic = null;
    target.mIvVideo = null;
    target.mTvVideo = null;
    target.mRlyReportWindow = null;
  }
}
