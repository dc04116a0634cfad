/*
 * Holds one message-board entry as eight independent String fields with getters and setters and no
 * logic. The like count is text like the rest, so any change to it is parsed and stored back by
 * the caller.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class MsgBoardBean {

    /**
     * headImg and nickName have no mbi prefix but work like the other fields, and they are kept
     * apart from mbiUserId; setting one leaves the others unchanged.
     */
    private String headImg;
    private String mbiClassroomId;
    private String mbiContent;
    private String mbiCreateTime;
    private String mbiId;
    /**
     * Text, so adding a like takes Integer.parseInt and String.valueOf: "4" parses to 4, plus 1
     * gives 5, stored back as "5"; null or non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    private String mbiLikedCount;
    private String mbiUserId;
    private String nickName;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMbiClassroomId() {
        return mbiClassroomId;
    }

    public void setMbiClassroomId(String mbiClassroomId) {
        this.mbiClassroomId = mbiClassroomId;
    }

    public String getMbiContent() {
        return mbiContent;
    }

    public void setMbiContent(String mbiContent) {
        this.mbiContent = mbiContent;
    }

    public String getMbiCreateTime() {
        return mbiCreateTime;
    }

    public void setMbiCreateTime(String mbiCreateTime) {
        this.mbiCreateTime = mbiCreateTime;
    }

    public String getMbiId() {
        return mbiId;
    }

    public void setMbiId(String mbiId) {
        this.mbiId = mbiId;
    }

    public String getMbiLikedCount() {
        return mbiLikedCount;
    }

    public void setMbiLikedCount(String mbiLikedCount) {
        this.mbiLikedCount = mbiLikedCount;
    }

    public String getMbiUserId() {
        return mbiUserId;
    }

    public void setMbiUserId(String mbiUserId) {
        this.mbiUserId = mbiUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
