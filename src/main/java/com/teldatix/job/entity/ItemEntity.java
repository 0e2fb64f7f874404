/*
 * Builds a picker choice through one of two constructors: one sets name and id, the other sets
 * name, userName and userType. Each leaves the remaining fields null, and with no setters no field
 * can change after construction.
 */
package com.teldatix.job.entity;

/**
 * A choice shown in a picker; made in code only.
 */
public class ItemEntity {
    private String name;
    private String id;
    private String userType;
    private String userName;

    public ItemEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * All three arguments are Strings, so only the argument order tells userName from userType.
     */
    public ItemEntity(String name, String userName, String userType) {
        this.name = name;
        this.userName = userName;
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }
}
