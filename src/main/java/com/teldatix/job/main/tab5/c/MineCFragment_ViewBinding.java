/*
 * Connects a MineCFragment to its inflated layout. The constructor looks up each required view by
 * resource id and stores the display views into the fragment's fields. It also gives 29 views a
 * debounced click listener, and every one of them forwards to the fragment's single onViewClicked
 * handler. The binding keeps its own reference to each clickable view so that unbind can detach
 * the listeners later, including for views that have no fragment field. unbind may run once after
 * construction: it clears the fragment's view fields and all listeners, and a second call throws.
 */
package com.teldatix.job.main.tab5.c;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.pageNavigationView.RoundMessageView;

public class MineCFragment_ViewBinding implements Unbinder {
  /**
   * target is non-null exactly while the bindings are live; unbind uses it both as the object to
   * clear and as the flag that it has not yet run.
   */
  private MineCFragment target;

  /**
   * Each view* field is the binding's own handle on one clickable view, kept so unbind can remove
   * the listener set in the constructor. Most of these views, such as the QR code, settings and
   * mFly items, are never stored on the fragment by this binding, so these fields are the only
   * references to them here.
   */
  private View viewTvAuthentication;

  private View viewIvQrCode;

  private View viewIvSetting;

  private View viewLayRecommend;

  private View viewLaySalary;

  private View viewLayAdvance;

  private View viewTvTalents;

  private View viewFly5;

  private View viewFly6;

  private View viewFly7;

  private View viewFly8;

  private View viewLayWhoRead;

  private View viewTvMyPost;

  private View viewFly1;

  private View viewFly2;

  private View viewFly3;

  private View viewFly4;

  private View viewLayDevelopment;

  private View viewLayCollect;

  private View viewTvEdit;

  private View viewLayPayroll;

  private View viewLayWallet;

  private View viewFly9;

  private View viewFly10;

  private View viewFly11;

  private View viewFly12;

  private View viewFly13;

  private View viewFly14;

  private View viewFly15;

  /**
   * source must be the root of the fragment's inflated layout. Every lookup is required, so a
   * layout that lacks any of these ids, or holds a view of the wrong class, fails construction
   * with an IllegalStateException whose message includes the quoted field or method description.
   * Lookups run in order, so the first failure stops binding and leaves the earlier fields already
   * assigned on the target.
   */
  public MineCFragment_ViewBinding(final MineCFragment target, View source) {
    this.target = target;

    View view;
    // mTopView is kept as a plain View, so it gets no class check, unlike the typed lookups below.
    target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    // The message badges are cast to RoundMessageView. The bound set is mMessage1–3, 5–8 and
    // 10–13, and unbind clears exactly this set.
    target.mMessage1 = Utils.findRequiredViewAsType(source, R.id.mMessage1, "field 'mMessage1'", RoundMessageView.class);
    target.mMessage2 = Utils.findRequiredViewAsType(source, R.id.mMessage2, "field 'mMessage2'", RoundMessageView.class);
    target.mMessage3 = Utils.findRequiredViewAsType(source, R.id.mMessage3, "field 'mMessage3'", RoundMessageView.class);
    target.mMessage5 = Utils.findRequiredViewAsType(source, R.id.mMessage5, "field 'mMessage5'", RoundMessageView.class);
    target.mMessage6 = Utils.findRequiredViewAsType(source, R.id.mMessage6, "field 'mMessage6'", RoundMessageView.class);
    target.mMessage7 = Utils.findRequiredViewAsType(source, R.id.mMessage7, "field 'mMessage7'", RoundMessageView.class);
    target.mMessage8 = Utils.findRequiredViewAsType(source, R.id.mMessage8, "field 'mMessage8'", RoundMessageView.class);
    target.mMessage10 = Utils.findRequiredViewAsType(source, R.id.mMessage10, "field 'mMessage10'", RoundMessageView.class);
    target.mMessage11 = Utils.findRequiredViewAsType(source, R.id.mMessage11, "field 'mMessage11'", RoundMessageView.class);
    target.mMessage12 = Utils.findRequiredViewAsType(source, R.id.mMessage12, "field 'mMessage12'", RoundMessageView.class);
    target.mMessage13 = Utils.findRequiredViewAsType(source, R.id.mMessage13, "field 'mMessage13'", RoundMessageView.class);

    // These TextViews and ImageViews are display-only: no listener is attached, so only the
    // fragment field is set and unbind just nulls it.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    // mTvAuthentication is the only view that is both a fragment field and a click target. It is
    // found once untyped, then cast and stored on the fragment, and the same instance is kept in
    // viewTvAuthentication for unbind.
    view = Utils.findRequiredView(source, R.id.mTvAuthentication, "field 'mTvAuthentication' and method 'onViewClicked'");
    target.mTvAuthentication = Utils.castView(view, R.id.mTvAuthentication, "field 'mTvAuthentication'", TextView.class);
    viewTvAuthentication = view;
    // DebouncingOnClickListener calls doClick only while clicks are enabled, then disables them
    // until a runnable posted to the view re-enables them. A second tap in that window, on this or
    // any other debounced view, is dropped. The anonymous class captures target, which is why
    // unbind must clear these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click target passes itself as v, so one fragment method serves all 29 views and
        // must tell them apart by that view.
        target.onViewClicked(v);
      }
    });
    // Like the fields above, these counters and wallet texts are display-only and need no view*
    // field.
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.mTvNo, "field 'mTvNo'", TextView.class);
    target.mTvRecommendWallet = Utils.findRequiredViewAsType(source, R.id.mTvRecommendWallet, "field 'mTvRecommendWallet'", TextView.class);
    target.mTvPayrollWallet = Utils.findRequiredViewAsType(source, R.id.mTvPayrollWallet, "field 'mTvPayrollWallet'", TextView.class);
    target.mTvPrepayWallet = Utils.findRequiredViewAsType(source, R.id.mTvPrepayWallet, "field 'mTvPrepayWallet'", TextView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.mTvInviteCount, "field 'mTvInviteCount'", TextView.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.mTvCollectCount, "field 'mTvCollectCount'", TextView.class);
    target.mTvInterviewCompanyCount = Utils.findRequiredViewAsType(source, R.id.mTvInterviewCompanyCount, "field 'mTvInterviewCompanyCount'", TextView.class);

    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.mIvStar, "field 'mIvStar'", ImageView.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.mTvStar, "field 'mTvStar'", TextView.class);

    target.mTvLast_month_num = Utils.findRequiredViewAsType(source, R.id.mTvLast_month_num, "field 'mTvLast_month_num'", TextView.class);
    target.mTvMonth_num = Utils.findRequiredViewAsType(source, R.id.mTvMonth_num, "field 'mTvMonth_num'", TextView.class);

    // From here on each view is click-only. The description names just the method, the view is not
    // stored on the fragment, and only the binding's field keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.mIvQrCode, "method 'onViewClicked'");
    viewIvQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvSetting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayRecommend, "method 'onViewClicked'");
    viewLayRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLaySalary, "method 'onViewClicked'");
    viewLaySalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayAdvance, "method 'onViewClicked'");
    viewLayAdvance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTalents, "method 'onViewClicked'");
    viewTvTalents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mFly views are bound out of numeric order (5–8, then 1–4, then 9–15). The order only
    // affects which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.mFly5, "method 'onViewClicked'");
    viewFly5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly6, "method 'onViewClicked'");
    viewFly6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly7, "method 'onViewClicked'");
    viewFly7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly8, "method 'onViewClicked'");
    viewFly8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayWhoRead, "method 'onViewClicked'");
    viewLayWhoRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvMyPost, "method 'onViewClicked'");
    viewTvMyPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly1, "method 'onViewClicked'");
    viewFly1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly2, "method 'onViewClicked'");
    viewFly2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly3, "method 'onViewClicked'");
    viewFly3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly4, "method 'onViewClicked'");
    viewFly4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayDevelopment, "method 'onViewClicked'");
    viewLayDevelopment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayCollect, "method 'onViewClicked'");
    viewLayCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEdit, "method 'onViewClicked'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayPayroll, "method 'onViewClicked'");
    viewLayPayroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayWallet, "method 'onViewClicked'");
    viewLayWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly9, "method 'onViewClicked'");
    viewFly9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly10, "method 'onViewClicked'");
    viewFly10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly11, "method 'onViewClicked'");
    viewFly11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly12, "method 'onViewClicked'");
    viewFly12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly13, "method 'onViewClicked'");
    viewFly13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFly14, "method 'onViewClicked'");
    viewFly14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last click binding. Adding another clickable view needs a field above, a lookup
    // here with a listener, and a matching release in unbind, or the listener and its captured
    // fragment will outlive the unbind.
    view = Utils.findRequiredView(source, R.id.mFly15, "method 'onViewClicked'");
    viewFly15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound. target is read into a local before the check so the
   * rest of the method can work on it after this.target has been cleared.
   */
  @Override
  public void unbind() {
    MineCFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout it no longer shows.
    // Fragment code that touches them after unbind will see null.
    target.mTopView = null;
    target.mMessage1 = null;
    target.mMessage2 = null;
    target.mMessage3 = null;
    target.mMessage5 = null;
    target.mMessage6 = null;
    target.mMessage7 = null;
    target.mMessage8 = null;
    target.mMessage10 = null;
    target.mMessage11 = null;
    target.mMessage12 = null;
    target.mMessage13 = null;

    target.mTvBalance = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAuthentication = null;

    target.mTvNo = null;
    target.mTvRecommendWallet = null;
    target.mTvPayrollWallet = null;
    target.mTvPrepayWallet = null;
    target.mTvInviteCount = null;
    target.mTvCollectCount = null;
    target.mTvInterviewCompanyCount = null;

    target.mIvStar = null;
    target.mTvStar = null;

    target.mTvLast_month_num = null;
    target.mTvMonth_num = null;

    // For each click target, the listener is dropped first, which releases the captured fragment,
    // and then the binding's own reference. The field must still be set when the listener is
    // cleared, because it is the only handle to that view here.
    viewTvAuthentication.setOnClickListener(null);
    viewTvAuthentication = null;
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLayRecommend.setOnClickListener(null);
    viewLayRecommend = null;
    viewLaySalary.setOnClickListener(null);
    viewLaySalary = null;
    viewLayAdvance.setOnClickListener(null);
    viewLayAdvance = null;
    viewTvTalents.setOnClickListener(null);
    viewTvTalents = null;
    viewFly5.setOnClickListener(null);
    viewFly5 = null;
    viewFly6.setOnClickListener(null);
    viewFly6 = null;
    viewFly7.setOnClickListener(null);
    viewFly7 = null;
    viewFly8.setOnClickListener(null);
    viewFly8 = null;
    viewLayWhoRead.setOnClickListener(null);
    viewLayWhoRead = null;
    viewTvMyPost.setOnClickListener(null);
    viewTvMyPost = null;
    viewFly1.setOnClickListener(null);
    viewFly1 = null;
    viewFly2.setOnClickListener(null);
    viewFly2 = null;
    viewFly3.setOnClickListener(null);
    viewFly3 = null;
    viewFly4.setOnClickListener(null);
    viewFly4 = null;
    viewLayDevelopment.setOnClickListener(null);
    viewLayDevelopment = null;
    viewLayCollect.setOnClickListener(null);
    viewLayCollect = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewLayPayroll.setOnClickListener(null);
    viewLayPayroll = null;
    viewLayWallet.setOnClickListener(null);
    viewLayWallet = null;
    viewFly9.setOnClickListener(null);
    viewFly9 = null;
    viewFly10.setOnClickListener(null);
    viewFly10 = null;
    viewFly11.setOnClickListener(null);
    viewFly11 = null;
    viewFly12.setOnClickListener(null);
    viewFly12 = null;
    viewFly13.setOnClickListener(null);
    viewFly13 = null;
    viewFly14.setOnClickListener(null);
    viewFly14 = null;
    viewFly15.setOnClickListener(null);
    viewFly15 = null;
  }
}
