package com.lanneno.xulin.livevideo.bean;

/**
 * Query of comment/page: evaluations of an order.
 */
public class PostConditionFiveBean {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filters on the evaluated order and the user.
     */
    public static class ConditionBean {

        private String targetId;
        private String uid;

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
