package com.teldatix.job.entity;

/**
 * Row of ContactEntity; no caller reads a member.
 */
public class ContactItemEntity {
}
