/*
 * Holds one job posting as a mutable bean of text fields that are filled and read only through
 * matching get and set methods, with no validation, conversion or cross-field logic anywhere in
 * the class. Many values come in pairs such as type and typeStr or provinceID and provinceIDStr,
 * or as numbered pairs such as monSalary1 and monSalary2. Each field is set on its own, so keeping
 * a pair consistent is up to whoever fills the object. It implements Serializable with default
 * serialization, so every field is written and restored, including the jobTreatment list.
 */
package com.teldatix.job.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Has no constructor of its own, so the implicit no-argument constructor leaves every String field
 * and the list null until a setter runs. Since equals and hashCode are not overridden, two
 * postings with identical field values still compare unequal and hash apart.
 */
public class JobPostEntity implements Serializable {

    /**
     * id and jobNo are separate strings, and nothing here derives one from the other or checks
     * that either is present.
     */
    private String id;
    private String jobNo;
    private String title;
    /**
     * recommendOffer, recommendOfferStr and recommendOfferLimit are independent text values.
     * Writing recommendOffer leaves recommendOfferStr untouched, so a caller that changes one must
     * also set the other or the two will disagree.
     */
    private String recommendOffer;
    private String recommendOfferStr;
    private String recommendOfferLimit;
    /**
     * rewardOfferAmount and rewardOfferAmount2 are stored as text with no ordering check, so '500'
     * and '200' are kept exactly as given. Any arithmetic or comparison needs the caller to parse
     * them first and to handle null or non-numeric input.
     */
    private String rewardOfferAmount;
    private String rewardOfferAmount2;
    /**
     * rewardOfferAmountUnit and rewardOfferAmountUnitStr are filled separately, like every Str
     * partner in this class, and no setter copies or maps one into the other.
     */
    private String rewardOfferAmountUnit;
    private String rewardOfferAmountUnitStr;
    private String rewardOfferAmountRule;
    /**
     * type and typeStr follow the same pairing. An object read back with typeStr null while type
     * is set only means that just one of the two setters was called.
     */
    private String type;
    private String typeStr;
    /**
     * The category, province, city, area and street fields each come with a Str partner. The
     * levels are not linked, so the cityID held here need not belong to the provinceID held here.
     */
    private String categoryID;
    private String categoryIDStr;
    private String subCategoryID;
    private String subCategoryIDStr;
    private String provinceID;
    private String provinceIDStr;
    private String cityID;
    private String cityIDStr;
    private String areaID;
    private String areaIDStr;
    private String streetID;
    private String streetIDStr;
    private String address;
    /**
     * lat and lng hold text, not numbers. A value such as '31.2' is returned exactly as stored,
     * and an empty or malformed string is accepted without complaint, so parsing and range checks
     * belong to the reader.
     */
    private String lat;
    private String lng;
    /**
     * monSalary1 and monSalary2 are kept as given, with no order enforced: setting '8000' then
     * '5000' leaves monSalary1 larger than monSalary2. salaryUnit and salaryUnitStr are stored
     * apart from both.
     */
    private String monSalary1;
    private String monSalary2;
    private String salaryUnit;
    private String salaryUnitStr;
    /**
     * age1 and age2 behave the same way: they are two unchecked strings, and the class does not
     * enforce any relation between them.
     */
    private String age1;
    private String age2;
    private String sex;
    private String professional;
    private String professionalStr;
    private String subProfessional;
    private String subProfessionalStr;
    /**
     * major_desc keeps its underscore in the accessors getMajor_desc and setMajor_desc, so any
     * name-based property mapping sees that spelling rather than a camel-case one.
     */
    private String major_desc;
    /**
     * hiringNum is a string, so a count like '3' must be parsed before use, and nothing stops a
     * negative or non-numeric value.
     */
    private String hiringNum;
    private String linkMan;
    private String linkPhone;
    private String eduRequest;
    private String eduRequestStr;
    private String workExp;
    private String workExpStr;
    private String disabilities;
    /**
     * jobTreatments is a single string, while the jobTreatment field below is a separate List.
     * Setting one never fills or clears the other.
     */
    private String jobTreatments;
    private String jobDescriptions;
    private String jobRequirement;
    private String jobInterviewProcess;
    private String jobReporting;
    /**
     * Each picture and video field is a plain string that is stored and returned unchanged; no
     * format check happens here.
     */
    private String picUrl;
    private String videoUrl;
    private String coverPicUrl;
    private String accPicUrl;
    private String foodPicUrl;
    private String salaryPicUrl;
    /**
     * Serialized like the other fields. Java serialization throws NotSerializableException at
     * write time if the List instance placed here is not itself serializable.
     */
    private List<String> jobTreatment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecommendOffer() {
        return recommendOffer;
    }

    public void setRecommendOffer(String recommendOffer) {
        this.recommendOffer = recommendOffer;
    }

    public String getRecommendOfferStr() {
        return recommendOfferStr;
    }

    public void setRecommendOfferStr(String recommendOfferStr) {
        this.recommendOfferStr = recommendOfferStr;
    }

    public String getRecommendOfferLimit() {
        return recommendOfferLimit;
    }

    public void setRecommendOfferLimit(String recommendOfferLimit) {
        this.recommendOfferLimit = recommendOfferLimit;
    }

    public String getRewardOfferAmount() {
        return rewardOfferAmount;
    }

    public void setRewardOfferAmount(String rewardOfferAmount) {
        this.rewardOfferAmount = rewardOfferAmount;
    }

    public String getRewardOfferAmount2() {
        return rewardOfferAmount2;
    }

    public void setRewardOfferAmount2(String rewardOfferAmount2) {
        this.rewardOfferAmount2 = rewardOfferAmount2;
    }

    public String getRewardOfferAmountUnit() {
        return rewardOfferAmountUnit;
    }

    public void setRewardOfferAmountUnit(String rewardOfferAmountUnit) {
        this.rewardOfferAmountUnit = rewardOfferAmountUnit;
    }

    public String getRewardOfferAmountUnitStr() {
        return rewardOfferAmountUnitStr;
    }

    public void setRewardOfferAmountUnitStr(String rewardOfferAmountUnitStr) {
        this.rewardOfferAmountUnitStr = rewardOfferAmountUnitStr;
    }

    public String getRewardOfferAmountRule() {
        return rewardOfferAmountRule;
    }

    public void setRewardOfferAmountRule(String rewardOfferAmountRule) {
        this.rewardOfferAmountRule = rewardOfferAmountRule;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryIDStr() {
        return categoryIDStr;
    }

    public void setCategoryIDStr(String categoryIDStr) {
        this.categoryIDStr = categoryIDStr;
    }

    public String getSubCategoryID() {
        return subCategoryID;
    }

    public void setSubCategoryID(String subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    public String getSubCategoryIDStr() {
        return subCategoryIDStr;
    }

    public void setSubCategoryIDStr(String subCategoryIDStr) {
        this.subCategoryIDStr = subCategoryIDStr;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceIDStr() {
        return provinceIDStr;
    }

    public void setProvinceIDStr(String provinceIDStr) {
        this.provinceIDStr = provinceIDStr;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityIDStr() {
        return cityIDStr;
    }

    public void setCityIDStr(String cityIDStr) {
        this.cityIDStr = cityIDStr;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getAreaIDStr() {
        return areaIDStr;
    }

    public void setAreaIDStr(String areaIDStr) {
        this.areaIDStr = areaIDStr;
    }

    public String getStreetID() {
        return streetID;
    }

    public void setStreetID(String streetID) {
        this.streetID = streetID;
    }

    public String getStreetIDStr() {
        return streetIDStr;
    }

    public void setStreetIDStr(String streetIDStr) {
        this.streetIDStr = streetIDStr;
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

    public String getMonSalary1() {
        return monSalary1;
    }

    public void setMonSalary1(String monSalary1) {
        this.monSalary1 = monSalary1;
    }

    public String getMonSalary2() {
        return monSalary2;
    }

    public void setMonSalary2(String monSalary2) {
        this.monSalary2 = monSalary2;
    }

    public String getSalaryUnit() {
        return salaryUnit;
    }

    public void setSalaryUnit(String salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    public String getSalaryUnitStr() {
        return salaryUnitStr;
    }

    public void setSalaryUnitStr(String salaryUnitStr) {
        this.salaryUnitStr = salaryUnitStr;
    }

    public String getAge1() {
        return age1;
    }

    public void setAge1(String age1) {
        this.age1 = age1;
    }

    public String getAge2() {
        return age2;
    }

    public void setAge2(String age2) {
        this.age2 = age2;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getProfessionalStr() {
        return professionalStr;
    }

    public void setProfessionalStr(String professionalStr) {
        this.professionalStr = professionalStr;
    }

    public String getSubProfessional() {
        return subProfessional;
    }

    public void setSubProfessional(String subProfessional) {
        this.subProfessional = subProfessional;
    }

    public String getSubProfessionalStr() {
        return subProfessionalStr;
    }

    public void setSubProfessionalStr(String subProfessionalStr) {
        this.subProfessionalStr = subProfessionalStr;
    }

    public String getMajor_desc() {
        return major_desc;
    }

    public void setMajor_desc(String major_desc) {
        this.major_desc = major_desc;
    }

    public String getHiringNum() {
        return hiringNum;
    }

    public void setHiringNum(String hiringNum) {
        this.hiringNum = hiringNum;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getEduRequest() {
        return eduRequest;
    }

    public void setEduRequest(String eduRequest) {
        this.eduRequest = eduRequest;
    }

    public String getEduRequestStr() {
        return eduRequestStr;
    }

    public void setEduRequestStr(String eduRequestStr) {
        this.eduRequestStr = eduRequestStr;
    }

    public String getWorkExp() {
        return workExp;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp;
    }

    public String getWorkExpStr() {
        return workExpStr;
    }

    public void setWorkExpStr(String workExpStr) {
        this.workExpStr = workExpStr;
    }

    public String getDisabilities() {
        return disabilities;
    }

    public void setDisabilities(String disabilities) {
        this.disabilities = disabilities;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to the returned list changes
     * this posting and is seen by every later call.
     */
    public List<String> getJobTreatment() {
        return jobTreatment;
    }

    /**
     * Keeps a reference to the caller's list without copying it, so later changes the caller makes
     * to that list show up here. Passing null makes getJobTreatment return null.
     */
    public void setJobTreatment(List<String> jobTreatment) {
        this.jobTreatment = jobTreatment;
    }
    public String getJobTreatments() {
        return jobTreatments;
    }

    public void setJobTreatments(String jobTreatments) {
        this.jobTreatments = jobTreatments;
    }

    public String getJobDescriptions() {
        return jobDescriptions;
    }

    public void setJobDescriptions(String jobDescriptions) {
        this.jobDescriptions = jobDescriptions;
    }

    public String getJobRequirement() {
        return jobRequirement;
    }

    public void setJobRequirement(String jobRequirement) {
        this.jobRequirement = jobRequirement;
    }

    public String getJobInterviewProcess() {
        return jobInterviewProcess;
    }

    public void setJobInterviewProcess(String jobInterviewProcess) {
        this.jobInterviewProcess = jobInterviewProcess;
    }

    public String getJobReporting() {
        return jobReporting;
    }

    public void setJobReporting(String jobReporting) {
        this.jobReporting = jobReporting;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getAccPicUrl() {
        return accPicUrl;
    }

    public void setAccPicUrl(String accPicUrl) {
        this.accPicUrl = accPicUrl;
    }

    public String getFoodPicUrl() {
        return foodPicUrl;
    }

    public void setFoodPicUrl(String foodPicUrl) {
        this.foodPicUrl = foodPicUrl;
    }

    public String getSalaryPicUrl() {
        return salaryPicUrl;
    }

    public void setSalaryPicUrl(String salaryPicUrl) {
        this.salaryPicUrl = salaryPicUrl;
    }
}
