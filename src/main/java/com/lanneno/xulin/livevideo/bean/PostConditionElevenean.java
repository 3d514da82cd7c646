package com.lanneno.xulin.livevideo.bean;

/**
 * Query of comment/page/moments: one user's dynamics.
 */
public class PostConditionElevenean {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filter on the author's user id.
     */
    public static class ConditionBean {

        private int uid;

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
