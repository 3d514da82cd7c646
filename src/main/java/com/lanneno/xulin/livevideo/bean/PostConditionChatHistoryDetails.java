package com.lanneno.xulin.livevideo.bean;

/**
 * Query of msg/page: the messages with one peer.
 */
public class PostConditionChatHistoryDetails {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filter on the peer's id.
     */
    public static class ConditionBean {

        private int dst;

        public void setDst(int dst) {
            this.dst = dst;
        }
    }
}
