/*
 * Holds a set of option lists for resume filters, each a List of CategoryEntity with a getter and
 * setter pair and no other logic. Fields and accessors are interleaved, and some accessor pairs
 * sit above the field they reach. This is legal Java, because a member's position in the class
 * body does not limit access to it. Every list is null until its setter runs.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * 完善简历的筛选数据Entity
 */

public class PerfectFilterEntity {

    /**
     * 学历
     */
    private List<CategoryEntity> edu;
    /**
     * 行业 industry
     */
    private List<CategoryEntity> industry;
    /**
     * 公司规模
     */
    private List<CategoryEntity> size;
    /**
     * 职业 professional
     */
    private List<CategoryEntity> professional;
    /**
     * 语言
     */
    private List<CategoryEntity> languages;
    /**
     * 进入时间
     */
    private List<CategoryEntity> yearIn;
    /**
     * workAge 工作经验
     */
    private List<CategoryEntity> workAge;

    /**
     * 技能列表
     */
    private List<CategoryEntity> skilllist;

    /**
     * This accessor pair reads and writes categorylist, which is declared just below it.
     * Declaration order has no effect here.
     */
    public List<CategoryEntity> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<CategoryEntity> categorylist) {
        this.categorylist = categorylist;
    }

    /**
     * 类型列表
     */
    private List<CategoryEntity> categorylist;

    public List<CategoryEntity> getSalarylist() {
        return salarylist;
    }

    public void setSalarylist(List<CategoryEntity> salarylist) {
        this.salarylist = salarylist;
    }

    //薪资列表
    private List<CategoryEntity> salarylist;

    /**
     * salaryUnit has the same name and type as the field in PositionShowEntity. The two classes
     * share no state, so setting one leaves the other unchanged.
     */
    public List<CategoryEntity> getSalaryUnit() {
        return salaryUnit;
    }

    public void setSalaryUnit(List<CategoryEntity> salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    private List<CategoryEntity> salaryUnit;

    public List<CategoryEntity> getPoliticallist() {
        return politicallist;
    }

    public void setPoliticallist(List<CategoryEntity> politicallist) {
        this.politicallist = politicallist;
    }

    //政治面貌
    private List<CategoryEntity> politicallist;

    /**
     * Like every setter here, it stores the caller's list reference rather than a copy. Edits made
     * later through either handle are seen by both.
     */
    public List<CategoryEntity> getSkilllist() {
        return skilllist;
    }

    public void setSkilllist(List<CategoryEntity> skilllist) {
        this.skilllist = skilllist;
    }
    public List<CategoryEntity> getWorkAge() {
        return workAge;
    }

    public void setWorkAge(List<CategoryEntity> workAge) {
        this.workAge = workAge;
    }

    public List<CategoryEntity> getIndustry() {
        return industry;
    }

    public void setIndustry(List<CategoryEntity> industry) {
        this.industry = industry;
    }

    public List<CategoryEntity> getSize() {
        return size;
    }

    public void setSize(List<CategoryEntity> size) {
        this.size = size;
    }

    public List<CategoryEntity> getEdu() {
        return edu;
    }

    public void setEdu(List<CategoryEntity> edu) {
        this.edu = edu;
    }

    public List<CategoryEntity> getProfessional() {
        return professional;
    }

    public void setProfessional(List<CategoryEntity> professional) {
        this.professional = professional;
    }

    public List<CategoryEntity> getLanguages() {
        return languages;
    }

    public void setLanguages(List<CategoryEntity> languages) {
        this.languages = languages;
    }

    public List<CategoryEntity> getYearIn() {
        return yearIn;
    }

    public void setYearIn(List<CategoryEntity> yearIn) {
        this.yearIn = yearIn;
    }
}
