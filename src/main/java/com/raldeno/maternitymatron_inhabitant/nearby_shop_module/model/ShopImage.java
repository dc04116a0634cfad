/*
 * Holds one image entry as five strings with plain getters and setters, all null until set;
 * PackageDetail keeps a list of these.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

public class ShopImage {

    private String spiId;
    private String spiImageUrl;
    private String spiSiId;
    private String spiTargetId;
    /**
     * The type is a free string; nothing here limits it to set values or relates it to
     * spiTargetId.
     */
    private String spiType;

    public String getSpiId() {
        return spiId;
    }

    public void setSpiId(String spiId) {
        this.spiId = spiId;
    }

    public String getSpiImageUrl() {
        return spiImageUrl;
    }

    public void setSpiImageUrl(String spiImageUrl) {
        this.spiImageUrl = spiImageUrl;
    }

    public String getSpiSiId() {
        return spiSiId;
    }

    public void setSpiSiId(String spiSiId) {
        this.spiSiId = spiSiId;
    }

    public String getSpiTargetId() {
        return spiTargetId;
    }

    public void setSpiTargetId(String spiTargetId) {
        this.spiTargetId = spiTargetId;
    }

    public String getSpiType() {
        return spiType;
    }

    public void setSpiType(String spiType) {
        this.spiType = spiType;
    }
}
