/*
 * Looks up each view the add screen uses in a root view and stores it in the matching activity
 * field, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view. The two-argument form takes any root and does all lookups right away. Each
 * lookup is required: findRequiredViewAsType throws if the id is absent or the view has another
 * class, and its message names the field. A new bound field needs a line in the constructor, a
 * line in unbind and a matching id in the layout.
 */
package com.teldatix.job.main.tab1.secondHand.addSecondHand;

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

public class AddSecondHandActivity_ViewBinding implements Unbinder {
  private AddSecondHandActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set or the first
   * lookup fails.
   */
  public AddSecondHandActivity_ViewBinding(AddSecondHandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup throws, the fields assigned before it stay set on the activity.
   */
  public AddSecondHandActivity_ViewBinding(AddSecondHandActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvVerify = Utils.findRequiredViewAsType(source, R.id.mTvVerify, "field 'mTvVerify'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.mEtTitle, "field 'mEtTitle'", EditText.class);
    target.mEtContents = Utils.findRequiredViewAsType(source, R.id.mEtContents, "field 'mEtContents'", EditText.class);
    target.mRecyclerPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerPic, "field 'mRecyclerPic'", RecyclerView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.mIvVideo, "field 'mIvVideo'", ImageView.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.mTvVideo, "field 'mTvVideo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.mTvType, "field 'mTvType'", TextView.class);
    target.mTvSelectCity = Utils.findRequiredViewAsType(source, R.id.mTvSelectCity, "field 'mTvSelectCity'", TextView.class);
    // The three RelativeLayout fields and the views inside them are found in the same root, so
    // they must all be in the one layout.
    target.mRlyPriceWindow = Utils.findRequiredViewAsType(source, R.id.mRlyPriceWindow, "field 'mRlyPriceWindow'", RelativeLayout.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.mEtPrice, "field 'mEtPrice'", EditText.class);
    target.mEtOldPrice = Utils.findRequiredViewAsType(source, R.id.mEtOldPrice, "field 'mEtOldPrice'", EditText.class);
    target.mEtFreight = Utils.findRequiredViewAsType(source, R.id.mEtFreight, "field 'mEtFreight'", EditText.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.mIvSelect, "field 'mIvSelect'", ImageView.class);
    target.mRlyClassifyWindow = Utils.findRequiredViewAsType(source, R.id.mRlyClassifyWindow, "field 'mRlyClassifyWindow'", RelativeLayout.class);
    target.mRecyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewClassify, "field 'mRecyclerViewClassify'", RecyclerView.class);
    target.mRecyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLabel, "field 'mRecyclerViewLabel'", RecyclerView.class);
    target.mRlyReportWindow = Utils.findRequiredViewAsType(source, R.id.mRlyReportWindow, "field 'mRlyReportWindow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddSecondHandActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later unbind is caught by the check above, even if one of
    // the assignments below fails.
    this.target = null;

    // Nulling every field drops the activity's references to the layout's views once the binding
    // is released.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvVerify = null;
    target.mTvSubmit = null;
    target.mEtTitle = null;
    target.mEtContents = null;
    target.mRecyclerPic = null;
    target.mIvVideo = null;
    target.mTvVideo = null;
    target.mTvPrice = null;
    target.mTvType = null;
    target.mTvSelectCity = null;
    target.mRlyPriceWindow = null;
    target.mEtPrice = null;
    target.mEtOldPrice = null;
    target.mEtFreight = null;
    target.mIvSelect = null;
    target.mRlyClassifyWindow = null;
    target.mRecyclerViewClassify = null;
    target.mRecyclerViewLabel = null;
    target.mRlyReportWindow = null;
  }
}
