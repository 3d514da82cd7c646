// Stand-in for Agora RTC SDK's io.agora.rtc.IRtcEngineEventHandler (not served): the callbacks the app
// overrides, each doing nothing unless overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }
}
