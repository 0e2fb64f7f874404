/*
 * A mutable holder of four Strings (id, isVisiblePhone, rStatus and phone) with plain getters and
 * setters; unlike some neighbouring entities it is not Serializable.
 */
package com.teldatix.job.entity;

public class ChangeStatusEntity {

    /**
     * id :
     * isVisiblePhone :
     * rStatus :
     * phone :
     */

    private String id;
    private String isVisiblePhone;
    private String rStatus;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsVisiblePhone() {
        return isVisiblePhone;
    }

    public void setIsVisiblePhone(String isVisiblePhone) {
        this.isVisiblePhone = isVisiblePhone;
    }

    /**
     * The accessors are getrStatus and setrStatus with a lowercase r, so tools that derive
     * property names from accessors see the name rStatus.
     */
    public String getrStatus() {
        return rStatus;
    }

    public void setrStatus(String rStatus) {
        this.rStatus = rStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
