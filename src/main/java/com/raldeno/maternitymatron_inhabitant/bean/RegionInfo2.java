/*
 * Bundles three region lists (provinces, cities and areas) with three selected values, one per
 * level. Accessors store and return the list references directly, so changes a caller makes to a
 * returned list show in this object, and an unset list is null. The nested RegionItem describes
 * one entry with a parent id and an integer sort key.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

/**
 * 区域信息的实体类
 *
 */
public class RegionInfo2 {
    private List<RegionItem> provinceList;
    private List<RegionItem> cityList;
    private List<RegionItem> areaList;

    /**
     * The selected values are plain strings, and nothing checks that they appear in the matching
     * list.
     */
    private String province;
    private String city;
    private String area;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<RegionItem> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<RegionItem> provinceList) {
        this.provinceList = provinceList;
    }

    public List<RegionItem> getCityList() {
        return cityList;
    }

    public void setCityList(List<RegionItem> cityList) {
        this.cityList = cityList;
    }

    public List<RegionItem> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<RegionItem> areaList) {
        this.areaList = areaList;
    }

    public static class RegionItem {
        /**
         * Several fields differ from their accessor names: level uses getLavel/setLavel, chosen
         * uses getChose/setChose, firstChar uses getAFirstChart/setAFirstChart, and parentId uses
         * getParentid/setParentid. Under JavaBeans rules these give the properties lavel, chose,
         * AFirstChart (two leading capitals keep their case) and parentid.
         */
        private String level;
        private String name;
        private String chosen;
        private String id;
        /**
         * sort is the only primitive field, so it defaults to 0 when unset.
         */
        private int sort;
        private String shortName;
        private String firstChar;
        private String parentId;

        @Override public String toString() {
            // The text labels the object CityListBean and uses the accessor spellings ("lavel",
            // "chose", "aFirstChart", "parentid") rather than the field names. An item named X
            // therefore prints as CityListBean{lavel='...', name='X', ...}, with sort printed
            // unquoted.
            return "CityListBean{"
                    + "lavel='"
                    + level
                    + '\''
                    + ", name='"
                    + name
                    + '\''
                    + ", chose='"
                    + chosen
                    + '\''
                    + ", id='"
                    + id
                    + '\''
                    + ", sort="
                    + sort
                    + ", shortName='"
                    + shortName
                    + '\''
                    + ", aFirstChart='"
                    + firstChar
                    + '\''
                    + ", parentid='"
                    + parentId
                    + '\''
                    + '}';
        }

        public String getLavel() {
            return level;
        }

        public void setLavel(String lavel) {
            this.level = lavel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChose() {
            return chosen;
        }

        public void setChose(String chose) {
            this.chosen = chose;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getAFirstChart() {
            return firstChar;
        }

        public void setAFirstChart(String AFirstChart) {
            this.firstChar = AFirstChart;
        }

        public String getParentid() {
            return parentId;
        }

        public void setParentid(String parentid) {
            this.parentId = parentid;
        }
    }
}
