/*
 * Carries one resume entry whose meaning depends on which fields are filled: company fields,
 * school and major fields, or certificate. Several values come in pairs of a plain field and a
 * Str-suffixed one (industry and industryStr, companySize and companySizeStr, major and majorStr,
 * edu and eduStr). Each field of a pair is read on its own, and nothing keeps the two in step. All
 * fields are read-only strings.
 */
package com.teldatix.job.entity;

/**
 * A work, education or certificate row of a resume (data.datalist), or one such row as data.
 */
public class ExperienceEntity {
    private String firstHead;
    /**
     * startDate and endDate stay plain strings; nothing here checks their format or that one comes
     * before the other.
     */
    private String startDate;
    private String endDate;
    private String companyName;
    private String industryStr;
    private String industry;
    private String companySizeStr;
    private String companySize;
    private String department;
    private String position;
    private String contents;
    /**
     * id is the only identifier of the entry and is null when nothing filled it.
     */
    private String id;
    private String majorStr;
    private String eduStr;
    private String school;
    private String certificate;
    private String major;
    private String edu;

    public String getFirstHead() {
        return firstHead;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustryStr() {
        return industryStr;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCompanySizeStr() {
        return companySizeStr;
    }

    public String getCompanySize() {
        return companySize;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getContents() {
        return contents;
    }

    public String getId() {
        return id;
    }

    public String getMajorStr() {
        return majorStr;
    }

    public String getEduStr() {
        return eduStr;
    }

    public String getSchool() {
        return school;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getMajor() {
        return major;
    }

    public String getEdu() {
        return edu;
    }
}
