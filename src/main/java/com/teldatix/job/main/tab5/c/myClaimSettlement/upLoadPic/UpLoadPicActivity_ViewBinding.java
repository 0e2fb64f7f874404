/*
 * Binds the claim upload screen's views to fields of UpLoadPicActivity and releases them again.
 * The constructor looks up eleven views by id: a Toolbar, six TextViews, two EditTexts and two
 * RecyclerViews. unbind() nulls the same eleven fields, so the activity no longer holds its views.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement.upLoadPic;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class UpLoadPicActivity_ViewBinding implements Unbinder {
  private UpLoadPicActivity target;

  /**
   * Searches the window's decor view, so every id below is looked up across the whole activity
   * layout, and the content view must already be set when this runs.
   */
  public UpLoadPicActivity_ViewBinding(UpLoadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadPicActivity_ViewBinding(UpLoadPicActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout missing any of these views cannot be bound.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mEtCase_explain = Utils.findRequiredViewAsType(source, R.id.mEtCase_explain, "field 'mEtCase_explain'", EditText.class);
    target.mEtInvoice_explain = Utils.findRequiredViewAsType(source, R.id.mEtInvoice_explain, "field 'mEtInvoice_explain'", EditText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.mTvRealName, "field 'mTvRealName'", TextView.class);
    target.mTvClaim_scope = Utils.findRequiredViewAsType(source, R.id.mTvClaim_scope, "field 'mTvClaim_scope'", TextView.class);
    target.mTvTime_jz = Utils.findRequiredViewAsType(source, R.id.mTvTime_jz, "field 'mTvTime_jz'", TextView.class);
    target.mRecyclerViewPic1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPic1, "field 'mRecyclerViewPic1'", RecyclerView.class);
    target.mRecyclerViewPic2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPic2, "field 'mRecyclerViewPic2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target before nulling the fields makes a second unbind() throw rather than run
    // twice.
    UpLoadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mEtCase_explain = null;
    target.mEtInvoice_explain = null;
    target.mTvName = null;
    target.mTvRealName = null;
    target.mTvClaim_scope = null;
    target.mTvTime_jz = null;
    target.mRecyclerViewPic1 = null;
    target.mRecyclerViewPic2 = null;
  }
}
