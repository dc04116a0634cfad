/*
 * Gathers a person's full detail as strings, two int counters and six lists, extending JsonHelper
 * and implementing Serializable. Several values come in pairs, a base field and a matching ...Name
 * field such as education and educationName, which are stored and set independently. Lists are
 * null until set and getters return the same list object, so edits made through a getter change
 * this profile. Rest periods are held as NannyTimeSlot objects, an inner class tied to the
 * enclosing profile.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 家政师信息
 */
public class NannyProfile extends JsonHelper implements Serializable {

    private String address;
    /**
     * age and birthday are stored separately, so age is not recalculated from birthday when either
     * changes.
     */
    private String age;
    private String birthday;
    /**
     * bz and bzName are set separately; nothing keeps bzName in step when bz changes.
     */
    private String bz;
    private String bzName;
    /**
     * Stored as given, with no format or length check.
     */
    private String cardid;
    private String childNum;
    /**
     * Both counters are ints, so an absent value reads as 0 rather than null; a count of 0 and a
     * missing count look the same.
     */
    private int collectionCount;
    private int collectioned;
    private String companyName;
    private String coverUrl;
    /**
     * education and educationName, like liveFlag, marry, nativePlace and starFlag with their
     * ...Name partners, are two fields per value; updating one leaves the other as it was.
     */
    private String education;
    private String educationName;
    /**
     * A string here, while collectionCount is an int, so evaluateCount needs parsing before
     * arithmetic, e.g. Integer.parseInt("12") gives 12.
     */
    private String evaluateCount;
    private String experience;
    /**
     * id, orgId and userId are distinct strings; none is derived from another in this class.
     */
    private String id;
    private String liveFlag;
    private String liveFlagName;
    private String marry;
    private String marryName;
    private String name;
    private String nativePlace;
    private String nativePlaceName;
    private String orgId;
    /**
     * phone and companyPhone are separate fields; filling one does not supply the other.
     */
    private String phone;
    private String serviceArea;
    private String sex;
    private String starFlag;
    private String starFlagName;
    private String summary;
    private String userId;
    /**
     * wages is text, so any arithmetic needs parsing first, e.g. new BigDecimal("6000").
     */
    private String wages;
    private String workTime;
    private String companyPhone;
    /**
     * Null until setNoTimes runs, so iteration must check for null first; the list holds the inner
     * NannyTimeSlot type.
     */
    private ArrayList<NannyTimeSlot> noTimes;// 休假时间段
    private ArrayList<String> cardImages;//证件照
    /**
     * platformList and serviceList share the ServiceItem type but are separate lists; nothing here
     * keeps an item out of both or checks for duplicates.
     */
    private ArrayList<ServiceItem> platformList;//已开启平台服务项
    private ArrayList<ServiceItem> serviceList;//已开启家政员服务项
    private ArrayList<PriceInfo> skillPriceList;//家政员服务项价格明细
    /**
     * Elements are AuthMaterial objects, so each image carries its url along with the naiApplyId
     * and status strings of that type.
     */
    private ArrayList<AuthMaterial> imageList;//技能证书图片
    /**
     * headImageUrl and coverUrl are two independent image strings; setting one leaves the other
     * null until it is set too.
     */
    private String headImageUrl;

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this profile.
     */
    public ArrayList<ServiceItem> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(ArrayList<ServiceItem> platformList) {
        this.platformList = platformList;
    }

    public ArrayList<ServiceItem> getServiceList() {
        return serviceList;
    }

    public void setServiceList(ArrayList<ServiceItem> serviceList) {
        this.serviceList = serviceList;
    }

    public ArrayList<PriceInfo> getSkillPriceList() {
        return skillPriceList;
    }

    public void setSkillPriceList(ArrayList<PriceInfo> skillPriceList) {
        this.skillPriceList = skillPriceList;
    }

    public ArrayList<AuthMaterial> getImageList() {
        return imageList;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list show through
     * getImageList.
     */
    public void setImageList(ArrayList<AuthMaterial> imageList) {
        this.imageList = imageList;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBzName() {
        return bzName;
    }

    public void setBzName(String bzName) {
        this.bzName = bzName;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getCollectioned() {
        return collectioned;
    }

    public void setCollectioned(int collectioned) {
        this.collectioned = collectioned;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }


    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(String liveFlag) {
        this.liveFlag = liveFlag;
    }

    public String getLiveFlagName() {
        return liveFlagName;
    }

    public void setLiveFlagName(String liveFlagName) {
        this.liveFlagName = liveFlagName;
    }

    public String getMarry() {
        return marry;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public String getMarryName() {
        return marryName;
    }

    public void setMarryName(String marryName) {
        this.marryName = marryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNativePlaceName() {
        return nativePlaceName;
    }

    public void setNativePlaceName(String nativePlaceName) {
        this.nativePlaceName = nativePlaceName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public String getStarFlag() {
        return starFlag;
    }

    public void setStarFlag(String starFlag) {
        this.starFlag = starFlag;
    }


    public String getStarFlagName() {
        return starFlagName;
    }

    public void setStarFlagName(String starFlagName) {
        this.starFlagName = starFlagName;
    }


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }


    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public ArrayList<NannyTimeSlot> getNoTimes() {
        return noTimes;
    }

    public void setNoTimes(ArrayList<NannyTimeSlot> noTimes) {
        this.noTimes = noTimes;
    }

    public ArrayList<String> getCardImages() {
        return cardImages;
    }

    public void setCardImages(ArrayList<String> cardImages) {
        this.cardImages = cardImages;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    /**
     * 不上班的时间
     */
    public class NannyTimeSlot extends JsonHelper implements Serializable {
        /**
         * NannyTimeSlot is a non-static inner class, so each instance holds a hidden reference to
         * its NannyProfile and must be created as profile.new NannyTimeSlot(); serializing a slot
         * also serializes that enclosing profile.
         */
        private String bz;

        /**
         * startTime and endTime are plain strings; nothing checks that startTime comes before
         * endTime or that the text is a valid time.
         */
        private String endTime;

        private String id;

        /**
         * nannyId is stored apart from the enclosing profile's id and is not filled from it
         * automatically.
         */
        private String nannyId;

        private String startTime;

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNannyId() {
            return nannyId;
        }

        public void setNannyId(String nannyId) {
            this.nannyId = nannyId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

}
