/*
 * Pairs a service id with a purchase count. It has no no-argument constructor, so every instance
 * starts with both values given. Nothing rejects a null id or a zero or negative count.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

public class ServiceBuyCount {
  private String souServiceId;
  private int souBuyCount;

  public ServiceBuyCount(String souServiceId, int souBuyCount) {
    this.souServiceId = souServiceId;
    this.souBuyCount = souBuyCount;
  }

  public String getSouServiceId() {
    return souServiceId;
  }

  public void setSouServiceId(String souServiceId) {
    this.souServiceId = souServiceId;
  }

  public int getSouBuyCount() {
    return souBuyCount;
  }

  public void setSouBuyCount(int souBuyCount) {
    this.souBuyCount = souBuyCount;
  }
}
