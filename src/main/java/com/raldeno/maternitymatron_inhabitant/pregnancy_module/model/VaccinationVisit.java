/*
 * Describes one vaccination visit as ten string fields with matching getters and setters. Order,
 * status and times are all text, so any numeric ordering by visOrder must parse it first; as text,
 * "10" sorts before "9".
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

/**
 * Unlike the other models in this package, it does not implement Serializable, so Java object
 * serialization of an instance, or of an object that holds one in a non-transient field, throws
 * NotSerializableException.
 */
public class VaccinationVisit {
    /**
     * The icon is named iconUrl here but visIcon in InoculationUserInfo.
     */
    private String iconUrl;
    private String visCreateTime;
    private String visCycleUnit;
    private String visFlag;
    private String visId;
    /**
     * visInoculationStatus and visStatus are two separate status strings, set independently;
     * nothing here links them.
     */
    private String visInoculationStatus;
    private String visMark;
    private String visName;
    private String visOrder;
    private String visStatus;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getVisCreateTime() {
        return visCreateTime;
    }

    public void setVisCreateTime(String visCreateTime) {
        this.visCreateTime = visCreateTime;
    }

    public String getVisCycleUnit() {
        return visCycleUnit;
    }

    public void setVisCycleUnit(String visCycleUnit) {
        this.visCycleUnit = visCycleUnit;
    }

    public String getVisFlag() {
        return visFlag;
    }

    public void setVisFlag(String visFlag) {
        this.visFlag = visFlag;
    }

    public String getVisId() {
        return visId;
    }

    public void setVisId(String visId) {
        this.visId = visId;
    }

    public String getVisInoculationStatus() {
        return visInoculationStatus;
    }

    public void setVisInoculationStatus(String visInoculationStatus) {
        this.visInoculationStatus = visInoculationStatus;
    }

    public String getVisMark() {
        return visMark;
    }

    public void setVisMark(String visMark) {
        this.visMark = visMark;
    }

    public String getVisName() {
        return visName;
    }

    public void setVisName(String visName) {
        this.visName = visName;
    }

    public String getVisOrder() {
        return visOrder;
    }

    public void setVisOrder(String visOrder) {
        this.visOrder = visOrder;
    }

    public String getVisStatus() {
        return visStatus;
    }

    public void setVisStatus(String visStatus) {
        this.visStatus = visStatus;
    }
}
