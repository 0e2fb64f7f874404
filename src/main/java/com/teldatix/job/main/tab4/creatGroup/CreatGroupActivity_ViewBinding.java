/*
 * Binds the activity's views by id, wires the clickable ones to onViewClicked, and undoes both in
 * unbind. The two-argument constructor looks up every view in the given source and fails if a
 * required id is missing or has the wrong type. The one-argument form searches the window's decor
 * view, so the layout must already be set. Clicks pass through DebouncingOnClickListener, which
 * drops rapid repeat taps, and each clickable view is also kept in a field so unbind can remove
 * its listener.
 */
package com.teldatix.job.main.tab4.creatGroup;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class CreatGroupActivity_ViewBinding implements Unbinder {
  private CreatGroupActivity target;

  private View ivCoverView;

  private View tvNameView;

  private View tvClassifyView;

  private View tvMembersView;

  private View tvLocationView;

  private View tvProtocolView;

  private View btnSubmitView;

  public CreatGroupActivity_ViewBinding(CreatGroupActivity target) {
    // Uses the whole window as the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CreatGroupActivity_ViewBinding(final CreatGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // Views that also take a click are looked up as plain Views first, so the same reference can
    // be kept for unbind, then cast for the activity's field.
    view = Utils.findRequiredView(source, R.id.mIvCover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = Utils.castView(view, R.id.mIvCover, "field 'mIvCover'", ImageView.class);
    ivCoverView = view;
    // Each listener holds the final target, so a click reaches onViewClicked with the tapped view,
    // whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvName, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.mTvName, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvClassify, "field 'mTvClassify' and method 'onViewClicked'");
    target.mTvClassify = Utils.castView(view, R.id.mTvClassify, "field 'mTvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvMembers, "field 'mTvMembers' and method 'onViewClicked'");
    target.mTvMembers = Utils.castView(view, R.id.mTvMembers, "field 'mTvMembers'", TextView.class);
    tvMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.mTvLocation, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The intro field and its counter get no click listener, so only their fields are filled.
    target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.mEtIntro, "field 'mEtIntro'", EditText.class);
    target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.mTvTextNum, "field 'mTvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvProtocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.mTvProtocol, "field 'mTvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatGroupActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views; code that touches them after unbind will
    // meet null.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvCover = null;
    target.mTvName = null;
    target.mTvClassify = null;
    target.mTvMembers = null;
    target.mTvLocation = null;
    target.mEtIntro = null;
    target.mTvTextNum = null;
    target.mTvProtocol = null;
    target.mBtnSubmit = null;

    // Removing the listeners cuts the link from each view back to the activity through its
    // anonymous listener.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvMembersView.setOnClickListener(null);
    tvMembersView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
