/*
 * Read-only holder for one notice: id, status text, an html_url link, body, author nickname and
 * portrait, and a data_time string. No field is assigned inside the class, so unfilled values stay
 * null, and data_time must be parsed before any date arithmetic.
 */
package com.teldatix.job.entity;

/**
 * A group notice (data.datalist), or one notice as data.
 */
public class TeamLogEntity {
    private String id;
    private String status_text;
    private String html_url;
    private String contents;
    private String nickname;
    private String data_time;
    private String headPortrait;

    public String getId() {
        return id;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getHtml_url() {
        return html_url;
    }

    public String getContents() {
        return contents;
    }

    public String getNickname() {
        return nickname;
    }

    public String getData_time() {
        return data_time;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
