package com.teldatix.job.entity;

/**
 * The data object of a reply.
 */
public class ManagementGroupEntity {
    private String people;

    public String getPeople() {
        return people;
    }
}
