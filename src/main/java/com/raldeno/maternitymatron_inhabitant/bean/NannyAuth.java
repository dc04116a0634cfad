/*
 * Holds one authorization record as a set of string fields plus a list of ApplyInfo entries for
 * its images, each with a plain getter and setter. Several other beans in this package extend
 * JsonHelper or implement Serializable, but this class does neither. Its instances therefore
 * cannot be written out through Java serialization as they stand.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.ArrayList;

public class NannyAuth {

        /**
         * Start and end dates are separate strings with no format or ordering check, so nothing
         * stops an end date earlier than the start date from being stored.
         */
        private String naaAuthEndDate;
        private String naaAuthId;
        private String naaAuthStartDate;
        private String naaCreateTime;
        private String naaId;
        /**
         * Flags such as this one are strings, not booleans, so callers compare text values.
         */
        private String naaIsOpen;
        private String naaMark;
        private String naaNannyId;
        private String naaStatus;
        /**
         * The check status and its Name field are stored independently. Setting one never updates
         * the other, so the pair can disagree if only one is set.
         */
        private String nacCheckStatus;
        private String nacCheckStatusName;
        private String nacRejectReason;

    /**
     * Stays null until setImageList runs. The getter returns the stored list itself, so adding to
     * it changes this record.
     */
    private ArrayList<ApplyInfo> imageList;

        public String getNaaAuthEndDate() {
            return naaAuthEndDate;
        }

        public void setNaaAuthEndDate(String naaAuthEndDate) {
            this.naaAuthEndDate = naaAuthEndDate;
        }

        public String getNaaAuthId() {
            return naaAuthId;
        }

        public void setNaaAuthId(String naaAuthId) {
            this.naaAuthId = naaAuthId;
        }

        public String getNaaAuthStartDate() {
            return naaAuthStartDate;
        }

        public void setNaaAuthStartDate(String naaAuthStartDate) {
            this.naaAuthStartDate = naaAuthStartDate;
        }

        public String getNaaCreateTime() {
            return naaCreateTime;
        }

        public void setNaaCreateTime(String naaCreateTime) {
            this.naaCreateTime = naaCreateTime;
        }

        public String getNaaId() {
            return naaId;
        }

        public void setNaaId(String naaId) {
            this.naaId = naaId;
        }

        public String getNaaIsOpen() {
            return naaIsOpen;
        }

        public void setNaaIsOpen(String naaIsOpen) {
            this.naaIsOpen = naaIsOpen;
        }

        public String getNaaMark() {
            return naaMark;
        }

        public void setNaaMark(String naaMark) {
            this.naaMark = naaMark;
        }

        public String getNaaNannyId() {
            return naaNannyId;
        }

        public void setNaaNannyId(String naaNannyId) {
            this.naaNannyId = naaNannyId;
        }

        public String getNaaStatus() {
            return naaStatus;
        }

        public void setNaaStatus(String naaStatus) {
            this.naaStatus = naaStatus;
        }

        public String getNacCheckStatus() {
            return nacCheckStatus;
        }

        public void setNacCheckStatus(String nacCheckStatus) {
            this.nacCheckStatus = nacCheckStatus;
        }

        public String getNacCheckStatusName() {
            return nacCheckStatusName;
        }

        public void setNacCheckStatusName(String nacCheckStatusName) {
            this.nacCheckStatusName = nacCheckStatusName;
        }

        public String getNacRejectReason() {
            return nacRejectReason;
        }

        public void setNacRejectReason(String nacRejectReason) {
            this.nacRejectReason = nacRejectReason;
        }

    public ArrayList<ApplyInfo> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ApplyInfo> imageList) {
        this.imageList = imageList;
    }
}
