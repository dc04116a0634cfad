/*
 * Describes one image attached to a service, as plain fields with accessors. It is Serializable so
 * it can sit inside ServiceDetail's list when that object is serialized.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

import java.io.Serializable;

public class ServiceImage implements Serializable{

  private String msiCreateTime;
  private String msiId;
  private String msiMark;
  /**
   * msiOrder is an int, so it defaults to 0 and compares numerically. ServiceMark's mstOrder is
   * text, so "10" sorts before "9" there.
   */
  private int msiOrder;
  private String msiPosition;
  private String msiServiceId;
  private String msiStatus;
  private String topImgUrl;

  public String getMsiCreateTime() {
    return msiCreateTime;
  }

  public void setMsiCreateTime(String msiCreateTime) {
    this.msiCreateTime = msiCreateTime;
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

  public int getMsiOrder() {
    return msiOrder;
  }

  public void setMsiOrder(int msiOrder) {
    this.msiOrder = msiOrder;
  }

  public String getMsiPosition() {
    return msiPosition;
  }

  public void setMsiPosition(String msiPosition) {
    this.msiPosition = msiPosition;
  }

  public String getMsiServiceId() {
    return msiServiceId;
  }

  public void setMsiServiceId(String msiServiceId) {
    this.msiServiceId = msiServiceId;
  }

  public String getMsiStatus() {
    return msiStatus;
  }

  public void setMsiStatus(String msiStatus) {
    this.msiStatus = msiStatus;
  }

  public String getTopImgUrl() {
    return topImgUrl;
  }

  public void setTopImgUrl(String topImgUrl) {
    this.topImgUrl = topImgUrl;
  }
}
