package com.lanneno.xulin.livevideo.bean;

/**
 * Agora session data from agora/baseinfo: the RTM or RTC token and, for a call, its channel name.
 */
public class AgoraBean {

    private String token;
    private String channelName;

    public String getToken() {
        return token;
    }

    public String getChannelName() {
        return channelName;
    }
}
