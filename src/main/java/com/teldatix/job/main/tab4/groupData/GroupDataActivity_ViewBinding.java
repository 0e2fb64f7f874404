/*
 * Attaches GroupDataActivity's views and clicks, and detaches them in unbind. The constructor
 * looks up each view by id in the given source and writes it to the activity's field. For the
 * sixteen clickable views it also keeps the view in a field of its own and sets a
 * DebouncingOnClickListener that passes the view to target.onViewClicked. unbind first nulls the
 * activity's fields and then removes those listeners, and it can run only once per instance.
 */
package com.teldatix.job.main.tab4.groupData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class GroupDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and checks it to detect a second call.
   */
  private GroupDataActivity target;

  /**
   * Each of these sixteen fields holds a clickable view only so unbind can remove its listener.
   * They live here because the activity's fields are nulled first, and because the address, notice
   * and member views have no activity field at all.
   */
  private View ivRightView;

  private View ivCoverView;

  private View layIntroView;

  private View layNickNameView;

  private View layChattingRecordsView;

  private View layManageView;

  private View tvJoinView;

  private View tvGroupNameView;

  private View layDialogView;

  private View tvReportView;

  private View tvEditView;

  private View tvCancelView;

  private View layInviteView;

  private View layAddressView;

  private View layGroupNoticeView;

  private View layGroupMemberView;

  @UiThread
  public GroupDataActivity_ViewBinding(GroupDataActivity target) {
    // Binds against the activity's decor view, so every id must be somewhere in the window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDataActivity_ViewBinding(final GroupDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is not
    // found or the view is of another class. A layout change that drops or retypes a view
    // therefore fails here, at bind time.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.mIvBg, "field 'mIvBg'", ImageView.class);
    // mTopView is kept as a plain View, with no cast.
    target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // One local is reused for every clickable lookup; the member fields below keep each result
    // past this constructor.
    View view;
    // Clickable views are found first and cast in a separate step, so one lookup serves both the
    // field and the listener. The description names both, so an error message mentions each.
    view = Utils.findRequiredView(source, R.id.mIvRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    ivRightView = view;
    // Every listener forwards to the same onViewClicked with the clicked view, so that method must
    // tell the views apart, for example by id. ButterKnife's debouncing listener drops clicks that
    // arrive before it re-enables itself on the main thread, so a fast double tap calls it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The cover image is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.mIvCover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = Utils.castView(view, R.id.mIvCover, "field 'mIvCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are only looked up here; no listener is attached to either.
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewType, "field 'mRecyclerViewType'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.mTvIntro, "field 'mTvIntro'", TextView.class);
    // The intro row is clickable, while mTvIntro, bound just above it, is not.
    view = Utils.findRequiredView(source, R.id.mLayIntro, "field 'mLayIntro' and method 'onViewClicked'");
    target.mLayIntro = Utils.castView(view, R.id.mLayIntro, "field 'mLayIntro'", LinearLayout.class);
    layIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the nickname row: the text view is a plain lookup and its row takes the
    // clicks.
    target.mTvMyNickName = Utils.findRequiredViewAsType(source, R.id.mTvMyNickName, "field 'mTvMyNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayNickName, "field 'mLayNickName' and method 'onViewClicked'");
    target.mLayNickName = Utils.castView(view, R.id.mLayNickName, "field 'mLayNickName'", LinearLayout.class);
    layNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three CheckBoxes get no listener here, so their state changes never reach onViewClicked
    // through this binding.
    target.mCbMessageFree = Utils.findRequiredViewAsType(source, R.id.mCbMessageFree, "field 'mCbMessageFree'", CheckBox.class);
    target.mCbTop = Utils.findRequiredViewAsType(source, R.id.mCbTop, "field 'mCbTop'", CheckBox.class);
    target.mCbShowNickName = Utils.findRequiredViewAsType(source, R.id.mCbShowNickName, "field 'mCbShowNickName'", CheckBox.class);
    target.mLaySetting = Utils.findRequiredViewAsType(source, R.id.mLaySetting, "field 'mLaySetting'", LinearLayout.class);
    // mLayChattingRecords and mLayManage are bound the same way, each with its own stored view.
    view = Utils.findRequiredView(source, R.id.mLayChattingRecords, "field 'mLayChattingRecords' and method 'onViewClicked'");
    target.mLayChattingRecords = Utils.castView(view, R.id.mLayChattingRecords, "field 'mLayChattingRecords'", LinearLayout.class);
    layChattingRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayManage, "field 'mLayManage' and method 'onViewClicked'");
    target.mLayManage = Utils.castView(view, R.id.mLayManage, "field 'mLayManage'", LinearLayout.class);
    layManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewTeamManage is another uncast View.
    target.mViewTeamManage = Utils.findRequiredView(source, R.id.mViewTeamManage, "field 'mViewTeamManage'");
    // mLayNoJoin and mLayIsJoin are only looked up; mTvJoin below is the clickable one.
    target.mLayNoJoin = Utils.findRequiredViewAsType(source, R.id.mLayNoJoin, "field 'mLayNoJoin'", LinearLayout.class);
    target.mLayIsJoin = Utils.findRequiredViewAsType(source, R.id.mLayIsJoin, "field 'mLayIsJoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvJoin, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.mTvJoin, "field 'mTvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvGroupNums, mTvAddress1 and mTvIntro1 are plain lookups with no listener.
    target.mTvGroupNums = Utils.findRequiredViewAsType(source, R.id.mTvGroupNums, "field 'mTvGroupNums'", TextView.class);
    target.mTvAddress1 = Utils.findRequiredViewAsType(source, R.id.mTvAddress1, "field 'mTvAddress1'", TextView.class);
    target.mTvIntro1 = Utils.findRequiredViewAsType(source, R.id.mTvIntro1, "field 'mTvIntro1'", TextView.class);
    // mTvGroupName is a TextView that is also a click target.
    view = Utils.findRequiredView(source, R.id.mTvGroupName, "field 'mTvGroupName' and method 'onViewClicked'");
    target.mTvGroupName = Utils.castView(view, R.id.mTvGroupName, "field 'mTvGroupName'", TextView.class);
    tvGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvNums and mTvAddress are plain lookups.
    target.mTvNums = Utils.findRequiredViewAsType(source, R.id.mTvNums, "field 'mTvNums'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
    // mLayDialog, mTvReport, mTvEdit and mTvCancel each get an activity field, a stored view and
    // the shared listener.
    view = Utils.findRequiredView(source, R.id.mLayDialog, "field 'mLayDialog' and method 'onViewClicked'");
    target.mLayDialog = Utils.castView(view, R.id.mLayDialog, "field 'mLayDialog'", LinearLayout.class);
    layDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvReport, "field 'mTvReport' and method 'onViewClicked'");
    target.mTvReport = Utils.castView(view, R.id.mTvReport, "field 'mTvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEdit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.mTvEdit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLayInvite is the last view that is both an activity field and a click target.
    view = Utils.findRequiredView(source, R.id.mLayInvite, "field 'mLayInvite' and method 'onViewClicked'");
    target.mLayInvite = Utils.castView(view, R.id.mLayInvite, "field 'mLayInvite'", LinearLayout.class);
    layInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLayAddress, mLayGroupNotice and mLayGroupMember are found only to attach the listener. The
    // activity has no field for them, so the description names just the method, and the only
    // reference lives in this binding.
    view = Utils.findRequiredView(source, R.id.mLayAddress, "method 'onViewClicked'");
    layAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only, like the address row.
    view = Utils.findRequiredView(source, R.id.mLayGroupNotice, "method 'onViewClicked'");
    layGroupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener-only view; after it, all sixteen click targets forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mLayGroupMember, "method 'onViewClicked'");
    layGroupMemberView = view;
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
    GroupDataActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-three bound fields are set to null, so the activity keeps no reference to any
    // view from this binding.
    target.mIvBg = null;
    target.mTopView = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mToolbar = null;
    target.mIvCover = null;
    target.mRecyclerViewType = null;
    target.mRecyclerView = null;
    target.mTvIntro = null;
    target.mLayIntro = null;
    target.mTvMyNickName = null;
    target.mLayNickName = null;
    target.mCbMessageFree = null;
    target.mCbTop = null;
    target.mCbShowNickName = null;
    target.mLaySetting = null;
    target.mLayChattingRecords = null;
    target.mLayManage = null;
    target.mViewTeamManage = null;
    target.mLayNoJoin = null;
    target.mLayIsJoin = null;
    target.mTvJoin = null;
    target.mTvGroupNums = null;
    target.mTvAddress1 = null;
    target.mTvIntro1 = null;
    target.mTvGroupName = null;
    target.mTvNums = null;
    target.mTvAddress = null;
    target.mLayDialog = null;
    target.mTvReport = null;
    target.mTvEdit = null;
    target.mTvCancel = null;
    target.mLayInvite = null;

    // Listeners are removed through this object's own references, because the activity's fields
    // are now null and three of the views never had one. Each reference is dropped after its
    // listener is removed.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    layIntroView.setOnClickListener(null);
    layIntroView = null;
    layNickNameView.setOnClickListener(null);
    layNickNameView = null;
    layChattingRecordsView.setOnClickListener(null);
    layChattingRecordsView = null;
    layManageView.setOnClickListener(null);
    layManageView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvGroupNameView.setOnClickListener(null);
    tvGroupNameView = null;
    layDialogView.setOnClickListener(null);
    layDialogView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    layInviteView.setOnClickListener(null);
    layInviteView = null;
    layAddressView.setOnClickListener(null);
    layAddressView = null;
    layGroupNoticeView.setOnClickListener(null);
    layGroupNoticeView = null;
    // After this last step the binding refers to no view and no activity, and it cannot be unbound
    // again.
    layGroupMemberView.setOnClickListener(null);
    layGroupMemberView = null;
  }
}
