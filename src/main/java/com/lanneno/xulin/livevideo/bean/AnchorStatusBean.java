package com.lanneno.xulin.livevideo.bean;

/**
 * An anchor's status: 1 offline, 2 online and free, 3 busy in a call.
 */
public class AnchorStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
