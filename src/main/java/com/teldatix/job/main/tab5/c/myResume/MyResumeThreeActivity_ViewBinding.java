/*
 * Butter Knife-style binder. The constructor finds each required view in the given root and stores
 * it on the activity's fields. Seven of those views get debouncing click listeners, and each
 * listener calls onViewClicked with the clicked view. unbind undoes this exactly once: it nulls
 * the activity's fields and removes the listeners, so the views no longer reference the activity.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Binds MyResumeThreeActivity's views and routes clicks on the section titles, their add links and
 * Save to onViewClicked.
 */
public class MyResumeThreeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private MyResumeThreeActivity target;

  /**
   * Kept only so unbind can remove the listener. Save and the three section titles have no field
   * on the activity, so these references are the only way to reach them.
   */
  private View viewBtnSave;

  private View viewTvWork;

  private View viewTvAddWork;

  private View viewTvEducation;

  private View viewTvAddEducation;

  private View viewTvCertificate;

  private View viewTvAddCertificate;

  public MyResumeThreeActivity_ViewBinding(MyResumeThreeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyResumeThreeActivity_ViewBinding(final MyResumeThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout change fails here instead of later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click method; the description names both uses, so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.mTvAddWork, "field 'mTvAddWork' and method 'onViewClicked'");
    target.mTvAddWork = Utils.castView(view, R.id.mTvAddWork, "field 'mTvAddWork'", TextView.class);
    viewTvAddWork = view;
    // The debouncing listener drops any bound click that comes before the main thread has
    // re-enabled clicks after the previous one, so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven views go to the same onViewClicked, so it has to branch on the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvAddEducation, "field 'mTvAddEducation' and method 'onViewClicked'");
    target.mTvAddEducation = Utils.castView(view, R.id.mTvAddEducation, "field 'mTvAddEducation'", TextView.class);
    viewTvAddEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvAddCertificate, "field 'mTvAddCertificate' and method 'onViewClicked'");
    target.mTvAddCertificate = Utils.castView(view, R.id.mTvAddCertificate, "field 'mTvAddCertificate'", TextView.class);
    viewTvAddCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView3, "field 'mRecyclerView3'", RecyclerView.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.mEtDescribe, "field 'mEtDescribe'", EditText.class);
    // Save is found but not cast or stored on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.mBtnSave, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWork, "method 'onViewClicked'");
    viewTvWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEducation, "method 'onViewClicked'");
    viewTvEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCertificate, "method 'onViewClicked'");
    viewTvCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyResumeThreeActivity target = this.target;
    // A second unbind fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are nulled on the activity so they cannot be reached from it after unbinding.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvAddWork = null;
    target.mRecyclerView1 = null;
    target.mTvAddEducation = null;
    target.mRecyclerView2 = null;
    target.mTvAddCertificate = null;
    target.mRecyclerView3 = null;
    target.mEtDescribe = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvWork.setOnClickListener(null);
    viewTvWork = null;
    viewTvAddWork.setOnClickListener(null);
    viewTvAddWork = null;
    viewTvEducation.setOnClickListener(null);
    viewTvEducation = null;
    viewTvAddEducation.setOnClickListener(null);
    viewTvAddEducation = null;
    viewTvCertificate.setOnClickListener(null);
    viewTvCertificate = null;
    viewTvAddCertificate.setOnClickListener(null);
    viewTvAddCertificate = null;
  }
}
