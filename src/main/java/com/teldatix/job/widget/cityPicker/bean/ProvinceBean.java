package com.teldatix.job.widget.cityPicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province, with its cities under the JSON key "cityList". Read with Gson from the assets
 * file simple_cities_pro_city_dis.json.
 */
public class ProvinceBean {

    private String id;
    private String name;
    private List<CityBean> cityList = new ArrayList<>();
    /** Whether a list shows this province as chosen; not part of the data file. */
    private boolean select;

    public ProvinceBean() {
    }

    /**
     * An entry made by the app itself (such as "全国"), with no cities.
     */
    public ProvinceBean(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
