/*
 * Groups one EditCompanyEntity with an int isCreate value and three lists of CategoryEntity. The
 * accessors read and write fields only.
 */
package com.teldatix.job.entity;

import java.util.List;

public class CompanyEntity {

    private EditCompanyEntity company_data;

    /**
     * This is a primitive int, so it reads 0 when never set.
     */
    private int isCreate;

    /**
     * The lists are stored and returned by reference, so edits made through a getter's result
     * change this object; each list is null until set.
     */
    private List<CategoryEntity> industry_data;

    private List<CategoryEntity> nature_data;

    private List<CategoryEntity> companysize_data;

    public EditCompanyEntity getCompany_data() {
        return company_data;
    }

    public void setCompany_data(EditCompanyEntity company_data) {
        this.company_data = company_data;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }


    public List<CategoryEntity> getIndustry_data() {
        return industry_data;
    }

    public void setIndustry_data(List<CategoryEntity> industry_data) {
        this.industry_data = industry_data;
    }

    public List<CategoryEntity> getNature_data() {
        return nature_data;
    }

    public void setNature_data(List<CategoryEntity> nature_data) {
        this.nature_data = nature_data;
    }

    public List<CategoryEntity> getCompanysize_data() {
        return companysize_data;
    }

    public void setCompanysize_data(List<CategoryEntity> companysize_data) {
        this.companysize_data = companysize_data;
    }

}
