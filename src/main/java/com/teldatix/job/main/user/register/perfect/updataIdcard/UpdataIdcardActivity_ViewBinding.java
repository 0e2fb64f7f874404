/*
 * Connects the activity's views and click handling. The constructor looks up each view by id under
 * the source view, stores it in the matching activity field, and attaches a debouncing click
 * listener that forwards to onViewClicked. unbind clears those fields and listeners, and a second
 * call to unbind throws.
 */
package com.teldatix.job.main.user.register.perfect.updataIdcard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class UpdataIdcardActivity_ViewBinding implements Unbinder {
  private UpdataIdcardActivity target;

  private View idCardPicView;

  private View idCardPic1View;

  private View idCardPic2View;

  private View saveView;

  public UpdataIdcardActivity_ViewBinding(UpdataIdcardActivity target) {
    // The window's decor view is used as the root, so every id has to exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataIdcardActivity_ViewBinding(final UpdataIdcardActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing or has the wrong view type, so a layout
    // change that drops one of these views fails here rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvIdCardPic, "field 'mIvIdCardPic' and method 'onViewClicked'");
    target.mIvIdCardPic = Utils.castView(view, R.id.mIvIdCardPic, "field 'mIvIdCardPic'", ImageView.class);
    idCardPicView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run the permission
    // check or the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvIdCardPic1, "field 'mIvIdCardPic1' and method 'onViewClicked'");
    target.mIvIdCardPic1 = Utils.castView(view, R.id.mIvIdCardPic1, "field 'mIvIdCardPic1'", ImageView.class);
    idCardPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvIdCardPic2, "field 'mIvIdCardPic2' and method 'onViewClicked'");
    target.mIvIdCardPic2 = Utils.castView(view, R.id.mIvIdCardPic2, "field 'mIvIdCardPic2'", ImageView.class);
    idCardPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The save button has no activity field, so it is kept only here, so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.mBtnSave, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataIdcardActivity target = this.target;
    // target is cleared first, and a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvIdCardPic = null;
    target.mIvIdCardPic1 = null;
    target.mIvIdCardPic2 = null;

    // The listeners are detached as well as dropped, because they capture the activity and would
    // otherwise keep it reachable from the views.
    idCardPicView.setOnClickListener(null);
    idCardPicView = null;
    idCardPic1View.setOnClickListener(null);
    idCardPic1View = null;
    idCardPic2View.setOnClickListener(null);
    idCardPic2View = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
