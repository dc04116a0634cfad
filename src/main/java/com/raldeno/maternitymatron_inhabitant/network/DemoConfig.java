/*
 * Holds the endpoint roots and a debug flag as compile-time constants, which javac inlines into
 * every class that reads them.
 */
package com.raldeno.maternitymatron_inhabitant.network;

/**
 * 系统配置
 *
 */
public class DemoConfig {

	public static final String SYS_ROOT = "http://203.0.113.10:9090/iface/"; // 系统根路径

	public static final String SYS_ROOT_V2 = "http://api.babycare.example/v2/"; // 系统根路径

	public static final String WEB_ROOT = "http://www.babycare.example/";

	public static final boolean DEBUG = true;

}
