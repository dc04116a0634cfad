/*
 * Holds one attachment image of an application and turns its type code into a display label. Three
 * static lists, filled once in the static block, are parallel by index: entry i of imageTypeCodes
 * pairs with entry i of each name list. getImageTypeName finds the code's index and reads the
 * label from the list chosen by publishTypeFlag, and compare orders two images by their codes'
 * positions. publishTypeFlag must be set before the name is read; DoctorApply.getImageList sets it
 * on each image it returns.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 申请所需的图片类型
 *
 *  功能： 1. 通过flag code获取对应的文件名
 *
 */

public class ApplyImage implements Serializable {

    /**
     * imageTypeFlag : 照片类型标识
     * imageUrl : 附件信息
     * paiApplyId : 用户申请编号
     * paiCreateTime : 申请信息图片 创建日期
     * paiId :
     * paiStatus : 申请信息图片 状态
     * paiTypeId : 类标识,关联各类事务的主键
     * publishTypeFlag : 发布方标识
     */

    private String imageTypeFlag;
    /**
     * Returned only as a fallback: when the type code is not in imageTypeCodes, or when
     * publishTypeFlag is neither DOCTOR nor HOSPITAL.
     */
    private String imageTypeName;
    private String imageUrl;
    private String paiApplyId;
    private String paiCreateTime;
    private String paiId;
    private String paiStatus;
    private String paiTypeId;
    private String publishTypeFlag;

    /**
     * The three lists must stay the same length and in the same order. A new code needs a label at
     * the same index in both name lists, or get(indexOf) throws IndexOutOfBoundsException or
     * returns another type's label. The lists are static, so every instance shares them.
     */
    private static ArrayList<String> imageTypeCodes = new ArrayList<>();
    private static ArrayList<String> doctorImageTypeNames = new ArrayList<>();
    private static ArrayList<String> hospitalImageTypeNames = new ArrayList<>();
    static {
        imageTypeCodes.add("ID_CARD_POSITIVE");
        imageTypeCodes.add("ID_CARD_REVERSE");
        imageTypeCodes.add("ID_CARD_HAND");
        imageTypeCodes.add("WORK_PROVE");
        imageTypeCodes.add("OTHER_PROVE1");
        imageTypeCodes.add("OTHER_PROVE2");

        doctorImageTypeNames.add("*身份证正面");
        doctorImageTypeNames.add("*身份证反面");
        doctorImageTypeNames.add("*手持身份证正面");
        doctorImageTypeNames.add("*医师从业资格证");
        doctorImageTypeNames.add("其他说明证件(1)");
        doctorImageTypeNames.add("其他说明证件(2)");

        hospitalImageTypeNames.add("*运营者身份证正面");
        hospitalImageTypeNames.add("*运营者身份证反面");
        hospitalImageTypeNames.add("*手持身份证正面");
        hospitalImageTypeNames.add("*卫生机构营业执照");
        hospitalImageTypeNames.add("其他说明证件(1)");
        hospitalImageTypeNames.add("其他说明证件(2)");
    }

    /**
     * 按照定义的排序大小，将比较者和被比较者大小对比
     */
    public int compare(ApplyImage applyImage){
        // The result is the difference of the two codes' positions. For example, this image is
        // ID_CARD_POSITIVE (index 0) and the other is WORK_PROVE (index 3), so the result is -3
        // and this image sorts first. An unknown or null code gets index -1 and sorts before every
        // known code. The argument must not be null.
        String applyImageCode = applyImage.getImageTypeFlag();
        int comparePosition = imageTypeCodes.indexOf(imageTypeFlag);
        int baseComparePositon = imageTypeCodes.indexOf(applyImageCode);
        return comparePosition-baseComparePositon;
    }
    public String getImageTypeFlag() {
        return imageTypeFlag;
    }

    public void setImageTypeFlag(String imageTypeFlag) {
        this.imageTypeFlag = imageTypeFlag;
    }

    public String getImageTypeName() {
        // indexOf matches with equals. A null or unknown flag gives -1 and skips straight to the
        // stored name. For example, ID_CARD_HAND gives index 2, which is then read from whichever
        // name list applies.
        int indexOf = imageTypeCodes.indexOf(imageTypeFlag);

        if(indexOf!=-1){
            // Calling equals on the literal means a null publishTypeFlag makes no exception; it
            // falls through to the stored imageTypeName.
            if("DOCTOR".equals(publishTypeFlag)){
                return doctorImageTypeNames.get(indexOf);
            }else if("HOSPITAL".equals(publishTypeFlag)){
                return hospitalImageTypeNames.get(indexOf);
            }
        }

        return imageTypeName;
    }

    public void setImageTypeName(String imageTypeName) {
        this.imageTypeName = imageTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPaiApplyId() {
        return paiApplyId;
    }

    public void setPaiApplyId(String paiApplyId) {
        this.paiApplyId = paiApplyId;
    }

    public String getPaiCreateTime() {
        return paiCreateTime;
    }

    public void setPaiCreateTime(String paiCreateTime) {
        this.paiCreateTime = paiCreateTime;
    }

    public String getPaiId() {
        return paiId;
    }

    public void setPaiId(String paiId) {
        this.paiId = paiId;
    }

    public String getPaiStatus() {
        return paiStatus;
    }

    public void setPaiStatus(String paiStatus) {
        this.paiStatus = paiStatus;
    }

    public String getPaiTypeId() {
        return paiTypeId;
    }

    public void setPaiTypeId(String paiTypeId) {
        this.paiTypeId = paiTypeId;
    }

    public String getPublishTypeFlag() {
        return publishTypeFlag;
    }

    public void setPublishTypeFlag(String publishTypeFlag) {
        this.publishTypeFlag = publishTypeFlag;
    }
}
