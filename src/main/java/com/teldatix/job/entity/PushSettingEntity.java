/*
 * Holds one push-subscription row for a category. All four fields have both getter and setter, so
 * a held row can be edited in place and sent back.
 */
package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class PushSettingEntity {
    private String is_push;
    private String scope;
    private String subCategoryID;
    private String categoryName;

    public String getIs_push() {
        return is_push;
    }

    /**
     * Stores the flag as text with no check; only the caller decides which values are valid.
     */
    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getSubCategoryID() {
        return subCategoryID;
    }

    public void setSubCategoryID(String subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
