/*
 * Connects the activity's view fields to the views in its layout and routes clicks on the company
 * area to onViewClicked. The one-argument constructor searches the window's decor view; the
 * two-argument form takes any root view. unbind reverses all of this and may run only once: a
 * second call throws because target is already null.
 */
package com.teldatix.job.main.tab5.c.myPost.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class MyPostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MyPostDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View mLayCompanyView;

  public MyPostDetailsActivity_ViewBinding(MyPostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPostDetailsActivity_ViewBinding(final MyPostDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the layout and these fields must stay in step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.mTvState, "field 'mTvState'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.mIvCover, "field 'mIvCover'", ImageView.class);
    target.mTvState_Text = Utils.findRequiredViewAsType(source, R.id.mTvState_Text, "field 'mTvState_Text'", TextView.class);
    target.mTvJobTitle = Utils.findRequiredViewAsType(source, R.id.mTvJobTitle, "field 'mTvJobTitle'", TextView.class);
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.mIvHeadPortrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.mTvCompanyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvState_Title = Utils.findRequiredViewAsType(source, R.id.mTvState_Title, "field 'mTvState_Title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayMianShi = Utils.findRequiredViewAsType(source, R.id.mLayMianShi, "field 'mLayMianShi'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvLinkMan = Utils.findRequiredViewAsType(source, R.id.mTvLinkMan, "field 'mTvLinkMan'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayCompany, "method 'onViewClicked'");
    mLayCompanyView = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps are collapsed before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvState = null;
    target.mIvCover = null;
    target.mTvState_Text = null;
    target.mTvJobTitle = null;
    target.mIvHeadPortrait = null;
    target.mTvCompanyName = null;
    target.mTvState_Title = null;
    target.mRecyclerView = null;
    target.mLayMianShi = null;
    target.mTvAddress = null;
    target.mTvLinkMan = null;
    target.mTvTime = null;

    // Removing the listener drops its reference to the activity.
    mLayCompanyView.setOnClickListener(null);
    mLayCompanyView = null;
  }
}
