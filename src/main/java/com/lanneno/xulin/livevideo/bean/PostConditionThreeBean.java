/*
 * Groups a name, a condition object and a list of integer values.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

public class PostConditionThreeBean {

    private String inName;

    public String getInName() {
        return inName;
    }

    public void setInName(String inName) {
        this.inName = inName;
    }

    private ConditionBean condition;
    private List<Integer> inValue;

    public ConditionBean getCondition() {
        return condition;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public List<Integer> getInValue() {
        return inValue;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getInValue.
     */
    public void setInValue(List<Integer> inValue) {
        this.inValue = inValue;
    }

    /**
     * Declares no members, so a condition carries no data of its own.
     */
    public static class ConditionBean {
    }
}
