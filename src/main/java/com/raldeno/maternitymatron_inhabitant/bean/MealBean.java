/*
 * Holds a titled group as three String fields and a list of CoversBean entries, each of which
 * carries its own group id, id and image String.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class MealBean {

    private String argId;
    private String argTitle;
    private String argTypeId;
    /**
     * Null until setCovers is called; getCovers returns this same list, so callers must handle
     * null, and any change made through the result alters the bean.
     */
    private List<CoversBean> covers;

    public String getArgId() {
        return argId;
    }

    public void setArgId(String argId) {
        this.argId = argId;
    }

    public String getArgTitle() {
        return argTitle;
    }

    public void setArgTitle(String argTitle) {
        this.argTitle = argTitle;
    }

    public String getArgTypeId() {
        return argTypeId;
    }

    public void setArgTypeId(String argTypeId) {
        this.argTypeId = argTypeId;
    }

    public List<CoversBean> getCovers() {
        return covers;
    }

    public void setCovers(List<CoversBean> covers) {
        this.covers = covers;
    }

    /**
     * Static nested class, so covers can be built without an outer MealBean.
     */
    public static class CoversBean {

        /**
         * Each cover keeps its own rgiGroupId, set separately from the outer argId; nothing links
         * the two.
         */
        private String rgiGroupId;
        private String rgiId;
        private String rgiImage;

        public String getRgiGroupId() {
            return rgiGroupId;
        }

        public void setRgiGroupId(String rgiGroupId) {
            this.rgiGroupId = rgiGroupId;
        }

        public String getRgiId() {
            return rgiId;
        }

        public void setRgiId(String rgiId) {
            this.rgiId = rgiId;
        }

        public String getRgiImage() {
            return rgiImage;
        }

        public void setRgiImage(String rgiImage) {
            this.rgiImage = rgiImage;
        }
    }
}
