/*
 * Holds a company's job post as a list row, or as a data object whose count is the useful value;
 * the same class serves both shapes. All seventeen fields are read-only strings, and fields the
 * current shape does not fill read as null.
 */
package com.teldatix.job.entity;

/**
 * A job post of the company (data.datalist), or a data object (counts).
 */
public class PostManageEntity {
    private String province;
    private String city;
    private String area;
    /**
     * The two salary values are separate strings; nothing here orders, parses or checks them
     * against each other.
     */
    private String monSalary1;
    private String monSalary2;
    private String title;
    private String hiringNum;
    private String eduRequest;
    private String category;
    private String addTime;
    private String clickNum;
    private String apply_num;
    /**
     * isTop, flag and jobStatus are text flags; callers compare them as strings.
     */
    private String isTop;
    private String flag;
    private String jobStatus;
    /**
     * Used by the counts shape; it is text, so it must be parsed before any arithmetic.
     */
    private String count;
    private String id;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getMonSalary1() {
        return monSalary1;
    }

    public String getMonSalary2() {
        return monSalary2;
    }

    public String getTitle() {
        return title;
    }

    public String getHiringNum() {
        return hiringNum;
    }

    public String getEduRequest() {
        return eduRequest;
    }

    public String getCategory() {
        return category;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getClickNum() {
        return clickNum;
    }

    public String getApply_num() {
        return apply_num;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getFlag() {
        return flag;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }
}
