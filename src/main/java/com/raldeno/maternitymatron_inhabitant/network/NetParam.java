/*
 * Collects request parameters in insertion order and packs them for sending: getHashMap serializes
 * them to JSON with fastjson, encrypts the JSON through DES3Util.toDES, and returns a new map that
 * holds the result plus an app flag.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class NetParam {
    private LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

    public NetParam() {
    }


    public LinkedHashMap<String, String> getHashMap() {
        String jsonString = JSON.toJSONString(params);
        String str = DES3Util.toDES(jsonString);
        LinkedHashMap<String, String> linkedhashMap = new LinkedHashMap<String, String>();
        linkedhashMap.put("desString", str);
        linkedhashMap.put("appflag","APP");
        return linkedhashMap;
    }

    public HashMap<String, String> add(String key, String value) {
        params.put(key, value);
        return params;
    }

}
