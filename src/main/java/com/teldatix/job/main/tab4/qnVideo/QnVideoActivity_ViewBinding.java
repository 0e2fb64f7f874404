/*
 * ButterKnife view binding for QnVideoActivity. The constructors find the six annotated views by
 * id in the window's decor view, or in a given source view, and assign them to the activity's
 * fields; a missing view or a view of the wrong type makes the lookup fail. unbind nulls those
 * fields and the target reference.
 */
package com.teldatix.job.main.tab4.qnVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.qiniu.droid.rtc.QNSurfaceView;

public class QnVideoActivity_ViewBinding implements Unbinder {
    private QnVideoActivity target;

    public QnVideoActivity_ViewBinding(QnVideoActivity target) {
        // The decor view is used as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QnVideoActivity_ViewBinding(QnVideoActivity target, View source) {
        this.target = target;

        target.mLocalVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.local_video_surface_view, "field 'mLocalVideoSurfaceView'", QNSurfaceView.class);
        target.mRemoteVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.remote_video_surface_view, "field 'mRemoteVideoSurfaceView'", QNSurfaceView.class);
        target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.mIvVoice, "field 'mIvVoice'", ImageView.class);
        target.mTvVoice = Utils.findRequiredViewAsType(source, R.id.mTvVoice, "field 'mTvVoice'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        QnVideoActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of unbinding
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocalVideoSurfaceView = null;
        target.mRemoteVideoSurfaceView = null;
        target.mIvVoice = null;
        target.mTvVoice = null;
        target.rlContainer = null;
        target.mTvTime = null;
    }
}
