/*
 * Holds one order's data as plain fields, each with a getter and a setter, and no logic or checks.
 * Its fields are a superset of OrderInfo's. The extras are doctorName, msaAddress with a latitude
 * and longitude, mscCode, mscUseTime and msiMustRead. The two types are unrelated, so turning one
 * into the other means copying field by field.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

import java.util.List;

public class OrderDetail {

  private String doctorName;
  private String hiName;
  private String msaAddress;
  /**
   * The coordinates are primitive doubles, so an unset one reads 0.0 and not null. A caller cannot
   * tell a missing point from a real point at 0,0.
   */
  private double msaLatitudePoint;
  private double msaLongitudePoint;
  private String mscCode;
  private String mscIsUsed;
  private String mscIsUsedName;
  private String mscUseTime;
  private String msiId;
  private String msiMustRead;
  private String msiName;
  private String msoCreateTime;
  private String msoId;
  private String msoMark;
  private String msoOrderNo;
  /**
   * msoOrderStatus and msoStatus are separate strings. Nothing here checks them against each other
   * or against a fixed set of values.
   */
  private String msoOrderStatus;
  private String msoStatus;
  /**
   * The total is kept as text. Any sum or comparison must parse it first, and that parse fails on
   * null or on non-numeric content.
   */
  private String msoTotalAmount;
  private String msoUserId;
  private String payName;
  private String topImageUrl;
  /**
   * This list is null until setList is called, so callers that iterate it must check for null
   * first.
   */
  private List<ServiceMark> list;

  /**
   * uoOrderNo is independent of msoOrderNo. Nothing in this class keeps the two numbers in step.
   */
  private String uoOrderNo;

  public String getUoOrderNo() {
    return uoOrderNo;
  }

  public void setUoOrderNo(String uoOrderNo) {
    this.uoOrderNo = uoOrderNo;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public String getHiName() {
    return hiName;
  }

  public void setHiName(String hiName) {
    this.hiName = hiName;
  }

  public String getMsaAddress() {
    return msaAddress;
  }

  public void setMsaAddress(String msaAddress) {
    this.msaAddress = msaAddress;
  }

  public double getMsaLatitudePoint() {
    return msaLatitudePoint;
  }

  public void setMsaLatitudePoint(double msaLatitudePoint) {
    this.msaLatitudePoint = msaLatitudePoint;
  }

  public double getMsaLongitudePoint() {
    return msaLongitudePoint;
  }

  public void setMsaLongitudePoint(double msaLongitudePoint) {
    this.msaLongitudePoint = msaLongitudePoint;
  }

  public String getMscCode() {
    return mscCode;
  }

  public void setMscCode(String mscCode) {
    this.mscCode = mscCode;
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

  public String getMscUseTime() {
    return mscUseTime;
  }

  public void setMscUseTime(String mscUseTime) {
    this.mscUseTime = mscUseTime;
  }

  public String getMsiId() {
    return msiId;
  }

  public void setMsiId(String msiId) {
    this.msiId = msiId;
  }

  public String getMsiMustRead() {
    return msiMustRead;
  }

  public void setMsiMustRead(String msiMustRead) {
    this.msiMustRead = msiMustRead;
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
   * The setter stores the caller's list itself, not a copy. Later changes the caller makes to that
   * list show through getList.
   */
  public void setList(List<ServiceMark> list) {
    this.list = list;
  }
}
