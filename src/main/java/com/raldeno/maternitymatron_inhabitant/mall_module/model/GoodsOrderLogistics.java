/*
 * Holds the shipping record of one order as strings: carrier, tracking number, order and recipient
 * ids, send time, status and a send mark. Only the send-mark getter alters data, filling in a
 * placeholder when the inherited isNullString check flags the mark.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class GoodsOrderLogistics extends JsonHelper implements Serializable {
    private String golCreateTime;
    private String golId;
    private String golLogisticCompany;
    /**
     * The tracking number stays text, so leading zeros and letters are preserved.
     */
    private String golLogisticNo;
    private String golOrderId;
    private String golRecipientId;
    private String golSendMark;
    private String golSendTime;
    private String golStatus;

    public String getGolCreateTime() {
        return golCreateTime;
    }

    public void setGolCreateTime(String golCreateTime) {
        this.golCreateTime = golCreateTime;
    }

    public String getGolId() {
        return golId;
    }

    public void setGolId(String golId) {
        this.golId = golId;
    }

    public String getGolLogisticCompany() {
        return golLogisticCompany;
    }

    public void setGolLogisticCompany(String golLogisticCompany) {
        this.golLogisticCompany = golLogisticCompany;
    }

    public String getGolLogisticNo() {
        return golLogisticNo;
    }

    public void setGolLogisticNo(String golLogisticNo) {
        this.golLogisticNo = golLogisticNo;
    }

    public String getGolOrderId() {
        return golOrderId;
    }

    public void setGolOrderId(String golOrderId) {
        this.golOrderId = golOrderId;
    }

    public String getGolRecipientId() {
        return golRecipientId;
    }

    public void setGolRecipientId(String golRecipientId) {
        this.golRecipientId = golRecipientId;
    }

    public String getGolSendMark() {
        // When the inherited isNullString check flags the mark, the fixed placeholder "无" is
        // written into the field and returned, so later reads and serialization see the
        // placeholder instead of the original value; any other value passes through unchanged.
        if (isNullString(golSendMark)) {
            golSendMark = "无";
        }
        return golSendMark;
    }

    public void setGolSendMark(String golSendMark) {
        this.golSendMark = golSendMark;
    }

    public String getGolSendTime() {
        return golSendTime;
    }

    public void setGolSendTime(String golSendTime) {
        this.golSendTime = golSendTime;
    }

    public String getGolStatus() {
        return golStatus;
    }

    public void setGolStatus(String golStatus) {
        this.golStatus = golStatus;
    }
}
