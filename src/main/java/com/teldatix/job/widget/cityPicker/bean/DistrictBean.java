package com.teldatix.job.widget.cityPicker.bean;

/**
 * A district (area) of a city. The id is the administrative code the server uses as areaID.
 */
public class DistrictBean {

    private String id;
    private String name;
    /** Whether a list shows this district as chosen; not part of the data file. */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
