/*
 * Carries one record with an id, numeric type, type_id, group_id and friend_status codes, a name,
 * a picture string and two text flags. It is built either whole through the nine-argument
 * constructor or empty and filled through setters; neither path checks or converts any value.
 */
package com.teldatix.job.entity;

public class TDataEntity {
    /**
     * The boxed Long and Integer fields can hold null, and unboxing one into a primitive, as in
     * int t = getType(), throws NullPointerException when it is null.
     */
    private Long id;
    private Integer type;
    private Integer type_id;
    private Integer group_id;
    private Integer friend_status;
    private String data_name;
    private String data_pic;
    /**
     * These two flags are text, not booleans, so callers must compare them with equals; == on
     * strings compares references.
     */
    private String msg_hide;//是否隐藏
    private String session_top;//是否置顶


    /**
     * Arguments follow field order: five numeric values, then four Strings. type, type_id,
     * group_id and friend_status are all Integer, so passing two of them in swapped order still
     * compiles and silently stores the wrong values.
     */
    public TDataEntity(Long id, Integer type, Integer type_id, Integer group_id, Integer friend_status, String data_name, String data_pic, String msg_hide, String session_top) {
        this.id = id;
        this.type = type;
        this.type_id = type_id;
        this.group_id = group_id;
        this.friend_status = friend_status;
        this.data_name = data_name;
        this.data_pic = data_pic;
        this.msg_hide = msg_hide;
        this.session_top = session_top;
    }

    /**
     * Leaves every field null, so each getter returns null until its setter runs.
     */
    public TDataEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType_id() {
        return type_id;
    }

    public void setType_id(Integer type_id) {
        this.type_id = type_id;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }

    public Integer getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(Integer friend_status) {
        this.friend_status = friend_status;
    }

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getData_pic() {
        return data_pic;
    }

    public void setData_pic(String data_pic) {
        this.data_pic = data_pic;
    }

    public String getMsg_hide() {
        return msg_hide;
    }

    public void setMsg_hide(String msg_hide) {
        this.msg_hide = msg_hide;
    }

    public String getSession_top() {
        return session_top;
    }

    public void setSession_top(String session_top) {
        this.session_top = session_top;
    }
}
