package com.teldatix.job.entity;

/**
 * The data object of a reply.
 */
public class CollectEntity {
    private String verified;
    private int isCollect;

    public String getVerified() {
        return verified;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
