/*
 * Holds one purchase row of fifteen read-only strings: identifiers, amounts, a picture, several
 * forms of status, and a minute and second pair. Nothing here computes or parses them, so amounts,
 * colours and time all stay as text.
 */
package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class MyBuyEntity {
    private String h5_details;
    private String order_no;
    private String title;
    private String product_amount;
    private String total_amount;
    private String pic_url;
    private String status_str;
    /**
     * status_color and status_color_text are separate strings; nothing here checks that either one
     * is a valid colour.
     */
    private String status_color;
    private String status;
    private String status_text;
    private String status_color_text;
    private String minute;
    private String second;
    /**
     * id and secondhand_id are two distinct identifiers, and order_no is a third, separate
     * reference.
     */
    private String id;
    private String secondhand_id;

    public String getH5_details() {
        return h5_details;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getTitle() {
        return title;
    }

    public String getProduct_amount() {
        return product_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getStatus_color() {
        return status_color;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getStatus_color_text() {
        return status_color_text;
    }

    public String getMinute() {
        return minute;
    }

    public String getSecond() {
        return second;
    }

    public String getId() {
        return id;
    }

    public String getSecondhand_id() {
        return secondhand_id;
    }
}
