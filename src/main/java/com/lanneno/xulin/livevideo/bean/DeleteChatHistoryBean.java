package com.lanneno.xulin.livevideo.bean;

/**
 * Names one conversation to delete (msg/delete): the other party's id.
 */
public class DeleteChatHistoryBean {

    private int dst;

    public void setDst(int dst) {
        this.dst = dst;
    }
}
