package com.teldatix.job.widget.cityPicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of a province, with its districts under the JSON key "cityList".
 */
public class CityBean {

    private String id;
    private String name;
    private List<DistrictBean> cityList = new ArrayList<>();
    /** Whether a list shows this city as chosen; not part of the data file. */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getCityList() {
        return cityList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
