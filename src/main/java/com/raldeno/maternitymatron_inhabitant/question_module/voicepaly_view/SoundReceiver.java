/*
 * Turns broadcast intents into playback callbacks. onReceive reads the integer extra "act" and the
 * string extra "tag", then calls the one abstract method that matches the code, passing the tag
 * along so the subclass can tell which sound the event concerns. The values maxTime, progress and
 * restTime are read only for the codes that carry them.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class SoundReceiver extends BroadcastReceiver {
    //过滤
    public static final String Filter = "com.raldeno.maternitymatron_inhabitant.voicereceiver";

    /**
     * These are the codes expected in the act extra. Zero is not among them, so an intent without
     * act, or with any other code, falls through the switch and is ignored.
     */
    public static final int SOUND_ACT_PRE_FAIL = -1;//准备失败
    public static final int SOUND_ACT_PRE = 10;//准备标识
    public static final int SOUND_ACT_COMPLETE = 11;//播放完成标识
    public static final int SOUND_ACT_PAUSE = 12;//播放暂停标识
    public static final int SOUND_ACT_STOP = 13;//播放停止标识
    public static final int SOUND_ACT_UPDATE = 20;//进度改变标识

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the sender omits tag, this is null, and it is passed to the callback as it is.
        int act = intent.getIntExtra("act", 0);
        String tag = intent.getStringExtra("tag");
        switch (act) {
            case SOUND_ACT_PRE_FAIL://准备失败
                preFail(tag);
                break;
            case SOUND_ACT_PRE://准备播放
                // maxTime is 0 when the preparing broadcast does not include it.
                int maxTime = intent.getIntExtra("maxTime", 0);
                preResult(tag, maxTime);
                break;
            case SOUND_ACT_COMPLETE://播放完成
                completeResult(tag);
                break;
            case SOUND_ACT_PAUSE: //暂停播放
                pause(tag);
                break;
            case SOUND_ACT_STOP: //停止播放
                stop(tag);
                break;
            case SOUND_ACT_UPDATE://进度改变
                // Both values default to 0 when absent, so the subclass sees zero progress rather
                // than an error.
                int progress = intent.getIntExtra("progress", 0);
                int restTime = intent.getIntExtra("restTime", 0);
                update(tag, progress, restTime);
                break;
        }
    }

    /**
     * 实现准备失败
     * @param tag
     */
    public abstract void preFail(String tag);

    /**
     * 准备成功
     * @param tag
     * @param maxTime
     */
    public abstract void preResult(String tag, int maxTime);

    /**
     * 播放完成
     * @param tag
     */
    public abstract void completeResult(String tag);

    /**
     * 暂停播放
     * @param tag
     */
    public abstract void pause(String tag);

    /**
     * 停止播放
     * @param tag
     */
    public abstract void stop(String tag);

    /**
     * 进度改变
     * @param tag
     * @param progress
     * @param restTime
     */
    public abstract void update(String tag, int progress, int restTime);
}
