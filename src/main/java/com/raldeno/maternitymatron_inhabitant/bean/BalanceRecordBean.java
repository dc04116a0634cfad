/*
 * Holds one balance change record for a list row: the change type with its description and name,
 * the balance before and after, the amount changed, a mark and the creation time. Every field is a
 * String even where its comment gives an Int column, so any arithmetic needs parsing first.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 *   余额变更记录列表Bean
 *
 */

public class BalanceRecordBean {

    /**
     *   bct_change_type	Int (11)	类型
     */
    private String bctChangeType;

    /**
     *  bct_change_type_desc	String (255)	变更中文描述
     */
    private String bctChangeTypeDesc;

    /**
     *  bct_name	String (255)	变更名称
     */
    private String bctName;

    /**
     *  ubr_balance_id	Int (11)	用户余额id
     */
    private String ubrBalanceId;

    /**
     *  ubr_change_after	Int (11)	变更后的余额
     */
    private String ubrChangeAfter;

    /**
     *  ubr_change_before	Int (11)	变更前的余额
     */
    private String ubrChangeBefore;

    /**
     *  ubr_change_count	Int (11)	变更数量
     */
    private String ubrChangeCount;

    /**
     *  ubr_create_time	Date  	创建时间
     */
    private String ubrCreateTime;

    /**
     *  ubr_id	Int (11)	主键ID
     */
    private String ubrId;

    /**
     *  ubr_mark	String (255)	变更描述
     */
    private String ubrMark;

    /**
     *  ubr_type_id	Int (11)	类型ID
     */
    private String ubrTypeId;

    /**
     * Kept as text although its comment gives an Int column, so compare it with string equality,
     * as in "1".equals(getBctChangeType()).
     */
    public String getBctChangeType() {
        return bctChangeType;
    }

    public void setBctChangeType(String bctChangeType) {
        this.bctChangeType = bctChangeType;
    }

    public String getBctChangeTypeDesc() {
        return bctChangeTypeDesc;
    }

    public void setBctChangeTypeDesc(String bctChangeTypeDesc) {
        this.bctChangeTypeDesc = bctChangeTypeDesc;
    }

    public String getBctName() {
        return bctName;
    }

    public void setBctName(String bctName) {
        this.bctName = bctName;
    }

    public String getUbrBalanceId() {
        return ubrBalanceId;
    }

    public void setUbrBalanceId(String ubrBalanceId) {
        this.ubrBalanceId = ubrBalanceId;
    }

    /**
     * Returned as stored; this class does not check that the after value equals the before value
     * plus or minus the change count, so before "100" and count "20" could pair with any after
     * value.
     */
    public String getUbrChangeAfter() {
        return ubrChangeAfter;
    }

    public void setUbrChangeAfter(String ubrChangeAfter) {
        this.ubrChangeAfter = ubrChangeAfter;
    }

    public String getUbrChangeBefore() {
        return ubrChangeBefore;
    }

    public void setUbrChangeBefore(String ubrChangeBefore) {
        this.ubrChangeBefore = ubrChangeBefore;
    }

    /**
     * The direction of the change is not derived here. Callers that need to know whether the
     * balance rose can compare the parsed before and after values; for example, 100 to 80 is a
     * drop of 20.
     */
    public String getUbrChangeCount() {
        return ubrChangeCount;
    }

    public void setUbrChangeCount(String ubrChangeCount) {
        this.ubrChangeCount = ubrChangeCount;
    }

    /**
     * Its comment gives a Date column, but the value is kept as the text received and is not
     * parsed.
     */
    public String getUbrCreateTime() {
        return ubrCreateTime;
    }

    public void setUbrCreateTime(String ubrCreateTime) {
        this.ubrCreateTime = ubrCreateTime;
    }

    public String getUbrId() {
        return ubrId;
    }

    public void setUbrId(String ubrId) {
        this.ubrId = ubrId;
    }

    public String getUbrMark() {
        return ubrMark;
    }

    public void setUbrMark(String ubrMark) {
        this.ubrMark = ubrMark;
    }

    public String getUbrTypeId() {
        return ubrTypeId;
    }

    public void setUbrTypeId(String ubrTypeId) {
        this.ubrTypeId = ubrTypeId;
    }
}
