/*
 * Connects FriendChatActivity's fields and click handling to its chat layout, and undoes both in
 * unbind. Seventeen activity fields receive views, and thirteen views get a debouncing click
 * listener that forwards the tapped view to onViewClicked. The binder keeps its own reference to
 * each clickable view, because eight of them, such as the emoji, picture and call entries, have no
 * field on the activity, yet unbind still has to detach their listeners.
 */
package com.teldatix.job.main.tab4.chat.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.voice.AudioRecordButton;
import com.teldatix.job.widget.AtEditText;

public class FriendChatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private FriendChatActivity target;

  /**
   * Kept only so unbind can remove the listener. The first five views also appear as activity
   * fields; the rest exist only here.
   */
  private View mIvRightView;
  private View mIvVoiceView;
  private View mIvMoreView;
  private View mBtnSendView;
  private View mTvVideoView;
  private View mIvEmojiView;
  private View mTvPictureView;
  private View mTvPhotoView;
  private View mTvLocationView;
  private View mTvRemarkView;
  private View mTvAudioCallView;
  private View mTvVideoCallView;
  private View mTvCancelView;

  @UiThread
  public FriendChatActivity_ViewBinding(FriendChatActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendChatActivity_ViewBinding(final FriendChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. The view is found once, cast for the activity field
    // where one exists, stored for unbind, and then given its listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // The description string only feeds the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mIvRight, "field 'mIvRight' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageButton, so changing the widget type in the
    // layout fails here at bind time.
    target.mIvRight = Utils.castView(view, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    mIvRightView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous click's handling has
    // finished, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutMessage = Utils.findRequiredViewAsType(source, R.id.mLayoutMessage, "field 'mLayoutMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvVoice, "field 'mIvVoice' and method 'onViewClicked'");
    target.mIvVoice = Utils.castView(view, R.id.mIvVoice, "field 'mIvVoice'", ImageButton.class);
    mIvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; this binder attaches no listener to it.
    target.mAudioRecordButton = Utils.findRequiredViewAsType(source, R.id.mAudioRecordButton, "field 'mAudioRecordButton'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.mIvMore, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.mIvMore, "field 'mIvMore'", ImageButton.class);
    mIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayRemark = Utils.findRequiredViewAsType(source, R.id.mLayRemark, "field 'mLayRemark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBtnSend, "field 'mBtnSend' and method 'onViewClicked'");
    // Bound as a Button rather than an ImageButton, so the layout must use a Button or a subclass
    // of it here.
    target.mBtnSend = Utils.castView(view, R.id.mBtnSend, "field 'mBtnSend'", Button.class);
    mBtnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The input box must be an AtEditText in the layout; a plain EditText would fail the type
    // check.
    target.mEtChatContent = Utils.findRequiredViewAsType(source, R.id.mEtChatContent, "field 'mEtChatContent'", AtEditText.class);
    target.mLayChatMore = Utils.findRequiredViewAsType(source, R.id.mLayChatMore, "field 'mLayChatMore'", LinearLayout.class);
    target.mLayEmoji = Utils.findRequiredViewAsType(source, R.id.mLayEmoji, "field 'mLayEmoji'", LinearLayout.class);
    // Taken as a plain View with no cast, so any widget type at this id is accepted.
    target.mViewVideo = Utils.findRequiredView(source, R.id.mViewVideo, "field 'mViewVideo'");
    view = Utils.findRequiredView(source, R.id.mTvVideo, "field 'mTvVideo' and method 'onViewClicked'");
    target.mTvVideo = Utils.castView(view, R.id.mTvVideo, "field 'mTvVideo'", TextView.class);
    mTvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlyReportWindow = Utils.findRequiredViewAsType(source, R.id.mRlyReportWindow, "field 'mRlyReportWindow'", RelativeLayout.class);
    // From here on, views are bound for clicks only. The description names just the method, and
    // only this binder's own fields hold the views.
    view = Utils.findRequiredView(source, R.id.mIvEmoji, "method 'onViewClicked'");
    mIvEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPicture, "method 'onViewClicked'");
    mTvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPhoto, "method 'onViewClicked'");
    mTvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLocation, "method 'onViewClicked'");
    mTvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRemark, "method 'onViewClicked'");
    mTvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAudioCall, "method 'onViewClicked'");
    mTvAudioCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvVideoCall, "method 'onViewClicked'");
    mTvVideoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel entry is wired last. Like every other clickable view, it only forwards the tapped
    // view, and the activity tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onViewClicked'");
    mTvCancelView = view;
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
    FriendChatActivity target = this.target;
    // Calling unbind twice throws. target is nulled before the fields, so the second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these leaves the activity with null references, so code that runs after unbind must
    // not touch these views.
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mToolbar = null;
    target.mLayoutMessage = null;
    target.mIvVoice = null;
    target.mAudioRecordButton = null;
    target.mIvMore = null;
    target.mLayRemark = null;
    target.mBtnSend = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtChatContent = null;
    target.mLayChatMore = null;
    target.mLayEmoji = null;
    target.mViewVideo = null;
    target.mTvVideo = null;
    target.mRlyReportWindow = null;

    // Listeners are removed before each reference is dropped. The anonymous listeners capture the
    // activity, and without removal the views would keep it reachable.
    mIvRightView.setOnClickListener(null);
    mIvRightView = null;
    mIvVoiceView.setOnClickListener(null);
    mIvVoiceView = null;
    mIvMoreView.setOnClickListener(null);
    mIvMoreView = null;
    mBtnSendView.setOnClickListener(null);
    mBtnSendView = null;
    mTvVideoView.setOnClickListener(null);
    mTvVideoView = null;
    mIvEmojiView.setOnClickListener(null);
    mIvEmojiView = null;
    mTvPictureView.setOnClickListener(null);
    mTvPictureView = null;
    mTvPhotoView.setOnClickListener(null);
    mTvPhotoView = null;
    mTvLocationView.setOnClickListener(null);
    mTvLocationView = null;
    mTvRemarkView.setOnClickListener(null);
    mTvRemarkView = null;
    mTvAudioCallView.setOnClickListener(null);
    mTvAudioCallView = null;
    mTvVideoCallView.setOnClickListener(null);
    mTvVideoCallView = null;
    // Within each pair the order matters. setOnClickListener(null) must run before the field is
    // nulled, or it would throw a NullPointerException.
    mTvCancelView.setOnClickListener(null);
    mTvCancelView = null;
  }
}
