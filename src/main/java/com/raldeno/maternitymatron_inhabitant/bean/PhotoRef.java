/*
 * Wraps a single photo id string with a getter and setter.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class PhotoRef {

	private String photoId;

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

}
