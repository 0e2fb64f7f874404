/*
 * Read-only holder for one second-hand post's content: text, prices, a category id with its text
 * form, an address, flags, picture links and a video pair. Every field except pic_url_arr is a
 * String, so prices and flags need parsing, and a missing key leaves null.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. A second-hand post being edited.
 */
public class SecondhandDetailsEntity {
    private String verify;
    private String reason;
    private String title;
    private String contents;
    private String price;
    private String order_price;
    private String freight;
    /**
     * The id and its text form are independent fields, and the class does not check that they
     * match.
     */
    private String typeid;
    private String typeid_str;
    private String address;
    private String is_free;
    private String label;
    /**
     * Null when absent. getPic_url_arr returns this same list, so the caller shares it with this
     * holder.
     */
    private List<String> pic_url_arr;
    /**
     * video_pic and video_url are separate fields, and this class does not require one to be
     * present when the other is.
     */
    private String video_pic;
    private String video_url;

    public String getVerify() {
        return verify;
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getPrice() {
        return price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getFreight() {
        return freight;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getTypeid_str() {
        return typeid_str;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getPic_url_arr() {
        return pic_url_arr;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public String getVideo_url() {
        return video_url;
    }
}
