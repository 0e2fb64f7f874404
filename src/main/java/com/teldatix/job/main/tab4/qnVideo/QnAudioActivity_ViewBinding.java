/*
 * Binds the eight views of the voice-call layout to the activity's package-visible fields, and
 * releases them on unbind. The constructor looks up each view by id under the given root, or under
 * the activity's decor view, and assigns it to its field. unbind clears the target and nulls the
 * same fields. initViews dereferences these fields, so binding must happen before it runs.
 */
package com.teldatix.job.main.tab4.qnVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.CircleImageView;
import com.qiniu.droid.rtc.QNSurfaceView;

public class QnAudioActivity_ViewBinding implements Unbinder {
    private QnAudioActivity target;

    public QnAudioActivity_ViewBinding(QnAudioActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QnAudioActivity_ViewBinding(QnAudioActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent
        // from the layout or the view has another type.
        target.mLocalVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.local_video_surface_view, "field 'mLocalVideoSurfaceView'", QNSurfaceView.class);
        target.mRemoteVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.remote_video_surface_view, "field 'mRemoteVideoSurfaceView'", QNSurfaceView.class);
        target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.mIvVoice, "field 'mIvVoice'", ImageView.class);
        target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.mIvAudio, "field 'mIvAudio'", ImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        QnAudioActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocalVideoSurfaceView = null;
        target.mRemoteVideoSurfaceView = null;
        target.mIvVoice = null;
        target.mIvAudio = null;
        target.rlContainer = null;
        target.mTvTime = null;
        target.mIvHead = null;
        target.mTvName = null;
    }
}
