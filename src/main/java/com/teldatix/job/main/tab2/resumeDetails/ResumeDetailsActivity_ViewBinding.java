/*
 * Binds the resume details screen's widgets to fields of ResumeDetailsActivity and routes clicks
 * on ten views to its one onViewClicked(View) handler. The constructor finds each view under the
 * given root and casts it where the activity has a field for it. It also keeps each clickable view
 * in a field of its own, so unbind can detach that view's listener later. unbind clears the
 * activity's fields and the listeners, and may run only once; a second call throws.
 */
package com.teldatix.job.main.tab2.resumeDetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class ResumeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ResumeDetailsActivity target;

  /**
   * Each of these clickable views is kept only so that unbind can remove its listener; each is set
   * once in the constructor.
   */
  private View view2131297187;

  private View view2131297188;

  private View view2131296972;

  private View view2131297163;

  private View view2131297129;

  private View view2131296966;

  private View view2131297000;

  private View view2131297058;

  private View view2131296626;

  private View view2131297190;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout; the content view must already be set, or the required lookups throw.
   */
  public ResumeDetailsActivity_ViewBinding(ResumeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws IllegalStateException naming the field or method
   * from the quoted description if the id is absent, and the cast variants also throw when the
   * view is of another type.
   */
  public ResumeDetailsActivity_ViewBinding(final ResumeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mPopupWindow = Utils.findRequiredViewAsType(source, R.id.mPopupWindow, "field 'mPopupWindow'", RelativeLayout.class);
    // mTvSelectPost both fills a field and takes a click, so the view is found once, cast for the
    // field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.mTvSelectPost, "field 'mTvSelectPost' and method 'onViewClicked'");
    target.mTvSelectPost = Utils.castView(view, R.id.mTvSelectPost, "field 'mTvSelectPost'", TextView.class);
    view2131297187 = view;
    // Debouncing drops a click that comes before the library re-enables clicks, so a fast double
    // tap calls onViewClicked once; the activity gets the clicked view as v, which is its only way
    // to tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSelectTime, "field 'mTvSelectTime' and method 'onViewClicked'");
    target.mTvSelectTime = Utils.castView(view, R.id.mTvSelectTime, "field 'mTvSelectTime'", TextView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    // The clickable views from here on have no field in the activity, so only the listener is
    // bound and no cast is done.
    view = Utils.findRequiredView(source, R.id.mTvComplaint, "method 'onViewClicked'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRemarks, "method 'onViewClicked'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPhone, "method 'onViewClicked'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCommunication, "method 'onViewClicked'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvDownResume, "method 'onViewClicked'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvInvite, "method 'onViewClicked'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onViewClicked'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSend, "method 'onViewClicked'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the clearing below still reaches the
    // activity.
    ResumeDetailsActivity target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it holds no stale views after unbind.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mWebView = null;
    target.mPopupWindow = null;
    target.mTvSelectPost = null;
    target.mTvSelectTime = null;
    target.mEtAddress = null;
    target.mEtName = null;
    target.mEtPhone = null;

    // Removing each listener drops the anonymous class, which holds target, so the view no longer
    // keeps the activity reachable.
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
  }
}
