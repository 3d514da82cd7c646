package com.lanneno.xulin.livevideo.bean;

/**
 * Query with equality conditions on the user id.
 */
public class PostConditionOneBean {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filter on the user id.
     */
    public static class ConditionBean {

        private int uid;

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
