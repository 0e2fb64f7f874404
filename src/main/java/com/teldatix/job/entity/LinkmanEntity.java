package com.teldatix.job.entity;

/**
 * The data object of a reply. The emergency contact.
 */
public class LinkmanEntity {
    private String urgent_name;
    private String urgent_phone;
    private String urgent_concat;

    public String getUrgent_name() {
        return urgent_name;
    }

    public String getUrgent_phone() {
        return urgent_phone;
    }

    public String getUrgent_concat() {
        return urgent_concat;
    }
}
