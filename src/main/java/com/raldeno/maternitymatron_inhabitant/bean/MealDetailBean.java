/*
 * Holds one detail record made of six String fields plus two lists, one of IngredientsBean and one
 * of StepsBean, both static nested classes of plain String fields. The class keeps no count, order
 * or cross-check over the lists, and every ingredient and step entry carries a recipe id String
 * that is set apart from the outer ariId.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class MealDetailBean {

    private String ariCoverImage;
    private String ariDesc;
    private String ariGroupId;
    private String ariId;
    private String ariTitle;
    private String ariTopImage;
    /**
     * Null until setIngredients is called, and held by reference, so edits to the caller's list
     * show here.
     */
    private List<IngredientsBean> ingredients;
    /**
     * Kept in whatever order the list passed to setSteps has, since no sorting is done anywhere in
     * the class.
     */
    private List<StepsBean> steps;

    public String getAriCoverImage() {
        return ariCoverImage;
    }

    public void setAriCoverImage(String ariCoverImage) {
        this.ariCoverImage = ariCoverImage;
    }

    public String getAriDesc() {
        return ariDesc;
    }

    public void setAriDesc(String ariDesc) {
        this.ariDesc = ariDesc;
    }

    public String getAriGroupId() {
        return ariGroupId;
    }

    public void setAriGroupId(String ariGroupId) {
        this.ariGroupId = ariGroupId;
    }

    public String getAriId() {
        return ariId;
    }

    public void setAriId(String ariId) {
        this.ariId = ariId;
    }

    public String getAriTitle() {
        return ariTitle;
    }

    public void setAriTitle(String ariTitle) {
        this.ariTitle = ariTitle;
    }

    public String getAriTopImage() {
        return ariTopImage;
    }

    public void setAriTopImage(String ariTopImage) {
        this.ariTopImage = ariTopImage;
    }

    public List<IngredientsBean> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientsBean> ingredients) {
        this.ingredients = ingredients;
    }

    public List<StepsBean> getSteps() {
        return steps;
    }

    public void setSteps(List<StepsBean> steps) {
        this.steps = steps;
    }

    /**
     * Reuses the field name ariId, so an ingredient's getAriId returns that ingredient's own
     * value, not the outer MealDetailBean's ariId; they are different fields in different classes.
     */
    public static class IngredientsBean {

        private String ariContent;
        private String ariId;
        private String ariName;
        /**
         * Set independently of the outer record's ariId; nothing copies or compares the two.
         */
        private String ariRecipeId;

        public String getAriContent() {
            return ariContent;
        }

        public void setAriContent(String ariContent) {
            this.ariContent = ariContent;
        }

        public String getAriId() {
            return ariId;
        }

        public void setAriId(String ariId) {
            this.ariId = ariId;
        }

        public String getAriName() {
            return ariName;
        }

        public void setAriName(String ariName) {
            this.ariName = ariName;
        }

        public String getAriRecipeId() {
            return ariRecipeId;
        }

        public void setAriRecipeId(String ariRecipeId) {
            this.ariRecipeId = ariRecipeId;
        }
    }

    /**
     * Steps have no order field, so their sequence is only their position in the steps list: the
     * first element is shown as step one only if the list was built that way.
     */
    public static class StepsBean {

        private String arsDesc;
        private String arsId;
        private String arsImage;
        /**
         * Like ariRecipeId on ingredients, filled separately for each step and never checked
         * against the outer ariId.
         */
        private String arsRecipeId;
        private String arsTitle;

        public String getArsDesc() {
            return arsDesc;
        }

        public void setArsDesc(String arsDesc) {
            this.arsDesc = arsDesc;
        }

        public String getArsId() {
            return arsId;
        }

        public void setArsId(String arsId) {
            this.arsId = arsId;
        }

        public String getArsImage() {
            return arsImage;
        }

        public void setArsImage(String arsImage) {
            this.arsImage = arsImage;
        }

        public String getArsRecipeId() {
            return arsRecipeId;
        }

        public void setArsRecipeId(String arsRecipeId) {
            this.arsRecipeId = arsRecipeId;
        }

        public String getArsTitle() {
            return arsTitle;
        }

        public void setArsTitle(String arsTitle) {
            this.arsTitle = arsTitle;
        }
    }
}
