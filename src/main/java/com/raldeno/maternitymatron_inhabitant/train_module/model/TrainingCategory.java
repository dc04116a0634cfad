/*
 * Carries a category as three strings: an id, a name and a parent id that can name another
 * category's id.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TrainingCategory extends JsonHelper implements Serializable {
    private String categoryId;
    private String categoryName;
    private String parentId;
    /**
     * The accessor names id, name and parentid differ from the field names categoryId,
     * categoryName and parentId, so a mapping by field name and a mapping by bean property see
     * different keys.
     */
    public String getId() {
        return categoryId;
    }
    public void setId(String id) {
        this.categoryId = id;
    }
    public String getName() {
        return categoryName;
    }
    public void setName(String name) {
        this.categoryName = name;
    }
    public String getParentid() {
        return parentId;
    }
    public void setParentid(String parentid) {
        this.parentId = parentid;
    }
}
