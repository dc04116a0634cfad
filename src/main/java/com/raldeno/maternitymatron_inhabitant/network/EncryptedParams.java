/*
 * Collects request fields in insertion order through add, then getHashMap builds the POST body:
 * the fields are turned into JSON, passed through DesUtil.toDES, and returned in a new two-entry
 * map.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.LinkedHashMap;

    /**
     * 构造需要传递到服务器的post数据
     */
    public class EncryptedParams {
        private LinkedHashMap<String, String> params;

        public EncryptedParams() {
            params = new LinkedHashMap<>();
        }

        public LinkedHashMap<String, String> getHashMap() {
            String desString = DesUtil.toDES(JSON.toJSONString(params));
            LinkedHashMap<String, String> result = new LinkedHashMap<>();
            result.put("desString", desString);
            result.put("appflag", "APP");
            return result;
        }

        /**
         * Returns the live internal map, not a copy; a repeated key overwrites its value but keeps
         * its first position in the JSON.
         */
        public HashMap<String, String> add(String key, String value) {
            params.put(key, value);
            return params;
        }
    }
