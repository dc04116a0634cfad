/*
 * Holds one unit's link to a training or course: the unit's id and name plus the link's flag,
 * status, mark and creation time, all as strings exposed through getters and setters.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 功能：培训活动或课程 单位信息
 */
public class TrainUnitInfo extends JsonHelper implements Serializable {
//    STRING	Y	tui_id	单位ID
//    STRING	Y	unit_name	单位名

//    单位培训情况表
//    STRING	N	tui_logic_id	培训或课程ID
//    STRING	Y	tui_logic_flag	U课程T培训
//    STRING	Y	tui_data_status	数据状态
//    STRING	N	tui_mark	备注
//    STRING	Y	tui_status	是否有效
//    STRING	N  tui_create_time	创建时间

    private String tuiCreateTime;
    private String tuiDataStatus;
    /**
     * The list adapters treat a null or empty tuiId on the first entry as the master-unit
     * placeholder they inserted earlier. A real slave unit arriving first without an id would
     * therefore suppress that insert.
     */
    private String tuiId;
    private String tuiLogicFlag;
    private String tuiLogicId;
    private String tuiMark;
    private String tuiStatus;
    private String unitName;

    public TrainUnitInfo() {
    }

    /**
     * Builds that placeholder: only unitName is set, leaving tuiId null.
     */
    public TrainUnitInfo(String unitName) {
        this.unitName = unitName;
    }

    public String getTuiCreateTime() {
        return tuiCreateTime;
    }

    public void setTuiCreateTime(String tuiCreateTime) {
        this.tuiCreateTime = tuiCreateTime;
    }

    public String getTuiDataStatus() {
        return tuiDataStatus;
    }

    public void setTuiDataStatus(String tuiDataStatus) {
        this.tuiDataStatus = tuiDataStatus;
    }

    public String getTuiId() {
        return tuiId;
    }

    public void setTuiId(String tuiId) {
        this.tuiId = tuiId;
    }

    public String getTuiLogicFlag() {
        return tuiLogicFlag;
    }

    public void setTuiLogicFlag(String tuiLogicFlag) {
        this.tuiLogicFlag = tuiLogicFlag;
    }

    public String getTuiLogicId() {
        return tuiLogicId;
    }

    public void setTuiLogicId(String tuiLogicId) {
        this.tuiLogicId = tuiLogicId;
    }

    public String getTuiMark() {
        return tuiMark;
    }

    public void setTuiMark(String tuiMark) {
        this.tuiMark = tuiMark;
    }

    public String getTuiStatus() {
        return tuiStatus;
    }

    public void setTuiStatus(String tuiStatus) {
        this.tuiStatus = tuiStatus;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
