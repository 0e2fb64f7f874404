/*
 * Holds one rental row for a list: cover picture, size, price, distance, labels, a detail link and
 * the review state. All fields are read-only, and only the labels come as a list. An unassigned
 * field reads as null.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class RentingEntity {
    private String pic_url;
    private String layout;
    private String built_up;
    private String position;
    private String title;
    private String rental;
    private String distance;
    /**
     * Labels as a list; the getter returns the held list, so changes made by a caller stay in the
     * row.
     */
    private List<String> label_arr;
    /**
     * Detail page link as text, with no check that it is a valid URL.
     */
    private String h5_detail;
    private String id;
    private String is_refresh;
    private String create_time;
    /**
     * Review text and its color are both strings; the color must be parsed before it is applied to
     * a view.
     */
    private String verify_str;
    private String verify_str_color;

    public String getPic_url() {
        return pic_url;
    }

    public String getLayout() {
        return layout;
    }

    public String getBuilt_up() {
        return built_up;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getRental() {
        return rental;
    }

    public String getDistance() {
        return distance;
    }

    public List<String> getLabel_arr() {
        return label_arr;
    }

    public String getH5_detail() {
        return h5_detail;
    }

    public String getId() {
        return id;
    }

    public String getIs_refresh() {
        return is_refresh;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getVerify_str() {
        return verify_str;
    }

    public String getVerify_str_color() {
        return verify_str_color;
    }
}
