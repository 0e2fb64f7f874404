/*
 * A Serializable, mutable record of a company profile. It holds identity and contact strings,
 * ID/IDStr pairs for industry, nature and each address level, a companysize and companysizeStr
 * pair, and coordinate strings. It also has a separate group of *_clock location fields and three
 * String lists for cover pictures, business card and video. Every scalar is a String, including
 * coordinates, and each accessor only reads or writes its field, with no parsing or validation.
 */
package com.teldatix.job.entity;

import java.io.Serializable;
import java.util.List;

/**
 * There is no declared serialVersionUID, so Java derives one from the class shape, and any field
 * change stops older serialized copies from being read. The three List fields must hold a
 * serializable list implementation, or serializing this object throws NotSerializableException.
 */
public class EditCompanyEntity implements Serializable {
    private String headPortrait;//头像
    private String companyName;
    private String username;
    /**
     * Kept as a String; the set of status values is decided by callers, not checked here.
     */
    private String verified;//认证状态
    private String phone;
    private String linkMan;
    private String position;
    /**
     * Like every scalar here, canbeRecommend and isVisableLinkman are Strings, so any yes/no
     * reading of them is up to callers and must compare text, not booleans.
     */
    private String canbeRecommend;
    private String isVisableLinkman;
    /**
     * Each ...ID field (industry, nature, province, city, area, street) has a matching ...IDStr
     * field, and companysize has companysizeStr. The setters change one side only, so callers that
     * change one value must set its partner too.
     */
    private String industryID;
    private String industryIDStr;
    private String natureID;
    private String natureIDStr;
    private String companysize;
    private String companysizeStr;
    private String provinceID;
    private String provinceIDStr;
    private String cityID;
    private String cityIDStr;
    private String areaID;
    private String areaIDStr;
    /**
     * The street pair's accessors come after introduce rather than beside the other address
     * fields; declaration and accessor order have no effect on behaviour.
     */
    private String streetID;
    private String streetIDStr;
    private String address;
    /**
     * lng and lat are Strings, so callers must parse them before any arithmetic; a null or
     * non-numeric value fails at that parse, not here.
     */
    private String lng;
    private String lat;
    private String tel;
    private String email;
    private String businessLicenseNo;
    /**
     * A second location group with the _clock suffix, stored apart from lat, lng and address.
     * Setting one group never updates the other, and distance_clock is also a String.
     */
    private String lat_clock;
    private String lng_clock;
    private String address_clock;
    private String distance_clock;
    private String introduce;
    /**
     * The three lists are held and returned by reference, so edits through a getter's result
     * change this object, and each list stays null until set.
     */
    private List<String> coverPicUrl;//封面图
    private List<String> businessCard;//营业执照
    private List<String> videoUrl;//公司视频

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCanbeRecommend() {
        return canbeRecommend;
    }

    public void setCanbeRecommend(String canbeRecommend) {
        this.canbeRecommend = canbeRecommend;
    }

    public String getIsVisableLinkman() {
        return isVisableLinkman;
    }

    public void setIsVisableLinkman(String isVisableLinkman) {
        this.isVisableLinkman = isVisableLinkman;
    }

    public String getIndustryID() {
        return industryID;
    }

    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    public String getIndustryIDStr() {
        return industryIDStr;
    }

    public void setIndustryIDStr(String industryIDStr) {
        this.industryIDStr = industryIDStr;
    }

    public String getNatureID() {
        return natureID;
    }

    public void setNatureID(String natureID) {
        this.natureID = natureID;
    }

    public String getNatureIDStr() {
        return natureIDStr;
    }

    public void setNatureIDStr(String natureIDStr) {
        this.natureIDStr = natureIDStr;
    }

    public String getCompanysize() {
        return companysize;
    }

    public void setCompanysize(String companysize) {
        this.companysize = companysize;
    }

    public String getCompanysizeStr() {
        return companysizeStr;
    }

    public void setCompanysizeStr(String companysizeStr) {
        this.companysizeStr = companysizeStr;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getLat_clock() {
        return lat_clock;
    }

    public void setLat_clock(String lat_clock) {
        this.lat_clock = lat_clock;
    }

    public String getLng_clock() {
        return lng_clock;
    }

    public void setLng_clock(String lng_clock) {
        this.lng_clock = lng_clock;
    }

    public String getAddress_clock() {
        return address_clock;
    }

    public void setAddress_clock(String address_clock) {
        this.address_clock = address_clock;
    }

    public String getDistance_clock() {
        return distance_clock;
    }

    public void setDistance_clock(String distance_clock) {
        this.distance_clock = distance_clock;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Street accessors mirror the other address pairs: plain reads and writes with no link between
     * streetID and streetIDStr.
     */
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

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(List<String> coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public List<String> getBusinessCard() {
        return businessCard;
    }

    public void setBusinessCard(List<String> businessCard) {
        this.businessCard = businessCard;
    }

    public List<String> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(List<String> videoUrl) {
        this.videoUrl = videoUrl;
    }
}
