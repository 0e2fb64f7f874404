/*
 * Connects MineBFragment to its inflated layout. The constructor looks up each required view under
 * source. It assigns seventeen display fields on the fragment directly, and gives twenty clickable
 * views a debouncing listener that forwards to onViewClicked; those clickable views are kept in
 * private fields here. unbind reverses both steps: it nulls the fragment's view fields and
 * detaches every listener. A binding may be unbound only once.
 */
package com.teldatix.job.main.tab5.b;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.pageNavigationView.RoundMessageView;

public class MineBFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and treats null as the sign that the binding has
   * already been cleared.
   */
  private MineBFragment target;

  /**
   * These twenty fields are kept only so that unbind can later remove each view's click listener;
   * nothing else reads them.
   */
  private View mIvQrCodeView;
  private View mIvSettingView;
  private View mLayHeadView;
  private View mTvResumeBView;
  private View mFly1View;
  private View mFly2View;
  private View mFly3View;
  private View mFly4View;
  private View mTvTalentsView;
  private View mFly5View;
  private View mFly6View;
  private View mFly7View;
  private View mFly8View;
  private View mLayPayoffView;
  private View mLayWalletView;
  private View mTvReChangeView;
  private View mLayGeneralizeView;
  private View mLayRecordView;
  private View mLayPostManageView;
  private View mLayDevelopmentView;

  /**
   * source is the root of the fragment's layout. Every lookup is required, so a layout missing any
   * of these IDs fails here with an exception instead of leaving a null field behind.
   */
  public MineBFragment_ViewBinding(final MineBFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each view is also copied into its own field right
    // after lookup, so this local can be overwritten.
    View view;
    // mTopView is used as a plain View, so no type check is needed. The quoted description is what
    // the error message names if the ID is absent.
    target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    // The AsType lookup also checks the found view against the given class; for example, a layout
    // whose mIvHead is not an ImageView fails here.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.mTvAuthentication, "field 'mTvAuthentication'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.mTvNo, "field 'mTvNo'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.mTvMonth, "field 'mTvMonth'", TextView.class);
    target.mTvPosition_count = Utils.findRequiredViewAsType(source, R.id.mTvPosition_count, "field 'mTvPosition_count'", TextView.class);
    target.mTvInvite_count = Utils.findRequiredViewAsType(source, R.id.mTvInvite_count, "field 'mTvInvite_count'", TextView.class);
    // The eight badge views must be RoundMessageView instances, because the fragment later sets
    // their visibility and message number on each refresh.
    target.mMessage1 = Utils.findRequiredViewAsType(source, R.id.mMessage1, "field 'mMessage1'", RoundMessageView.class);
    target.mMessage2 = Utils.findRequiredViewAsType(source, R.id.mMessage2, "field 'mMessage2'", RoundMessageView.class);
    target.mMessage3 = Utils.findRequiredViewAsType(source, R.id.mMessage3, "field 'mMessage3'", RoundMessageView.class);
    target.mMessage4 = Utils.findRequiredViewAsType(source, R.id.mMessage4, "field 'mMessage4'", RoundMessageView.class);
    target.mMessage5 = Utils.findRequiredViewAsType(source, R.id.mMessage5, "field 'mMessage5'", RoundMessageView.class);
    target.mMessage6 = Utils.findRequiredViewAsType(source, R.id.mMessage6, "field 'mMessage6'", RoundMessageView.class);
    target.mMessage7 = Utils.findRequiredViewAsType(source, R.id.mMessage7, "field 'mMessage7'", RoundMessageView.class);
    target.mMessage8 = Utils.findRequiredViewAsType(source, R.id.mMessage8, "field 'mMessage8'", RoundMessageView.class);
    // The description names the method rather than a field, because this view is looked up only to
    // attach a click handler and is not assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.mIvQrCode, "method 'onViewClicked'");
    mIvQrCodeView = view;
    // The debouncing listener lets the first click through and drops further clicks until its
    // re-enable, posted to the main thread, has run. That flag is shared by all such listeners, so
    // a quick double tap on any two entries opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twenty listeners call the same method and pass the clicked view, and onViewClicked
        // tells them apart by getId.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvSetting, "method 'onViewClicked'");
    mIvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayHead, "method 'onViewClicked'");
    mLayHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name drops the underscore from the ID mTvResume_B; unbind clears it under the name
    // mTvResumeBView.
    view = Utils.findRequiredView(source, R.id.mTvResume_B, "method 'onViewClicked'");
    mTvResumeBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly1, "method 'onViewClicked'");
    mFly1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly2, "method 'onViewClicked'");
    mFly2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly3, "method 'onViewClicked'");
    mFly3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly4, "method 'onViewClicked'");
    mFly4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view opens the full staff list; it and the four mFly5 to mFly8 views after it share the
    // same forwarding listener.
    view = Utils.findRequiredView(source, R.id.mTvTalents, "method 'onViewClicked'");
    mTvTalentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly5, "method 'onViewClicked'");
    mFly5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly6, "method 'onViewClicked'");
    mFly6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly7, "method 'onViewClicked'");
    mFly7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly8, "method 'onViewClicked'");
    mFly8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, the bound views lead to screens that onViewClicked opens without extras.
    view = Utils.findRequiredView(source, R.id.mLayPayoff, "method 'onViewClicked'");
    mLayPayoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayWallet, "method 'onViewClicked'");
    mLayWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvReChange, "method 'onViewClicked'");
    mTvReChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayGeneralize, "method 'onViewClicked'");
    mLayGeneralizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayRecord, "method 'onViewClicked'");
    mLayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayPostManage, "method 'onViewClicked'");
    mLayPostManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the twenty clickable views. A new clickable ID needs a lookup like this one and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.mLayDevelopment, "method 'onViewClicked'");
    mLayDevelopmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call this once, after the fragment's views are no longer needed; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the fragment's fields can still be
    // cleared further down.
    MineBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding the old view tree, so fragment code
    // must not use these views after this point.
    target.mTopView = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAuthentication = null;
    target.mTvNo = null;
    target.mTvMoney = null;
    target.mTvMonth = null;
    target.mTvPosition_count = null;
    target.mTvInvite_count = null;
    target.mMessage1 = null;
    target.mMessage2 = null;
    target.mMessage3 = null;
    target.mMessage4 = null;
    target.mMessage5 = null;
    target.mMessage6 = null;
    target.mMessage7 = null;
    target.mMessage8 = null;

    // Each listener is removed before its field is dropped, because the anonymous listener
    // captures target and would otherwise keep the fragment reachable from the view.
    mIvQrCodeView.setOnClickListener(null);
    mIvQrCodeView = null;
    mIvSettingView.setOnClickListener(null);
    mIvSettingView = null;
    mLayHeadView.setOnClickListener(null);
    mLayHeadView = null;
    mTvResumeBView.setOnClickListener(null);
    mTvResumeBView = null;
    mFly1View.setOnClickListener(null);
    mFly1View = null;
    mFly2View.setOnClickListener(null);
    mFly2View = null;
    mFly3View.setOnClickListener(null);
    mFly3View = null;
    mFly4View.setOnClickListener(null);
    mFly4View = null;
    mTvTalentsView.setOnClickListener(null);
    mTvTalentsView = null;
    mFly5View.setOnClickListener(null);
    mFly5View = null;
    mFly6View.setOnClickListener(null);
    mFly6View = null;
    mFly7View.setOnClickListener(null);
    mFly7View = null;
    mFly8View.setOnClickListener(null);
    mFly8View = null;
    mLayPayoffView.setOnClickListener(null);
    mLayPayoffView = null;
    mLayWalletView.setOnClickListener(null);
    mLayWalletView = null;
    mTvReChangeView.setOnClickListener(null);
    mTvReChangeView = null;
    mLayGeneralizeView.setOnClickListener(null);
    mLayGeneralizeView = null;
    mLayRecordView.setOnClickListener(null);
    mLayRecordView = null;
    mLayPostManageView.setOnClickListener(null);
    mLayPostManageView = null;
    mLayDevelopmentView.setOnClickListener(null);
    mLayDevelopmentView = null;
  }
}
