/*
 * Read-only holder for one second-hand listing row: picture, title, two prices, a label list, a
 * detail link, an id, a creation time and two verify_ strings. The fields use underscore names, so
 * the getters read getPic_url and so on. Every field except label_arr is a String.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class SecondHandEntity {
    private String pic_url;
    private String title;
    private String price;
    private String order_price;
    /**
     * May be null. getLabel_arr returns the stored list itself rather than a copy.
     */
    private List<String> label_arr;
    private String h5_detail;
    private String id;
    /**
     * A text flag, so it must be compared as a string and null must be handled.
     */
    private String is_refresh;
    private String create_time;
    private String verify_str;
    private String verify_str_color;

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOrder_price() {
        return order_price;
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
