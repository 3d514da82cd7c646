// Stand-in for Agora RTC SDK's io.agora.rtc.RtcEngine (not served): no camera, microphone or network;
// settings and canvases are accepted and nothing is captured, sent or drawn.
// Joining and leaving a channel report through the event handler as the SDK does (posted to the main
// thread); engines of one process that join the same channel name see each other join, mute and leave.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    // Connection states and reasons reported through onConnectionStateChanged.
    private static final int STATE_DISCONNECTED = 1, STATE_CONNECTING = 2, STATE_CONNECTED = 3;
    private static final int REASON_CONNECTING = 0, REASON_JOIN_SUCCESS = 1, REASON_LEAVE_CHANNEL = 5;
    private static final int USER_OFFLINE_QUIT = 0;
    private static final int ERR_INVALID_ARGUMENT = -2, ERR_JOIN_CHANNEL_REJECTED = -17;

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private boolean destroyed;
    private String channel;
    private int uid;
    private long joinTime;
    private boolean videoEnabled;
    private VideoEncoderConfiguration videoConfig =
            new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        instance = new RtcEngine(handler);
        return instance;
    }

    /** Destroys the engine made last: it leaves its channel (the others see it go) and reports nothing more. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.leave(false);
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
        final List<RtcEngine> others;
        synchronized (CHANNELS) {
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            joinTime = SystemClock.elapsedRealtime();
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            others = new ArrayList<>(members);
            members.add(this);
        }
        final String joined = channelName;
        final int myUid = uid;
        post(() -> {
            handler.onConnectionStateChanged(STATE_CONNECTING, REASON_CONNECTING);
            handler.onConnectionStateChanged(STATE_CONNECTED, REASON_JOIN_SUCCESS);
            handler.onJoinChannelSuccess(joined, myUid, elapsed());
        });
        for (RtcEngine other : others) {
            seeJoin(this, other);
            seeJoin(other, this);
        }
        return 0;
    }

    public int leaveChannel() {
        leave(true);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        for (RtcEngine other : others()) {
            final int myUid = uid;
            other.post(() -> other.handler.onUserMuteAudio(myUid, muted));
        }
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoConfig = config;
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

    /** Tells {@code viewer} that {@code user} is in its channel, and shows its video if it sends any. */
    private static void seeJoin(RtcEngine viewer, RtcEngine user) {
        final int userUid = user.uid;
        final boolean video = user.videoEnabled;
        final VideoEncoderConfiguration.VideoDimensions size = user.videoConfig.dimensions;
        viewer.post(() -> {
            viewer.handler.onUserJoined(userUid, viewer.elapsed());
            if (video) {
                viewer.handler.onFirstRemoteVideoDecoded(userUid, size.width, size.height, viewer.elapsed());
            }
        });
    }

    private void leave(boolean report) {
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            if (channel == null) {
                return;
            }
            others = others();
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            channel = null;
        }
        final int myUid = uid;
        for (RtcEngine other : others) {
            other.post(() -> other.handler.onUserOffline(myUid, USER_OFFLINE_QUIT));
        }
        if (report) {
            post(() -> {
                handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                handler.onConnectionStateChanged(STATE_DISCONNECTED, REASON_LEAVE_CHANNEL);
            });
        }
    }

    private List<RtcEngine> others() {
        synchronized (CHANNELS) {
            List<RtcEngine> result = new ArrayList<>();
            List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
            if (members != null) {
                for (RtcEngine member : members) {
                    if (member != this) {
                        result.add(member);
                    }
                }
            }
            return result;
        }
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
