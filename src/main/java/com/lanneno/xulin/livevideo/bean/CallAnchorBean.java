package com.lanneno.xulin.livevideo.bean;

/**
 * Incoming call frame (strType1) pushed over the WebSocket: who calls, and the call's Agora channel
 * and token.
 */
public class CallAnchorBean {

    /**
     * 1 opens the voice call screen, any other value the video call screen.
     */
    private int tokenType;
    private int aType;
    private int anchorId;
    private int userId;
    private String img;
    private String token;
    private String channelName;
    private UserBean user;

    public int getTokenType() {
        return tokenType;
    }

    public int getaType() {
        return aType;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public int getUserId() {
        return userId;
    }

    public String getImg() {
        return img;
    }

    public String getToken() {
        return token;
    }

    public String getChannelName() {
        return channelName;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * The caller's name and avatar.
     */
    public static class UserBean {

        private String uImg;
        private String uName;

        public String getUImg() {
            return uImg;
        }

        public String getUName() {
            return uName;
        }
    }
}
