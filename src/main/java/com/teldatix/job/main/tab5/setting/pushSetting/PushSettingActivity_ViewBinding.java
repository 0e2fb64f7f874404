/*
 * Binds PushSettingActivity's views with butterknife. The constructor looks up the toolbar, the
 * title, the scope and category windows, the five scope buttons, the distance field and the three
 * lists by id. It stores each in the activity's package-visible field of the same name. unbind()
 * clears the same fields and may run only once.
 */
package com.teldatix.job.main.tab5.setting.pushSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  @UiThread
  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout ids
    // and field types must match.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRlyWindow = Utils.findRequiredViewAsType(source, R.id.mRlyWindow, "field 'mRlyWindow'", RelativeLayout.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.mTv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.mTv2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.mTv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.mTv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.mTv5, "field 'mTv5'", TextView.class);
    target.mEtWindow = Utils.findRequiredViewAsType(source, R.id.mEtWindow, "field 'mEtWindow'", EditText.class);
    target.mRlyPostWindow = Utils.findRequiredViewAsType(source, R.id.mRlyPostWindow, "field 'mRlyPostWindow'", RelativeLayout.class);
    target.root_listview = Utils.findRequiredViewAsType(source, R.id.root_listview, "field 'root_listview'", RecyclerView.class);
    target.sub_listview = Utils.findRequiredViewAsType(source, R.id.sub_listview, "field 'sub_listview'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so callbacks that run later must not use
    // them.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mRlyWindow = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mEtWindow = null;
    target.mRlyPostWindow = null;
    target.root_listview = null;
    target.sub_listview = null;
    target.mRecyclerView = null;
  }
}
