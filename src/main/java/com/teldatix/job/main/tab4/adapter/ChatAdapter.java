/*
 * Binds each chat message to one row that holds a mirrored left and right layout: messages from
 * anyone but the current user fill the left side, the user's own messages fill the right, and the
 * message type picks which child views are visible. Images are sized to fit a fixed box while
 * keeping their aspect ratio, location messages split their text into two lines, and avatars are
 * circle-cropped. Tapping a voice bubble calls play, which shares the playing row position, the
 * per-item playing flag and the list of known voice animations with resetAnim, so only one bubble
 * animates at a time.
 */
package com.teldatix.job.main.tab4.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.TimeUtils;
import com.teldatix.job.voice.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<TMessageEntity, BaseViewHolder> {

    /**
     * Adapter position of the voice message now playing, or -1 when none; play compares it with
     * the tapped row to choose between stopping and starting, and the completion callback sets it
     * back to -1.
     */
    private int pos = -1;
    /**
     * When true the sender name views on both sides are shown; when false they are set to GONE.
     */
    private boolean showName = false;
    /**
     * Longest side in pixels of an image bubble, 200 dp converted once when the adapter is
     * created; the other side is scaled from the image's own ratio.
     */
    private int distance = ScreenUtils.dp2px(200);
    /**
     * Each distinct voice-bubble animation that play has started, kept so resetAnim can stop all
     * of them before a new one starts.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    /**
     * Id of the logged-in user, read once in the constructor; a message whose sender id differs is
     * drawn on the left.
     */
    private int user_id;

    public ChatAdapter(List<TMessageEntity> data) {
        super(R.layout.item_chat, data);
        user_id = Integer.valueOf(App.getUser_id());
    }

    /**
     * Rows already bound keep their name visibility until they are bound again, so set this before
     * binding or refresh the list afterwards.
     */
    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    /**
     * Called for every row the list binds, including recycled rows, so each branch sets the
     * visibility of every content view it owns instead of relying on the previous binding.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final TMessageEntity item) {
        try {
            // Registers child ids with the base adapter so its item-child click listener receives
            // taps on avatars, images and map cards; the text bubbles report both taps and long
            // presses.
            helper.addOnClickListener(R.id.mIvCoverLeft)
                    .addOnClickListener(R.id.mIvLeft)
                    .addOnClickListener(R.id.mLayMapLeft)
                    .addOnClickListener(R.id.mIvCoverRight)
                    .addOnClickListener(R.id.mIvRight)
                    .addOnClickListener(R.id.mLayMapRight)
                    .addOnLongClickListener(R.id.mTvContentLeft)
                    .addOnLongClickListener(R.id.mTvContentRight)
                    .addOnClickListener(R.id.mTvContentLeft)
                    .addOnClickListener(R.id.mTvContentRight);
            final ImageView mIvLeft = helper.getView(R.id.mIvLeft);
            final ImageView mIvRight = helper.getView(R.id.mIvRight);
            helper.setGone(R.id.mTvNameLeft, showName)
                    .setGone(R.id.mTvNameRight, showName);
            helper.setText(R.id.mTvTime, TimeUtils.formatDisplayTime(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
            // Only location messages read these lines: the first is the address and the second the
            // location text, so their contents need at least one newline, otherwise strings[1]
            // throws and the catch below skips the rest of this binding.
            String[] strings = item.getContents().split("\n");
            final TextView contentLeft = helper.getView(R.id.mTvContentLeft);
            final TextView contentRight = helper.getView(R.id.mTvContentRight);
            // Video icons for each side; they are attached to a bubble only for type 7.
            Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_small_videl_left);
            Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.icon_small_videl_right);
            // Left side: the sender is another user, so the right-hand layout is hidden and the
            // row shows the sender's name, text and avatar.
            if (user_id != item.getSend_user_id()) {
                helper.setGone(R.id.mLayLeft, true).setGone(R.id.mLayRight, false)
                        .setText(R.id.mTvNameLeft, item.getMTDataEntity().getData_name())
                        .setText(R.id.mTvContentLeft, item.getContents());
                // Types handled are 3 image, 1 text, 2 voice, 7 video and 4 location; each case
                // sets all five content views so a recycled row keeps nothing from its previous
                // type.
                switch (item.getMessage_type()) {
                    case 3: //图片
                        helper.setGone(R.id.mLayContentAndVoiceLeft, false)
                                .setGone(R.id.mTvContentLeft, false)
                                .setGone(R.id.mLayVoiceLeft, false)
                                .setGone(R.id.mIvLeft, true)
                                .setGone(R.id.mLayMapLeft, false);
                        int imgWidth = item.getImg_width();
                        int imgHeight = item.getImg_height();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvLeft.getLayoutParams();
                        // Fits the image in a distance-sized square keeping its ratio: the longer
                        // side gets distance and the shorter is scaled. With distance 600 px, a
                        // 1200x800 image becomes 600x400 and an 800x1200 image 400x600;
                        // multiplying before dividing keeps 800/1200 from truncating to zero.
                        if (imgWidth > imgHeight) {
                            layoutParams.width = distance;
                            layoutParams.height = distance * imgHeight / imgWidth;
                        } else if (imgWidth == imgHeight) {
                            layoutParams.width = distance;
                            layoutParams.height = distance;
                        } else {
                            layoutParams.width = distance * imgWidth / imgHeight;
                            layoutParams.height = distance;
                        }
                        // Setting the params back on the view makes the new size take effect in
                        // layout.
                        mIvLeft.setLayoutParams(layoutParams);
                        // Loads the image as a bitmap center-cropped into the sized view; the
                        // default icon shows while loading or on failure, and Glide disk-caches
                        // both the source and the transformed result.
                        GlideApp.with(mContext)
                                .asBitmap()
                                .load(item.getFile_path())
                                .centerCrop()
                                .error(R.mipmap.icon_center_default)
                                .placeholder(R.mipmap.icon_center_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(mIvLeft);
                        break;
                    case 1: //文本
                        drawableLeft.setBounds(5, 0, 0, 0);
                        // Clears a video icon that this recycled text view may still carry from an
                        // earlier video message.
                        contentLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        helper.setGone(R.id.mLayContentAndVoiceLeft, true)
                                .setGone(R.id.mTvContentLeft, true)
                                .setGone(R.id.mLayVoiceLeft, false)
                                .setGone(R.id.mIvLeft, false)
                                .setGone(R.id.mLayMapLeft, false);
                        break;
                    case 2: //语音
                        helper.setGone(R.id.mLayContentAndVoiceLeft, true)
                                .setGone(R.id.mTvContentLeft, false)
                                .setGone(R.id.mLayVoiceLeft, true)
                                .setGone(R.id.mIvLeft, false)
                                .setGone(R.id.mLayMapLeft, false);
                        break;
                    case 7: //视频
                        drawableLeft.setBounds(5, 0, 0, 0);
                        // The icon goes before the text at its intrinsic size, with 5 px between
                        // icon and text.
                        contentLeft.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        contentLeft.setCompoundDrawablePadding(5);
                        helper.setGone(R.id.mLayContentAndVoiceLeft, true)
                                .setGone(R.id.mTvContentLeft, true)
                                .setGone(R.id.mLayVoiceLeft, false)
                                .setGone(R.id.mIvLeft, false)
                                .setGone(R.id.mLayMapLeft, false);
                        break;
                    case 4: //定位
                        helper.setGone(R.id.mLayContentAndVoiceLeft, false)
                                .setGone(R.id.mTvContentLeft, false)
                                .setGone(R.id.mLayVoiceLeft, false)
                                .setGone(R.id.mIvLeft, false)
                                .setGone(R.id.mLayMapLeft, true);
                        // The map card shows the two lines of the contents, and its image comes
                        // from the message's file path.
                        helper.setText(R.id.mTvAddressLeft, strings[0])
                                .setText(R.id.mTvLocationLeft, strings[1]);
                        GlideApp.with(mContext)
                                .asBitmap()
                                .load(item.getFile_path())
                                .centerCrop()
                                .error(R.mipmap.icon_center_default)
                                .placeholder(R.mipmap.icon_center_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into((ImageView) helper.getView(R.id.mIvMapLeft));
                        break;
                }
                // Sender avatar, circle-cropped, with the default head icon while loading or on
                // failure.
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(item.getMTDataEntity().getData_pic())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.mipmap.icon_head)
                        .placeholder(R.mipmap.icon_head)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(R.id.mIvCoverLeft));
            } else {
                // Right side mirrors the left for the user's own messages; the name and avatar
                // still come from the message's MTDataEntity.
                helper.setGone(R.id.mLayLeft, false).setGone(R.id.mLayRight, true)
                        .setText(R.id.mTvNameRight, item.getMTDataEntity().getData_name())
                        .setText(R.id.mTvContentRight, item.getContents());
                switch (item.getMessage_type()) {
                    case 3: //图片
                        helper.setGone(R.id.mLayContentAndVoiceRight, false)
                                .setGone(R.id.mTvContentRight, false)
                                .setGone(R.id.mLayVoiceRight, false)
                                .setGone(R.id.mIvRight, true)
                                .setGone(R.id.mLayMapRight, false);
                        int imgWidth1 = item.getImg_width();
                        int imgHeight1 = item.getImg_height();
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mIvRight.getLayoutParams();
                        if (imgWidth1 > imgHeight1) {
                            layoutParams1.width = distance;
                            layoutParams1.height = distance * imgHeight1 / imgWidth1;
                        } else if (imgWidth1 == imgHeight1) {
                            layoutParams1.width = distance;
                            layoutParams1.height = distance;
                        } else {
                            layoutParams1.width = distance * imgWidth1 / imgHeight1;
                            layoutParams1.height = distance;
                        }
                        mIvRight.setLayoutParams(layoutParams1);
                        GlideApp.with(mContext)
                                .asBitmap()
                                .load(item.getFile_path())
                                .centerCrop()
                                .error(R.mipmap.icon_center_default)
                                .placeholder(R.mipmap.icon_center_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(mIvRight);
                        break;
                    case 1: //文本
                        drawableRight.setBounds(0, 0, 5, 0);
                        contentRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        helper.setGone(R.id.mLayContentAndVoiceRight, true)
                                .setGone(R.id.mTvContentRight, true)
                                .setGone(R.id.mLayVoiceRight, false)
                                .setGone(R.id.mIvRight, false)
                                .setGone(R.id.mLayMapRight, false);
                        break;
                    case 2: //语音
                        helper.setGone(R.id.mLayContentAndVoiceRight, true)
                                .setGone(R.id.mTvContentRight, false)
                                .setGone(R.id.mLayVoiceRight, true)
                                .setGone(R.id.mIvRight, false)
                                .setGone(R.id.mLayMapRight, false);
                        break;
                    case 7: //视频
                        drawableRight.setBounds(0, 0, 5, 0);
                        // On the right the video icon sits after the text rather than before it.
                        contentRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                        contentRight.setCompoundDrawablePadding(5);
                        helper.setGone(R.id.mLayContentAndVoiceRight, true)
                                .setGone(R.id.mTvContentRight, true)
                                .setGone(R.id.mLayVoiceRight, false)
                                .setGone(R.id.mIvRight, false)
                                .setGone(R.id.mLayMapRight, false);
                        break;
                    case 4: //定位
                        helper.setGone(R.id.mLayContentAndVoiceRight, false)
                                .setGone(R.id.mTvContentRight, false)
                                .setGone(R.id.mLayVoiceRight, false)
                                .setGone(R.id.mIvRight, false)
                                .setGone(R.id.mLayMapRight, true);
                        helper.setText(R.id.mTvAddressRight, strings[0])
                                .setText(R.id.mTvLocationRight, strings[1]);
                        GlideApp.with(mContext)
                                .asBitmap()
                                .load(item.getFile_path())
                                .centerCrop()
                                .error(R.mipmap.icon_center_default)
                                .placeholder(R.mipmap.icon_center_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into((ImageView) helper.getView(R.id.mIvMapRight));
                        break;
                }
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(item.getMTDataEntity().getData_pic())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.mipmap.icon_head)
                        .placeholder(R.mipmap.icon_head)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(R.id.mIvCoverRight));
            }
            // Voice taps are handled here instead of through the base adapter, and the position is
            // read at tap time so it matches the row's current place in the list.
            helper.getView(R.id.mTvVoiceLeft).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(item, helper.getView(R.id.mLayVoiceSingerLeft), helper.getAdapterPosition());
                }
            });
            helper.getView(R.id.mTvVoiceRight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(item, helper.getView(R.id.mLayVoiceSingerRight), helper.getAdapterPosition());
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Starts or stops the voice message at position and drives its bubble animation. Trace:
     * tapping row 5 with nothing playing sets pos to 5 and plays; tapping row 5 again while it
     * plays clears the flag, releases the player and returns; a third tap finds the flag false and
     * plays from the start. Tapping another row releases the current sound before playing the new
     * one.
     */
    private void play(final TMessageEntity item, View view, final int position) {
        // The bubble's background is expected to be an AnimationDrawable; the cast depends on it.
        final AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
        // Stops every known voice animation first, then starts this one, so the bubble from an
        // earlier tap stops animating when its sound is replaced.
        resetAnim(animationDrawable);
        animationDrawable.start();
        if (pos == position) {
            if (item.isPlaying()) {
                item.setPlaying(false);
                MediaManager.release();
                // Stopping and selecting frame 0 leaves the bubble on its idle first frame.
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
                return;
            }
            item.setPlaying(true);
        }
        pos = position;
        item.setPlaying(true);
        // Releasing before playing keeps a single sound playing; playSound gets the file path and
        // a callback for when it finishes.
        MediaManager.release();
        MediaManager.playSound(item.getFile_path(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On a natural end the animation rests on frame 0 and pos resets, so the next tap
                // on this row starts playback again instead of toggling it off.
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
                pos = -1;
            }
        });
    }

    /**
     * Adds the animation to the list once, checked by containment, then resets each listed
     * animation to its first frame and stops it.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable))
            mAnimationDrawables.add(animationDrawable);
        for (AnimationDrawable anim : mAnimationDrawables) {
            anim.selectDrawable(0);
            anim.stop();
        }
    }
}
