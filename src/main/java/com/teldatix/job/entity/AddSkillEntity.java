/*
 * A Serializable, mutable holder pairing a skillID with skillIDStr and a year with yearStr, all
 * Strings, with plain accessors.
 */
package com.teldatix.job.entity;

import java.io.Serializable;

public class AddSkillEntity implements Serializable {
    private String skillID;
    private String skillIDStr;
    /**
     * year is a String like the rest, so any numeric use needs parsing by the caller.
     */
    private String year;
    private String yearStr;

    public String getSkillID() {
        return skillID;
    }

    public void setSkillID(String skillID) {
        this.skillID = skillID;
    }

    public String getSkillIDStr() {
        return skillIDStr;
    }

    public void setSkillIDStr(String skillIDStr) {
        this.skillIDStr = skillIDStr;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYearStr() {
        return yearStr;
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }
}
