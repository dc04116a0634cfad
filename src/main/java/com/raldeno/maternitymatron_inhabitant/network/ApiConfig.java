/*
 * Static network address constants: the API, backup API and CDN bases each pick one of two strings
 * by DEBUG, while webUrl has a single fixed value.
 */
package com.raldeno.maternitymatron_inhabitant.network;

public class ApiConfig {


    /**
     * A compile-time constant read by the ternaries below, so flipping it changes which literal
     * each URL gets.
     */
    public static final boolean DEBUG = true;

    public static final String apiUrl = DEBUG ? "https://api.app-service.example/v2/" : "https://api.app-service.example/v2/";
    public static final String webUrl = "http://www.app-service.example/";

    public static final String apiUrlBackup = DEBUG ? "https://api.app-service.example/v2/" : "https://api.app-service.example/v2/";
    public static final String cdnUrl = DEBUG ? "http://m.cdn-service.example/cdn/" : "http://m.cdn-service.example/cdn/";
}
