/*
 * Holds registration data as strings plus a list of tip lines; accessors for the string fields
 * carry a Uei prefix that the fields lack, while tips uses a plain name.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

/** 注册信息
 */
public class RegisterInfo
{
    private String id;
    private String registerNo;
    /**
     * registerQrcodeUrl and registerUrl are separate strings; nothing here builds one from the
     * other.
     */
    private String registerQrcodeUrl;
    private String registerUrl;
    private String userId;
    /**
     * tips stays null until setTips is called and holds the list reference passed in, so callers
     * must handle null before iterating, and changes to that list show through getTips.
     */
    private List<String> tips;

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getUeiId()
    {
        return id;
    }

    public void setUeiId(String id)
    {
        this.id = id;
    }

    public String getUeiRegisterNo()
    {
        return registerNo;
    }

    public void setUeiRegisterNo(String registerNo)
    {
        this.registerNo = registerNo;
    }

    public String getUeiRegisterQrcodeUrl()
    {
        return registerQrcodeUrl;
    }

    public void setUeiRegisterQrcodeUrl(String registerQrcodeUrl)
    {
        this.registerQrcodeUrl = registerQrcodeUrl;
    }

    public String getUeiRegisterUrl()
    {
        return registerUrl;
    }

    public void setUeiRegisterUrl(String registerUrl)
    {
        this.registerUrl = registerUrl;
    }

    public String getUeiUserId()
    {
        return userId;
    }

    public void setUeiUserId(String userId)
    {
        this.userId = userId;
    }
}
