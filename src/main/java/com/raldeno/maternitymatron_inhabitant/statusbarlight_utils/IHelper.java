package com.raldeno.maternitymatron_inhabitant.statusbarlight_utils;

import android.app.Activity;

/**
 * One implementation per system. Returning false lets Helper go on to the next candidate.
 */
interface IHelper {
    /**
     * @param activity 需要设置的activity
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return  boolean 成功执行返回true
     */
    boolean setStatusBarLightMode(Activity activity,boolean dark);
}
