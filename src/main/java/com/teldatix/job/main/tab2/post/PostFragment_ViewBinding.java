/*
 * Binds the job list screen's views into PostFragment fields and sends clicks on five views to the
 * fragment's onViewClicked. Each clickable view is also kept in its own field so unbind can detach
 * its listener. unbind clears the fragment's fields and the listeners, and may run only once.
 */
package com.teldatix.job.main.tab2.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  /**
   * Clickable views held only so unbind can remove their listeners; the view in mSelectCityView is
   * also bound to mTvSelectCity.
   */
  private View mSelectCityView;
  private View mLayPostView;
  private View mLayAreaView;
  private View mLaySortView;
  private View mLayMoreView;

  @UiThread
  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // mTvSelectCity is both a bound field and a click source, so it is looked up once, cast, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.mTvSelectCity, "field 'mTvSelectCity' and method 'onViewClicked'");
    target.mTvSelectCity = Utils.castView(view, R.id.mTvSelectCity, "field 'mTvSelectCity'", TextView.class);
    mSelectCityView = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the current click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, which tells them apart by v.
        target.onViewClicked(v);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.mTvPost, "field 'mTvPost'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.mTvMore, "field 'mTvMore'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.mTvSort, "field 'mTvSort'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The four layout containers only take clicks; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.mLayPost, "method 'onViewClicked'");
    mLayPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayArea, "method 'onViewClicked'");
    mLayAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLaySort, "method 'onViewClicked'");
    mLaySortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayMore, "method 'onViewClicked'");
    mLayMoreView = view;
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
    PostFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvSelectCity = null;
    target.mEtSearch = null;
    target.mTvPost = null;
    target.mTvArea = null;
    target.mTvMore = null;
    target.mTvSort = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners means these views no longer keep the fragment reachable through the
    // captured target.
    mSelectCityView.setOnClickListener(null);
    mSelectCityView = null;
    mLayPostView.setOnClickListener(null);
    mLayPostView = null;
    mLayAreaView.setOnClickListener(null);
    mLayAreaView = null;
    mLaySortView.setOnClickListener(null);
    mLaySortView = null;
    mLayMoreView.setOnClickListener(null);
    mLayMoreView = null;
  }
}
