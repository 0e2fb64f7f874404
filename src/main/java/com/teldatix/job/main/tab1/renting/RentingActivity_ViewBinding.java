/*
 * Looks up RentingActivity's views by id under a root view and stores them in the activity's
 * fields, then sets those fields back to null on unbind. No click listeners are attached here, so
 * unbind has nothing to release beyond the fields.
 */
package com.teldatix.job.main.tab1.renting;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class RentingActivity_ViewBinding implements Unbinder {
  private RentingActivity target;

  public RentingActivity_ViewBinding(RentingActivity target) {
    // The root is the activity window's decor view, so setContentView must already have run, or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RentingActivity_ViewBinding(RentingActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked. A missing id or a wrong view type throws at this
    // point, and the fields assigned before the failing line stay set on the target.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mTvSelectCity = Utils.findRequiredViewAsType(source, R.id.mTvSelectCity, "field 'mTvSelectCity'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    target.mTvSynthesize = Utils.findRequiredViewAsType(source, R.id.mTvSynthesize, "field 'mTvSynthesize'", TextView.class);
    target.mTvRent = Utils.findRequiredViewAsType(source, R.id.mTvRent, "field 'mTvRent'", TextView.class);
    target.mTvScreen = Utils.findRequiredViewAsType(source, R.id.mTvScreen, "field 'mTvScreen'", TextView.class);
    target.mRlyScreenWindow = Utils.findRequiredViewAsType(source, R.id.mRlyScreenWindow, "field 'mRlyScreenWindow'", RelativeLayout.class);
    target.mModesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mModesRecyclerView, "field 'mModesRecyclerView'", RecyclerView.class);
    target.mLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLayoutRecyclerView, "field 'mLayoutRecyclerView'", RecyclerView.class);
    target.mRenvontRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRenvontRecyclerView, "field 'mRenvontRecyclerView'", RecyclerView.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLabelRecyclerView, "field 'mLabelRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RentingActivity target = this.target;
    // Nulling this.target first makes any repeat call throw instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbinding; a field read
    // after this point gets null.
    target.mToolbar = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mTvSelectCity = null;
    target.mTvArea = null;
    target.mTvSynthesize = null;
    target.mTvRent = null;
    target.mTvScreen = null;
    target.mRlyScreenWindow = null;
    target.mModesRecyclerView = null;
    target.mLayoutRecyclerView = null;
    target.mRenvontRecyclerView = null;
    target.mLabelRecyclerView = null;
  }
}
