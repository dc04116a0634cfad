/*
 * Holds one comment as plain mutable data: its text, author, times, counts, reply links and
 * display strings, with a getter and setter for each field. A comment can embed the comment it
 * answers as another CommentItem in parentCommentDTO, next to a string form kept in parentComment.
 * The only logic is in getLikeCountFormatter, which swaps a zero like label for a fixed word and
 * writes that word back. Because the class is Serializable, serializing an item also writes its
 * whole chain of embedded parents.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;

public class CommentItem implements Serializable {
    /**
     * Stored as an int, unlike the string flags vcIsAuthor and vcStatus, so it reads 0 until it is
     * set.
     */
    private int isLikeThis;
    private String vcCreateTime;
    private String vcUserId;
    private String vcReplyCommentId;
    private String vcIsAuthor;
    /**
     * The reply count is an int that defaults to 0, while the like count below is a String;
     * neither count is linked to its formatter field.
     */
    private int  vcReplyCount;
    private String replyUserNickName;
    private String vcDualMark;
    private String vcStatus;
    private String vcComment;
    /**
     * Nothing keeps the two formatter fields in step with vcLikeCount or vcReplyCount; each one
     * must be set on its own.
     */
    private String likeCountFormatter; //喜欢数  格式化
    private String replyCountFormatter;//回复数  格式化
    private String userHeadImage;
    private String vcDualTime;
    /**
     * CommentItem does not override equals, so two copies with the same vcId are distinct objects
     * to list lookups, unlike VideoItem, which compares by id.
     */
    private String vcId;
    /**
     * Read and written through getVcParentComment and setVcParentComment, so the bean property is
     * named vcParentComment while the field is named parentComment; a field-based mapper and a
     * property-based mapper see different names.
     */
    private String parentComment;
    private String vcLikeCount;
    private String userNickName;
    private String vcVideoId;
    private String replyCommentContent;
    private String doctorHeadImage;
    /**
     * The parent as a full object of the same type, or null when absent; serializing a reply also
     * serializes this parent and any parent that it holds in turn.
     */
    private CommentItem parentCommentDTO;

    public int getIsLikeThis() {
        return isLikeThis;
    }

    public void setIsLikeThis(int isLikeThis) {
        this.isLikeThis = isLikeThis;
    }

    /**
     * Rewrites the stored value on read: if it is exactly "0", the field becomes 赞 and that word
     * is returned, so later calls return 赞 without checking again. Any other value, including null
     * or "00", passes through unchanged. Example: after setLikeCountFormatter("0"), the first call
     * stores and returns 赞; after setLikeCountFormatter("12"), it returns "12".
     */
    public String getLikeCountFormatter() {
        if ("0".equals(likeCountFormatter)) {
            likeCountFormatter = "赞";
        }
        return likeCountFormatter;
    }

    public void setLikeCountFormatter(String likeCountFormatter) {
        this.likeCountFormatter = likeCountFormatter;
    }

    /**
     * Returned exactly as set, with no zero substitution, so a "0" stays "0".
     */
    public String getReplyCountFormatter() {
        return replyCountFormatter;
    }

    public void setReplyCountFormatter(String replyCountFormatter) {
        this.replyCountFormatter = replyCountFormatter;
    }

    public String getReplyUserNickName() {
        return replyUserNickName;
    }

    public void setReplyUserNickName(String replyUserNickName) {
        this.replyUserNickName = replyUserNickName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getVcComment() {
        return vcComment;
    }

    public void setVcComment(String vcComment) {
        this.vcComment = vcComment;
    }

    public String getVcCreateTime() {
        return vcCreateTime;
    }

    public void setVcCreateTime(String vcCreateTime) {
        this.vcCreateTime = vcCreateTime;
    }

    public String getVcDualMark() {
        return vcDualMark;
    }

    public void setVcDualMark(String vcDualMark) {
        this.vcDualMark = vcDualMark;
    }

    public String getVcDualTime() {
        return vcDualTime;
    }

    public void setVcDualTime(String vcDualTime) {
        this.vcDualTime = vcDualTime;
    }

    public String getVcId() {
        return vcId;
    }

    public void setVcId(String vcId) {
        this.vcId = vcId;
    }

    public String getVcIsAuthor() {
        return vcIsAuthor;
    }

    public void setVcIsAuthor(String vcIsAuthor) {
        this.vcIsAuthor = vcIsAuthor;
    }

    public String getVcLikeCount() {
        return vcLikeCount;
    }

    public void setVcLikeCount(String vcLikeCount) {
        this.vcLikeCount = vcLikeCount;
    }

    public String getVcParentComment() {
        return parentComment;
    }

    public void setVcParentComment(String vcParentComment) {
        this.parentComment = vcParentComment;
    }

    public String getVcReplyCommentId() {
        return vcReplyCommentId;
    }

    public void setVcReplyCommentId(String vcReplyCommentId) {
        this.vcReplyCommentId = vcReplyCommentId;
    }

    public int getVcReplyCount() {
        return vcReplyCount;
    }

    public void setVcReplyCount(int vcReplyCount) {
        this.vcReplyCount = vcReplyCount;
    }

    public String getVcStatus() {
        return vcStatus;
    }

    public void setVcStatus(String vcStatus) {
        this.vcStatus = vcStatus;
    }

    public String getVcUserId() {
        return vcUserId;
    }

    public void setVcUserId(String vcUserId) {
        this.vcUserId = vcUserId;
    }

    public String getVcVideoId() {
        return vcVideoId;
    }

    public void setVcVideoId(String vcVideoId) {
        this.vcVideoId = vcVideoId;
    }

    public String getReplyCommentContent() {
        return replyCommentContent;
    }

    public void setReplyCommentContent(String replyCommentContent) {
        this.replyCommentContent = replyCommentContent;
    }

    public String getDoctorHeadImage() {
        return doctorHeadImage;
    }

    public void setDoctorHeadImage(String doctorHeadImage) {
        this.doctorHeadImage = doctorHeadImage;
    }

    public CommentItem getParentCommentDTO() {
        return parentCommentDTO;
    }

    public void setParentCommentDTO(CommentItem parentCommentDTO) {
        this.parentCommentDTO = parentCommentDTO;
    }
}
