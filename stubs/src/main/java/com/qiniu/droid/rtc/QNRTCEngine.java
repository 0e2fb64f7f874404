package com.qiniu.droid.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Qiniu RTC SDK's engine. No media is captured, sent or drawn; rooms exist only
 * between the engines of this process, so a second engine (e.g. made by a test) plays the remote
 * user. Every event reaches the listener on the main thread.
 *
 * Room token: "accessKey:sign:" + URL-safe Base64 of a JSON object with "roomName" and "userId"
 * (the Qiniu form). Any other non-empty token is itself the room name, with a made-up user id. An
 * empty token reports onError(10001).
 *
 * joinRoom reports CONNECTING, then CONNECTED; the user list then holds everyone in the room
 * (this user included). Then each user already there is reported with onRemoteUserJoined and, if
 * publishing, onRemotePublished and onSubscribed (tracks are subscribed at once); those users get
 * onRemoteUserJoined for this one. publish()/publishAudio() (only while connected) report
 * onLocalPublished here and onRemotePublished + onSubscribed to the others; mute calls report
 * onRemoteUserMuted to the others. leaveRoom() and destroy() report onRemoteUnpublished (if
 * publishing) and onRemoteUserLeft to the others, and IDLE here. After destroy() only that IDLE is
 * reported. Leaving a room is also reported to the RTC service, which here is the stubs server (the
 * system property api.host): GET api.host/rtc/leave/&lt;room&gt;, as the service tells the app's backend.
 */
public class QNRTCEngine {
    private static final Map<String, List<QNRTCEngine>> ROOMS = new HashMap<>();
    private static int sNextUserId = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final QNRTCSetting mSetting;
    private final List<QNTrackInfo> mLocalTracks = new ArrayList<>();
    private final Map<QNTrackInfo, QNSurfaceView> mRenderWindows = new HashMap<>();
    private QNRTCEngineEventListener mListener;
    private QNSurfaceView mPreviewWindow;
    private QNRoomState mState = QNRoomState.IDLE;
    private String mRoomName;
    private String mUserId;
    private boolean mVideoMuted;
    private boolean mAudioMuted;
    private boolean mFrontCamera;
    private boolean mDestroyed;
    private QNBeautySetting mBeautySetting;

    private QNRTCEngine(QNRTCSetting setting) {
        mSetting = setting != null ? setting : new QNRTCSetting();
        mFrontCamera = mSetting.cameraId == QNRTCSetting.CAMERA_FACING_ID.FRONT;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting) {
        return new QNRTCEngine(setting);
    }

    /** Kept for the camera frames; this stand-in captures none, so nothing is drawn with it. */
    public void setBeauty(QNBeautySetting setting) {
        mBeautySetting = setting;
    }

    public void setEventListener(QNRTCEngineEventListener listener) {
        mListener = listener;
    }

    public void setCapturePreviewWindow(QNSurfaceView view) {
        mPreviewWindow = view;
    }

    public void setRenderWindow(QNTrackInfo trackInfo, QNSurfaceView view) {
        mRenderWindows.put(trackInfo, view);
    }

    public void joinRoom(String roomToken) {
        if (mDestroyed || mState != QNRoomState.IDLE) {
            return;
        }
        if (TextUtils.isEmpty(roomToken)) {
            post(new Event() {
                @Override
                void deliver(QNRTCEngineEventListener listener) {
                    listener.onError(10001, "room token is empty");
                }
            });
            return;
        }
        readToken(roomToken);
        setState(QNRoomState.CONNECTING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        });
    }

    public void publish() {
        publishTracks(QNTrackKind.VIDEO, QNTrackKind.AUDIO);
    }

    public void publishAudio() {
        publishTracks(QNTrackKind.AUDIO);
    }

    public void muteLocalVideo(boolean muted) {
        mVideoMuted = muted;
        muteTracks(QNTrackKind.VIDEO, muted);
    }

    public void muteLocalAudio(boolean muted) {
        mAudioMuted = muted;
        muteTracks(QNTrackKind.AUDIO, muted);
    }

    public void switchCamera(final QNCameraSwitchResultCallback callback) {
        mFrontCamera = !mFrontCamera;
        if (callback != null) {
            final boolean front = mFrontCamera;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCameraSwitchDone(front);
                }
            });
        }
    }

    public List<String> getUserList() {
        List<String> users = new ArrayList<>();
        List<QNRTCEngine> members = mRoomName == null ? null : ROOMS.get(mRoomName);
        if (members != null) {
            for (QNRTCEngine member : members) {
                users.add(member.mUserId);
            }
        }
        return users;
    }

    public QNRoomState getRoomState() {
        return mState;
    }

    public void leaveRoom() {
        if (mState == QNRoomState.IDLE) {
            return;
        }
        List<QNRTCEngine> members = ROOMS.get(mRoomName);
        if (members != null && members.remove(this)) {
            reportLeft(mRoomName);
            final String me = mUserId;
            final List<QNTrackInfo> tracks = new ArrayList<>(mLocalTracks);
            for (QNRTCEngine peer : members) {
                peer.post(new Event() {
                    @Override
                    void deliver(QNRTCEngineEventListener listener) {
                        if (!tracks.isEmpty()) {
                            listener.onRemoteUnpublished(me, tracks);
                        }
                        listener.onRemoteUserLeft(me);
                    }
                });
            }
            if (members.isEmpty()) {
                ROOMS.remove(mRoomName);
            }
        }
        mLocalTracks.clear();
        mRenderWindows.clear();
        mRoomName = null;
        // IDLE is reported even when destroy() follows at once.
        mState = QNRoomState.IDLE;
        final QNRTCEngineEventListener listener = mListener;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRoomStateChanged(QNRoomState.IDLE);
                }
            });
        }
    }

    public void destroy() {
        leaveRoom();
        mDestroyed = true;
        mPreviewWindow = null;
    }

    private static void reportLeft(final String room) {
        final String host = System.getProperty("api.host");
        if (host == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new URL(host + "/rtc/leave/" + URLEncoder.encode(room, "UTF-8")).openStream().close();
                } catch (Exception e) {
                    // the service is not reachable: nobody is told
                }
            }
        }).start();
    }

    private void readToken(String roomToken) {
        mRoomName = roomToken;
        mUserId = null;
        String[] parts = roomToken.split(":");
        if (parts.length == 3) {
            try {
                JSONObject json = new JSONObject(new String(
                        Base64.decode(parts[2], Base64.URL_SAFE | Base64.NO_WRAP), "UTF-8"));
                if (json.has("roomName")) {
                    mRoomName = json.getString("roomName");
                    mUserId = json.optString("userId", null);
                }
            } catch (Exception e) {
                // Not the Qiniu form: the whole token names the room.
            }
        }
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = "user" + (sNextUserId++);
        }
    }

    private void connect() {
        if (mDestroyed || mState != QNRoomState.CONNECTING) {
            return;
        }
        List<QNRTCEngine> members = ROOMS.get(mRoomName);
        if (members == null) {
            members = new ArrayList<>();
            ROOMS.put(mRoomName, members);
        }
        final List<QNRTCEngine> others = new ArrayList<>(members);
        members.add(this);
        setState(QNRoomState.CONNECTED);
        final String me = mUserId;
        for (QNRTCEngine peer : others) {
            peer.post(new Event() {
                @Override
                void deliver(QNRTCEngineEventListener listener) {
                    listener.onRemoteUserJoined(me, "");
                }
            });
            final String peerId = peer.mUserId;
            final List<QNTrackInfo> tracks = new ArrayList<>(peer.mLocalTracks);
            post(new Event() {
                @Override
                void deliver(QNRTCEngineEventListener listener) {
                    listener.onRemoteUserJoined(peerId, "");
                    if (!tracks.isEmpty()) {
                        listener.onRemotePublished(peerId, tracks);
                        listener.onSubscribed(peerId, tracks);
                    }
                }
            });
        }
    }

    private void publishTracks(QNTrackKind... kinds) {
        if (mState != QNRoomState.CONNECTED && mState != QNRoomState.RECONNECTED) {
            return;
        }
        final List<QNTrackInfo> added = new ArrayList<>();
        for (QNTrackKind kind : kinds) {
            if (findTrack(kind) == null) {
                QNTrackInfo track = new QNTrackInfo(mUserId, kind,
                        kind == QNTrackKind.VIDEO ? mVideoMuted : mAudioMuted);
                mLocalTracks.add(track);
                added.add(track);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        post(new Event() {
            @Override
            void deliver(QNRTCEngineEventListener listener) {
                listener.onLocalPublished(added);
            }
        });
        final String me = mUserId;
        for (QNRTCEngine peer : peers()) {
            peer.post(new Event() {
                @Override
                void deliver(QNRTCEngineEventListener listener) {
                    listener.onRemotePublished(me, added);
                    listener.onSubscribed(me, added);
                }
            });
        }
    }

    private void muteTracks(QNTrackKind kind, boolean muted) {
        QNTrackInfo track = findTrack(kind);
        if (track == null || track.muted == muted) {
            return;
        }
        track.muted = muted;
        final String me = mUserId;
        final List<QNTrackInfo> changed = new ArrayList<>();
        changed.add(track);
        for (QNRTCEngine peer : peers()) {
            peer.post(new Event() {
                @Override
                void deliver(QNRTCEngineEventListener listener) {
                    listener.onRemoteUserMuted(me, changed);
                }
            });
        }
    }

    private QNTrackInfo findTrack(QNTrackKind kind) {
        for (QNTrackInfo track : mLocalTracks) {
            if (track.kind == kind) {
                return track;
            }
        }
        return null;
    }

    private List<QNRTCEngine> peers() {
        List<QNRTCEngine> peers = new ArrayList<>();
        List<QNRTCEngine> members = mRoomName == null ? null : ROOMS.get(mRoomName);
        if (members != null) {
            peers.addAll(members);
            peers.remove(this);
        }
        return peers;
    }

    private void setState(final QNRoomState state) {
        mState = state;
        post(new Event() {
            @Override
            void deliver(QNRTCEngineEventListener listener) {
                listener.onRoomStateChanged(state);
            }
        });
    }

    /**
     * Delivers on the main thread, unless this engine has been destroyed by then.
     */
    private void post(final Event event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    event.deliver(mListener);
                }
            }
        });
    }

    private abstract static class Event {
        abstract void deliver(QNRTCEngineEventListener listener);
    }
}
