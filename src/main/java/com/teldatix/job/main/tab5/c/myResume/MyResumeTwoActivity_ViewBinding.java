/*
 * Butter Knife-style binder for the second resume screen. It pulls every required view from the
 * root onto the activity and hooks nine views to onViewClicked through debouncing listeners. It
 * also keeps its own reference to each clickable view, so unbind can detach that view's listener.
 * unbind may run only once: it nulls the twelve activity fields and then clears the nine
 * listeners.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Binds MyResumeTwoActivity's views and routes clicks on the expectation fields, the post and skill
 * add/delete links and Next to onViewClicked.
 */
public class MyResumeTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to reject a second call.
   */
  private MyResumeTwoActivity target;

  /**
   * Next has no activity field, so this is the only reference unbind can use to clear its
   * listener.
   */
  private View viewBtnNext;

  private View viewTvDelPost;

  private View viewTvAddPost;

  private View viewTvDelSkill;

  private View viewTvAddSkill;

  private View viewTvExpect;

  private View viewTvExpectStreet;

  private View viewTvExpectSalaryType;

  private View viewTvExpectSalary;

  public MyResumeTwoActivity_ViewBinding(MyResumeTwoActivity target) {
    // Roots the lookup at the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MyResumeTwoActivity_ViewBinding(final MyResumeTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // Each clickable view is found once, cast for the field and saved in a private reference. If
    // the view is missing or is not a TextView, construction throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.mTvExpect, "field 'mTvExpect' and method 'onViewClicked'");
    target.mTvExpect = Utils.castView(view, R.id.mTvExpect, "field 'mTvExpect'", TextView.class);
    viewTvExpect = view;
    // The debouncing listener drops a click that lands before the main thread has re-enabled
    // clicks after the last one, so one double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvExpectStreet, "field 'mTvExpectStreet' and method 'onViewClicked'");
    target.mTvExpectStreet = Utils.castView(view, R.id.mTvExpectStreet, "field 'mTvExpectStreet'", TextView.class);
    viewTvExpectStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvExpectSalaryType, "field 'mTvExpectSalaryType' and method 'onViewClicked'");
    target.mTvExpectSalaryType = Utils.castView(view, R.id.mTvExpectSalaryType, "field 'mTvExpectSalaryType'", TextView.class);
    viewTvExpectSalaryType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvExpectSalary, "field 'mTvExpectSalary' and method 'onViewClicked'");
    target.mTvExpectSalary = Utils.castView(view, R.id.mTvExpectSalary, "field 'mTvExpectSalary'", TextView.class);
    viewTvExpectSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete and add links for posts and skills are stored on the activity as well as clicked,
    // unlike Next.
    view = Utils.findRequiredView(source, R.id.mTvDelPost, "field 'mTvDelPost' and method 'onViewClicked'");
    target.mTvDelPost = Utils.castView(view, R.id.mTvDelPost, "field 'mTvDelPost'", TextView.class);
    viewTvDelPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAddPost, "field 'mTvAddPost' and method 'onViewClicked'");
    target.mTvAddPost = Utils.castView(view, R.id.mTvAddPost, "field 'mTvAddPost'", TextView.class);
    viewTvAddPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a LinearLayout with no click handler; a view of any other type makes construction
    // throw.
    target.mLayPost = Utils.findRequiredViewAsType(source, R.id.mLayPost, "field 'mLayPost'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvDelSkill, "field 'mTvDelSkill' and method 'onViewClicked'");
    target.mTvDelSkill = Utils.castView(view, R.id.mTvDelSkill, "field 'mTvDelSkill'", TextView.class);
    viewTvDelSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAddSkill, "field 'mTvAddSkill' and method 'onViewClicked'");
    target.mTvAddSkill = Utils.castView(view, R.id.mTvAddSkill, "field 'mTvAddSkill'", TextView.class);
    viewTvAddSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLaySkill = Utils.findRequiredViewAsType(source, R.id.mLaySkill, "field 'mLaySkill'", LinearLayout.class);
    // Next is looked up by id only; its description names just the method because no field
    // receives it.
    view = Utils.findRequiredView(source, R.id.mBtnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so one handler must tell all nine sources apart.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyResumeTwoActivity target = this.target;
    // Throws on a second call. target is copied to a local first, so the null check and the
    // clearing both use that one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before the listeners; after this every bound view field on the
    // activity is null and must not be used.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvExpect = null;
    target.mTvExpectStreet = null;
    target.mTvExpectSalaryType = null;
    target.mTvExpectSalary = null;
    target.mTvDelPost = null;
    target.mTvAddPost = null;
    target.mLayPost = null;
    target.mTvDelSkill = null;
    target.mTvAddSkill = null;
    target.mLaySkill = null;

    // Each saved view drops its listener and is then forgotten, so neither the binder nor the
    // views keep the activity alive.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvDelPost.setOnClickListener(null);
    viewTvDelPost = null;
    viewTvAddPost.setOnClickListener(null);
    viewTvAddPost = null;
    viewTvDelSkill.setOnClickListener(null);
    viewTvDelSkill = null;
    viewTvAddSkill.setOnClickListener(null);
    viewTvAddSkill = null;
    viewTvExpect.setOnClickListener(null);
    viewTvExpect = null;
    viewTvExpectStreet.setOnClickListener(null);
    viewTvExpectStreet = null;
    viewTvExpectSalaryType.setOnClickListener(null);
    viewTvExpectSalaryType = null;
    viewTvExpectSalary.setOnClickListener(null);
    viewTvExpectSalary = null;
  }
}
