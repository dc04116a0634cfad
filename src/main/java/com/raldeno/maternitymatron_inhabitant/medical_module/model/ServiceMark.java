/*
 * Describes one mark attached to a service, with six string fields and plain accessors. It is
 * Serializable so it can travel inside ServiceDetail's list.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

import java.io.Serializable;

public class ServiceMark implements Serializable{

  private String mstCreateTime;
  private String mstId;
  private String mstName;
  /**
   * The order is a String. Sorting by it is lexical, so "10" comes before "2", unless it is parsed
   * as a number first.
   */
  private String mstOrder;
  private String mstServiceId;
  private String mstStatus;

  public String getMstCreateTime() {
    return mstCreateTime;
  }

  public void setMstCreateTime(String mstCreateTime) {
    this.mstCreateTime = mstCreateTime;
  }

  public String getMstId() {
    return mstId;
  }

  public void setMstId(String mstId) {
    this.mstId = mstId;
  }

  public String getMstName() {
    return mstName;
  }

  public void setMstName(String mstName) {
    this.mstName = mstName;
  }

  public String getMstOrder() {
    return mstOrder;
  }

  public void setMstOrder(String mstOrder) {
    this.mstOrder = mstOrder;
  }

  public String getMstServiceId() {
    return mstServiceId;
  }

  public void setMstServiceId(String mstServiceId) {
    this.mstServiceId = mstServiceId;
  }

  public String getMstStatus() {
    return mstStatus;
  }

  public void setMstStatus(String mstStatus) {
    this.mstStatus = mstStatus;
  }
}
