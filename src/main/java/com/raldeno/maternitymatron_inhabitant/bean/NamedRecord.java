/*
 * Holds one record of name, status, mark and type id as strings, with each accessor prefixed by
 * Dni while its field is not. Every value is stored and returned unchanged, so an unset field
 * reads as null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class NamedRecord
{
    private String createTime;
    private String id;
    private String mark;
    private String name;
    /**
     * namedStatus and status are separate fields with separate setters; nothing ties one to the
     * other.
     */
    private String namedStatus;
    private String status;
    /**
     * typeId is kept as text and is not checked against any list of types here.
     */
    private String typeId;

    public String getDniCreateTime()
    {
        return createTime;
    }

    public void setDniCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getDniId()
    {
        return id;
    }

    public void setDniId(String id)
    {
        this.id = id;
    }

    public String getDniMark()
    {
        return mark;
    }

    public void setDniMark(String mark)
    {
        this.mark = mark;
    }

    public String getDniName()
    {
        return name;
    }

    public void setDniName(String name)
    {
        this.name = name;
    }

    public String getDniNamedStatus()
    {
        return namedStatus;
    }

    public void setDniNamedStatus(String namedStatus)
    {
        this.namedStatus = namedStatus;
    }

    public String getDniStatus()
    {
        return status;
    }

    public void setDniStatus(String status)
    {
        this.status = status;
    }

    public String getDniTypeId()
    {
        return typeId;
    }

    public void setDniTypeId(String typeId)
    {
        this.typeId = typeId;
    }


}
