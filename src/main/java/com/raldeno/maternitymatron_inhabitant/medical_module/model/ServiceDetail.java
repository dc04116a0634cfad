/*
 * Holds one service's full data as plain fields with getters and setters. Its fields are a
 * superset of ServiceSummary's. It adds msaAddress, a latitude and longitude, a list of
 * ServiceImage and a list of ServiceMark.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets instances go through Java serialization. This needs the concrete lists held in
 * topImgList and list to be serializable too. No serialVersionUID is declared, so Java derives one
 * from the members, and changing the fields makes earlier serialized forms unreadable.
 */
public class ServiceDetail implements Serializable{

  private String hiName;
  private String msaAddress;
  /**
   * These are primitive doubles, so an unset coordinate is 0.0, which looks the same as a real
   * point at 0,0.
   */
  private double msaLatitudePoint;
  private double msaLongitudePoint;
  private String msiCreateTime;
  private String msiHospitalId;
  private String msiId;
  private String msiMark;
  /**
   * Market price, sale price and sale count are strings. For example, a comparison such as "100" <
   * "99" is lexical unless both are parsed as numbers first.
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
  /**
   * topImageUrl holds one URL, while topImgList holds ServiceImage entries, each with its own
   * topImgUrl. The two are set separately and are not kept consistent.
   */
  private List<ServiceImage> topImgList;

  public String getTopImageUrl() {
    return topImageUrl;
  }

  public void setTopImageUrl(String topImageUrl) {
    this.topImageUrl = topImageUrl;
  }

  public List<ServiceImage> getTopImgList() {
    return topImgList;
  }

  public void setTopImgList(List<ServiceImage> topImgList) {
    this.topImgList = topImgList;
  }

  /**
   * This field is declared after other accessors but is an ordinary field. It stays null until
   * setList is called.
   */
  private List<ServiceMark> list;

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

  public List<ServiceMark> getList() {
    return list;
  }

  public void setList(List<ServiceMark> list) {
    this.list = list;
  }
}
