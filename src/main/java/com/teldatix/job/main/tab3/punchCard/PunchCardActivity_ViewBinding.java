/*
 * Connects a PunchCardActivity to its layout. The constructor looks up nine views by id and stores
 * them in the activity's fields. Clicks on five of those views go to the activity's onViewClicked.
 * The five clickable views are also kept in this object's own fields, so that unbind can later
 * detach their listeners. Construction must happen after the activity's content view is set,
 * because every lookup searches the given source view. unbind may run once, and it nulls every
 * field the constructor filled.
 */
package com.teldatix.job.main.tab3.punchCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PunchCardActivity_ViewBinding implements Unbinder {
  private PunchCardActivity target;

  /**
   * Holds a clickable view so unbind can remove its listener; the four fields below do the same
   * for the other clickable views.
   */
  private View view2131296973;

  private View view2131296913;

  private View view2131296493;

  private View view2131296502;

  private View view2131296498;

  @UiThread
  public PunchCardActivity_ViewBinding(PunchCardActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // The view is first fetched as a plain View because one reference serves both the typed field
    // and the listener removal in unbind; castView fails with the given description if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    view2131296973 = view;
    // All five listeners call the same onViewClicked, so the activity must tell the sources apart
    // by v's id; the debouncing listener drops rapid repeat taps before they arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.mTvDate, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvAddress, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnBeOnDuty, "field 'mBtnBeOnDuty' and method 'onViewClicked'");
    target.mBtnBeOnDuty = Utils.castView(view, R.id.mBtnBeOnDuty, "field 'mBtnBeOnDuty'", Button.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnOffDuty, "field 'mBtnOffDuty' and method 'onViewClicked'");
    target.mBtnOffDuty = Utils.castView(view, R.id.mBtnOffDuty, "field 'mBtnOffDuty'", Button.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnHint, "field 'mBtnHint' and method 'onViewClicked'");
    target.mBtnHint = Utils.castView(view, R.id.mBtnHint, "field 'mBtnHint'", Button.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvTime = null;
    target.mTvDate = null;
    target.mTvAddress = null;
    target.mBtnBeOnDuty = null;
    target.mBtnOffDuty = null;
    target.mBtnHint = null;

    // Listeners are detached because each anonymous listener captures target, and a view that
    // keeps its listener would keep the activity reachable.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
