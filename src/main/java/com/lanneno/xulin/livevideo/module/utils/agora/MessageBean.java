/*
 * Holds one chat row's data. The constructor fixes the sender, the own-message flag, body, status
 * and type; body and status have setters so a row can be updated in place, for example from
 * SENDING to SENT, while icon, send time and background are filled in afterwards.
 */
package com.lanneno.xulin.livevideo.module.utils.agora;

import com.lanneno.xulin.livevideo.module.utils.chat.model.MessageBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.MessageType;
import com.lanneno.xulin.livevideo.module.utils.chat.model.SendStatus;

/**
 * One chat message as the chat room shows it. account is the sender's id; beSelf tells whether
 * the current account sent it.
 */
public class MessageBean {
    private String account;
    private boolean beSelf;
    private MessageBody body;
    private SendStatus sentStatus;
    private MessageType msgType;
    private String senderIcon;
    /**
     * Boxed, so it stays null until setSentTime is called.
     */
    private Long sentTime;
    /**
     * Starts at 0 until setBackground is called.
     */
    private int background;

    public MessageBean(String account, boolean beSelf, MessageBody body, SendStatus sentStatus, MessageType msgType) {
        this.account = account;
        this.beSelf = beSelf;
        this.body = body;
        this.sentStatus = sentStatus;
        this.msgType = msgType;
    }

    public String getAccount() {
        return account;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setBody(MessageBody body) {
        this.body = body;
    }

    public SendStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MessageType getMsgType() {
        return msgType;
    }

    public String getSenderIcon() {
        return senderIcon;
    }

    public void setSenderIcon(String senderIcon) {
        this.senderIcon = senderIcon;
    }

    public Long getSentTime() {
        return sentTime;
    }

    public void setSentTime(Long sentTime) {
        this.sentTime = sentTime;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
