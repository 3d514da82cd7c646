package com.lanneno.xulin.livevideo.bean;

/**
 * Query of comment/find/comment: one comment by its id.
 */
public class PostConditionTwelveBean {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filter on the comment id.
     */
    public static class ConditionBean {

        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }
}
