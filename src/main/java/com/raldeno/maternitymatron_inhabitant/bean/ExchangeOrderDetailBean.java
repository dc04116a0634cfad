/*
 * Holds the full detail of one exchange order: the same ueo order fields as ExchangeBean, the
 * goods record, and a LogisticBean carrying shipment data and the recipient address. Callers read
 * good and logistic directly and must handle either one being null, since both stay null until
 * set. Every scalar field is a String, so counts and money need parsing before arithmetic. Neither
 * this class nor LogisticBean implements Serializable, so writing an instance through
 * ObjectOutputStream throws NotSerializableException.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 兑换订单详情
 */
public class ExchangeOrderDetailBean {

    /**
     * Uses the same IntegralShopDetailBean type as ExchangeBean.good, so code that renders the
     * goods can accept the good from either bean.
     */
    private IntegralShopDetailBean good;
    /**
     * Null until setLogistic is called, so check it before reading
     * getLogistic().getEolLogisticNo() or any other logistics field.
     */
    private LogisticBean logistic;
    /**
     * Repeats the field list of ExchangeBean, so keep both classes in step when adding or renaming
     * an order field, because they share no supertype.
     */
    private String ueoCreateTime;
    private String ueoExchangeCount;
    private String ueoGoodId;
    private String ueoId;
    private String ueoMark;
    private String ueoOrderStatus;
    /**
     * ueoOrderStatus and ueoOrderStatusDesc are set separately, and the bean never derives the
     * description from the code.
     */
    private String ueoOrderStatusDesc;
    private String ueoPayTime;
    /**
     * Money is held as text, so new BigDecimal("12.50") parses it with its exact two decimal
     * places, which parsing to a double may not keep.
     */
    private String ueoRealMoney;
    private String ueoRefuseReason;
    private String ueoSendStatus;
    private String ueoSendStatusDesc;
    private String ueoStatus;
    private String ueoUseMoney;
    private String ueoUseScores;
    private String ueoUserId;

    public IntegralShopDetailBean getGood() {
        return good;
    }

    public void setGood(IntegralShopDetailBean good) {
        this.good = good;
    }

    public LogisticBean getLogistic() {
        return logistic;
    }

    public void setLogistic(LogisticBean logistic) {
        this.logistic = logistic;
    }

    public String getUeoCreateTime() {
        return ueoCreateTime;
    }

    public void setUeoCreateTime(String ueoCreateTime) {
        this.ueoCreateTime = ueoCreateTime;
    }

    public String getUeoExchangeCount() {
        return ueoExchangeCount;
    }

    public void setUeoExchangeCount(String ueoExchangeCount) {
        this.ueoExchangeCount = ueoExchangeCount;
    }

    public String getUeoGoodId() {
        return ueoGoodId;
    }

    public void setUeoGoodId(String ueoGoodId) {
        this.ueoGoodId = ueoGoodId;
    }

    public String getUeoId() {
        return ueoId;
    }

    public void setUeoId(String ueoId) {
        this.ueoId = ueoId;
    }

    public String getUeoMark() {
        return ueoMark;
    }

    public void setUeoMark(String ueoMark) {
        this.ueoMark = ueoMark;
    }

    public String getUeoOrderStatus() {
        return ueoOrderStatus;
    }

    public void setUeoOrderStatus(String ueoOrderStatus) {
        this.ueoOrderStatus = ueoOrderStatus;
    }

    public String getUeoOrderStatusDesc() {
        return ueoOrderStatusDesc;
    }

    public void setUeoOrderStatusDesc(String ueoOrderStatusDesc) {
        this.ueoOrderStatusDesc = ueoOrderStatusDesc;
    }

    public String getUeoPayTime() {
        return ueoPayTime;
    }

    public void setUeoPayTime(String ueoPayTime) {
        this.ueoPayTime = ueoPayTime;
    }

    public String getUeoRealMoney() {
        return ueoRealMoney;
    }

    public void setUeoRealMoney(String ueoRealMoney) {
        this.ueoRealMoney = ueoRealMoney;
    }

    public String getUeoRefuseReason() {
        return ueoRefuseReason;
    }

    public void setUeoRefuseReason(String ueoRefuseReason) {
        this.ueoRefuseReason = ueoRefuseReason;
    }

    public String getUeoSendStatus() {
        return ueoSendStatus;
    }

    public void setUeoSendStatus(String ueoSendStatus) {
        this.ueoSendStatus = ueoSendStatus;
    }

    public String getUeoSendStatusDesc() {
        return ueoSendStatusDesc;
    }

    public void setUeoSendStatusDesc(String ueoSendStatusDesc) {
        this.ueoSendStatusDesc = ueoSendStatusDesc;
    }

    public String getUeoStatus() {
        return ueoStatus;
    }

    public void setUeoStatus(String ueoStatus) {
        this.ueoStatus = ueoStatus;
    }

    public String getUeoUseMoney() {
        return ueoUseMoney;
    }

    public void setUeoUseMoney(String ueoUseMoney) {
        this.ueoUseMoney = ueoUseMoney;
    }

    public String getUeoUseScores() {
        return ueoUseScores;
    }

    public void setUeoUseScores(String ueoUseScores) {
        this.ueoUseScores = ueoUseScores;
    }

    public String getUeoUserId() {
        return ueoUserId;
    }

    public void setUeoUserId(String ueoUserId) {
        this.ueoUserId = ueoUserId;
    }

    /**
     * Shipment data for the order; every setter assigns its argument as given, so null or empty
     * values pass through unchanged.
     */
    public static class LogisticBean {

        private String eolCreateTime;
        private String eolId;
        private String eolLogisticCompany;
        private String eolLogisticNo;
        /**
         * eolOrderId is a string separate from the outer ueoId, and nothing here checks that the
         * two match.
         */
        private String eolOrderId;
        private String eolReceiptId;
        private String eolSendMark;
        /**
         * The send time is kept as text in whatever form the caller supplied, with no parsing or
         * date check here.
         */
        private String eolSendTime;
        private String eolStatus;
        /**
         * Null until setRecipient is called, so read it only after checking that both logistic and
         * recipient are non-null.
         */
        private ReceivingAddress recipient;

        public String getEolCreateTime() {
            return eolCreateTime;
        }

        public void setEolCreateTime(String eolCreateTime) {
            this.eolCreateTime = eolCreateTime;
        }

        public String getEolId() {
            return eolId;
        }

        public void setEolId(String eolId) {
            this.eolId = eolId;
        }

        public String getEolLogisticCompany() {
            return eolLogisticCompany;
        }

        public void setEolLogisticCompany(String eolLogisticCompany) {
            this.eolLogisticCompany = eolLogisticCompany;
        }

        public String getEolLogisticNo() {
            return eolLogisticNo;
        }

        public void setEolLogisticNo(String eolLogisticNo) {
            this.eolLogisticNo = eolLogisticNo;
        }

        public String getEolOrderId() {
            return eolOrderId;
        }

        public void setEolOrderId(String eolOrderId) {
            this.eolOrderId = eolOrderId;
        }

        public String getEolReceiptId() {
            return eolReceiptId;
        }

        public void setEolReceiptId(String eolReceiptId) {
            this.eolReceiptId = eolReceiptId;
        }

        public String getEolSendMark() {
            return eolSendMark;
        }

        public void setEolSendMark(String eolSendMark) {
            this.eolSendMark = eolSendMark;
        }

        public String getEolSendTime() {
            return eolSendTime;
        }

        public void setEolSendTime(String eolSendTime) {
            this.eolSendTime = eolSendTime;
        }

        public String getEolStatus() {
            return eolStatus;
        }

        public void setEolStatus(String eolStatus) {
            this.eolStatus = eolStatus;
        }

        public ReceivingAddress getRecipient() {
            return recipient;
        }

        public void setRecipient(ReceivingAddress recipient) {
            this.recipient = recipient;
        }
    }
}
