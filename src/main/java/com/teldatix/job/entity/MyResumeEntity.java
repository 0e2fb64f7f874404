/*
 * Holds a resume in two layers. The outer object carries the expected job categories, the skill
 * list and a self-description, and it nests a ResumeBean that holds the flat profile fields. At
 * the top level only resume has a setter, so edits go through the ResumeBean that getResume
 * returns, and that getter hands back the held instance itself. Inside ResumeBean every field
 * ending in Str has a getter but no setter, while nearly every one pairs with a settable field of
 * the same stem. Changing the settable field therefore leaves its Str text as it was.
 */
package com.teldatix.job.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The data object of a reply. My resume. Serializable: the editing screens pass it on in a Bundle.
 */
public class MyResumeEntity implements Serializable {
    /**
     * The nested profile, and the only top-level field with a setter, so a whole changed
     * ResumeBean can be swapped in while the lists and aboutMe stay as they were.
     */
    private ResumeBean resume;
    /**
     * Expected job categories as a list of objects, null unless assigned. The list is serialized
     * along with the entity, so any element that is not serializable at runtime makes writing the
     * entity fail.
     */
    private List<AddPostEntity> expectCategory;
    /**
     * Skill list kept apart from the plain skills string in ResumeBean; nothing here keeps the two
     * in step.
     */
    private List<AddSkillEntity> skill;
    /**
     * Self-description text; read-only, with no setter.
     */
    private String aboutMe;

    /**
     * Returns the held ResumeBean itself, not a copy, so calling its setters changes this entity
     * directly; the result is null if resume was never assigned.
     */
    public ResumeBean getResume() {
        return resume;
    }

    /**
     * Replaces the nested profile without any check; passing null makes getResume return null.
     */
    public void setResume(ResumeBean resume) {
        this.resume = resume;
    }

    /**
     * Returns the live list, so adding or removing items changes this entity; callers must handle
     * a null result.
     */
    public List<AddPostEntity> getExpectCategory() {
        return expectCategory;
    }

    /**
     * Same live-list rule as getExpectCategory: changes made through the returned list stay in the
     * entity.
     */
    public List<AddSkillEntity> getSkill() {
        return skill;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    /**
     * Flat profile record in which every field except languages is a String, so numbers, dates,
     * coordinates and flags are all held as text and callers must parse them before any arithmetic
     * or comparison. It must stay Serializable: serializing MyResumeEntity writes this object too,
     * and a field value that is not serializable makes Java serialization throw
     * NotSerializableException.
     */
    public static class ResumeBean implements Serializable {
        private String realName;
        private String headPortrait;
        private String email;
        private String sex;
        private String national;
        private String birthday;
        private String marital;
        private String political;
        /**
         * workExp has both getter and setter; workExpStr is a separate read-only field, and
         * setWorkExp does not update it.
         */
        private String workExp;
        private String degree;
        private String first_work;
        /**
         * Housing location held as four settable IDs for province, city, area and street
         * (housingStreetID is declared a few lines down). Each has a read-only IDStr field that
         * these setters never touch.
         */
        private String housingProvinceID;
        private String housingCityID;
        private String housingAreaID;
        /**
         * A second location group, separate from the housing IDs; changing one group leaves the
         * other untouched.
         */
        private String provinceID;
        private String cityID;
        private String areaID;
        private String housingStreetID;
        private String address;
        /**
         * Coordinates kept as strings; a map or distance calculation must parse them and handle
         * null or empty text first.
         */
        private String lat;
        private String lng;
        /**
         * The four ID-card fields have setters but no getters, so callers can store values that no
         * method reads back; only serialization or reflection can reach them.
         */
        private String idCard;
        private String idcardPic;
        private String idcardPic1;
        private String idcardPic2;
        /**
         * major and major1 are two independent settable values, each with its own read-only Str
         * field.
         */
        private String major;
        private String major1;
        private String school;
        /**
         * Study start and end are free text; nothing here checks that start comes before end.
         */
        private String learningStart;
        private String learningEnd;
        private String level;
        /**
         * Expected-work location IDs; the matching IDStr fields below hold separate text that no
         * setter changes.
         */
        private String expectProvinceID;
        private String expectCityID;
        private String expectAreaID;
        private String expectProvinceIDStr;
        private String expectCityIDStr;
        private String expectAreaIDStr;
        private String expectStreetIDStr;
        private String expectStreetID;
        /**
         * For the salary expectation, expectSalaryType and expectSalary are settable, but their
         * Str fields are read-only.
         */
        private String expectSalaryTypeStr;
        private String expectSalaryType;
        private String expectSalaryStr;
        private String expectSalary;
        /**
         * Plain string forms of categories and skills, kept apart from the outer entity's
         * expectCategory and skill lists; updating one side never updates the other.
         */
        private String expectCategorys;
        private String skills;
        private String streetID;
        /**
         * Read-only: there is a getIsVisiblePhone but no setter, so edits through this bean cannot
         * change it.
         */
        private String isVisiblePhone;
        private String isRecommend;
        private String jobStatus;
        /**
         * Single language string with a setter, separate from the read-only languages list further
         * down.
         */
        private String language;
        /**
         * verifiedStr is the only Str field that has no settable field of the same stem.
         */
        private String verifiedStr;
        private String phone;
        /**
         * Read through getrStatus, whose lower-case r follows the field name rStatus; it has no
         * setter.
         */
        private String rStatus;
        private String levelStr;
        private String workExpStr;
        private String maritalStr;
        private String politicalStr;
        private String jobStatusStr;
        private String isRecommendStr;
        private String degreeStr;
        /**
         * The one list in ResumeBean; read-only, and null unless assigned.
         */
        private List<String> languages;
        private String majorStr;
        private String major1Str;
        private String housingProvinceIDStr;
        private String housingCityIDStr;
        private String housingAreaIDStr;
        private String housingStreetIDStr;
        private String provinceIDStr;
        private String cityIDStr;
        private String areaIDStr;
        private String streetIDStr;

        public String getRealName() {
            return realName;
        }

        /**
         * Setters here store the value as given, with no trimming, null check or format check.
         */
        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNational() {
            return national;
        }

        public void setNational(String national) {
            this.national = national;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMarital() {
            return marital;
        }

        public void setMarital(String marital) {
            this.marital = marital;
        }

        public String getPolitical() {
            return political;
        }

        public void setPolitical(String political) {
            this.political = political;
        }

        public String getWorkExp() {
            return workExp;
        }

        public void setWorkExp(String workExp) {
            this.workExp = workExp;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getFirst_work() {
            return first_work;
        }

        public void setFirst_work(String first_work) {
            this.first_work = first_work;
        }

        public String getHousingProvinceID() {
            return housingProvinceID;
        }

        public void setHousingProvinceID(String housingProvinceID) {
            this.housingProvinceID = housingProvinceID;
        }

        public String getHousingCityID() {
            return housingCityID;
        }

        public void setHousingCityID(String housingCityID) {
            this.housingCityID = housingCityID;
        }

        public String getHousingAreaID() {
            return housingAreaID;
        }

        public void setHousingAreaID(String housingAreaID) {
            this.housingAreaID = housingAreaID;
        }

        public String getProvinceID() {
            return provinceID;
        }

        public void setProvinceID(String provinceID) {
            this.provinceID = provinceID;
        }

        public String getCityID() {
            return cityID;
        }

        public void setCityID(String cityID) {
            this.cityID = cityID;
        }

        public String getAreaID() {
            return areaID;
        }

        public void setAreaID(String areaID) {
            this.areaID = areaID;
        }

        public String getHousingStreetID() {
            return housingStreetID;
        }

        public void setHousingStreetID(String housingStreetID) {
            this.housingStreetID = housingStreetID;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        /**
         * Write-only: none of the ID-card setters has a matching getter.
         */
        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIdcardPic(String idcardPic) {
            this.idcardPic = idcardPic;
        }

        public void setIdcardPic1(String idcardPic1) {
            this.idcardPic1 = idcardPic1;
        }

        public void setIdcardPic2(String idcardPic2) {
            this.idcardPic2 = idcardPic2;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getMajor1() {
            return major1;
        }

        public void setMajor1(String major1) {
            this.major1 = major1;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getLearningStart() {
            return learningStart;
        }

        public void setLearningStart(String learningStart) {
            this.learningStart = learningStart;
        }

        public String getLearningEnd() {
            return learningEnd;
        }

        public void setLearningEnd(String learningEnd) {
            this.learningEnd = learningEnd;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getExpectProvinceID() {
            return expectProvinceID;
        }

        /**
         * Changing the expected province ID leaves expectProvinceIDStr as it was.
         */
        public void setExpectProvinceID(String expectProvinceID) {
            this.expectProvinceID = expectProvinceID;
        }

        public String getExpectCityID() {
            return expectCityID;
        }

        public void setExpectCityID(String expectCityID) {
            this.expectCityID = expectCityID;
        }

        public String getExpectAreaID() {
            return expectAreaID;
        }

        public void setExpectAreaID(String expectAreaID) {
            this.expectAreaID = expectAreaID;
        }

        /**
         * Returns the text held since the bean was filled; no method in this class writes it.
         */
        public String getExpectProvinceIDStr() {
            return expectProvinceIDStr;
        }

        public String getExpectCityIDStr() {
            return expectCityIDStr;
        }

        public String getExpectAreaIDStr() {
            return expectAreaIDStr;
        }

        public String getExpectStreetIDStr() {
            return expectStreetIDStr;
        }

        public String getExpectStreetID() {
            return expectStreetID;
        }

        public void setExpectStreetID(String expectStreetID) {
            this.expectStreetID = expectStreetID;
        }

        public String getExpectSalaryTypeStr() {
            return expectSalaryTypeStr;
        }

        public String getExpectSalaryType() {
            return expectSalaryType;
        }

        public void setExpectSalaryType(String expectSalaryType) {
            this.expectSalaryType = expectSalaryType;
        }

        public String getExpectSalaryStr() {
            return expectSalaryStr;
        }

        public String getExpectSalary() {
            return expectSalary;
        }

        public void setExpectSalary(String expectSalary) {
            this.expectSalary = expectSalary;
        }

        public String getExpectCategorys() {
            return expectCategorys;
        }

        /**
         * Stores the string only; the outer expectCategory list is not rebuilt from it.
         */
        public void setExpectCategorys(String expectCategorys) {
            this.expectCategorys = expectCategorys;
        }

        public String getSkills() {
            return skills;
        }

        /**
         * Same for skills: the outer skill list is left as it was.
         */
        public void setSkills(String skills) {
            this.skills = skills;
        }

        public String getStreetID() {
            return streetID;
        }

        public void setStreetID(String streetID) {
            this.streetID = streetID;
        }

        public String getIsVisiblePhone() {
            return isVisiblePhone;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(String jobStatus) {
            this.jobStatus = jobStatus;
        }

        public String getLanguage() {
            return language;
        }

        /**
         * Sets the single string only; getLanguages still returns the list as it was.
         */
        public void setLanguage(String language) {
            this.language = language;
        }

        public String getVerifiedStr() {
            return verifiedStr;
        }

        public String getPhone() {
            return phone;
        }

        public String getrStatus() {
            return rStatus;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public String getWorkExpStr() {
            return workExpStr;
        }

        public String getMaritalStr() {
            return maritalStr;
        }

        public String getPoliticalStr() {
            return politicalStr;
        }

        public String getJobStatusStr() {
            return jobStatusStr;
        }

        public String getIsRecommendStr() {
            return isRecommendStr;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        /**
         * Returns the held list itself, so changes made by the caller stay in the bean.
         */
        public List<String> getLanguages() {
            return languages;
        }

        public String getMajorStr() {
            return majorStr;
        }

        public String getMajor1Str() {
            return major1Str;
        }

        public String getHousingProvinceIDStr() {
            return housingProvinceIDStr;
        }

        public String getHousingCityIDStr() {
            return housingCityIDStr;
        }

        public String getHousingAreaIDStr() {
            return housingAreaIDStr;
        }

        public String getHousingStreetIDStr() {
            return housingStreetIDStr;
        }

        public String getProvinceIDStr() {
            return provinceIDStr;
        }

        public String getCityIDStr() {
            return cityIDStr;
        }

        public String getAreaIDStr() {
            return areaIDStr;
        }

        public String getStreetIDStr() {
            return streetIDStr;
        }
    }
}
