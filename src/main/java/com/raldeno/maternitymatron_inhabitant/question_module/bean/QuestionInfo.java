/*
 * Holds one question's text, author, id, three flag strings and its attached images in a
 * serializable JsonHelper subclass; every field is a plain getter and setter pair except the image
 * list, which is created on first read.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionInfo extends JsonHelper implements
		Serializable {
	private String uaId;
	private String uaContent;
	private String uaAuthorId;
	private String uaIsOpen;
	private String uaIsImageOpen;
	private String uaIsAppend;

	private ArrayList<ImageBean> images;
	public String getUaAuthorId() {
		return uaAuthorId;
	}
	public void setUaAuthorId(String uaAuthorId) {
		this.uaAuthorId = uaAuthorId;
	}
	public String getUaContent() {
		return uaContent;
	}
	public void setUaContent(String uaContent) {
		this.uaContent = uaContent;
	}
	public String getUaId() {
		return uaId;
	}
	public void setUaId(String uaId) {
		this.uaId = uaId;
	}
	public String getUaIsAppend() {
		return uaIsAppend;
	}
	public void setUaIsAppend(String uaIsAppend) {
		this.uaIsAppend = uaIsAppend;
	}
	public String getUaIsImageOpen() {
		return uaIsImageOpen;
	}
	public void setUaIsImageOpen(String uaIsImageOpen) {
		this.uaIsImageOpen = uaIsImageOpen;
	}
	public String getUaIsOpen() {
		return uaIsOpen;
	}
	public void setUaIsOpen(String uaIsOpen) {
		this.uaIsOpen = uaIsOpen;
	}

	public ArrayList<ImageBean> getImages() {
		// Creates and keeps an empty list on first read, so this getter never returns null and
		// images added to the returned list stay in this object; after setImages(null) the next
		// read makes a fresh empty list.
		if(null==images){
			images = new ArrayList<ImageBean>();
		}
		return images;
	}

	public void setImages(ArrayList<ImageBean> images) {
		this.images = images;
	}

}
