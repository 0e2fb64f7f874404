/*
 * Binds CallActivity's views by id and sends clicks on the accept and reject views to
 * onViewClicked. Each lookup throws if the view is missing or of the wrong type, naming the field
 * in the message. The two clickable views are kept so unbind can detach their listeners; unbind
 * nulls every bound field and fails if called a second time.
 */
package com.teldatix.job.main.tab4.videoChat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class CallActivity_ViewBinding implements Unbinder {
  private CallActivity target;

  private View view2131296944;

  private View view2131296945;

  @UiThread
  public CallActivity_ViewBinding(CallActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.mIvBg, "field 'mIvBg'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.mTvTips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvCallAccept, "field 'mTvCallAccept' and method 'onViewClicked'");
    target.mTvCallAccept = Utils.castView(view, R.id.mTvCallAccept, "field 'mTvCallAccept'", TextView.class);
    view2131296944 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap gives one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCallReject, "field 'mTvCallReject' and method 'onViewClicked'");
    target.mTvCallReject = Utils.castView(view, R.id.mTvCallReject, "field 'mTvCallReject'", TextView.class);
    view2131296945 = view;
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
    CallActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvBg = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTips = null;
    target.mTvCallAccept = null;
    target.mTvCallReject = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
  }
}
