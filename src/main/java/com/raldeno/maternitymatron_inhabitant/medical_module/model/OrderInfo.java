/*
 * Holds a shorter order record as plain fields with a getter and a setter for each. It has no
 * logic, defaults or validation. Every field here also appears, with the same name and type, in
 * OrderDetail. That class adds the doctor, address, coordinate, code, use-time and must-read
 * fields.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

import java.util.List;

public class OrderInfo {

  private String hiName;
  private String mscIsUsed;
  private String mscIsUsedName;
  private String msiId;
  private String msiName;
  private String msoCreateTime;
  private String msoId;
  private String msoMark;
  private String msoOrderNo;
  private String msoOrderStatus;
  private String msoStatus;
  /**
   * The amount is a String, so arithmetic needs parsing first, and null or non-numeric text makes
   * that parse fail.
   */
  private String msoTotalAmount;
  private String msoUserId;
  private String payName;
  private String topImageUrl;
  /**
   * This list is null until set. Reading it without a null check can throw.
   */
  private List<ServiceMark> list;

  /**
   * uoOrderNo is separate from msoOrderNo, and the class keeps no link between the two.
   */
  private String uoOrderNo;

  public String getUoOrderNo() {
    return uoOrderNo;
  }

  public void setUoOrderNo(String uoOrderNo) {
    this.uoOrderNo = uoOrderNo;
  }

  public String getHiName() {
    return hiName;
  }

  public void setHiName(String hiName) {
    this.hiName = hiName;
  }

  public String getMscIsUsed() {
    return mscIsUsed;
  }

  public void setMscIsUsed(String mscIsUsed) {
    this.mscIsUsed = mscIsUsed;
  }

  public String getMscIsUsedName() {
    return mscIsUsedName;
  }

  public void setMscIsUsedName(String mscIsUsedName) {
    this.mscIsUsedName = mscIsUsedName;
  }

  public String getMsiId() {
    return msiId;
  }

  public void setMsiId(String msiId) {
    this.msiId = msiId;
  }

  public String getMsiName() {
    return msiName;
  }

  public void setMsiName(String msiName) {
    this.msiName = msiName;
  }

  public String getMsoCreateTime() {
    return msoCreateTime;
  }

  public void setMsoCreateTime(String msoCreateTime) {
    this.msoCreateTime = msoCreateTime;
  }

  public String getMsoId() {
    return msoId;
  }

  public void setMsoId(String msoId) {
    this.msoId = msoId;
  }

  public String getMsoMark() {
    return msoMark;
  }

  public void setMsoMark(String msoMark) {
    this.msoMark = msoMark;
  }

  public String getMsoOrderNo() {
    return msoOrderNo;
  }

  public void setMsoOrderNo(String msoOrderNo) {
    this.msoOrderNo = msoOrderNo;
  }

  public String getMsoOrderStatus() {
    return msoOrderStatus;
  }

  public void setMsoOrderStatus(String msoOrderStatus) {
    this.msoOrderStatus = msoOrderStatus;
  }

  public String getMsoStatus() {
    return msoStatus;
  }

  public void setMsoStatus(String msoStatus) {
    this.msoStatus = msoStatus;
  }

  public String getMsoTotalAmount() {
    return msoTotalAmount;
  }

  public void setMsoTotalAmount(String msoTotalAmount) {
    this.msoTotalAmount = msoTotalAmount;
  }

  public String getMsoUserId() {
    return msoUserId;
  }

  public void setMsoUserId(String msoUserId) {
    this.msoUserId = msoUserId;
  }

  public String getPayName() {
    return payName;
  }

  public void setPayName(String payName) {
    this.payName = payName;
  }

  public String getTopImageUrl() {
    return topImageUrl;
  }

  public void setTopImageUrl(String topImageUrl) {
    this.topImageUrl = topImageUrl;
  }

  public List<ServiceMark> getList() {
    return list;
  }

  /**
   * The given list is stored as is, so later changes the caller makes to it are seen here.
   */
  public void setList(List<ServiceMark> list) {
    this.list = list;
  }
}
