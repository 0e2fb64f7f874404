/*
 * Holds a rental post being edited: review state, description, location, size, price, labels,
 * pictures and a video. Every field is read-only and kept as text, apart from the picture list, so
 * an edit screen copies the values into its own form and does not change this object. Any field
 * never assigned reads as null.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. A rental post being edited.
 */
public class RentingDetailsEntity {
    /**
     * The review state and its reason are separate strings; reason may be null or empty when there
     * is nothing to explain.
     */
    private String verify;
    private String reason;
    private String title;
    private String contents;
    private String rental_type;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Coordinates kept as text; parse them before placing a marker.
     */
    private String lat;
    private String lng;
    private String position;
    private String layout;
    private String built_up;
    private String renovation;
    private String rental;
    private String check_time;
    /**
     * Labels held as one string here, unlike the label_arr list used by the list rows.
     */
    private String label;
    /**
     * Picture URLs; null unless assigned, so check before iterating.
     */
    private List<String> pic_url_arr;
    /**
     * The video cover and the video URL are separate; either may be absent without the other.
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

    public String getRental_type() {
        return rental_type;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPosition() {
        return position;
    }

    public String getLayout() {
        return layout;
    }

    public String getBuilt_up() {
        return built_up;
    }

    public String getRenovation() {
        return renovation;
    }

    public String getRental() {
        return rental;
    }

    public String getCheck_time() {
        return check_time;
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
