/*
 * Holds a nickname record that links a userId, a newUserId and a registerCode, all as strings.
 * nickName has plain accessors, while the others carry a Uer prefix that their fields lack.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class UserNick
{
    private String  nickName;
    private String  createTime;
    private String  id;
    /**
     * newUserId and userId are separate fields; nothing here relates them or checks either for
     * null.
     */
    private String  newUserId;
    /**
     * registerCode is text and is stored unchanged.
     */
    private String  registerCode;
    private String  userId;

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public String getUerCreateTime()
    {
        return createTime;
    }

    public void setUerCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getUerId()
    {
        return id;
    }

    public void setUerId(String id)
    {
        this.id = id;
    }

    public String getUerNewUserId()
    {
        return newUserId;
    }

    public void setUerNewUserId(String newUserId)
    {
        this.newUserId = newUserId;
    }

    public String getUerRegisterCode()
    {
        return registerCode;
    }

    public void setUerRegisterCode(String registerCode)
    {
        this.registerCode = registerCode;
    }

    public String getUerUserId()
    {
        return userId;
    }

    public void setUerUserId(String userId)
    {
        this.userId = userId;
    }

}
