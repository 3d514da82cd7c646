package com.lanneno.xulin.livevideo.http;

/**
 * The server's reply envelope: a code (200 is success), a message, and the payload T.
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
