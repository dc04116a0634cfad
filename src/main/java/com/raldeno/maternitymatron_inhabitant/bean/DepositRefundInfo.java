/*
 * Groups string status and amount fields with an optional nested DepositRefundApply object, all
 * reached through plain accessors. Nothing is computed here; amounts and flags stay as text, and
 * the nested object is null until setDepositRefundApplyDTO supplies one.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class DepositRefundInfo {
    /**
     * Kept as text, so any sum or comparison needs parsing first, for example new
     * BigDecimal("120.50") rather than string order.
     */
    private String msoTotalAmount;

    private String naaAuthEndDate;

    private String naaIsOpen;

    /**
     * nacCheckStatus and nacCheckStatusName are stored independently; changing one with its setter
     * does not update the other.
     */
    private String nacCheckStatus;

    private String nacCheckStatusName;

    private String nacRejectReason;

    /**
     * Null by default, so code reading draCheckStatus or the money fields must check this
     * reference first.
     */
    private DepositRefundApply depositRefundApplyDTO;

    public String getMsoTotalAmount() {
        return msoTotalAmount;
    }

    public void setMsoTotalAmount(String msoTotalAmount) {
        this.msoTotalAmount = msoTotalAmount;
    }

    public String getNaaAuthEndDate() {
        return naaAuthEndDate;
    }

    public void setNaaAuthEndDate(String naaAuthEndDate) {
        this.naaAuthEndDate = naaAuthEndDate;
    }

    public String getNaaIsOpen() {
        return naaIsOpen;
    }

    public void setNaaIsOpen(String naaIsOpen) {
        this.naaIsOpen = naaIsOpen;
    }

    public String getNacCheckStatus() {
        return nacCheckStatus;
    }

    public void setNacCheckStatus(String nacCheckStatus) {
        this.nacCheckStatus = nacCheckStatus;
    }

    public String getNacCheckStatusName() {
        return nacCheckStatusName;
    }

    public void setNacCheckStatusName(String nacCheckStatusName) {
        this.nacCheckStatusName = nacCheckStatusName;
    }

    public String getNacRejectReason() {
        return nacRejectReason;
    }

    public void setNacRejectReason(String nacRejectReason) {
        this.nacRejectReason = nacRejectReason;
    }

    public DepositRefundApply getDepositRefundApplyDTO() {
        return depositRefundApplyDTO;
    }

    public void setDepositRefundApplyDTO(DepositRefundApply depositRefundApplyDTO) {
        this.depositRefundApplyDTO = depositRefundApplyDTO;
    }

    /**
     * Static nested, so it can be built with new DepositRefundInfo.DepositRefundApply() without an
     * outer DepositRefundInfo instance.
     */
    public static class DepositRefundApply {

        private String draCheckStatus;

        private String drdDepositMoney;

        /**
         * Deposit and refund amounts are separate strings with no rule linking them; any
         * difference must be parsed and computed by the caller.
         */
        private String drdRefundMoney;

        public String getDraCheckStatus() {
            return draCheckStatus;
        }

        public void setDraCheckStatus(String draCheckStatus) {
            this.draCheckStatus = draCheckStatus;
        }

        public String getDrdDepositMoney() {
            return drdDepositMoney;
        }

        public void setDrdDepositMoney(String drdDepositMoney) {
            this.drdDepositMoney = drdDepositMoney;
        }

        public String getDrdRefundMoney() {
            return drdRefundMoney;
        }

        public void setDrdRefundMoney(String drdRefundMoney) {
            this.drdRefundMoney = drdRefundMoney;
        }
    }


}
