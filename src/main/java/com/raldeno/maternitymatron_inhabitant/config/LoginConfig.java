/*
 * Names the two login methods as string constants: WeChat third-party login and password login.
 */
package com.raldeno.maternitymatron_inhabitant.config;

public class LoginConfig {

    /** 登录方式 */
    //微信第三方登陆
    public static final String WEICHAT = "weiChat";
    //输入密码登陆
    public static final String PASSWORD = "password";

}
