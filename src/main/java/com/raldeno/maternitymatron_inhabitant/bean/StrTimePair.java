/*
 * Pairs a message string with a time string. The only constructor takes both, so the class cannot
 * be created without arguments.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 字符串和时间组成的自定义实体类
 */
public class StrTimePair extends JsonHelper implements Serializable {
    private String str;
    private String time;

    /**
     * The msg argument is stored in the str field.
     */
    public StrTimePair(String msg, String time) {
        this.str = msg;
        this.time = time;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
