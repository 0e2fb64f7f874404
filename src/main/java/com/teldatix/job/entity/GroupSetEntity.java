/*
 * A mutable holder of six Strings (sign, group_id, user_token, msg_hide, show_nickname and
 * session_top) with plain getters and setters. It is not Serializable.
 */
package com.teldatix.job.entity;

public class GroupSetEntity {

    /**
     * sign :
     * group_id :
     * user_token :
     * msg_hide :
     * show_nickname :
     * session_top :
     */

    private String sign;
    /**
     * The snake_case field names carry into the accessor names, for example getGroup_id, so
     * mapping by either field or accessor name sees the underscores.
     */
    private String group_id;
    private String user_token;
    /**
     * msg_hide, show_nickname and session_top are Strings, so any on/off meaning is read by
     * callers through text comparison.
     */
    private String msg_hide;
    private String show_nickname;
    private String session_top;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getMsg_hide() {
        return msg_hide;
    }

    public void setMsg_hide(String msg_hide) {
        this.msg_hide = msg_hide;
    }

    public String getShow_nickname() {
        return show_nickname;
    }

    public void setShow_nickname(String show_nickname) {
        this.show_nickname = show_nickname;
    }

    public String getSession_top() {
        return session_top;
    }

    public void setSession_top(String session_top) {
        this.session_top = session_top;
    }
}
