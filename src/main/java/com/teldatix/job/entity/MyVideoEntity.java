package com.teldatix.job.entity;

/**
 * A video tile (cover and url); made in code only.
 */
public class MyVideoEntity {
    private String id;
    private String video_url;
    private String cover;

    public MyVideoEntity(String id, String cover, String video_url) {
        this.id = id;
        this.cover = cover;
        this.video_url = video_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getCover() {
        return cover;
    }
}
