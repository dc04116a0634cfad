/*
 * Adds no behaviour; both constructors pass straight to GlideImageLoader, the second one with the
 * default picture id.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

/**
 * The banner image loader under the name most screens use; GlideImageLoader does the work.
 */
public class BannerImageLoader extends GlideImageLoader {

    public BannerImageLoader() {
    }

    public BannerImageLoader(int defImagePic) {
        super(defImagePic);
    }
}
