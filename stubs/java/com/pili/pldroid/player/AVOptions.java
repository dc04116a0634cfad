// Stand-in for PLDroidPlayer (com.pili.pldroid.player, native, not served here): a plain stand-in
// that lets the app's code run; it plays nothing. Only the members this app calls.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options by key. */
public class AVOptions {

    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_CACHE_BUFFER_DURATION = "cache-buffer-duration";
    public static final String KEY_MAX_CACHE_BUFFER_DURATION = "max-cache-buffer-duration";
    public static final String KEY_VIDEO_DATA_CALLBACK = "video-data-callback";

    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }
}
