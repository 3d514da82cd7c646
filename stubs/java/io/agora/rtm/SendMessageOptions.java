// Stand-in for Agora RTM's SendMessageOptions (io.agora.rtm, not served).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
