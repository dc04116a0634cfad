/*
 * Singleton that sends JPush alias and tag registration through a Handler, so every JPushInterface
 * call runs on the handler's thread. The public methods store a context in appContext and post a
 * message carrying a map of alias and tags. handleMessage reads the map back and calls
 * JPushInterface with the shared callback. When the callback reports code 6002, it posts the same
 * alias and tags again, to run after 60 seconds; other nonzero codes are only logged.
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

public class PushAliasManager
{
	private String TAG = "JPUSH";
	private static final int MSG_SET_TAG_ALIAS = 10;
	private static final int MSG_SET_ALIAS = 11;

	private static PushAliasManager INSTANCE = new PushAliasManager();
	private Context appContext;

	/**
	 * new Handler() binds to the Looper of the thread that first loads this class, so that thread
	 * needs a Looper, normally the main thread's; otherwise the constructor throws.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case MSG_SET_TAG_ALIAS:
                    HashMap<String, Object> map1 = (HashMap<String, Object>)msg.obj;
					String alias = (String)map1.get("alias");
					Set<String> tags = (Set<String>)map1.get("tags");
					// A null alias is sent as the empty string, and the tags are passed through as
					// they are.
					JPushInterface.setAliasAndTags(appContext, "".equals(alias) || alias == null ? "" : alias, tags, callback);
					break;
				case MSG_SET_ALIAS:
                    HashMap<String, Object> map = (HashMap<String, Object>)msg.obj;
					String alias1 = (String)map.get("alias");
					JPushInterface.setAlias(appContext, alias1, callback);
					break;
				default:
					Log.i(TAG, "Unhandled msg - " + msg.what);
			}
		}
	};

	private PushAliasManager()
	{}

	public static PushAliasManager getInstence()
	{
		return INSTANCE;
	}

	public void setAliasAndTag(Context context, String alias, Set<String> tags)
	{
		// appContext is shared by all calls and read only when the message is handled, so the
		// context from the latest call is the one used.
		appContext = context.getApplicationContext();
		HashMap<String, Object> map = new HashMap<>();
		map.put("alias", alias);
		map.put("tags", tags);

		handler.sendMessage(handler.obtainMessage(MSG_SET_TAG_ALIAS,map));
	}

	public void setAlias(Context context, String alias)
	{
		appContext = context.getApplicationContext();
		HashMap<String, Object> map = new HashMap<>();
		map.put("alias", alias);

		handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS,map));
	}

	public void removeAliasAndTag(Context context)
	{
		appContext = context;
		HashMap<String, Object> map = new HashMap<>();
		map.put("alias","");
		map.put("tags",new HashSet<>());

		handler.sendMessage(handler.obtainMessage(MSG_SET_TAG_ALIAS,map));
	}

	/**
	 * The retry always posts MSG_SET_TAG_ALIAS, so a setAlias that times out is resent together
	 * with the tags the callback reports.
	 */
	private final TagAliasCallback callback = new TagAliasCallback()
	{
		@Override
	   public void gotResult(int code, String alias, Set<String> tags)
		{
		   switch (code)
		   {
			   case 0:
				   Log.i(TAG, "Set tag and alias success");
				   break;
			   case 6002:
				   Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                   HashMap<String, Object> map = new HashMap<>();
                   map.put("alias", alias);
                   map.put("tags", tags);

                   // 1000 * 60 is 60,000 ms; a retry that times out again is rescheduled, with no
                   // limit on the number of attempts.
                   handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_TAG_ALIAS,map), 1000 * 60);
				   break;
			   default:
                   String logs = "Failed with errorCode = " + code;
				   Log.e(TAG, logs);
		   }
	   }
   };

}
