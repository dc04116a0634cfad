/*
 * Describes one video tag as string fields for its id, name, parent id, order, level, mark and two
 * statuses, plus a boolean checked flag. Every string is passed through unchanged. The same vti
 * names appear in VideoListInfo, which holds lists of these tags.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;

/**
 * Serializable, so the checked flag is written along with the data, and a deserialized tag keeps
 * whatever selection it had.
 */
public class VideoTagItem implements Serializable {
    private String vtiCreateTime;
    private String vtiId;
    private String vtiName;
    private String vtiInoculationId;
    /**
     * vtiTagStatus and vtiStatus are two separate status strings, held and set independently.
     */
    private String vtiTagStatus;
    private String vtiParentId;
    private String vtiStatus;
    /**
     * Order and level are strings, so compare them as numbers only after parsing them; as text,
     * "10" comes before "2".
     */
    private String vtiOrder;
    private String vtiMark;
    private String vtiLevel;
    /**
     * Defaults to false on construction; no other field sets it, and only setChecked changes it.
     */
    private boolean checked;//是否选择标签

    public String getVtiCreateTime() {
        return vtiCreateTime;
    }

    public void setVtiCreateTime(String vtiCreateTime) {
        this.vtiCreateTime = vtiCreateTime;
    }

    public String getVtiId() {
        return vtiId;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public String getVtiInoculationId() {
        return vtiInoculationId;
    }

    public void setVtiInoculationId(String vtiInoculationId) {
        this.vtiInoculationId = vtiInoculationId;
    }

    public String getVtiLevel() {
        return vtiLevel;
    }

    public void setVtiLevel(String vtiLevel) {
        this.vtiLevel = vtiLevel;
    }

    public String getVtiMark() {
        return vtiMark;
    }

    public void setVtiMark(String vtiMark) {
        this.vtiMark = vtiMark;
    }

    public String getVtiName() {
        return vtiName;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    public String getVtiOrder() {
        return vtiOrder;
    }

    public void setVtiOrder(String vtiOrder) {
        this.vtiOrder = vtiOrder;
    }

    public String getVtiParentId() {
        return vtiParentId;
    }

    public void setVtiParentId(String vtiParentId) {
        this.vtiParentId = vtiParentId;
    }

    public String getVtiStatus() {
        return vtiStatus;
    }

    public void setVtiStatus(String vtiStatus) {
        this.vtiStatus = vtiStatus;
    }

    public String getVtiTagStatus() {
        return vtiTagStatus;
    }

    public void setVtiTagStatus(String vtiTagStatus) {
        this.vtiTagStatus = vtiTagStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
