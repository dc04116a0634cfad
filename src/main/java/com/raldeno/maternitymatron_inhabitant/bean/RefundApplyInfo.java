/*
 * Describes a refund request: check status, refund amount, deduction amount, reason, and a list of
 * attached images held as nested RefundImage objects. Two getters do more than return the field.
 * The refund amount getter turns null or empty into "0", and the image-list getter creates an
 * empty list when none exists. Both write their default back into the field and so never return
 * null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import android.text.TextUtils;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 退款申请的实体类
 */
public class RefundApplyInfo extends JsonHelper implements Serializable {

    private String araCheckStatus;
    private String ardRefundMoney;
    private String ardDeductionNannyMoney;
    private String araRefundReason;
    private ArrayList<RefundImage> nannyAppointmentRefundApplyImageDTOList;

    public String getAraCheckStatus() {
        return araCheckStatus;
    }

    public void setAraCheckStatus(String araCheckStatus) {
        this.araCheckStatus = araCheckStatus;
    }

    public String getArdRefundMoney() {
        // TextUtils.isEmpty is true for both null and "", so setArdRefundMoney("") followed by
        // this getter yields "0". Whitespace such as " " is not empty and comes back unchanged.
        // Because the default is stored, the object serializes "0" after the first call rather
        // than null.
        if (TextUtils.isEmpty(ardRefundMoney)) {
            ardRefundMoney = "0";
        }
        return ardRefundMoney;
    }

    public void setArdRefundMoney(String ardRefundMoney) {
        this.ardRefundMoney = ardRefundMoney;
    }

    public String getArdDeductionNannyMoney() {
        return ardDeductionNannyMoney;
    }

    public void setArdDeductionNannyMoney(String ardDeductionNannyMoney) {
        this.ardDeductionNannyMoney = ardDeductionNannyMoney;
    }

    public String getAraRefundReason() {
        return araRefundReason;
    }

    public void setAraRefundReason(String araRefundReason) {
        this.araRefundReason = araRefundReason;
    }

    public ArrayList<RefundImage> getNannyAppointmentRefundApplyImageDTOList() {
        // The returned list is the stored list itself, so images a caller adds to it stay in this
        // object. After setNannyAppointmentRefundApplyImageDTOList(null), the next call builds a
        // fresh empty list.
        if (nannyAppointmentRefundApplyImageDTOList == null) {
            nannyAppointmentRefundApplyImageDTOList = new ArrayList<RefundImage>();
        }
        return nannyAppointmentRefundApplyImageDTOList;
    }

    public void setNannyAppointmentRefundApplyImageDTOList(ArrayList<RefundImage> nannyAppointmentRefundApplyImageDTOList) {
        this.nannyAppointmentRefundApplyImageDTOList = nannyAppointmentRefundApplyImageDTOList;
    }

    /**
     * 退款申请图片信息的实体类
     */
    public static class RefundImage extends JsonHelper implements Serializable {
        /**
         * Each image carries its own apply id, order and status as strings. getImageUrl has no
         * prefix while the other accessors use "Rai", so the property names split the same way.
         */
        private String applyId;
        private String createTime;
        private String id;
        private String mark;
        private String order;
        private String status;
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRaiApplyId() {
            return applyId;
        }

        public void setRaiApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getRaiCreateTime() {
            return createTime;
        }

        public void setRaiCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRaiId() {
            return id;
        }

        public void setRaiId(String id) {
            this.id = id;
        }

        public String getRaiMark() {
            return mark;
        }

        public void setRaiMark(String mark) {
            this.mark = mark;
        }

        public String getRaiOrder() {
            return order;
        }

        public void setRaiOrder(String order) {
            this.order = order;
        }

        public String getRaiStatus() {
            return status;
        }

        public void setRaiStatus(String status) {
            this.status = status;
        }
    }
}
