/*
 * Holds the extras of one push message as plain String fields. Every field stays null until its
 * setter runs, and nothing here checks which fields belong to which rtype. Only rtype and the five
 * fields from send_user_id to message_type can be read back through getters; title, msg_id, url,
 * content, contents and token have setters only.
 */
package com.teldatix.job.server;

/**
 * The extras of a push message (JPush's JSON extras: rtype and the fields of its type), as the
 * receivers read them.
 */
public class jPushEntity {
    private String rtype;
    private String title;
    private String msg_id;
    private String url;
    private String content;
    /**
     * content and contents are separate keys, and each is filled only from its own setter.
     */
    private String contents;
    private String token;
    private String send_user_id;
    private String receive_user_id;
    private String head_logo;
    private String nickname;
    private String message_type;

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public String getHead_logo() {
        return head_logo;
    }

    public void setHead_logo(String head_logo) {
        this.head_logo = head_logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
