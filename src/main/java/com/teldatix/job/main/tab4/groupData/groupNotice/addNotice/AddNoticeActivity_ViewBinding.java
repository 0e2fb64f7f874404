package com.teldatix.job.main.tab4.groupData.groupNotice.addNotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Binds AddNoticeActivity's views by id into its fields and routes clicks on mTvFinish to
 * onViewClicked; unbind undoes both and may run only once.
 */
public class AddNoticeActivity_ViewBinding implements Unbinder {
  private AddNoticeActivity target;

  private View mTvFinish;

  @UiThread
  public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoticeActivity_ViewBinding(final AddNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtContents = Utils.findRequiredViewAsType(source, R.id.mEtContents, "field 'mEtContents'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvFinish, "method 'onViewClicked'");
    mTvFinish = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not send the notice twice.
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
    AddNoticeActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mEtContents = null;

    mTvFinish.setOnClickListener(null);
    mTvFinish = null;
  }
}
