package com.lanneno.xulin.livevideo.bean;

/**
 * Whether a call may be placed: type 1 forbids it, any other value is the call's authority type.
 */
public class ConnectAisleAuthorityBean {

    private int type;
    private int status;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
