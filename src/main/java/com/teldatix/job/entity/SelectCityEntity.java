/*
 * Holds city-picker data in two lists of CityEntity. datalist holds groups that each pair a first
 * character with that group's cities, and hotCity is a flat list. Both fields are null until set,
 * and each accessor stores or returns the list reference as is.
 */
package com.teldatix.job.entity;

import com.teldatix.job.main.selectCity.model.CityEntity;

import java.util.List;

public class SelectCityEntity {

    /**
     * datalist : [{"firstChar":"A","first_list":[{"name":"安庆","id":12,"parentId":6},{"name":"安阳","id":13,"parentId":6},{"name":"鞍山","id":14,"parentId":7},{"name":"安顺","id":15,"parentId":21},{"name":"阿里","id":16,"parentId":21}]},{"firstChar":"B","first_list":[{"name":"北京","id":17,"parentId":1},{"name":"布尔津","id":18,"parentId":1},{"name":"白银","id":19,"parentId":22},{"name":"保山","id":20,"parentId":23}]}]
     * hotCity : [{"isHot":1,"name":"北京","id":1},{"isHot":1,"name":"长沙","id":5},{"isHot":1,"name":"西安","id":6},{"isHot":1,"name":"郑州","id":8},{"isHot":1,"name":"南京","id":11},{"isHot":1,"name":"株洲","id":24},{"isHot":1,"name":"湘潭","id":25}]
     */
    private List<DatalistBean> datalist;
    /**
     * Sample hotCity entries carry an isHot key and no parentId. Sample first_list entries carry
     * parentId instead, yet both lists use CityEntity.
     */
    private List<CityEntity> hotCity;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public List<CityEntity> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<CityEntity> hotCity) {
        this.hotCity = hotCity;
    }

    /**
     * Sample groups appear in order A, then B. Nothing here sorts the groups or checks that every
     * city in first_list matches its group's firstChar.
     */
    public static class DatalistBean {
        /**
         * firstChar : A
         * first_list : [{"name":"安庆","id":12,"parentId":6},{"name":"安阳","id":13,"parentId":6},{"name":"鞍山","id":14,"parentId":7},{"name":"安顺","id":15,"parentId":21},{"name":"阿里","id":16,"parentId":21}]
         */

        private String firstChar;
        private List<CityEntity> first_list;

        public String getFirstChar() {
            return firstChar;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }

        public List<CityEntity> getFirst_list() {
            return first_list;
        }

        public void setFirst_list(List<CityEntity> first_list) {
            this.first_list = first_list;
        }
    }

}
