// Stand-in for Agora RTC SDK's io.agora.rtc.RtcEngine (not served): no camera, microphone or network;
// settings and canvases are accepted and nothing is captured, sent or drawn.
// Joining and leaving a channel report through the event handler as the SDK does (posted to the main
// thread); no other user is ever seen in the channel (the other side of a call is another device).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

public class RtcEngine {
    // Connection states and reasons reported through onConnectionStateChanged.
    private static final int STATE_DISCONNECTED = 1, STATE_CONNECTING = 2, STATE_CONNECTED = 3;
    private static final int REASON_CONNECTING = 0, REASON_JOIN_SUCCESS = 1, REASON_LEAVE_CHANNEL = 5;
    private static final int ERR_INVALID_ARGUMENT = -2, ERR_JOIN_CHANNEL_REJECTED = -17;

    private static final Random RANDOM = new Random();
    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private boolean destroyed;
    private String channel;
    private long joinTime;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        instance = new RtcEngine(handler);
        return instance;
    }

    /** Destroys the engine made last: it leaves its channel and reports nothing more. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.channel = null;
            instance.destroyed = true;
            instance = null;
        }
    }

    /** A plain SurfaceView; nothing is drawn into it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        final int uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
        joinTime = SystemClock.elapsedRealtime();
        post(() -> {
            handler.onConnectionStateChanged(STATE_CONNECTING, REASON_CONNECTING);
            handler.onConnectionStateChanged(STATE_CONNECTED, REASON_JOIN_SUCCESS);
            handler.onJoinChannelSuccess(channelName, uid, elapsed());
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            channel = null;
            post(() -> {
                handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                handler.onConnectionStateChanged(STATE_DISCONNECTED, REASON_LEAVE_CHANNEL);
            });
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinTime);
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!destroyed && handler != null) {
                callback.run();
            }
        });
    }
}
