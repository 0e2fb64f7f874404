/*
 * Binds the group chat activity's views to its fields and wires click handling in the Butter Knife
 * style. The constructor looks up each id in the source view, casts it into the target field, and
 * for clickable ids keeps the view in a private field and attaches a debouncing listener that
 * calls onViewClicked. unbind reverses this: it clears the target's fields, removes the listeners
 * and drops the kept views, and it may run only once.
 */
package com.teldatix.job.main.tab4.chat.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.voice.AudioRecordButton;
import com.teldatix.job.widget.AtEditText;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  /**
   * Views given a click listener are kept in these fields so unbind can detach the listeners;
   * mIvEmoji, mTvPicture, mTvPhoto and mTvLocation have no target field, so these references are
   * the only handle to them.
   */
  private View ivRightView;

  private View ivVoiceView;

  private View ivMoreView;

  private View btnSendView;

  private View ivEmojiView;

  private View tvPictureView;

  private View tvPhotoView;

  private View tvLocationView;

  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // window; the content view must already be set, since each required lookup throws when its id
    // is absent.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown if the id is missing or has
    // the wrong type; fields set before such a failure stay set.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    View view;
    // view is reused for every clickable id: found once, cast into its field, stored for unbind,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.mIvRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    ivRightView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession; all clickable
    // views share the single onViewClicked handler, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutMessage = Utils.findRequiredViewAsType(source, R.id.mLayoutMessage, "field 'mLayoutMessage'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.mTvTips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvVoice, "field 'mIvVoice' and method 'onViewClicked'");
    target.mIvVoice = Utils.castView(view, R.id.mIvVoice, "field 'mIvVoice'", ImageButton.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAudioRecordButton = Utils.findRequiredViewAsType(source, R.id.mAudioRecordButton, "field 'mAudioRecordButton'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.mIvMore, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.mIvMore, "field 'mIvMore'", ImageButton.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSend, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.mBtnSend, "field 'mBtnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtChatContent = Utils.findRequiredViewAsType(source, R.id.mEtChatContent, "field 'mEtChatContent'", AtEditText.class);
    target.mLayChatMore = Utils.findRequiredViewAsType(source, R.id.mLayChatMore, "field 'mLayChatMore'", LinearLayout.class);
    target.mLayEmoji = Utils.findRequiredViewAsType(source, R.id.mLayEmoji, "field 'mLayEmoji'", LinearLayout.class);
    // mViewVideo is bound as a plain View, so no cast is made.
    target.mViewVideo = Utils.findRequiredView(source, R.id.mViewVideo, "field 'mViewVideo'");
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.mTvVideo, "field 'mTvVideo'", TextView.class);
    target.mLayStatus = Utils.findRequiredViewAsType(source, R.id.mLayStatus, "field 'mLayStatus'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.mLayBottom, "field 'mLayBottom'", LinearLayout.class);
    // These four views are only wired for clicks; no target field holds them.
    view = Utils.findRequiredView(source, R.id.mIvEmoji, "method 'onViewClicked'");
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPicture, "method 'onViewClicked'");
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPhoto, "method 'onViewClicked'");
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLocation, "method 'onViewClicked'");
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so the guard above rejects any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.mToolbar = null;
    target.mLayoutMessage = null;
    target.mTvTips = null;
    target.mIvVoice = null;
    target.mAudioRecordButton = null;
    target.mIvMore = null;
    target.mBtnSend = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtChatContent = null;
    target.mLayChatMore = null;
    target.mLayEmoji = null;
    target.mViewVideo = null;
    target.mTvVideo = null;
    target.mLayStatus = null;
    target.mTvStatus = null;
    target.mLayBottom = null;

    // Removing the listeners stops the views from referring back to the activity through the
    // anonymous handlers.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    tvPictureView.setOnClickListener(null);
    tvPictureView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
