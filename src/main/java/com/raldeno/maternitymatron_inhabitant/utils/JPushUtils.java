/*
 * Registers this device's alias and tags with JPush through one shared instance. The public
 * methods only record the context and post a message to a Handler, which makes the JPush call. The
 * shared callback logs the result. On result code 6002 it posts the reported alias and tags again
 * after 60 seconds, so a timed-out request repeats until another code comes back.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 极光推送
 */
public class JPushUtils {
    private String TAG = "JPUSH";
    private Context mContext;
    private static final int MSG_SET_ALIAS_AND_TAG = 10;
    private static final int MSG_SET_ALIAS = 11;
    private static JPushUtils jPushUtils = new JPushUtils();
    /**
     * This Handler is built with the no-argument constructor while the class initializes the
     * singleton, so it uses the looper of the thread that first loads the class. Every JPush call
     * and retry runs there.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_ALIAS_AND_TAG:
                    HashMap<String,Object> map= (HashMap<String, Object>) msg.obj;
                    String alias= (String) map.get("alias");
                    Set<String> tags = (Set<String>) map.get("tags");
                    // A null or empty alias is sent as an empty string.
                    JPushInterface.setAliasAndTags(mContext, "".equals(alias)|| alias==null?"":alias, tags, mAliasCallback);
                    break;

                case MSG_SET_ALIAS:
                    HashMap<String,Object> map1= (HashMap<String, Object>) msg.obj;
                    String alias1= (String) map1.get("alias");
                    JPushInterface.setAlias(mContext, alias1, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    HashMap<String,Object> map=new HashMap<>();
                    map.put("alias",alias);
                    map.put("tags",tags);
                    // 1000 * 60 is a 60,000 ms delay. The retry always goes through the
                    // alias-and-tags path, even when the failed call came from setAlias.
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS_AND_TAG,map), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    private JPushUtils(){}

    public static JPushUtils getInstence(){
        return jPushUtils;
    }

    /**
     * 设置别名 标签
     * @param context
     * @param alias
     * @param tag
     */
    public void setAliasAndTag(Context context,String alias, Set<String> tag){
        // The application context is kept so the singleton does not hold an activity. Each call
        // replaces the stored context.
        mContext=context.getApplicationContext();
        HashMap<String,Object> map=new HashMap<>();
        map.put("alias",alias);
        map.put("tags",tag);
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS_AND_TAG,map));
    }


    /**
     * 设置别名
     * @param context
     * @param alias
     */
    public void setAlias(Context context,String alias){
        mContext=context.getApplicationContext();
        HashMap<String,Object> map=new HashMap<>();
        map.put("alias",alias);
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS,map));
    }

    /**
     * 移除 别名标签
     * @param context
     */
    public void removeAliasAndTag(Context context){
        // An empty alias and an empty tag set go through the alias-and-tags path to clear the
        // registration.
        mContext=context;
        HashMap<String,Object> map=new HashMap<>();
        map.put("alias","");
        map.put("tags",new HashSet<String>());

        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS_AND_TAG,map));
    }
}
