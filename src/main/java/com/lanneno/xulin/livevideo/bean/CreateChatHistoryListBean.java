/*
 * Holds one pushed chat message: the sender's id, avatar and name, the message time and its text.
 * Getters expose every field and no setters exist.
 */
package com.lanneno.xulin.livevideo.bean;

/**
 * New chat message frame (strType3) pushed over the WebSocket.
 */
public class CreateChatHistoryListBean {

    private int sendId;
    private String sendimg;
    private String sendName;
    private long time;
    private String msg;

    public int getSendId() {
        return sendId;
    }

    public String getSendimg() {
        return sendimg;
    }

    public String getSendName() {
        return sendName;
    }

    public long getTime() {
        return time;
    }

    public String getMsg() {
        return msg;
    }
}
