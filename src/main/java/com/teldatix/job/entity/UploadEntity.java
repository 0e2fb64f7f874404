package com.teldatix.job.entity;

/**
 * The data object of a reply. The URLs of an uploaded file.
 */
public class UploadEntity {
    private String pic_url;
    private String image_url;
    private String voice_url;

    public String getPic_url() {
        return pic_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVoice_url() {
        return voice_url;
    }
}
