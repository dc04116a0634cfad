/*
 * Groups a province, a city and a list of areas into one region record. City, Province and Area
 * are static nested classes with the same eight fields and accessor names. Each node carries its
 * own id plus a parentId, so the hierarchy is expressed by id strings rather than by references
 * between the nested objects. RegionInfo only holds the three parts; it does not check that the
 * city's parentId matches the province's id or that each area points at the city.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.List;

public class RegionInfo {
    /**
     * city, province and areaList are independent references, each null until its setter is
     * called.
     */
    private RegionInfo.City city;
    private RegionInfo.Province province;
    /**
     * The list passed to setAreaList is stored as given and returned by getAreaList, so changes to
     * it show through both.
     */
    private List<RegionInfo.Area> areaList;

    public RegionInfo.City getCity() {
        return this.city;
    }

    public void setCity(RegionInfo.City city) {
        this.city = city;
    }

    public RegionInfo.Province getProvince() {
        return this.province;
    }

    public void setProvince(RegionInfo.Province province) {
        this.province = province;
    }

    public List<RegionInfo.Area> getAreaList() {
        return this.areaList;
    }

    public void setAreaList(List<RegionInfo.Area> areaList) {
        this.areaList = areaList;
    }

    /**
     * City, Province and Area repeat the same fields and accessors; a change to one class is not
     * carried over to the others.
     */
    public static class City {
        /**
         * Read and written through getAFirstChart and setAFirstChart.
         */
        private String aFirstChart;
        private String id;
        private String isContain;
        private String level;
        private String name;
        private String parentId;
        private String shortName;
        /**
         * An int, so it reads 0 until set.
         */
        private int sort;

        public City() {
        }

        public String getAFirstChart() {
            return this.aFirstChart;
        }

        public void setAFirstChart(String aFirstChart) {
            this.aFirstChart = aFirstChart;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsContain() {
            return this.isContain;
        }

        public void setIsContain(String isContain) {
            this.isContain = isContain;
        }

        /**
         * The level field is reached through getLavel and setLavel, so JavaBean-based tools see
         * the property as lavel, not level.
         */
        public String getLavel() {
            return this.level;
        }

        public void setLavel(String lavel) {
            this.level = lavel;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The parentId field is reached through getParentid and setParentid, so the bean property
         * is parentid with a lower-case i.
         */
        public String getParentid() {
            return this.parentId;
        }

        public void setParentid(String parentid) {
            this.parentId = parentid;
        }

        public String getShortName() {
            return this.shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public int getSort() {
            return this.sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Same fields as City; its parentId holds whatever the source supplies, with no check here.
     */
    public static class Province {
        private String aFirstChart;
        private String id;
        private String isContain;
        private String level;
        private String name;
        private String parentId;
        private String shortName;
        private int sort;

        public Province() {
        }

        public String getAFirstChart() {
            return this.aFirstChart;
        }

        public void setAFirstChart(String aFirstChart) {
            this.aFirstChart = aFirstChart;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsContain() {
            return this.isContain;
        }

        public void setIsContain(String isContain) {
            this.isContain = isContain;
        }

        /**
         * Same getLavel and setLavel naming as City.
         */
        public String getLavel() {
            return this.level;
        }

        public void setLavel(String lavel) {
            this.level = lavel;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Same getParentid naming as City.
         */
        public String getParentid() {
            return this.parentId;
        }

        public void setParentid(String parentid) {
            this.parentId = parentid;
        }

        public String getShortName() {
            return this.shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public int getSort() {
            return this.sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Area alone of the three nested classes implements Serializable, so an Area can go through
     * Java serialization on its own, while City, Province and RegionInfo itself cannot.
     */
    public static class Area implements Serializable {
        private String aFirstChart;
        private String id;
        private String isContain;
        private String level;
        private String name;
        private String parentId;
        private String shortName;
        private int sort;

        public Area() {
        }

        public String getAFirstChart() {
            return this.aFirstChart;
        }

        public void setAFirstChart(String aFirstChart) {
            this.aFirstChart = aFirstChart;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsContain() {
            return this.isContain;
        }

        public void setIsContain(String isContain) {
            this.isContain = isContain;
        }

        /**
         * As in City, level is exposed as lavel.
         */
        public String getLavel() {
            return this.level;
        }

        public void setLavel(String lavel) {
            this.level = lavel;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * As in City, parentId is exposed as parentid; for an Area it is a plain string, not a
         * link to the City object.
         */
        public String getParentid() {
            return this.parentId;
        }

        public void setParentid(String parentid) {
            this.parentId = parentid;
        }

        public String getShortName() {
            return this.shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public int getSort() {
            return this.sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
