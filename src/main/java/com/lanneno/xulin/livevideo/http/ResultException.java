package com.lanneno.xulin.livevideo.http;

/**
 * Thrown by the response converter when the envelope's code is not 200; carries the server's code
 * and message to ExceptionHandle.
 */
public class ResultException extends RuntimeException {

    private int errCode;
    private String errMsg;

    public ResultException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
