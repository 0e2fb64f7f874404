package com.teldatix.job.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.teldatix.job.utils.ToastUtil;

import java.io.File;

/**
 * Hold-to-talk button. Pressing starts recording from the microphone (AAC in an .m4a file in
 * the cache folder); releasing ends it and gives the listener the length in seconds and the
 * file. Sliding the finger up off the button and releasing there cancels, as do recordings
 * under one second. Nothing is recorded until setHasRecordPromission(true).
 */
public class AudioRecordButton extends AppCompatButton {

    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_WANT_CANCEL = "松开手指，取消发送";

    private boolean hasRecordPermission;
    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean isRecording;
    private boolean wantCancel;
    private CharSequence mNormalText;

    public AudioRecordButton(Context context) {
        super(context);
        init();
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mNormalText = TextUtils.isEmpty(getText()) ? TEXT_NORMAL : getText();
        setText(mNormalText);
    }

    public void setHasRecordPromission(boolean hasRecordPermission) {
        this.hasRecordPermission = hasRecordPermission;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasRecordPermission) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Cancel when the finger is more than 50dp above the button.
                    wantCancel = event.getY() < -50 * getResources().getDisplayMetrics().density;
                    setText(wantCancel ? TEXT_WANT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecording(wantCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(true);
                break;
        }
        return true;
    }

    private void startRecording() {
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        mFile = new File(dir, System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
            ToastUtil.showShortToast("无法录音");
            return;
        }
        mStartTime = System.currentTimeMillis();
        isRecording = true;
        wantCancel = false;
        setText(TEXT_RECORDING);
    }

    private void finishRecording(boolean cancel) {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        setText(mNormalText);
        float seconds = (System.currentTimeMillis() - mStartTime) / 1000f;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when no audio was captured yet, e.g. on a very short press.
            stopped = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (cancel) {
            mFile.delete();
            return;
        }
        if (!stopped || seconds < 1) {
            mFile.delete();
            ToastUtil.showShortToast("录音时间过短");
            return;
        }
        if (mListener != null) {
            mListener.onFinished(seconds, mFile.getAbsolutePath());
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }
}
