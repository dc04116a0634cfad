/*
 * Carries a cover's url, id and name as strings; being Serializable with no serialVersionUID
 * declared, its stream id is computed from the class shape, so adding or removing a field changes
 * it.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

public class CoverItem implements Serializable{

    private String coverUrl;
    private String id;
    private String name;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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
}
