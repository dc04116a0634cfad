/*
 * Describes one service entry through twenty-two string fields and a boolean select flag,
 * extending JsonHelper and implementing Serializable. Flags such as naaIsOpen and naiIsCharge are
 * strings rather than booleans, and paired fields like the two icons and the two auth names are
 * both kept, leaving the choice between them to the caller.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 服务项
 */
public class ServiceItem extends JsonHelper implements Serializable {
    /**
     * authenticationIcon and unAuthenticationIcon are independent; setting one does not clear or
     * fill the other.
     */
    private String authenticationIcon;
    /**
     * naaAuthEndDate is a raw string, so any check against the current date needs parsing into a
     * date first.
     */
    private String naaAuthEndDate;
    /**
     * Stored as text, so tests on naaIsOpen, naiIsCharge or naiIsPlatform must compare strings
     * with equals, not ==, and should allow for null.
     */
    private String naaIsOpen;
    /**
     * nacCheckStatus and nacCheckStatusName match the same-named fields in DepositRefundInfo but
     * are kept apart here; neither updates the other.
     */
    private String nacCheckStatus;
    private String nacCheckStatusName;
    private String nacRejectReason;
    /**
     * naiAfterAuthName and naiBeforeAuthName are both stored; the class itself never picks one
     * based on any status.
     */
    private String naiAfterAuthName;
    private String naiBeforeAuthName;
    private String naiChargeFlag;
    private String naiCreateTime;
    private String naiFlag;
    private String naiId;
    private String naiIsCharge;
    private String naiIsPlatform;
    private String naiMark;
    private String naiName;
    /**
     * A string, so ordering items by naiOrder as text puts "10" before "2"; parse to int before
     * sorting by it.
     */
    private String naiOrder;
    private String naiStatus;
    /**
     * naiUseAuth and naiUseCheck are strings like the other flags; the class attaches no meaning
     * to their values.
     */
    private String naiUseAuth;
    private String naiUseCheck;
    private String unAuthenticationIcon;
    /**
     * naiNeedMoney is text like the other amounts in this package; arithmetic needs parsing first,
     * e.g. new BigDecimal("99.00").
     */
    private String naiNeedMoney;
    /**
     * Defaults to false and is the only boolean field; it changes only through setSelect,
     * independently of every string field.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getNaiNeedMoney() {
        return naiNeedMoney;
    }

    public void setNaiNeedMoney(String naiNeedMoney) {
        this.naiNeedMoney = naiNeedMoney;
    }


    public String getAuthenticationIcon() {
        return authenticationIcon;
    }

    public void setAuthenticationIcon(String authenticationIcon) {
        this.authenticationIcon = authenticationIcon;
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

    public String getNaiAfterAuthName() {
        return naiAfterAuthName;
    }

    public void setNaiAfterAuthName(String naiAfterAuthName) {
        this.naiAfterAuthName = naiAfterAuthName;
    }

    public String getNaiBeforeAuthName() {
        return naiBeforeAuthName;
    }

    public void setNaiBeforeAuthName(String naiBeforeAuthName) {
        this.naiBeforeAuthName = naiBeforeAuthName;
    }

    public String getNaiChargeFlag() {
        return naiChargeFlag;
    }

    public void setNaiChargeFlag(String naiChargeFlag) {
        this.naiChargeFlag = naiChargeFlag;
    }

    public String getNaiCreateTime() {
        return naiCreateTime;
    }

    public void setNaiCreateTime(String naiCreateTime) {
        this.naiCreateTime = naiCreateTime;
    }

    public String getNaiFlag() {
        return naiFlag;
    }

    public void setNaiFlag(String naiFlag) {
        this.naiFlag = naiFlag;
    }

    public String getNaiId() {
        return naiId;
    }

    public void setNaiId(String naiId) {
        this.naiId = naiId;
    }

    public String getNaiIsCharge() {
        return naiIsCharge;
    }

    public void setNaiIsCharge(String naiIsCharge) {
        this.naiIsCharge = naiIsCharge;
    }

    public String getNaiIsPlatform() {
        return naiIsPlatform;
    }

    public void setNaiIsPlatform(String naiIsPlatform) {
        this.naiIsPlatform = naiIsPlatform;
    }

    public String getNaiMark() {
        return naiMark;
    }

    public void setNaiMark(String naiMark) {
        this.naiMark = naiMark;
    }

    public String getNaiName() {
        return naiName;
    }

    public void setNaiName(String naiName) {
        this.naiName = naiName;
    }

    public String getNaiOrder() {
        return naiOrder;
    }

    public void setNaiOrder(String naiOrder) {
        this.naiOrder = naiOrder;
    }

    public String getNaiStatus() {
        return naiStatus;
    }

    public void setNaiStatus(String naiStatus) {
        this.naiStatus = naiStatus;
    }

    public String getNaiUseAuth() {
        return naiUseAuth;
    }

    public void setNaiUseAuth(String naiUseAuth) {
        this.naiUseAuth = naiUseAuth;
    }

    public String getNaiUseCheck() {
        return naiUseCheck;
    }

    public void setNaiUseCheck(String naiUseCheck) {
        this.naiUseCheck = naiUseCheck;
    }

    public String getUnAuthenticationIcon() {
        return unAuthenticationIcon;
    }

    public void setUnAuthenticationIcon(String unAuthenticationIcon) {
        this.unAuthenticationIcon = unAuthenticationIcon;
    }

}
