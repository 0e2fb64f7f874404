/*
 * Gson bean for addresses with getters for every field. Only is_default can be changed after
 * construction. The no-argument constructor leaves all fields unset (null, or 0.0 for lat and lng)
 * until Gson fills them.
 */
package com.teldatix.job.entity;

/**
 * A place: a row of the address lists (data.datalist), the data object of address replies, or a spot
 * picked on the map (the four-argument constructor).
 */
public class AddressEntity {
    private String name;
    private String address;
    private double lat;
    private double lng;
    private String cityName;
    private String cityID;
    private String phone;
    private String is_default;
    private String id;
    private String province_id;
    private String city_id;
    private String area_id;
    private String province;
    private String city;
    private String area;
    private String address_text;

    public AddressEntity() {
    }

    /**
     * Sets only the name, address and coordinates; the city, id and region fields stay null.
     */
    public AddressEntity(String name, String address, double lat, double lng) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityID() {
        return cityID;
    }

    public String getPhone() {
        return phone;
    }

    public String getIs_default() {
        return is_default;
    }

    /**
     * The only field a caller can change after construction, so the default marker of a list row
     * can be updated in place.
     */
    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getId() {
        return id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress_text() {
        return address_text;
    }
}
