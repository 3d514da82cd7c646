// Stand-in for Agora RTM's RtmClient (io.agora.rtm, not served): peer-to-peer text messages relayed
// over a WebSocket to the backend replacement, whose address is the setting "agora.rtm.url".
package io.agora.rtm;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public abstract class RtmClient {

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RelayRtmClient(appId, listener);
    }

    public abstract void login(String token, String userId, ResultCallback<Void> callback);

    public abstract void logout(ResultCallback<Void> callback);

    public abstract RtmMessage createMessage();

    public abstract void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback);

    public abstract void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback);
}
