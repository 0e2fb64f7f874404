/*
 * Holds one row of group or member data as read-only strings. select starts false and changes only
 * through setSelect, so a list screen can track picked rows on the entity itself.
 */
package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class GroupListEntity {
    private String user_id;
    private String nickname;
    private String logo;
    private String user_type;
    private String type_text;
    /**
     * my is a string, not a boolean, so any check on it compares text.
     */
    private String my;
    private String categoryName;
    private String id;
    private boolean select;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getType_text() {
        return type_text;
    }

    public String getMy() {
        return my;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
