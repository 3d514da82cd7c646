// Stand-in for Agora RTM's RtmClientListener (io.agora.rtm, not served).
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(Map<String, Integer> status);
}
