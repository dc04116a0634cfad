/*
 * Pairs a title with an int type code. Both are set by the constructor, and setters allow later
 * changes.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

public class ServiceTypeItem {
  private String title;
  private int type;

  public ServiceTypeItem(String title, int type) {
    this.title = title;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
