/*
 * Binds GeneralizeActivity's title, confirm text, toolbar, recycler view, refresh layout and
 * search field from a view tree, and routes confirm taps to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view. unbind nulls the fields, removes the
 * confirm listener and throws IllegalStateException if called twice.
 */
package com.teldatix.job.main.tab5.b.generalize;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class GeneralizeActivity_ViewBinding implements Unbinder {
  private GeneralizeActivity target;

  /**
   * Held so unbind can detach the click listener from the confirm view.
   */
  private View mTvConfirmView;

  public GeneralizeActivity_ViewBinding(GeneralizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralizeActivity_ViewBinding(final GeneralizeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // The confirm view is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // Taps pass through a debouncing listener, which filters rapid repeats, before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // Each lookup throws if the id is missing or the view has another class.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    GeneralizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mEtSearch = null;

    // The listener is removed so the view no longer calls back into the activity.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
