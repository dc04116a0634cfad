/*
 * Holds detail fields for one record as plain getters and setters, plus a static nested ImgsBean
 * for the image entries that the imgs and standardImgs lists hold. Nothing is computed or checked.
 * Every field is null until its setter runs, and each getter returns the stored reference, so a
 * list changed through a getter changes the bean's own list. The outer class does not implement
 * Serializable, though Serializable is imported here; only ImgsBean does.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NannycompanyDetailBean {


    private String signupTitle;
    private String summary;
    private String signupContent;
    private String fmImg;
    private String address;
    /**
     * normImgs is a single String, while the image lists beside it are typed ArrayList<ImgsBean>;
     * they are separate fields and nothing keeps them in step.
     */
    private String normImgs;
    private String tel;
    private String standard;
    private String name;
    private String id;
    private String orgId;
    private String norm;
    private ArrayList<ImgsBean> imgs;
    private ArrayList<ImgsBean> standardImgs;
    /**
     * signupContents is a list of Strings kept apart from the single signupContent String, so
     * setting one leaves the other as it was.
     */
    private ArrayList<String> signupContents;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSignupTitle() {
        return signupTitle;
    }

    public void setSignupTitle(String signupTitle) {
        this.signupTitle = signupTitle;
    }


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSignupContent() {
        return signupContent;
    }

    public void setSignupContent(String signupContent) {
        this.signupContent = signupContent;
    }

    public String getFmImg() {
        return fmImg;
    }

    public void setFmImg(String fmImg) {
        this.fmImg = fmImg;
    }


    public String getNormImgs() {
        return normImgs;
    }

    public void setNormImgs(String normImgs) {
        this.normImgs = normImgs;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getNorm() {
        return norm;
    }

    public void setNorm(String norm) {
        this.norm = norm;
    }

    public ArrayList<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public ArrayList<ImgsBean> getStandardImgs() {
        return standardImgs;
    }

    public void setStandardImgs(ArrayList<ImgsBean> standardImgs) {
        this.standardImgs = standardImgs;
    }

    public ArrayList<String> getSignupContents() {
        return signupContents;
    }

    public void setSignupContents(ArrayList<String> signupContents) {
        this.signupContents = signupContents;
    }


    /**
     * Static nested, so an ImgsBean can be built without an outer NannycompanyDetailBean instance
     * and carries no reference to one; it is Serializable on its own.
     */
    public static class ImgsBean  implements Serializable{

        private String id;
        private String imageUrl;
        private String title;
        private String url;

        public String getId() {
            return id;
        }

        /**
         * The only setter for id is named setIdX; it writes the same id field that getId returns.
         */
        public void setIdX(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
