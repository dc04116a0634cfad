/*
 * Base for JSON parsing helpers. optString and optInt read a key and fall back to fixed values for
 * missing or JSON-null entries, and the log helpers write under the subclass's simple name.
 */
package com.cyrevo.framework;

import com.cyrevo.framework.util.AppLog;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    private String tag = getClass().getSimpleName();
    /**
     * 取json对象中的值
     *
     * @param jsonObject
     * @param key
     * @throws JSONException
     */
    protected String optString(JSONObject jsonObject, String key) throws JSONException {
        // isNull is true for an absent key or a JSON null, which gives null; any other value goes
        // through getString, so the number 5 comes back as "5".
        return jsonObject.isNull(key) ? null : jsonObject.getString(key);
    }
    
    /**
     * Object输出打印
     *
     * @param object
     */
    protected void printObject(Object object) {
        AppLog.println(object);
    }

    /**
     * Verbose输出打印
     *
     * @param message
     */
    protected void logVerbose(String message) {
        AppLog.v(tag, message);
    }

    /**
     * 取json对象中的值
     *
     * @param jsonObject
     * @param key
     * @throws JSONException
     */
    protected int optInt(JSONObject jsonObject, String key) throws JSONException {
        // Absent or null keys give 0. A numeric string such as "12" is coerced to 12, while a
        // value like "abc" throws JSONException.
        return jsonObject.isNull(key) ? 0 : jsonObject.getInt(key);
    }
    
    /**
     * Debug输出打印
     *
     * @param message
     */
    protected void logDebug(String message) {
        AppLog.d(tag, message);
    }

    /**
     * Info输出打印
     *
     * @param message
     */
    protected void logInfo(String message) {
        AppLog.i(tag, message);
    }

    /**
     * Warn输出打印
     *
     * @param message
     */
    protected void logWarn(String message) {
        AppLog.w(tag, message);
    }

    /**
     * Error输出打印
     *
     * @param message
     */
    protected void logError(String message) {
        AppLog.e(tag, message);
    }

    protected boolean isNullString(String text) {
        return CommonUtils.isNull(text);
    }
}
