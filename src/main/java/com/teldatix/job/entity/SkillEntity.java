/*
 * Holds one person's resume data as plain mutable objects. The top level has a single resume, an
 * int isCreate, and lists of experience, school, certificate and skill entries, with three nested
 * static types describing the resume, experience and skill rows. No method computes, validates or
 * copies anything: each getter returns exactly the value or reference its setter last stored, and
 * unset fields keep Java defaults (0 for int, null for objects and lists). Nothing links the
 * nested objects to each other, so any agreement between them is up to the code that fills them.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with resume, exp,
 * school, certificate and skill all null and isCreate at 0. Code that iterates a list must check
 * for null or set the list first.
 */
public class SkillEntity {

    /**
     * A single nested object, not a list; getResume returns null until setResume is called with a
     * non-null value.
     */
    private ResumeBean resume;
    /**
     * Held as a plain int rather than a boolean, so any int can be stored; this class gives no
     * meaning to 0 versus non-zero.
     */
    private int isCreate;
    /**
     * The setter keeps the caller's list itself, so later changes made through either reference
     * are seen through both.
     */
    private List<ExpBean> exp;
    /**
     * The wildcard element type means readers get elements only as Object and must cast them. The
     * setter accepts a list of any element type, so a wrong element type shows up only as a
     * ClassCastException where a caller casts.
     */
    private List<?> school;
    /**
     * Same wildcard typing as school, with the same casting duty for readers.
     */
    private List<?> certificate;
    /**
     * Element IDs in SkillBean are Strings, unlike the int id and userID in ResumeBean.
     */
    private List<SkillBean> skill;

    public ResumeBean getResume() {
        return resume;
    }

    /**
     * Replaces the reference outright; passing null is accepted and makes getResume return null
     * again.
     */
    public void setResume(ResumeBean resume) {
        this.resume = resume;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }

    public List<ExpBean> getExp() {
        return exp;
    }

    /**
     * No defensive copy and no null check: an empty list and null are both stored as given, so
     * callers must tell the two apart themselves.
     */
    public void setExp(List<ExpBean> exp) {
        this.exp = exp;
    }

    public List<?> getSchool() {
        return school;
    }

    /**
     * Because the parameter is List<?>, this accepts a List<String>, a List<Object> or any other
     * list without a compiler warning.
     */
    public void setSchool(List<?> school) {
        this.school = school;
    }

    public List<?> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<?> certificate) {
        this.certificate = certificate;
    }

    public List<SkillBean> getSkill() {
        return skill;
    }

    public void setSkill(List<SkillBean> skill) {
        this.skill = skill;
    }

    /**
     * Flat holder for one resume. Many int code fields sit beside a String field named with a Str
     * suffix, and each pair is stored independently: setting cityID to 5 leaves cityIDStr as it
     * was until setCityIDStr is called.
     */
    public static class ResumeBean {

        /**
         * Primitive ints default to 0, so an unset id or userID reads as 0 and cannot be told
         * apart from a stored 0.
         */
        private int id;
        private int userID;
        private String realName;
        private String phone;
        /**
         * Kept as raw text with no date parsing or format check; the same holds for addTime,
         * learningStart, learningEnd and first_work.
         */
        private String birthday;
        private String sex;
        private String national;
        private int jobStatus;
        /**
         * Held as an int, so any value can be stored here, not only 0 or 1.
         */
        private int verified;
        private String email;
        private int level;
        private String username;
        private int clickNum;
        /**
         * Underscored field names carry into the accessor names (getApply_num, getDownload_num,
         * getFirst_work). Renaming a field without its accessors changes the property name seen by
         * any tool that works from accessors.
         */
        private int apply_num;
        private int download_num;
        /**
         * Three parallel slots follow, numbered 1 to 3. Each has an int category, its Str text, an
         * int sub-category, its Str text, and one more String whose name adds a 2 after the slot
         * number (expectsubCategoryID12, 22, 32). That last field is a separate value, not a copy
         * of the Str field.
         */
        private int expectCategoryID1;
        private String expectCategoryID1Str;
        private int expectsubCategoryID1;
        private String expectsubCategoryID1Str;
        private String expectsubCategoryID12;
        private int expectCategoryID2;
        private String expectCategoryID2Str;
        private int expectsubCategoryID2;
        private String expectsubCategoryID2Str;
        private String expectsubCategoryID22;
        private int expectCategoryID3;
        private String expectCategoryID3Str;
        private int expectsubCategoryID3;
        private String expectsubCategoryID3Str;
        private String expectsubCategoryID32;
        /**
         * expectSalary, expectSalaryStr and expectSalaryType are three independent fields; no code
         * here keeps them in step.
         */
        private int expectSalary;
        private String expectSalaryStr;
        private String addTime;
        /**
         * workExp, degree, level and jobStatus each have a String companion (workExpStr,
         * degreeStr, levelStr, jobStatusStr), but it is declared far below rather than next to
         * them.
         */
        private int workExp;
        private int degree;
        /**
         * This String is unrelated to the outer class's List<?> school; the two share only a name.
         */
        private String school;
        private String learningStart;
        private String learningEnd;
        /**
         * major and major1 are two separate codes, each with its own Str field; neither is derived
         * from the other.
         */
        private int major;
        private String majorStr;
        private int major1;
        private String major1Str;
        /**
         * Three location groups follow (housing, the plain provinceID/cityID/areaID, and expect),
         * each a chain of province, city and area codes with Str companions. No code here checks
         * that the levels within one group agree with each other.
         */
        private int housingProvinceID;
        private String housingProvinceIDStr;
        private int housingCityID;
        private String housingCityIDStr;
        private int housingAreaID;
        private String housingAreaIDStr;
        private int provinceID;
        private String provinceIDStr;
        private int cityID;
        private String cityIDStr;
        private int areaID;
        private String areaIDStr;
        /**
         * Declared as Object, so lng and lat may hold any type or null; readers must check the
         * runtime type before doing arithmetic.
         */
        private Object lng;
        private Object lat;
        private String address;
        private int expectProvinceID;
        private String expectProvinceIDStr;
        private int expectCityID;
        private String expectCityIDStr;
        private int expectAreaID;
        private String expectAreaIDStr;
        private int expectStreetID;
        private int expectSalaryType;
        /**
         * Unlike the other Str fields, this one is Object, so its value can't be used as a String
         * without a type check and cast.
         */
        private Object expectSalaryTypeStr;
        /**
         * isVisiblePhone and isRecommend are flag-like ints; any int can be stored, so readers
         * should not assume only 0 and 1 appear.
         */
        private int isVisiblePhone;
        /**
         * The accessors are named getRStatus and setRStatus. Under the JavaBeans naming rule, a
         * name whose first two letters are capitals keeps its case, so a property derived from
         * these accessors is RStatus, while anything reading the field directly sees rStatus.
         */
        private int rStatus;
        private String rStatusStr;
        private int isRecommend;
        /**
         * The street codes for all three location groups are declared apart from their province,
         * city and area codes, and their Str fields come last in the list.
         */
        private int housingStreetID;
        private int streetID;
        private String headPortrait;
        private int marital;
        private String maritalStr;
        private int political;
        private String politicalStr;
        private String first_work;
        /**
         * Text, not a number: comparing ages needs parsing, and Integer.parseInt throws
         * NumberFormatException on null or non-digit text.
         */
        private String age;
        private String workExpStr;
        private String degreeStr;
        private String levelStr;
        private String jobStatusStr;
        private String isRecommendStr;
        private String housingStreetIDStr;
        private String streetIDStr;
        private String expectStreetIDStr;

        public String getNational() {
            return national;
        }

        public void setNational(String national) {
            this.national = national;
        }

        /**
         * Returns the stored list itself, so a caller that adds to it changes this resume's list
         * as well.
         */
        public List<String> getLanguages() {
            return languages;
        }

        public void setLanguages(List<String> languages) {
            this.languages = languages;
        }

        /**
         * Declared after its accessors, which has no effect on behavior; like the other references
         * it stays null until set.
         */
        private List<String> languages;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(int jobStatus) {
            this.jobStatus = jobStatus;
        }

        public int getVerified() {
            return verified;
        }

        public void setVerified(int verified) {
            this.verified = verified;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getApply_num() {
            return apply_num;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public int getDownload_num() {
            return download_num;
        }

        public void setDownload_num(int download_num) {
            this.download_num = download_num;
        }

        public int getExpectCategoryID1() {
            return expectCategoryID1;
        }

        public void setExpectCategoryID1(int expectCategoryID1) {
            this.expectCategoryID1 = expectCategoryID1;
        }

        public String getExpectCategoryID1Str() {
            return expectCategoryID1Str;
        }

        public void setExpectCategoryID1Str(String expectCategoryID1Str) {
            this.expectCategoryID1Str = expectCategoryID1Str;
        }

        public int getExpectsubCategoryID1() {
            return expectsubCategoryID1;
        }

        public void setExpectsubCategoryID1(int expectsubCategoryID1) {
            this.expectsubCategoryID1 = expectsubCategoryID1;
        }

        public String getExpectsubCategoryID1Str() {
            return expectsubCategoryID1Str;
        }

        public void setExpectsubCategoryID1Str(String expectsubCategoryID1Str) {
            this.expectsubCategoryID1Str = expectsubCategoryID1Str;
        }

        public String getExpectsubCategoryID12() {
            return expectsubCategoryID12;
        }

        public void setExpectsubCategoryID12(String expectsubCategoryID12) {
            this.expectsubCategoryID12 = expectsubCategoryID12;
        }

        public int getExpectCategoryID2() {
            return expectCategoryID2;
        }

        public void setExpectCategoryID2(int expectCategoryID2) {
            this.expectCategoryID2 = expectCategoryID2;
        }

        public String getExpectCategoryID2Str() {
            return expectCategoryID2Str;
        }

        public void setExpectCategoryID2Str(String expectCategoryID2Str) {
            this.expectCategoryID2Str = expectCategoryID2Str;
        }

        public int getExpectsubCategoryID2() {
            return expectsubCategoryID2;
        }

        public void setExpectsubCategoryID2(int expectsubCategoryID2) {
            this.expectsubCategoryID2 = expectsubCategoryID2;
        }

        public String getExpectsubCategoryID2Str() {
            return expectsubCategoryID2Str;
        }

        public void setExpectsubCategoryID2Str(String expectsubCategoryID2Str) {
            this.expectsubCategoryID2Str = expectsubCategoryID2Str;
        }

        public String getExpectsubCategoryID22() {
            return expectsubCategoryID22;
        }

        public void setExpectsubCategoryID22(String expectsubCategoryID22) {
            this.expectsubCategoryID22 = expectsubCategoryID22;
        }

        public int getExpectCategoryID3() {
            return expectCategoryID3;
        }

        public void setExpectCategoryID3(int expectCategoryID3) {
            this.expectCategoryID3 = expectCategoryID3;
        }

        public String getExpectCategoryID3Str() {
            return expectCategoryID3Str;
        }

        public void setExpectCategoryID3Str(String expectCategoryID3Str) {
            this.expectCategoryID3Str = expectCategoryID3Str;
        }

        public int getExpectsubCategoryID3() {
            return expectsubCategoryID3;
        }

        public void setExpectsubCategoryID3(int expectsubCategoryID3) {
            this.expectsubCategoryID3 = expectsubCategoryID3;
        }

        public String getExpectsubCategoryID3Str() {
            return expectsubCategoryID3Str;
        }

        public void setExpectsubCategoryID3Str(String expectsubCategoryID3Str) {
            this.expectsubCategoryID3Str = expectsubCategoryID3Str;
        }

        public String getExpectsubCategoryID32() {
            return expectsubCategoryID32;
        }

        public void setExpectsubCategoryID32(String expectsubCategoryID32) {
            this.expectsubCategoryID32 = expectsubCategoryID32;
        }

        public int getExpectSalary() {
            return expectSalary;
        }

        public void setExpectSalary(int expectSalary) {
            this.expectSalary = expectSalary;
        }

        public String getExpectSalaryStr() {
            return expectSalaryStr;
        }

        public void setExpectSalaryStr(String expectSalaryStr) {
            this.expectSalaryStr = expectSalaryStr;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getWorkExp() {
            return workExp;
        }

        public void setWorkExp(int workExp) {
            this.workExp = workExp;
        }

        public int getDegree() {
            return degree;
        }

        public void setDegree(int degree) {
            this.degree = degree;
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

        public int getMajor() {
            return major;
        }

        public void setMajor(int major) {
            this.major = major;
        }

        public String getMajorStr() {
            return majorStr;
        }

        public void setMajorStr(String majorStr) {
            this.majorStr = majorStr;
        }

        public int getMajor1() {
            return major1;
        }

        public void setMajor1(int major1) {
            this.major1 = major1;
        }

        public String getMajor1Str() {
            return major1Str;
        }

        public void setMajor1Str(String major1Str) {
            this.major1Str = major1Str;
        }

        public int getHousingProvinceID() {
            return housingProvinceID;
        }

        public void setHousingProvinceID(int housingProvinceID) {
            this.housingProvinceID = housingProvinceID;
        }

        public String getHousingProvinceIDStr() {
            return housingProvinceIDStr;
        }

        public void setHousingProvinceIDStr(String housingProvinceIDStr) {
            this.housingProvinceIDStr = housingProvinceIDStr;
        }

        public int getHousingCityID() {
            return housingCityID;
        }

        public void setHousingCityID(int housingCityID) {
            this.housingCityID = housingCityID;
        }

        public String getHousingCityIDStr() {
            return housingCityIDStr;
        }

        public void setHousingCityIDStr(String housingCityIDStr) {
            this.housingCityIDStr = housingCityIDStr;
        }

        public int getHousingAreaID() {
            return housingAreaID;
        }

        public void setHousingAreaID(int housingAreaID) {
            this.housingAreaID = housingAreaID;
        }

        public String getHousingAreaIDStr() {
            return housingAreaIDStr;
        }

        public void setHousingAreaIDStr(String housingAreaIDStr) {
            this.housingAreaIDStr = housingAreaIDStr;
        }

        public int getProvinceID() {
            return provinceID;
        }

        public void setProvinceID(int provinceID) {
            this.provinceID = provinceID;
        }

        public String getProvinceIDStr() {
            return provinceIDStr;
        }

        public void setProvinceIDStr(String provinceIDStr) {
            this.provinceIDStr = provinceIDStr;
        }

        public int getCityID() {
            return cityID;
        }

        public void setCityID(int cityID) {
            this.cityID = cityID;
        }

        public String getCityIDStr() {
            return cityIDStr;
        }

        public void setCityIDStr(String cityIDStr) {
            this.cityIDStr = cityIDStr;
        }

        public int getAreaID() {
            return areaID;
        }

        public void setAreaID(int areaID) {
            this.areaID = areaID;
        }

        public String getAreaIDStr() {
            return areaIDStr;
        }

        public void setAreaIDStr(String areaIDStr) {
            this.areaIDStr = areaIDStr;
        }

        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getExpectProvinceID() {
            return expectProvinceID;
        }

        public void setExpectProvinceID(int expectProvinceID) {
            this.expectProvinceID = expectProvinceID;
        }

        public String getExpectProvinceIDStr() {
            return expectProvinceIDStr;
        }

        public void setExpectProvinceIDStr(String expectProvinceIDStr) {
            this.expectProvinceIDStr = expectProvinceIDStr;
        }

        public int getExpectCityID() {
            return expectCityID;
        }

        public void setExpectCityID(int expectCityID) {
            this.expectCityID = expectCityID;
        }

        public String getExpectCityIDStr() {
            return expectCityIDStr;
        }

        public void setExpectCityIDStr(String expectCityIDStr) {
            this.expectCityIDStr = expectCityIDStr;
        }

        public int getExpectAreaID() {
            return expectAreaID;
        }

        public void setExpectAreaID(int expectAreaID) {
            this.expectAreaID = expectAreaID;
        }

        public String getExpectAreaIDStr() {
            return expectAreaIDStr;
        }

        public void setExpectAreaIDStr(String expectAreaIDStr) {
            this.expectAreaIDStr = expectAreaIDStr;
        }

        public int getExpectStreetID() {
            return expectStreetID;
        }

        public void setExpectStreetID(int expectStreetID) {
            this.expectStreetID = expectStreetID;
        }

        public int getExpectSalaryType() {
            return expectSalaryType;
        }

        public void setExpectSalaryType(int expectSalaryType) {
            this.expectSalaryType = expectSalaryType;
        }

        public Object getExpectSalaryTypeStr() {
            return expectSalaryTypeStr;
        }

        public void setExpectSalaryTypeStr(Object expectSalaryTypeStr) {
            this.expectSalaryTypeStr = expectSalaryTypeStr;
        }

        public int getIsVisiblePhone() {
            return isVisiblePhone;
        }

        public void setIsVisiblePhone(int isVisiblePhone) {
            this.isVisiblePhone = isVisiblePhone;
        }

        public int getRStatus() {
            return rStatus;
        }

        public void setRStatus(int rStatus) {
            this.rStatus = rStatus;
        }

        public String getRStatusStr() {
            return rStatusStr;
        }

        public void setRStatusStr(String rStatusStr) {
            this.rStatusStr = rStatusStr;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getHousingStreetID() {
            return housingStreetID;
        }

        public void setHousingStreetID(int housingStreetID) {
            this.housingStreetID = housingStreetID;
        }

        public int getStreetID() {
            return streetID;
        }

        public void setStreetID(int streetID) {
            this.streetID = streetID;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getMarital() {
            return marital;
        }

        public void setMarital(int marital) {
            this.marital = marital;
        }

        public String getMaritalStr() {
            return maritalStr;
        }

        public void setMaritalStr(String maritalStr) {
            this.maritalStr = maritalStr;
        }

        public int getPolitical() {
            return political;
        }

        public void setPolitical(int political) {
            this.political = political;
        }

        public String getPoliticalStr() {
            return politicalStr;
        }

        public void setPoliticalStr(String politicalStr) {
            this.politicalStr = politicalStr;
        }

        public String getFirst_work() {
            return first_work;
        }

        public void setFirst_work(String first_work) {
            this.first_work = first_work;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getWorkExpStr() {
            return workExpStr;
        }

        public void setWorkExpStr(String workExpStr) {
            this.workExpStr = workExpStr;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getJobStatusStr() {
            return jobStatusStr;
        }

        public void setJobStatusStr(String jobStatusStr) {
            this.jobStatusStr = jobStatusStr;
        }

        public String getIsRecommendStr() {
            return isRecommendStr;
        }

        public void setIsRecommendStr(String isRecommendStr) {
            this.isRecommendStr = isRecommendStr;
        }

        public String getHousingStreetIDStr() {
            return housingStreetIDStr;
        }

        public void setHousingStreetIDStr(String housingStreetIDStr) {
            this.housingStreetIDStr = housingStreetIDStr;
        }

        public String getStreetIDStr() {
            return streetIDStr;
        }

        public void setStreetIDStr(String streetIDStr) {
            this.streetIDStr = streetIDStr;
        }

        public String getExpectStreetIDStr() {
            return expectStreetIDStr;
        }

        /**
         * Last of the Str companions; like the others it is never derived from its int field, here
         * expectStreetID, which has its own setter.
         */
        public void setExpectStreetIDStr(String expectStreetIDStr) {
            this.expectStreetIDStr = expectStreetIDStr;
        }
    }

    /**
     * One work-experience entry. Industry and companySize follow the int plus Str pattern, while
     * the period is held as two text fields, startStr and endStr, plus an int endMon.
     */
    public static class ExpBean {

        private String companyName;
        private int industry;
        private String industryStr;
        private int companySize;
        private String companySizeStr;
        private String department;
        private String position;
        private String firstHead;
        private String contents;
        private String startStr;
        private String endStr;
        /**
         * An unset endMon reads as 0, and nothing here checks that it agrees with endStr.
         */
        private int endMon;

        public String getStartStr() {
            return startStr;
        }

        public void setStartStr(String startStr) {
            this.startStr = startStr;
        }

        public String getEndStr() {
            return endStr;
        }

        public void setEndStr(String endStr) {
            this.endStr = endStr;
        }

        public int getEndMon() {
            return endMon;
        }

        public void setEndMon(int endMon) {
            this.endMon = endMon;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getIndustry() {
            return industry;
        }

        public void setIndustry(int industry) {
            this.industry = industry;
        }

        public String getIndustryStr() {
            return industryStr;
        }

        public void setIndustryStr(String industryStr) {
            this.industryStr = industryStr;
        }

        public int getCompanySize() {
            return companySize;
        }

        public void setCompanySize(int companySize) {
            this.companySize = companySize;
        }

        public String getCompanySizeStr() {
            return companySizeStr;
        }

        public void setCompanySizeStr(String companySizeStr) {
            this.companySizeStr = companySizeStr;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getFirstHead() {
            return firstHead;
        }

        public void setFirstHead(String firstHead) {
            this.firstHead = firstHead;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }

    /**
     * Every field is a String, including id, userID and year, so matching a skill row to a
     * resume's int userID needs a conversion. For example, Integer.parseInt("42") == 42, or
     * String.valueOf(42).equals("42").
     */
    public static class SkillBean {

        private String id;
        private String skillID;
        private String skillIDStr;
        /**
         * year and yearStr are separate strings; setting one does not touch the other.
         */
        private String year;
        private String yearStr;
        /**
         * Stored per row, so each skill entry carries its own user ID, and nothing checks it
         * against the enclosing resume.
         */
        private String userID;
        private String addTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getAddTime() {
            return addTime;
        }

        /**
         * Stores the text as given, with no time parsing or format check, like the other time
         * fields in this file.
         */
        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
