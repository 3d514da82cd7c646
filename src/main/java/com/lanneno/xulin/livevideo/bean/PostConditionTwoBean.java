package com.lanneno.xulin.livevideo.bean;

/**
 * Query with equality conditions on the target user id.
 */
public class PostConditionTwoBean {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filter on the target user id.
     */
    public static class ConditionBean {

        private int targetId;

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }
    }
}
