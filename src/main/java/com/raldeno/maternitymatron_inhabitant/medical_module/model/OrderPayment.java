/*
 * Carries three strings with plain accessors: an id, a unified order number and a total amount.
 * The amount is text, so any arithmetic must parse it first.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

public class OrderPayment {

  private String msoId;
  private String unifiedOrderNo;
  private String msoTotalAmount;

  public String getMsoTotalAmount() {
    return msoTotalAmount;
  }

  public void setMsoTotalAmount(String msoTotalAmount) {
    this.msoTotalAmount = msoTotalAmount;
  }

  public String getMsoId() {
    return msoId;
  }

  public void setMsoId(String msoId) {
    this.msoId = msoId;
  }

  public String getUnifiedOrderNo() {
    return unifiedOrderNo;
  }

  public void setUnifiedOrderNo(String unifiedOrderNo) {
    this.unifiedOrderNo = unifiedOrderNo;
  }
}
