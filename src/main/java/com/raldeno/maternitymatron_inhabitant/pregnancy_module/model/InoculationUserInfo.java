/*
 * Carries one user's inoculation record: three nested objects, a group of uii-prefixed fields for
 * the record itself and vis-prefixed fields copied alongside it. Every field is a nullable
 * reference with a plain getter and setter and no validation, so callers must handle any field
 * being null. Times, flags and ids are all strings, kept in whatever form they arrive.
 * InoculationUserBabyInfo builds on this class by adding a list of baby images.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;

/**
 * 疫苗实体类
 */
public class InoculationUserInfo implements Serializable {
    /**
     * The three nested objects are independent references, and nothing here requires any
     * particular one to be set. Java serialization of this class also writes whichever of them are
     * non-null, which only works if their types are serializable.
     */
    private BabyInfo inoculationUserBabyDTO;
    private IupInfo inoculationUserPregnancyDTO;
    private MenstruationInfo inoculationUserReadyDTO;

    /**
     * All record metadata, including both times and the uiiIsDefault flag, is held as strings;
     * this class never parses or compares them.
     */
    private String uiiCreateTime;
    private String uiiId;
    private String uiiIdentity;
    private String uiiInoculationId;
    private String uiiIsDefault;
    private String uiiLastChangeTime;
    private String uiiMark;
    private String uiiStatus;
    private String uiiUserId;
    /**
     * These vis-prefixed names match fields of VaccinationVisit, except that the icon is visIcon
     * here and iconUrl there, so code that copies between the two types must map that one pair by
     * hand.
     */
    private String visCycleUnit;
    private String visFlag;
    private String visIcon;
    private String visId;
    private String visName;

    public BabyInfo getInoculationUserBabyDTO() {
        return inoculationUserBabyDTO;
    }

    public void setInoculationUserBabyDTO(BabyInfo inoculationUserBabyDTO) {
        this.inoculationUserBabyDTO = inoculationUserBabyDTO;
    }

    public IupInfo getInoculationUserPregnancyDTO() {
        return inoculationUserPregnancyDTO;
    }

    public void setInoculationUserPregnancyDTO(IupInfo inoculationUserPregnancyDTO) {
        this.inoculationUserPregnancyDTO = inoculationUserPregnancyDTO;
    }

    public MenstruationInfo getInoculationUserReadyDTO() {
        return inoculationUserReadyDTO;
    }

    public void setInoculationUserReadyDTO(MenstruationInfo inoculationUserReadyDTO) {
        this.inoculationUserReadyDTO = inoculationUserReadyDTO;
    }

    public String getUiiCreateTime() {
        return uiiCreateTime;
    }

    public void setUiiCreateTime(String uiiCreateTime) {
        this.uiiCreateTime = uiiCreateTime;
    }

    public String getUiiId() {
        return uiiId;
    }

    public void setUiiId(String uiiId) {
        this.uiiId = uiiId;
    }

    public String getUiiIdentity() {
        return uiiIdentity;
    }

    public void setUiiIdentity(String uiiIdentity) {
        this.uiiIdentity = uiiIdentity;
    }

    public String getUiiInoculationId() {
        return uiiInoculationId;
    }

    public void setUiiInoculationId(String uiiInoculationId) {
        this.uiiInoculationId = uiiInoculationId;
    }

    public String getUiiIsDefault() {
        return uiiIsDefault;
    }

    public void setUiiIsDefault(String uiiIsDefault) {
        this.uiiIsDefault = uiiIsDefault;
    }

    public String getUiiLastChangeTime() {
        return uiiLastChangeTime;
    }

    public void setUiiLastChangeTime(String uiiLastChangeTime) {
        this.uiiLastChangeTime = uiiLastChangeTime;
    }

    public String getUiiMark() {
        return uiiMark;
    }

    public void setUiiMark(String uiiMark) {
        this.uiiMark = uiiMark;
    }

    public String getUiiStatus() {
        return uiiStatus;
    }

    public void setUiiStatus(String uiiStatus) {
        this.uiiStatus = uiiStatus;
    }

    public String getUiiUserId() {
        return uiiUserId;
    }

    public void setUiiUserId(String uiiUserId) {
        this.uiiUserId = uiiUserId;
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

    public String getVisIcon() {
        return visIcon;
    }

    public void setVisIcon(String visIcon) {
        this.visIcon = visIcon;
    }

    public String getVisId() {
        return visId;
    }

    public void setVisId(String visId) {
        this.visId = visId;
    }

    public String getVisName() {
        return visName;
    }

    public void setVisName(String visName) {
        this.visName = visName;
    }
}
