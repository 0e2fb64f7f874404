/*
 * A Serializable, mutable holder for one expected-position entry: a category and a sub-category
 * value, each kept beside a separate ...Str field, plus expectName. It has plain getters and
 * setters with no checks.
 */
package com.teldatix.job.entity;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so Java derives one from the class shape; adding,
 * removing or retyping a field stops older serialized copies from being read back.
 */
public class AddPostEntity implements Serializable {
    /**
     * Each ID field and its Str partner are set independently; nothing here keeps a pair
     * consistent, so callers must update both.
     */
    private String expectCategoryID;
    private String expectCategoryIDStr;
    private String expectsubCategoryID;
    private String expectsubCategoryIDStr;
    private String expectName;

    public String getExpectCategoryID() {
        return expectCategoryID;
    }

    public void setExpectCategoryID(String expectCategoryID) {
        this.expectCategoryID = expectCategoryID;
    }

    public String getExpectCategoryIDStr() {
        return expectCategoryIDStr;
    }

    public void setExpectCategoryIDStr(String expectCategoryIDStr) {
        this.expectCategoryIDStr = expectCategoryIDStr;
    }

    public String getExpectsubCategoryID() {
        return expectsubCategoryID;
    }

    public void setExpectsubCategoryID(String expectsubCategoryID) {
        this.expectsubCategoryID = expectsubCategoryID;
    }

    public String getExpectsubCategoryIDStr() {
        return expectsubCategoryIDStr;
    }

    public void setExpectsubCategoryIDStr(String expectsubCategoryIDStr) {
        this.expectsubCategoryIDStr = expectsubCategoryIDStr;
    }

    public String getExpectName() {
        return expectName;
    }

    public void setExpectName(String expectName) {
        this.expectName = expectName;
    }
}
