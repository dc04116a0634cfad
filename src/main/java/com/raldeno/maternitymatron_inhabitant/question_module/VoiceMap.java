/*
 * Process-wide singleton over one string map. getInstence creates the instance and the map
 * together under a class lock, while put, get, getMap and clearMap take no lock, so concurrent
 * callers must synchronize themselves.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import java.util.HashMap;

public class VoiceMap {
    private static    VoiceMap voiceMap;
    private static   HashMap<String, String> map;
    private VoiceMap() {

    }

    public static synchronized VoiceMap getInstence() {
        if (voiceMap == null) {
            voiceMap = new VoiceMap();
            map = new HashMap<String, String>();
        }
        return voiceMap;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public void put(String key, String value) {
        map.put(key, value);
    }
    public String get(String key) {
        return map.get(key);
    }
   public void clearMap(){
       if(map!=null){
           map.clear();
       }
   }

}
