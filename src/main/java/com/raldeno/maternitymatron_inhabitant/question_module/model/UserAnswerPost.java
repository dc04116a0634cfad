/*
 * Collects the fields of one answer post, prefixed ua, plus an image list, and extends JsonHelper
 * while implementing Serializable. The only logic is in getImages, which creates the list on first
 * read.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAnswerPost extends JsonHelper implements Serializable {

    private String uaAuthorId;
    private String uaContent;
    private String uaId;
    private String uaIsAppend;
    private String uaIsImageOpen;
    private String uaIsOpen;
    /**
     * Declared as ArrayList rather than List, so setImages accepts only that concrete type.
     */
    private ArrayList<ImageInfo> images;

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

    public ArrayList<ImageInfo> getImages() {
        // This getter never returns null: the first call on a fresh object, or after
        // setImages(null), stores and returns a new empty list, and later calls return that same
        // list, so items a caller adds become part of this object.
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }

    public void setImages(ArrayList<ImageInfo> images) {
        this.images = images;
    }
}
