package com.lanneno.xulin.livevideo.bean;

/**
 * Query of user/page: ordered, and limited to a date range of one time column.
 */
public class PostConditionNineBean {

    private int asc;
    private String orderBy;
    private String timeName;
    private String startDate;
    private String endDate;

    public void setAsc(int asc) {
        this.asc = asc;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
