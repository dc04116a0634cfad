package com.cyrevo.framework.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * JSON与实体对象和列表转换工具类。
 */
public class JsonUtil {
    /**
     * 将实体对象列表转换为Json字符串。
     *
     * @param <T>               对象类型定义。
     * @param aObject           需要转换的列表对象。
     * @return 包含Json字符串的对象。
     */
    public static <T> String ArrayToJson(final ArrayList<T> aObject) {
        return JSON.toJSONString(aObject);
    }

    /**
     * 将实体对象转换为Json字符串。
     *
     * @param aObject           需要转换的实体对象。
     * @return 包含Json字符串的对象。
     */
    public static <T> String BeanToJson(final Object aObject) {
        return JSON.toJSONString(aObject);
    }

    /**
     * 从Json字符串中获取BigDecimal类型字段值。
     *
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aKey              需要获取的属性的名称。
     * @return 从Json字符串中得到的对象。
     */
    public static BigDecimal formBigDecimal(final String aResult, final String aKey) {
        BigDecimal value = null;

        // Returns null when the input is null or empty, the key is absent, or the value cannot be
        // parsed or converted. The whole string is parsed again on every call.
        if ((aResult != null) && (aResult.length() > 0)) {
            try {
                value = JSONObject.parseObject(aResult).getBigDecimal(aKey);
            } catch (Exception e) {
                // The error is only printed. The caller sees null, the same as for a missing key.
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * 从Json字符串中获取Boolean类型字段值。
     *
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aKey              需要获取的属性的名称。
     * @return 从Json字符串中得到的对象。
     */
    public static Boolean formBoolean(final String aResult, final String aKey) {
        Boolean value = null;

        // Same null rules as formBigDecimal. A failed conversion prints the stack trace and
        // returns null.
        if ((aResult != null) && (aResult.length() > 0)) {
            try {
                value = JSONObject.parseObject(aResult).getBoolean(aKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * 从Json字符串中获取Double类型字段值。
     *
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aKey              需要获取的属性的名称。
     * @return 从Json字符串中得到的对象。
     */
    public static Double formDouble(final String aResult, final String aKey) {
        Double value = null;

        // Same null rules as formBigDecimal.
        if ((aResult != null) && (aResult.length() > 0)) {
            try {
                value = JSONObject.parseObject(aResult).getDouble(aKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * 从Json字符串中获取Float类型字段值。
     *
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aKey              需要获取的属性的名称。
     * @return 从Json字符串中得到的对象。
     */
    public static Float formFloat(final String aResult, final String aKey) {
        Float value = null;

        // Same null rules as formBigDecimal.
        if ((aResult != null) && (aResult.length() > 0)) {
            try {
                value = JSONObject.parseObject(aResult).getFloat(aKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * 从Json字符串中获取Integer类型字段值。
     *
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aKey              需要获取的属性的名称。
     * @return 从Json字符串中得到的对象。
     */
    public static Integer formInteger(final String aResult, final String aKey) {
        Integer value = null;

        // Same null rules as formBigDecimal. A non-numeric value yields null rather than an
        // exception.
        if ((aResult != null) && (aResult.length() > 0)) {
            try {
                value = JSONObject.parseObject(aResult).getInteger(aKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * 将Json字符串转换为实体对象。
     *
     * @param <T>               对象类型定义。
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aClazz            需要转换的实体对象的类型。
     * @return 从Json字符串中得到的数据对象。
     */
    public static <T> T fromBean(final String aResult, final Class<T> aClazz) {
        // There is no null or empty check here, so the input goes straight to the parser.
        return JSON.parseObject(aResult, aClazz);
    }

    /**
     * 将包含于某个字段中的Json字符串转换为实体对象。
     *
     * @param <T>               对象类型定义。
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aKey              包含于Json字符串中对象的属性名称。
     * @param aClazz            需要转换的实体对象的类型。
     * @return 从Json字符串中得到的数据对象。
     */
    public static <T> T fromBean(final String aResult, final String aKey, final Class<T> aClazz) {
        T object = null;

        if ((aResult != null) && (aResult.length() > 0)) {
            try {
                // Returns null for null or empty input, and when parsing or conversion throws.
                object = JSONObject.toJavaObject(JSONObject.parseObject(aResult).getJSONObject(aKey), aClazz);
            } catch (Exception e) {
                // 解析失败时忽略异常。
            }
        }

        return object;
    }

    /**
     * 将Json字符串转换为实体列表。
     *
     * @param <T>               对象类型定义。
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aClazz            需要转换的实体对象的类型。
     * @return 从Json字符串中得到的数据列表。
     */
    public static <T> ArrayList<T> fromList(final String aResult, final Class<T> aClazz) {
        ArrayList<T> objects = new ArrayList<T>();

        if ((aResult != null) && (aResult.length() > 0)) {
            // Unlike the keyed overload, parse errors are not caught here and reach the caller.
            // Null or empty input gives an empty list.
            objects.addAll(JSON.parseArray(aResult, aClazz));
        }

        return objects;
    }

    /**
     * 将包含于某个字段中的Json字符串转换为实体列表。
     *
     * @param <T>               对象类型定义。
     * @param aResult           存放Json字符串的返回结果对象。
     * @param aKey              包含于Json字符串中对象列表的属性名称。
     * @param aClazz            需要转换的实体对象的类型。
     * @return 从Json字符串中得到的数据列表。
     */
    public static <T> ArrayList<T> fromList(final String aResult, final String aKey, final Class<T> aClazz) {
        ArrayList<T> objects = new ArrayList<T>();

        if ((aResult != null) && (aResult.length() > 0)) {
            try {
                JSONArray jArray = JSONObject.parseObject(aResult).getJSONArray(aKey);

                // When the key is absent, jArray is null, so size() throws and the empty list is
                // returned. If one element fails to convert, the elements added before it stay in
                // the result.
                for (int i = 0; i < jArray.size(); i++) {
                    objects.add(JSONObject.toJavaObject(jArray.getJSONObject(i), aClazz));
                }
            } catch (Exception e) {
                // 解析失败时忽略异常。
            }
        }

        return objects;
    }

    /**
     * 从Json字符串中获取String类型的字段值。
     *
     * @param aResult 存放Json字符串的返回结果对象。
     * @param aKey    需要获取的属性的名称。
     * @return 从Json字符串中得到的对象。
     */
    public static String fromString(final String aResult, final String aKey) {
        String value = null;

        // Same null rules as formBigDecimal.
        if ((aResult != null) && (aResult.length() > 0)) {
            try {
                value = JSONObject.parseObject(aResult).getString(aKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }
}
