/*
 * Pairs a letters String with a list of ContactItemEntity.
 */
package com.teldatix.job.entity;

import java.util.List;

public class ContactEntity {
    private String letters;
    private List<ContactItemEntity> mEList;

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    /**
     * The accessors are named getEList and setEList over the field mEList, so accessor-based
     * mapping sees EList rather than the field name.
     */
    public List<ContactItemEntity> getEList() {
        return mEList;
    }

    public void setEList(List<ContactItemEntity> EList) {
        mEList = EList;
    }
}
