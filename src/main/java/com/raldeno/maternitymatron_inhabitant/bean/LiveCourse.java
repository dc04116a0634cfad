/*
 * Holds a live course listing as strings with plain accessors: names, prices, room and stream
 * fields, counts, state codes and text. It is Serializable and holds only String fields, so
 * serialization writes every field. Nothing converts or validates values, so times, prices and
 * counts come back exactly as set. The getter and setter for orgName sit among the field
 * declarations, and since Java allows members in any order this has no effect on behaviour.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

public class LiveCourse implements Serializable
{
    private String      banReason;
    /**
     * collectioned is text, not boolean; checks against it must compare string values and allow
     * for null when it was never set.
     */
    private String      collectioned;
    private String      coverImg;
    /**
     * docName, docSum and doctorid are independent; nothing here checks that the name belongs to
     * the id.
     */
    private String      docName;
    private String      docSum;
    private String      doctorid;
    private String      id;
    /**
     * lbPrice and zbPrice are separate prices stored as text; compare them only after parsing,
     * since string order puts "100" before "20".
     */
    private String      lbPrice;
    private String      orgName;
    /**
     * onlinePeoples and playNum are counts held as text, so raising one means parsing it, adding,
     * and setting the new string back.
     */
    private String      onlinePeoples;
    private String      orgId;
    private String      playNum;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * prelectWey is used under that spelling by getPrelectWey and setPrelectWey, so any mapping by
     * property name must match it exactly.
     */
    private String      prelectWey;
    private String      pubdate;
    private String      pushUrl;
    private String      remind;
    private String      roomid;
    /**
     * startTime and pubdate are plain strings; any time comparison needs parsing in the format the
     * producer used.
     */
    private String      startTime;
    /**
     * state and zbState are two status fields set independently; updating one leaves the other as
     * it was.
     */
    private String      state;
    private String      summary;
    private String      title;
    private String      type;
    private String      zbPrice;
    private String      zbState;

    public String getBanReason()
    {
        return banReason;
    }

    public void setBanReason(String banReason)
    {
        this.banReason = banReason;
    }

    public String getCollectioned()
    {
        return collectioned;
    }

    public void setCollectioned(String collectioned)
    {
        this.collectioned = collectioned;
    }

    public String getCoverImg()
    {
        return coverImg;
    }

    public void setCoverImg(String coverImg)
    {
        this.coverImg = coverImg;
    }

    public String getDocName()
    {
        return docName;
    }

    public void setDocName(String docName)
    {
        this.docName = docName;
    }

    public String getDocSum()
    {
        return docSum;
    }

    public void setDocSum(String docSum)
    {
        this.docSum = docSum;
    }

    public String getDoctorid()
    {
        return doctorid;
    }

    public void setDoctorid(String doctorid)
    {
        this.doctorid = doctorid;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getLbPrice()
    {
        return lbPrice;
    }

    public void setLbPrice(String lbPrice)
    {
        this.lbPrice = lbPrice;
    }


    public String getOnlinePeoples()
    {
        return onlinePeoples;
    }

    public void setOnlinePeoples(String onlinePeoples)
    {
        this.onlinePeoples = onlinePeoples;
    }

    public String getOrgId()
    {
        return orgId;
    }

    public void setOrgId(String orgId)
    {
        this.orgId = orgId;
    }

    public String getPlayNum()
    {
        return playNum;
    }

    public void setPlayNum(String playNum)
    {
        this.playNum = playNum;
    }

    public String getPrelectWey()
    {
        return prelectWey;
    }

    public void setPrelectWey(String prelectWey)
    {
        this.prelectWey = prelectWey;
    }

    public String getPubdate()
    {
        return pubdate;
    }

    public void setPubdate(String pubdate)
    {
        this.pubdate = pubdate;
    }

    public String getPushUrl()
    {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl)
    {
        this.pushUrl = pushUrl;
    }

    public String getRemind()
    {
        return remind;
    }

    public void setRemind(String remind)
    {
        this.remind = remind;
    }

    public String getRoomid()
    {
        return roomid;
    }

    public void setRoomid(String roomid)
    {
        this.roomid = roomid;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getZbPrice()
    {
        return zbPrice;
    }

    public void setZbPrice(String zbPrice)
    {
        this.zbPrice = zbPrice;
    }

    public String getZbState()
    {
        return zbState;
    }

    public void setZbState(String zbState)
    {
        this.zbState = zbState;
    }

}
