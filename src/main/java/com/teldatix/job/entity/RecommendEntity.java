package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class RecommendEntity {
    private String type;
    private String addTime;
    private String amount;
    private String title;

    public String getType() {
        return type;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }
}
