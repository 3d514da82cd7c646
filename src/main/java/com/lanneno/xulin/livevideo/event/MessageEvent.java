package com.lanneno.xulin.livevideo.event;

public class MessageEvent {
    String roomId;//匹配ID
    String userId;//用户Id
    String avatar;//用户头像
    long timestamp;//时间戳
    String content;//消息内容
    int type;//消息类型

    /**
     * All six values are stored exactly as passed, with no checks, so a null id or content and any
     * type value reach callers of the getters unchanged.
     */
    public MessageEvent(String roomId, String userId, String avatar, long timestamp, String content, int type) {
        this.roomId = roomId;
        this.userId = userId;
        this.avatar = avatar;
        this.timestamp = timestamp;
        this.content = content;
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
