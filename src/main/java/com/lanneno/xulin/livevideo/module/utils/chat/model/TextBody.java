/*
 * Plain-text message content: the single string a TEXT message carries.
 */
package com.lanneno.xulin.livevideo.module.utils.chat.model;

public class TextBody extends MessageBody {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
