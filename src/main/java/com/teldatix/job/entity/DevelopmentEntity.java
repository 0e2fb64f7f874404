package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class DevelopmentEntity {
    private String headPortrait;
    private String addTime;
    private String username;
    private String realName;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getUsername() {
        return username;
    }

    public String getRealName() {
        return realName;
    }
}
