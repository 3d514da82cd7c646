// Stand-in for Agora RTM's RtmStatusCode (io.agora.rtm, not served): the codes the relay reports.
package io.agora.rtm;

public class RtmStatusCode {
    public interface ConnectionState {
        int CONNECTION_STATE_CONNECTED = 3;
        int CONNECTION_STATE_RECONNECTING = 4;
        int CONNECTION_STATE_ABORTED = 5;
    }

    public interface ConnectionChangeReason {
        int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
        int CONNECTION_CHANGE_REASON_INTERRUPTED = 4;
    }

    public interface PeerMessageError {
        int PEER_MESSAGE_ERR_FAILURE = 1;
    }

    public interface LoginError {
        int LOGIN_ERR_FAILURE = 1;
    }
}
