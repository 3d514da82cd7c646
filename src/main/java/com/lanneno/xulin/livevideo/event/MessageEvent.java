/*
 * Carries one message's room id, sender avatar and name, timestamp, text and numeric type, all set
 * in the constructor and read through getters.
 */
package com.lanneno.xulin.livevideo.event;

public class MessageEvent {
    String roomId;//匹配ID
    String avatar;//用户头像
    String name;//用户名
    long timestamp;//时间戳
    String content;//消息内容
    int type;//消息类型

    /**
     * roomId, avatar, name and content are all Strings, so passing them in the wrong order still
     * compiles.
     */
    public MessageEvent(String roomId, String avatar, String name, long timestamp, String content, int type) {
        this.roomId = roomId;
        this.avatar = avatar;
        this.name = name;
        this.timestamp = timestamp;
        this.content = content;
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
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
