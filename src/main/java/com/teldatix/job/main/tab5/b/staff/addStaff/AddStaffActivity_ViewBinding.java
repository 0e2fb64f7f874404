/*
 * Connects an AddStaffActivity to the views of its layout. The constructor looks up each required
 * view by id under a root view and stores it in the activity's matching field. For the eight
 * tappable views (post picker, nation, birthday, the two card-side labels, the two card-side
 * images and the confirm button), it also keeps the view here and sends its clicks to the
 * activity's single onViewClicked handler. unbind reverses this: it clears every activity field,
 * removes every listener it set, and may run only once per binding.
 */
package com.teldatix.job.main.tab5.b.staff.addStaff;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class AddStaffActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddStaffActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind can remove those listeners.
   * Views bound only as fields are not kept.
   */
  private View viewTvSelectPost;

  private View viewEtNation;

  private View viewTvBirthday;

  private View viewTvFront;

  private View viewTvVerso;

  private View viewIvFront;

  private View viewIvVerso;

  private View viewBtnSure;

  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    // Uses the window's decor view as the root, so every id below must be found somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order listed. A required id that is absent, or a view of the wrong class,
   * stops binding with an exception that carries the quoted field description, so the layout and
   * these fields must change together.
   */
  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLaySelectPost = Utils.findRequiredViewAsType(source, R.id.mLaySelectPost, "field 'mLaySelectPost'", LinearLayout.class);
    // Each clickable view is found once as a plain View and then cast, so the same reference
    // serves both the field and the listener registration.
    view = Utils.findRequiredView(source, R.id.mTvSelectPost, "field 'mTvSelectPost' and method 'onViewClicked'");
    target.mTvSelectPost = Utils.castView(view, R.id.mTvSelectPost, "field 'mTvSelectPost'", TextView.class);
    viewTvSelectPost = view;
    // The debouncing listener drops taps that follow too quickly. Every handler passes the clicked
    // view, so onViewClicked must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtDepartment = Utils.findRequiredViewAsType(source, R.id.mEtDepartment, "field 'mEtDepartment'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mRGSex = Utils.findRequiredViewAsType(source, R.id.mRGSex, "field 'mRGSex'", RadioGroup.class);
    target.mRBtnMan = Utils.findRequiredViewAsType(source, R.id.mRBtnMan, "field 'mRBtnMan'", RadioButton.class);
    target.mRBtnWomen = Utils.findRequiredViewAsType(source, R.id.mRBtnWomen, "field 'mRBtnWomen'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.mEtNation, "field 'mEtNation' and method 'onViewClicked'");
    // mEtNation is bound as a TextView, not an EditText, and is clickable like the picker fields.
    target.mEtNation = Utils.castView(view, R.id.mEtNation, "field 'mEtNation'", TextView.class);
    viewEtNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvBirthday, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.mTvBirthday, "field 'mTvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.mEtIdCard, "field 'mEtIdCard'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
    target.mEtDate = Utils.findRequiredViewAsType(source, R.id.mEtDate, "field 'mEtDate'", EditText.class);
    target.mEtIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.mEtIssuingAuthority, "field 'mEtIssuingAuthority'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvFront, "field 'mTvFront' and method 'onViewClicked'");
    target.mTvFront = Utils.castView(view, R.id.mTvFront, "field 'mTvFront'", TextView.class);
    viewTvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvVerso, "field 'mTvVerso' and method 'onViewClicked'");
    target.mTvVerso = Utils.castView(view, R.id.mTvVerso, "field 'mTvVerso'", TextView.class);
    viewTvVerso = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image views for the two card sides are clickable, as are the text labels above them, and
    // both pairs reach the same handler.
    view = Utils.findRequiredView(source, R.id.mIvFront, "field 'mIvFront' and method 'onViewClicked'");
    target.mIvFront = Utils.castView(view, R.id.mIvFront, "field 'mIvFront'", ImageView.class);
    viewIvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvVerso, "field 'mIvVerso' and method 'onViewClicked'");
    target.mIvVerso = Utils.castView(view, R.id.mIvVerso, "field 'mIvVerso'", ImageView.class);
    viewIvVerso = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.mBtnSure, "field 'mBtnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // null out the activity's fields.
    AddStaffActivity target = this.target;
    // A second call finds target already null and throws, rather than running again without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mLaySelectPost = null;
    target.mTvSelectPost = null;
    target.mEtDepartment = null;
    target.mEtPhone = null;
    target.mEtName = null;
    target.mRGSex = null;
    target.mRBtnMan = null;
    target.mRBtnWomen = null;
    target.mEtNation = null;
    target.mTvBirthday = null;
    target.mEtIdCard = null;
    target.mEtAddress = null;
    target.mEtDate = null;
    target.mEtIssuingAuthority = null;
    target.mTvFront = null;
    target.mTvVerso = null;
    target.mIvFront = null;
    target.mIvVerso = null;
    target.mBtnSure = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and the stored view is then dropped too.
    viewTvSelectPost.setOnClickListener(null);
    viewTvSelectPost = null;
    viewEtNation.setOnClickListener(null);
    viewEtNation = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvFront.setOnClickListener(null);
    viewTvFront = null;
    viewTvVerso.setOnClickListener(null);
    viewTvVerso = null;
    viewIvFront.setOnClickListener(null);
    viewIvFront = null;
    viewIvVerso.setOnClickListener(null);
    viewIvVerso = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
