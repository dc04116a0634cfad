/*
 * Holds one stored image record, with its URL, order, status and the id of the item it belongs to,
 * through plain getters and setters. Floor keeps a list of these for its attached images.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class Image extends JsonHelper implements Serializable {

    private String ctiCreateTime;
    private String ctiId;
    private String ctiImageUrl;
    /**
     * Order is a String, so sorting needs it parsed first; as text "10" sorts before "2".
     */
    private String ctiOrder;
    private String ctiStatus;
    private String ctiTargetId;

    public String getCtiCreateTime() {
        return ctiCreateTime;
    }

    public void setCtiCreateTime(String ctiCreateTime) {
        this.ctiCreateTime = ctiCreateTime;
    }

    public String getCtiId() {
        return ctiId;
    }

    public void setCtiId(String ctiId) {
        this.ctiId = ctiId;
    }

    public String getCtiImageUrl() {
        return ctiImageUrl;
    }

    public void setCtiImageUrl(String ctiImageUrl) {
        this.ctiImageUrl = ctiImageUrl;
    }

    public String getCtiOrder() {
        return ctiOrder;
    }

    public void setCtiOrder(String ctiOrder) {
        this.ctiOrder = ctiOrder;
    }

    public String getCtiStatus() {
        return ctiStatus;
    }

    public void setCtiStatus(String ctiStatus) {
        this.ctiStatus = ctiStatus;
    }

    public String getCtiTargetId() {
        return ctiTargetId;
    }

    public void setCtiTargetId(String ctiTargetId) {
        this.ctiTargetId = ctiTargetId;
    }
}
