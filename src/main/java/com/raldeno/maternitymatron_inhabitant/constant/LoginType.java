/*
 * Three fixed string tags that identify which login method is in use.
 */
package com.raldeno.maternitymatron_inhabitant.constant;

public class LoginType {
    public static final String PASSWORD = "password";
    public static final String WEI_CHAT = "weiChat";
    public static final String SMS = "sms";
}
