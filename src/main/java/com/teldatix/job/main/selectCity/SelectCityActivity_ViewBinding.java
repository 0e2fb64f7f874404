/*
 * Links the activity's view fields to its layout. The constructor looks up each view by id in the
 * given root (by default the window's decor view), requires it to be present and of the field's
 * type, and assigns it to the target. unbind clears every field and the stored target.
 */
package com.teldatix.job.main.selectCity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.main.selectCity.view.SideIndexBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType fails, naming the field in its message, if a view is missing or
   * has the wrong type, so the layout must contain all seven ids.
   */
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.mIvClear, "field 'mIvClear'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOverlay = Utils.findRequiredViewAsType(source, R.id.mTvOverlay, "field 'mTvOverlay'", TextView.class);
    target.mSideIndexBar = Utils.findRequiredViewAsType(source, R.id.mSideIndexBar, "field 'mSideIndexBar'", SideIndexBar.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.mLayEmpty, "field 'mLayEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mRecyclerView = null;
    target.mTvOverlay = null;
    target.mSideIndexBar = null;
    target.mLayEmpty = null;
  }
}
