// Stand-in for Agora RTM's RtmStatusCode (io.agora.rtm, not served): the codes the relay reports.
package io.agora.rtm;

public class RtmStatusCode {
    public interface ConnectionState {
        int CONNECTION_STATE_DISCONNECTED = 1;
        int CONNECTION_STATE_CONNECTING = 2;
        int CONNECTION_STATE_CONNECTED = 3;
        int CONNECTION_STATE_RECONNECTING = 4;
        int CONNECTION_STATE_ABORTED = 5;
    }

    public interface ConnectionChangeReason {
        int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
        int CONNECTION_CHANGE_REASON_INTERRUPTED = 4;
        int CONNECTION_CHANGE_REASON_LOGOUT = 5;
    }

    public interface PeerMessageError {
        int PEER_MESSAGE_ERR_OK = 0;
        int PEER_MESSAGE_ERR_FAILURE = 1;
        int PEER_MESSAGE_ERR_SENT_TIMEOUT = 2;
        int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
        int PEER_MESSAGE_ERR_CACHED_BY_SERVER = 4;
    }

    public interface LoginError {
        int LOGIN_ERR_FAILURE = 1;
    }
}
