/*
 * Holds a job number plus the option lists shown on a job-detail screen: reward, reward unit,
 * reType, salary unit, sex, education, professional, work experience, category and job treatment.
 * Every list uses the one element type CategoryEntity, and each field has a plain getter and
 * setter. The class comment shows sample entries for every list except jobTreatment. Each sample
 * entry pairs a label key with a code key, and these keys are named after their list rather than
 * shared, for example reward/rewardCode, sex/sexCode and education/eduCode. All fields stay null
 * until set.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * 职位详情（保险）的Entity类
 */
public class PositionShowEntity {

    /**
     * jobNo : JOBNO2018071146591222269200
     * reward : [{"id":10,"reward":"无","rewardCode":"0"},{"id":11,"reward":"优酸乳","rewardCode":"1"},{"id":12,"reward":"幼儿园","rewardCode":"2"},{"id":13,"reward":"三年级","rewardCode":"3"},{"id":14,"reward":"那个啥子","rewardCode":"4"},{"id":15,"reward":"家电类","rewardCode":"5"},{"id":16,"reward":"其他","rewardCode":"6"}]
     * rewardUnit : [{"id":20,"rewardUnit":"单位","rewardUnitCode":""},{"id":21,"rewardUnit":"张","rewardUnitCode":"1"},{"id":22,"rewardUnit":"盒","rewardUnitCode":"2"},{"id":23,"rewardUnit":"箱","rewardUnitCode":"3"},{"id":24,"rewardUnit":"块","rewardUnitCode":"4"},{"id":25,"rewardUnit":"条","rewardUnitCode":"5"},{"id":26,"rewardUnit":"无","rewardUnitCode":"6"}]
     * reType : [{"id":29,"reType":"无","reTypeCode":"0"},{"id":30,"reType":"工厂-流水","reTypeCode":"1"},{"id":31,"reType":"工地-计件","reTypeCode":"2"},{"id":32,"reType":"月薪","reTypeCode":"3"},{"id":33,"reType":"面议","reTypeCode":"4"},{"id":34,"reType":"合同工","reTypeCode":"5"},{"id":35,"reType":"投标项目","reTypeCode":"6"},{"id":36,"reType":"零时工","reTypeCode":"7"},{"id":37,"reType":"项目承包","reTypeCode":"8"},{"id":38,"reType":"长期工","reTypeCode":"9"},{"id":39,"reType":"其他","reTypeCode":"10"}]
     * salaryUnit : [{"id":41,"salaryUnit":"周","salaryUnitCode":"1"},{"id":42,"salaryUnit":"月","salaryUnitCode":"2"},{"id":43,"salaryUnit":"年","salaryUnitCode":"3"},{"id":44,"salaryUnit":"日","salaryUnitCode":"4"},{"id":45,"salaryUnit":"小时","salaryUnitCode":"5"}]
     * sex : [{"sex":"不限","sexCode":"0"},{"sex":"男","sexCode":"1"},{"sex":"女","sexCode":"2"}]
     * edu : [{"eduCode":"0","education":"不限"},{"eduCode":"1","education":"初中"},{"eduCode":"2","education":"高中"},{"eduCode":"3","education":"大专"},{"eduCode":"4","education":"本科"},{"eduCode":"5","education":"研究生"},{"eduCode":"6","education":"博士"},{"eduCode":"7","education":"其他"}]
     * professional : [{"professionalCode":"0","professional":"不限"},{"professionalCode":"12","professional":"教育"},{"professionalCode":"11","professional":"公关"},{"professionalCode":"10","professional":"客服"},{"professionalCode":"9","professional":"技工"},{"professionalCode":6,"professional":"设计师"},{"professionalCode":5,"professional":"财会金融"},{"professionalCode":4,"professional":"技能工"},{"professionalCode":3,"professional":"技术"},{"professionalCode":2,"professional":"营销"},{"professionalCode":1,"professional":"运营"},{"professionalCode":"7","professional":"无"},{"professionalCode":"8","professional":"非"}]
     * workExp : [{"workExpCode":"0","workExp":"不限"},{"workExpCode":"1","workExp":"1年以下"},{"workExpCode":"2","workExp":"1-2年"},{"workExpCode":"3","workExp":"3-4年"},{"workExpCode":"4","workExp":"5-7年"},{"workExpCode":"5","workExp":"8-9年"},{"workExpCode":"6","workExp":"10年以上"}]
     * category : [{"category":"保险代理","categoryCode":"0"},{"category":"线下业务员","categoryCode":"1"},{"category":"线上业务员","categoryCode":"2"}]
     */

    private String jobNo;
    /**
     * reward, rewardUnit, reType and salaryUnit share the type CategoryEntity, even though their
     * sample entries use different key names. A field rename must keep these names matching the
     * sample keys.
     */
    private List<CategoryEntity> reward;
    private List<CategoryEntity> rewardUnit;
    private List<CategoryEntity> reType;
    private List<CategoryEntity> salaryUnit;
    /**
     * Sample entries for sex, edu, professional, workExp and category have no id key. Entries for
     * reward, rewardUnit, reType and salaryUnit do have one.
     */
    private List<CategoryEntity> sex;
    private List<CategoryEntity> edu;
    /**
     * Sample professional entries are not in code order. The shown code never sorts, so a list
     * keeps whatever order it was set in.
     */
    private List<CategoryEntity> professional;
    private List<CategoryEntity> workExp;
    private List<CategoryEntity> category;
    /**
     * jobTreatment has no sample in the class comment. PostEntity holds a field of the same name
     * and type at its top level, but that field is a separate copy with no shared state.
     */
    private List<CategoryEntity> jobTreatment;
    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public List<CategoryEntity> getReward() {
        return reward;
    }

    public void setReward(List<CategoryEntity> reward) {
        this.reward = reward;
    }

    public List<CategoryEntity> getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(List<CategoryEntity> rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public List<CategoryEntity> getReType() {
        return reType;
    }

    public void setReType(List<CategoryEntity> reType) {
        this.reType = reType;
    }

    public List<CategoryEntity> getSalaryUnit() {
        return salaryUnit;
    }

    public void setSalaryUnit(List<CategoryEntity> salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    public List<CategoryEntity> getSex() {
        return sex;
    }

    public void setSex(List<CategoryEntity> sex) {
        this.sex = sex;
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

    public List<CategoryEntity> getWorkExp() {
        return workExp;
    }

    public void setWorkExp(List<CategoryEntity> workExp) {
        this.workExp = workExp;
    }

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryEntity> category) {
        this.category = category;
    }

    public List<CategoryEntity> getJobTreatment() {
        return jobTreatment;
    }

    /**
     * Stores the given reference as is. A null argument clears the field, and a list changed later
     * by the caller is seen here too.
     */
    public void setJobTreatment(List<CategoryEntity> jobTreatment) {
        this.jobTreatment = jobTreatment;
    }
}
