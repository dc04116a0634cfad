/*
 * Holds one exchange order as a good reference and sixteen strings, the same as GoodsOrder, plus a
 * nested Logistics record. Order accessors carry a Ueo prefix and Logistics accessors an Eol
 * prefix that the fields lack, so JavaBeans mapping and field-based mapping see different names.
 * ExchangeDetail and GoodsOrder share no supertype and nothing copies between them, so code
 * written for one cannot take the other. Every value is stored and returned unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class ExchangeDetail
{

    /**
     * good and logistic are object references that stay null until set; a chained call such as
     * getLogistic().getRecipient() throws NullPointerException when logistic was never set.
     */
    private ExchangeOrder good;
    private Logistics  logistic;
    private String createTime;
    /**
     * exchangeCount, realMoney, useMoney and useScores are all text; parse them before totalling,
     * since joining "2" and "3" as strings gives "23".
     */
    private String exchangeCount;
    private String goodId;
    private String id;
    private String mark;
    /**
     * orderStatus and orderStatusDesc are stored independently, and nothing keeps the description
     * in step with the code; the same holds for sendStatus and sendStatusDesc.
     */
    private String orderStatus;
    private String orderStatusDesc;
    private String payTime;
    private String realMoney;
    private String refuseReason;
    private String sendStatus;
    private String sendStatusDesc;
    private String status;
    private String useMoney;
    private String useScores;
    private String userId;

    public ExchangeOrder getGood() {
        return good;
    }

    public void setGood(ExchangeOrder good) {
        this.good = good;
    }

    public Logistics getLogistic() {
        return logistic;
    }

    public void setLogistic(Logistics logistic) {
        this.logistic = logistic;
    }

    /**
     * Every Ueo accessor reads or writes the field of the same name without the prefix, so
     * getUeoCreateTime returns createTime.
     */
    public String getUeoCreateTime() {
        return createTime;
    }

    public void setUeoCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUeoExchangeCount() {
        return exchangeCount;
    }

    public void setUeoExchangeCount(String exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public String getUeoGoodId() {
        return goodId;
    }

    public void setUeoGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getUeoId() {
        return id;
    }

    public void setUeoId(String id) {
        this.id = id;
    }

    public String getUeoMark() {
        return mark;
    }

    public void setUeoMark(String mark) {
        this.mark = mark;
    }

    public String getUeoOrderStatus() {
        return orderStatus;
    }

    public void setUeoOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUeoOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setUeoOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getUeoPayTime() {
        return payTime;
    }

    public void setUeoPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUeoRealMoney() {
        return realMoney;
    }

    public void setUeoRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getUeoRefuseReason() {
        return refuseReason;
    }

    public void setUeoRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getUeoSendStatus() {
        return sendStatus;
    }

    public void setUeoSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getUeoSendStatusDesc() {
        return sendStatusDesc;
    }

    public void setUeoSendStatusDesc(String sendStatusDesc) {
        this.sendStatusDesc = sendStatusDesc;
    }

    public String getUeoStatus() {
        return status;
    }

    public void setUeoStatus(String status) {
        this.status = status;
    }

    public String getUeoUseMoney() {
        return useMoney;
    }

    public void setUeoUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public String getUeoUseScores() {
        return useScores;
    }

    public void setUeoUseScores(String useScores) {
        this.useScores = useScores;
    }

    public String getUeoUserId() {
        return userId;
    }

    public void setUeoUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Logistics is a static nested class, so it can be built without an ExchangeDetail instance;
     * it does not implement Serializable.
     */
    public static class Logistics
    {
        private String          createTime;
        private String          id;
        private String          logisticCompany;
        private String          logisticNo;
        /**
         * orderId is text and is not checked against the enclosing ExchangeDetail's id; a
         * Logistics instance holds no reference back to it.
         */
        private String          orderId;
        /**
         * receiptId and recipient are separate fields; setting one does not update the other.
         */
        private String          receiptId;
        private String          sendMark;
        private String          sendTime;
        private String          status;
        /**
         * recipient is the only non-String field of Logistics and stays null until setRecipient is
         * called.
         */
        private ReceiptAddress recipient;

        public String getEolCreateTime() {
            return createTime;
        }

        public void setEolCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEolId() {
            return id;
        }

        public void setEolId(String id) {
            this.id = id;
        }

        public String getEolLogisticCompany() {
            return logisticCompany;
        }

        public void setEolLogisticCompany(String logisticCompany) {
            this.logisticCompany = logisticCompany;
        }

        public String getEolLogisticNo() {
            return logisticNo;
        }

        public void setEolLogisticNo(String logisticNo) {
            this.logisticNo = logisticNo;
        }

        public String getEolOrderId() {
            return orderId;
        }

        public void setEolOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getEolReceiptId() {
            return receiptId;
        }

        public void setEolReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        public String getEolSendMark() {
            return sendMark;
        }

        public void setEolSendMark(String sendMark) {
            this.sendMark = sendMark;
        }

        public String getEolSendTime() {
            return sendTime;
        }

        public void setEolSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getEolStatus() {
            return status;
        }

        public void setEolStatus(String status) {
            this.status = status;
        }

        public ReceiptAddress getRecipient() {
            return recipient;
        }

        public void setRecipient(ReceiptAddress recipient) {
            this.recipient = recipient;
        }
    }


}
