package com.lanneno.xulin.livevideo.bean;

/**
 * Whether a call may be placed: type 1 forbids it, any other value is the call's authority type.
 */
public class ConnectAisleAuthorityBean {

    private int type;

    public int getType() {
        return type;
    }
}
