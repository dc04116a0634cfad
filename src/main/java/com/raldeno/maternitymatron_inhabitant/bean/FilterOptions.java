/*
 * Groups several lists of selectable filter options, one list per filter category, in a single
 * object that extends JsonHelper and is Serializable. Each list holds FilterOption entries, which
 * pair an id, a parent id and a name with a checked flag. Callers can read a list, flip checked on
 * its entries and keep the same object, because the getters hand out the stored lists themselves
 * rather than copies.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterOptions extends JsonHelper implements Serializable{
    /**
     * Every list is null until its setter runs, so callers must handle a missing category before
     * iterating.
     */
    private ArrayList<FilterOption> ages;
    private ArrayList<FilterOption> experiences;
    private ArrayList<FilterOption> levels;
    private ArrayList<FilterOption> wages;
    private ArrayList<FilterOption> withChilds;
    private ArrayList<FilterOption> withOrders;
    /**
     * These three lists share their names with the fields of FilterOption, but each is a separate
     * list of whole options.
     */
    private ArrayList<FilterOption> id;
    private ArrayList<FilterOption> name;
    private ArrayList<FilterOption> parentid;

    public ArrayList<FilterOption> getAges() {
        return ages;
    }

    public void setAges(ArrayList<FilterOption> ages) {
        this.ages = ages;
    }

    public ArrayList<FilterOption> getExperiences() {
        return experiences;
    }

    public void setExperiences(ArrayList<FilterOption> experiences) {
        this.experiences = experiences;
    }

    public ArrayList<FilterOption> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<FilterOption> levels) {
        this.levels = levels;
    }

    public ArrayList<FilterOption> getWages() {
        return wages;
    }

    public void setWages(ArrayList<FilterOption> wages) {
        this.wages = wages;
    }

    public ArrayList<FilterOption> getWithChilds() {
        return withChilds;
    }

    public void setWithChilds(ArrayList<FilterOption> withChilds) {
        this.withChilds = withChilds;
    }

    public ArrayList<FilterOption> getWithOrders() {
        return withOrders;
    }

    public void setWithOrders(ArrayList<FilterOption> withOrders) {
        this.withOrders = withOrders;
    }

    public ArrayList<FilterOption> getId() {
        return id;
    }

    public void setId(ArrayList<FilterOption> id) {
        this.id = id;
    }

    public ArrayList<FilterOption> getName() {
        return name;
    }

    public void setName(ArrayList<FilterOption> name) {
        this.name = name;
    }

    public ArrayList<FilterOption> getParentid() {
        return parentid;
    }

    public void setParentid(ArrayList<FilterOption> parentid) {
        this.parentid = parentid;
    }

    /**
     * Also Serializable, so the lists above can be serialized together with their entries.
     */
    public static class FilterOption extends JsonHelper implements Serializable{
        private String id;
        private String parentid;
        private String name;

        /**
         * This is a primitive boolean, so an option built with the no-argument constructor starts
         * unchecked (false).
         */
        private boolean checked;
        public FilterOption() {}

        /**
         * Sets only name and checked. The id and parentid fields stay null, so options made this
         * way cannot be matched by id.
         */
        public FilterOption(String name, boolean checked) {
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
