/*
 * Holds a service's basic fields with plain getters and setters. Every field here also appears,
 * with the same name and type, in ServiceDetail. That class adds the address, the coordinates and
 * two lists. The two types are unrelated, so data moves between them only by copying fields.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

/**
 * Unlike ServiceDetail, this class does not implement Serializable, so it cannot go through Java
 * serialization as it stands.
 */
public class ServiceSummary {

  private String hiName;
  private String msiCreateTime;
  private String msiHospitalId;
  private String msiId;
  private String msiMark;
  /**
   * Prices and the sale count are kept as text. Arithmetic or numeric ordering must parse them
   * first, and null or non-numeric text makes that parse fail.
   */
  private String msiMarketPrice;
  private String msiMustRead;
  private String msiName;
  private String msiSaleCount;
  private String msiSalePrice;
  private String msiServiceAddressId;
  private String msiServiceStatus;
  private String msiServiceTypeId;
  private String msiStatus;
  private String topImageUrl;

  public String getHiName() {
    return hiName;
  }

  public void setHiName(String hiName) {
    this.hiName = hiName;
  }

  public String getMsiCreateTime() {
    return msiCreateTime;
  }

  public void setMsiCreateTime(String msiCreateTime) {
    this.msiCreateTime = msiCreateTime;
  }

  public String getMsiHospitalId() {
    return msiHospitalId;
  }

  public void setMsiHospitalId(String msiHospitalId) {
    this.msiHospitalId = msiHospitalId;
  }

  public String getMsiId() {
    return msiId;
  }

  public void setMsiId(String msiId) {
    this.msiId = msiId;
  }

  public String getMsiMark() {
    return msiMark;
  }

  public void setMsiMark(String msiMark) {
    this.msiMark = msiMark;
  }

  public String getMsiMarketPrice() {
    return msiMarketPrice;
  }

  public void setMsiMarketPrice(String msiMarketPrice) {
    this.msiMarketPrice = msiMarketPrice;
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

  public String getMsiSaleCount() {
    return msiSaleCount;
  }

  public void setMsiSaleCount(String msiSaleCount) {
    this.msiSaleCount = msiSaleCount;
  }

  public String getMsiSalePrice() {
    return msiSalePrice;
  }

  public void setMsiSalePrice(String msiSalePrice) {
    this.msiSalePrice = msiSalePrice;
  }

  public String getMsiServiceAddressId() {
    return msiServiceAddressId;
  }

  public void setMsiServiceAddressId(String msiServiceAddressId) {
    this.msiServiceAddressId = msiServiceAddressId;
  }

  public String getMsiServiceStatus() {
    return msiServiceStatus;
  }

  public void setMsiServiceStatus(String msiServiceStatus) {
    this.msiServiceStatus = msiServiceStatus;
  }

  public String getMsiServiceTypeId() {
    return msiServiceTypeId;
  }

  public void setMsiServiceTypeId(String msiServiceTypeId) {
    this.msiServiceTypeId = msiServiceTypeId;
  }

  public String getMsiStatus() {
    return msiStatus;
  }

  public void setMsiStatus(String msiStatus) {
    this.msiStatus = msiStatus;
  }

  public String getTopImageUrl() {
    return topImageUrl;
  }

  public void setTopImageUrl(String topImageUrl) {
    this.topImageUrl = topImageUrl;
  }
}
