/*
 * Groups several lists of selectable options, such as ages, experiences, levels and wages, where
 * each list is made of BasicData entries with an id, name, parent id and a checked flag. Both
 * classes extend JsonHelper and implement Serializable, so a whole set can be passed between
 * screens. Each list is null until set, and the getters return the stored list itself, so changes
 * a caller makes to it show up in this object.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class BasicDataList extends JsonHelper implements Serializable{

    private ArrayList<BasicData> ages;
    private ArrayList<BasicData> experiences;
    private ArrayList<BasicData> levels;
    private ArrayList<BasicData> wages;
    private ArrayList<BasicData> withChilds;
    private ArrayList<BasicData> withOrders;
    private ArrayList<BasicData> id;
    private ArrayList<BasicData> name;
    private ArrayList<BasicData> parentid;

    public ArrayList<BasicData> getAges() {
        return ages;
    }

    public void setAges(ArrayList<BasicData> ages) {
        this.ages = ages;
    }

    public ArrayList<BasicData> getExperiences() {
        return experiences;
    }

    public void setExperiences(ArrayList<BasicData> experiences) {
        this.experiences = experiences;
    }

    public ArrayList<BasicData> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<BasicData> levels) {
        this.levels = levels;
    }

    public ArrayList<BasicData> getWages() {
        return wages;
    }

    public void setWages(ArrayList<BasicData> wages) {
        this.wages = wages;
    }

    public ArrayList<BasicData> getWithChilds() {
        return withChilds;
    }

    public void setWithChilds(ArrayList<BasicData> withChilds) {
        this.withChilds = withChilds;
    }

    public ArrayList<BasicData> getWithOrders() {
        return withOrders;
    }

    public void setWithOrders(ArrayList<BasicData> withOrders) {
        this.withOrders = withOrders;
    }


    /**
     * These three lists share their names with the String fields of BasicData but hold whole
     * BasicData lists, so getId() here returns entries, not an identifier.
     */
    public ArrayList<BasicData> getId() {
        return id;
    }

    public void setId(ArrayList<BasicData> id) {
        this.id = id;
    }

    public ArrayList<BasicData> getName() {
        return name;
    }

    public void setName(ArrayList<BasicData> name) {
        this.name = name;
    }

    public ArrayList<BasicData> getParentid() {
        return parentid;
    }

    public void setParentid(ArrayList<BasicData> parentid) {
        this.parentid = parentid;
    }

    public static class BasicData extends JsonHelper implements Serializable{
        private String id;
        private String name;
        private String parentid;
        /**
         * Defaults to false. Nothing in this class ties one entry's flag to another's, so whether
         * one or many entries are checked is up to the caller.
         */
        private boolean checked;

        public BasicData() {
        }

        /**
         * Builds an entry from a name and checked state only, leaving id and parentid null, so
         * code that looks entries up by id cannot find ones made this way.
         */
        public BasicData(String name, boolean checked) {
            this.name = name;
            this.checked = checked;
        }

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

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
