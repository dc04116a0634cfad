/*
 * Static helpers for an Android app that fall into three groups: text and number formatting, input
 * checks, and small device queries. A second group reads and writes string values in shared
 * preferences through PreferencesHelper, using the application context held by
 * MaternityMatronApplicationLike. These setters and getters are meant to be used in pairs on the
 * same keys, such as saveArea with getArea, or saveLocation with getLocation. The login helpers
 * are split in two. saveUserInfo and cearUserInfo handle the profile and the in-memory user that
 * isLogin checks, while saveLoginInfo and cearLog handle stored credentials and the login mode.
 * The time helpers all expect text in the form yyyy-MM-dd HH:mm:ss, and transTime(String) builds
 * on getCurrentTime and transTime(String, String).
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.LocationInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.StringCache;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.PreferencesHelper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用公共方法
 */
public class CommonUtils {

    /**
     * Accepts only ASCII letters and digits, 6 to 16 characters in total; isPassword applies it to
     * the whole string.
     */
    public static final String PASSWORD_PATTERN = "^[a-zA-Z0-9]{6,16}$";

    /** 全角空格为12288，半角空格为32 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248*/
    public static String ToDBC(String input) {
        // Works on a copy of the characters, so the caller's string is not changed. A null input
        // throws a NullPointerException. Example: the full-width '１' (65297) becomes 65297 - 65248
        // = 49, which is '1'.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The full-width space is handled on its own because it falls outside the 65281–65374
            // range that the shift below covers.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }


    /**
     * Uses find rather than matches, so one listed character anywhere in the input is enough. The
     * set holds ASCII symbols, full-width Chinese punctuation, newline, carriage return and tab;
     * for example "a,b" returns true.
     */
    public static boolean isSpecialChar(String input) {
        String regEx = "[_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(input);
        return m.find();
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null from myLooper, so it is never reported as the main
        // thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 根据时间因子转换成时分秒形式
     */
    public static String getTimeFromMillisecond(long millisecond) {
        String timeStr = new String();
        // The Calendar uses the device time zone, and the hour field is dropped. Example: 125000
        // ms gives "2'5\"", and 5000 ms gives just "5\"" because a zero minute is left out.
        Calendar c = Calendar.getInstance();
        Date date = new Date(millisecond);
        c.setTime(date);
        String minuteStr = "";
        if (c.get(Calendar.MINUTE) == 0) {
            minuteStr = "";
        } else {
            minuteStr += c.get(Calendar.MINUTE) + "'";
        }
        String secondStr = c.get(Calendar.SECOND) + "\"";
        timeStr = minuteStr + secondStr;
        return timeStr;
    }

    /**
     * Returns the whole content as a SpannableStringBuilder, with every non-overlapping match of
     * key colored R.color.textred. Null key or content throws.
     */
    public static SpannableStringBuilder putstr(String key,String qcontent, Context context){
        String keyword =  key;
        String s = qcontent;
        //指定索引
        int start = keyword.length() == 0 ? -1 : s.indexOf(keyword);
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        //这里要先判断start的值初始值是-1，若不为-1则表示还存在要替换的字符串
        while (start != -1){
            //为每处关键字设置红色前景色
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textred)), start, start+ keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //接上次end，开始查找
            int end = start+ keyword.length();
            // Searches only the text after the last match and then adds end back to get an
            // absolute index. Example: key "ab", content "xabyab" gives spans at 1–3, then
            // "yab".indexOf = 1 → 4, span 4–6, then "" → -1 and the loop ends.
            start = s.substring(end,s.length()).indexOf(keyword);
            //indexOf重新定位start，注意这里需要判断-1
            if (start != -1)
            {
                start = start+ end;
            }
        }
        return style;
    }

    /**
     * 转换String为Int
     */
    public static int parseStringToInt(String number) {
        // Returns 0 for null, empty or unparsable input, so a 0 result cannot be told apart from
        // the text "0"; overflow such as "99999999999" also yields 0.
        int num = 0;
        if (null != number && !"".equals(number)) {
            try {
                num = Integer.valueOf(Integer.parseInt(number));
            } catch (Exception ex) {
            }
        }
        return num;
    }

    /**
     * 转换String为Long
     */
    public static long parseStringToLong(String number) {
        // Same rule as the int version: null, empty, unparsable or out-of-range text gives 0L.
        long num = 0L;
        if (null != number && !"".equals(number)) {
            try {
                num = Long.valueOf(Long.parseLong(number));
            } catch (Exception ex) {
            }
        }
        return num;
    }

    /**
     * 转换String为Double
     */
    public static double parseStringToDouble(String number) {
        // Blank text such as " " passes the empty check, fails parseDouble, and still gives 0.0.
        double num = 0d;
        if (null != number && !"".equals(number)) {
            try {
                num = Double.parseDouble(number);
            } catch (Exception ex) {
            }
        }
        return num;
    }

    public static String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 10 is ignored by Bitmap.compress and the full
        // image is encoded.
        bit.compress(Bitmap.CompressFormat.PNG, 10, bos);
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output; callers that need a single line
        // must strip them.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 保存定位信息
     *     <br>
     *     key="location"<br>
     *     value= JsonUtil.BeanToJson(aMapLocation)
     */
    public static void saveLocationCity(AMapLocation aMapLocation) {
        // Stores the whole location object as JSON under "location"; getLocationCity reads it back
        // as a LocationInfo, not as an AMapLocation.
        PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "location", JsonUtil.BeanToJson(aMapLocation));
    }

    /**
     * 移除保存的定位信息<br>
     * key="location"
     */
    public static void removeLocationCity() {
        PreferencesHelper.remove(MaternityMatronApplicationLike.mContext, "location");
    }

    /**
     * 获取保存的定位信息<br>
     * key="location"
     */
    public static LocationInfo getLocationCity() {
        // Returns null when nothing is stored, when the stored text is blank, or when the JSON
        // cannot be mapped to LocationInfo.
        String userString = PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "location");
        LocationInfo amapLocation = null;
        if (CommonUtils.isNull(userString)) {

        } else {
            try {
                amapLocation = JsonUtil.fromBean(userString, LocationInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return amapLocation;
    }
    /**
     * 保存位置信息<br>
     * key="lat" 和"longS"
     */
  public static void saveLocation(String lat,String longS) {
      // Both values are stored as given; getLocation only falls back to its defaults when a value
      // is missing or blank.
      PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "lat", lat);
      PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "longS", longS);
  }
    /**
     * 移除保存的位置信息方法<br>
     * key="lat" 和"longS"
     */
  public static void removeLocation() {
      PreferencesHelper.remove(MaternityMatronApplicationLike.mContext, "lat");
      PreferencesHelper.remove(MaternityMatronApplicationLike.mContext, "longS");

  }
  public static String[] getLocation() {
       // Index 0 holds latitude and index 1 holds longitude. Each slot falls back to a fixed
       // default on its own, so a stored latitude can be paired with the default longitude.
       String result[] = new String[2];
       String lat = PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "lat");
       String longS = PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "longS");
      lat=isNull(lat)?"36.675989":lat;
      longS=isNull(longS)?"117.136972":longS;
      result[0]=lat;
      result[1]=longS;
        return  result;

  }
    /**
     * 保存选择城市areaCode
     * key="area"
     * @param code
     */
    public static void saveArea(String code) {
        PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "area", code);
    }
    /**
     * 保存选择城市名称
     * key="areaName"
     * @param name
     */
    public static void saveAreaName(String name) {
        PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "areaName", name);
    }
    /**
     * 清除字段
     * key="area"
     */
    public static void removeArea() {
        PreferencesHelper.remove(MaternityMatronApplicationLike.mContext, "area");
    }
    /**
     * Returns the raw stored code, which may be null or blank; getArea is the variant that
     * substitutes a default.
     */
    public static String getRealArea() {
       return PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "area");
    }
    /**
     * 获取之前选择的 城市areaCode
     * key="area"
     * value默认 370102
     * @return
     */
    public static String getArea() {
        // Blank or missing "area" becomes the fixed code "370102", so callers always receive a
        // non-blank code.
        String code = PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "area");
        code = isNull(code) ? "370102" : code;
        return code;
    }
    /**
     * 获取之前选择的 城市名称
     * key="areaName"
     * value默认 历下区
     * @return
     */
    public static String getAreaName() {
        // Blank or missing "areaName" becomes the fixed name "历下区", which pairs with getArea's
        // default code.
        String name = PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "areaName");
        name = isNull(name) ? "历下区" : name;
        return name;
    }
    public static void removeAreaName() {
        PreferencesHelper.remove(MaternityMatronApplicationLike.mContext, "areaName");
    }

    /**
     * Compares against the code kept under "locationCode", a key separate from "area". The first
     * call, when nothing is stored, always counts as a change. Every change stores the new code
     * and resets areaGXSelected to "N", so a manual area choice is forgotten whenever the located
     * code moves.
     */
    public static boolean isLocationChanged(String newLocationCode) {
        String preLocationCode = PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "locationCode");
        boolean changed = false;
        // equals(null) is false, so a null new code is reported as a change and saved.
        if (isNull(preLocationCode) || !preLocationCode.equals(newLocationCode)) {
            changed = true;
            PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "locationCode", newLocationCode);
            saveIsAreaGXSelected(false);
        }

        return changed;
    }

    /**
     * 保存定位之后是否手动更改了我的管辖区域的值
     * @param selected
     */
    public static void saveIsAreaGXSelected(boolean selected) {
        // Saved as "Y" or "N"; isAreaGXSelected treats any other or missing value as false.
        PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "areaGXSelected",selected ? "Y" : "N");
    }
    public static boolean isAreaGXSelected() {
        String selected = PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "areaGXSelected");
        boolean isSelected = false;
        if("Y".equals(selected)){
            isSelected = true;
        }
        return isSelected;
    }
    /**
     * 保存我的管辖区域
     * @param code
     */
    public static void saveAreaGX(String code) {
        PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "areaGX", code);
    }
    public static String getAreaGX() {
       return PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "areaGX");
    }
    /**
     * 保存我的管辖区域名字
     * @param name
     */
    public static void saveAreaGXName(String name) {
        PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "areaGXName", name);
    }
    public static String getAreaGXName() {
      return PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "areaGXName");
    }


    /**
     * Matching is case-insensitive through toLowerCase, and unknown types fall back to the
     * launcher icon. A null clazzType throws.
     */
    public static int getDefPic(String clazzType){
        int pic = R.drawable.ic_launcher;
        switch (clazzType.toLowerCase()){
            case "nannyclass":
                pic=R.mipmap.photo_yuesaoweike;
                break;
            case "momclass":
                pic=R.mipmap.baomaweike;
                break;
        }
        return pic;
    }

    /**
     * 获取通知栏高度
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension. A resourceId of 0 means it does
        // not exist, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Values up to 9999 are shown as they are. Larger values are rounded up to the next thousand
     * and shown in 万 with one decimal. Example: 12345 → ceil(12.345) = 13 → "1.3万". 99990000 →
     * 99990 → "9999.0万". Anything above that gives "9999+万".
     */
    public static String transNum(long num) {
        if (num <= 9999) {
            return num + "";
        }
        else if (num > 99990000) {
            return "9999+万";
        }
        else {
            int dnum = (int) Math.ceil(num / 1000.0);

            return dnum / 10.0 + "万";
        }
    }


    /**
     * 格式化时间显示
     * @param current
     * @return
     */
    public static String getTime(long current) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // GMT+0 makes the millisecond value format as an elapsed duration with no local offset.
        // Example: 3723000 → "01:02:03". A day or more wraps, since HH only runs 0–23.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(current);
    }


    /**
     * Non-zero values use "#.00", which leaves out the leading zero. Values below 1 have "0" put
     * in front, for example 0.5 → ".50" → "0.50"; 3.456 rounds half-even to "3.46".
     */
    public static String formatDouble(double number){
        String temp ="" ;
        if(number == 0){
            temp = "0.00" ;
        }else{
            DecimalFormat df = new DecimalFormat("#.00");
            temp = df.format(number) ;
            if(number < 1){
                temp = "0"+temp ;
            }
        }

        return  temp  ;
    }

    /**
     * 保存用户信息
     *
     * @param userId
     * @param pregnancyStatusTitle
     * @param pregnancyStatusValue
     */
    public static void saveUserInfo(Context context, String userId, String pregnancyStatusTitle, String pregnancyStatusValue, String loginConfig, String openId) {
        // The pregnancy status is written twice, once as the profile value here and once as the
        // selected value through saveSelPregnancyStatus, so both start out equal.
        PreferencesHelper.save(context, "userId", userId);//---------------------------userId
        PreferencesHelper.save(context, "pregnancyStatus", pregnancyStatusTitle);//---------------------------孕期状态title
        PreferencesHelper.save(context, "pregnancyStatusId", pregnancyStatusValue);//---------------------------孕期状态id
        PreferencesHelper.save(context, "loginConfig", loginConfig);//---------------------------登陆方式（loginConfig）
        saveSelPregnancyStatus(context, pregnancyStatusTitle, pregnancyStatusValue);
        // Switching on a String throws if loginConfig is null. Any mode other than the three
        // listed leaves the stored openId untouched.
        switch (loginConfig) {
            case "password"://（loginConfig）
                PreferencesHelper.remove(context, "openId");
                break;
            case "weiChat":
                PreferencesHelper.save(context, "openId", openId);
                break;
            case "sms":
                PreferencesHelper.save(context, "openId", openId);
                break;
        }
    }
    /**
     * 修改选中的孕期阶段
     *
     * @param pregnancyStatusTitle
     * @param pregnancyStatusValue
     */
    public static void saveSelPregnancyStatus(Context context, String pregnancyStatusTitle, String pregnancyStatusValue) {
        PreferencesHelper.save(context, "pregnancySelStatus", pregnancyStatusTitle);//---------------------------孕期状态title
        PreferencesHelper.save(context, "pregnancySelStatusId", pregnancyStatusValue);//---------------------------孕期状态id
    }

    /**
     * Writes to the same "userName"/"userPwd" keys that cearLog removes.
     */
    public static void saveLoginInfo(Context context, String loginName, String password){
        PreferencesHelper.save(context, "userName", loginName);
        PreferencesHelper.save(context, "userPwd", password);
    }

    /**
     * 清除用户信息
     */
    public static void cearUserInfo(Context context) {
        // Clears only the profile side: userId, the four pregnancy keys, the in-memory user (which
        // makes isLogin false), the chat session and the push alias. Stored credentials and the
        // login mode stay until cearLog runs.
        PreferencesHelper.remove(context, "userId");//---------------------------userId
        removePregnancyStatus(context);
        MaternityMatronApplicationLike.getInstance().setUser(null);
        ChatUtils.logout();
        PushAliasManager.getInstence().removeAliasAndTag(context);
    }

    /**
     * 删除孕期选择的信息
     */
    public static void removePregnancyStatus(Context context) {
        PreferencesHelper.remove(context, "pregnancyStatus");//---------------------------阶段状态title
        PreferencesHelper.remove(context, "pregnancyStatusId");//---------------------------阶段状态id
        PreferencesHelper.remove(context, "pregnancySelStatus");//---------------------------阶段状态title
        PreferencesHelper.remove(context, "pregnancySelStatusId");//---------------------------阶段状态id
    }
    /**
     * Removes stored credentials, the login mode and openId, then empties the StringCache map. The
     * profile keys are left for cearUserInfo.
     */
    public static void cearLog(Context context){
        PreferencesHelper.remove(context, "userName");
        PreferencesHelper.remove(context, "userPwd");
        PreferencesHelper.remove(context, "loginConfig");
        PreferencesHelper.remove(context, "openId");
        StringCache.getInstence().clearMap();
    }

    /**
     * 判断是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // Decides only from the in-memory user, not from the stored userId; the context argument
        // is unused.
        return MaternityMatronApplicationLike.getInstance().getUser() != null;
    }



    public static void loadImage(String url, ImageView iv)  {
        Bitmap bitmap = null;
        try {
            // Decodes the local file scaled to the view's layout width; if decoding fails, the
            // bitmap stays null and the view is cleared.
            bitmap = PictureCompressor.getLocPicByWidthorHeight(url, iv.getLayoutParams().width,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        iv.setImageBitmap(bitmap);
    }

    public static boolean isInternetAvailable(Context aContext) {


        try {
            // Any exception, including a missing service, is reported as no connection rather than
            // thrown.
            ConnectivityManager connectivityManager = (ConnectivityManager) aContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager
                    .getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static String getAppName(Context context) {
        String name = null;
        try {
            // Reads the app label resource from the package's own info; if the package is not
            // found, null is returned.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int labelRes = info.applicationInfo.labelRes;
            name = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            return null;
        }
        return name;
    }

    public static String int2ip(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    public static String getLocalIpAddress(Context context) {
        String ip = "";
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();

            ip = int2ip(ipAddress);

        } catch (Exception ex) {

            // On an exception the result is a readable error message plus the exception text, not
            // an address, so callers cannot rely on the result being an IP.
            ip = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();
        }
        return ip;
    }



    /**
     * 判断给定字符串时候为空
     * @param arg
     * @return
     */
    public final static boolean isNull(String arg){
        // Whitespace-only strings count as empty, for example "  " → true.
        if(arg==null||"".equals(arg.trim())){
            return true;
        }
        return false;
    }

    public final static String getDpi(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        String dpi = null;
        // Only exact density values are recognised. Devices with other factors, such as 2.625 or
        // 4.0, get null.
        if (metrics.density == 0.75f) {
            dpi =  "ldpi";
        }
        else if (metrics.density == 1.0f) {
            dpi =  "mdpi";
        }
        else if (metrics.density == 1.5f) {
            dpi = "hdpi";
        }
        else if (metrics.density == 2.0f) {
            dpi = "xhdpi";
        }
        else if (metrics.density == 3.0f) {
            dpi = "xxhdpi";
        }
        return dpi;
    }

    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) context
                .getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        // May return null, which is treated as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }


    public final static int getAppVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0表示不带额外标志
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);


        // Throws NameNotFoundException to the caller instead of returning a default.
        return packInfo.versionCode;
    }


    /**
     * 获取versionName
     * @param context
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public final static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0表示不带额外标志
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

        return packInfo.versionName;
    }


    /**
     * Gives a local-time stamp with a four-digit year, month and day, an underscore, then 24-hour
     * hours, minutes and seconds, with no extension added.
     */
    public final static String getFileName() {
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * 拼接￥ 销售价
     */
    public static String formatMoneyString(String moneyString) {
        // Null or blank input is returned unchanged. Non-numeric text throws NumberFormatException
        // to the caller. Example: "12.5" → "￥12.50".
        if (moneyString == null || "".equals(moneyString.trim())) {
            return moneyString;
        }
        Double aDouble = Double.parseDouble(moneyString);
        DecimalFormat decimalFormat = new DecimalFormat("￥#0.00");
      return  decimalFormat.format(aDouble);
    }

    /**
     * 拼接￥ 金额取整显示，不显示小数点
     * @param moneyString
     * @return
     */
    public static String formatMoneyStringInt(String moneyString) {
        if (moneyString == null || "".equals(moneyString.trim())) {
            return moneyString;
        }
        Double aDouble = Double.parseDouble(moneyString);
        // Rounds half-even to a whole number, for example "12.6" → "￥13" and "12.5" → "￥12".
        DecimalFormat decimalFormat = new DecimalFormat("￥#0");
        return  decimalFormat.format(aDouble);
    }
    /**
     * 金额
     */
    public static String formatMoneyStringToDec2(String moneyString) {
        if (moneyString == null || "".equals(moneyString.trim())) {
            return moneyString;
        }
        Double aDouble = Double.parseDouble(moneyString);
        // Same rules as formatMoneyString but without the currency sign, for example "3" → "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return  decimalFormat.format(aDouble);
    }

    /**
     * 保留两位小数
     */
    public static String formatMoneyToDec2(double aDouble) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return  decimalFormat.format(aDouble);
    }
    /**
     * 保留两位小数
     */
    public static String formatMoney(double aDouble) {
        DecimalFormat decimalFormat = new DecimalFormat("￥#0.00");
        return  decimalFormat.format(aDouble);
    }
    /**
     * 计数字段格式化
     */
    public static String formatCount(int count) {
        // Groups thousands, for example 1234567 → "1,234,567"; formatCountString reverses this.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        return decimalFormat.format(count);
    }

    /**
     * 计数字段格式化
     */
    public static int formatCountString(String count) {
        // Strips commas before parsing, so "1,234" → 1234. Null or non-numeric text throws.
        return Integer.parseInt(count.replaceAll(",", ""));
    }

    /**
     * 时间格式转换
     * @return
     */
    public static String transTime(String time,String pattern){
        // Input must be in yyyy-MM-dd HH:mm:ss form. If parsing or formatting fails, null is
        // returned instead of an exception.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        String  time2=null;
        try {
            date=simpleDateFormat.parse(time);
            time2 = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        }catch (Exception e){

        }

        return time2;
    }
    /**
     * 格式化时间
     * @param pattern
     * @return
     */
    public static String getCurrentTime(String pattern){
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat=new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * 时间格式转换
     * @return
     */
    public static String transTime(String time){
        // The result depends on how many minutes lie between the time and now. Five minutes or
        // less, including times in the future, gives "刚刚". Under 60 minutes gives "N分钟前", for
        // example 40 minutes → "40分钟前". Since today's midnight gives "今天HH:mm". An earlier year
        // gives the full date, and anything else gives "MM-dd HH:mm".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date1 = null;
        Date date2 = null;
        Date date3=null;
        Date date4=null;

        String nowTime=getCurrentTime("yyyy-MM-dd HH:mm:ss");
        // "24:00:00" is accepted by the lenient default parser and rolls over to the next
        // midnight, so it marks the end of today.
        String temp1=transTime(nowTime,"yyyy-MM-dd")+" 24:00:00";
        String temp2=transTime(nowTime,"yyyy-MM-dd")+" 00:00:00";
        try {
            date2=simpleDateFormat.parse(nowTime);
            // If time does not parse, date1 stays null and the subtraction below throws a
            // NullPointerException to the caller.
            date1=simpleDateFormat.parse(time);
            date3=simpleDateFormat.parse(temp1);
            date4=simpleDateFormat.parse(temp2);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        long temp=(date2.getTime() - date1.getTime())/60000;//发送时间到当前时候的分钟差
        if(temp<=5)
        {return "刚刚";}
      else if(temp<60)
        {return temp+"分钟前";}
      else if(date2.getTime()<=date3.getTime()&&date1.getTime()>=date4.getTime())
        {return "今天"+transTime(time,"HH:mm");}
       else if(Integer.valueOf(transTime(time,"yyyy"))<Integer.valueOf(transTime(nowTime,"yyyy")))
       {return transTime(time,"yyyy-MM-dd HH:mm");}
        else
        {return transTime(time,"MM-dd HH:mm");}
    }
    /**
     * 时间格式转换
     * @return
     */
    public static String transTimeChat(String time){

      String chatTime=null;

        try {
            // Same rules as transTime(String), but any failure, including a time that cannot be
            // parsed, is caught and null is returned.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date1 = null;
            Date date2 = null;
            Date date3=null;
            Date date4=null;
            String nowTime=getCurrentTime("yyyy-MM-dd HH:mm:ss");
            String temp1=transTime(nowTime,"yyyy-MM-dd")+" 24:00:00";
            String temp2=transTime(nowTime,"yyyy-MM-dd")+" 00:00:00";
            try {
                date2=simpleDateFormat.parse(nowTime);
                date1=simpleDateFormat.parse(time);
                date3=simpleDateFormat.parse(temp1);
                date4=simpleDateFormat.parse(temp2);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            long temp=(date2.getTime() - date1.getTime())/60000;//发送时间到当前时候的分钟差
            if(temp<=5)
            {chatTime= "刚刚";}
            else if(temp<60)
            {chatTime= temp+"分钟前";}
            else if(date2.getTime()<=date3.getTime()&&date1.getTime()>=date4.getTime())
            {chatTime= "今天"+transTime(time,"HH:mm");}
            else if(Integer.valueOf(transTime(time,"yyyy"))<Integer.valueOf(transTime(nowTime,"yyyy")))
            {chatTime= transTime(time,"yyyy-MM-dd HH:mm");}
            else
            {chatTime= transTime(time,"MM-dd HH:mm");}
        } catch (Exception e) {

        }

        return chatTime;
    }
    /**
     * 描述：手机号码和邮箱脱敏.
     *
     * @param str  手机号码和邮箱
     * @param type 类型 1:手机 2: 邮箱
     * @return String
     */
    public static String hide(String str, String type) {
        String info = "";
        try {
            if ("1".equals(type)) {
                // Type "1" keeps the first 3 and the characters at positions 8–10, for example
                // "13812345678" → "138*****678". Input shorter than 11 characters throws inside
                // the try, so the result is "".
                info = str.substring(0, 3) + "*****" + str.substring(8, 11);
            } else {
                StringBuilder sb = new StringBuilder();
                String[] infos = str.split("@");
                // For the part before '@', the first third is kept, the middle third plus the
                // remainder is masked, and the last third is kept. Example: "abcdefg" (7) → index
                // 2, last 1 → "ab" + "***" + "fg".
                int index = infos[0].length() / 3;
                sb.append(infos[0].substring(0, index));
                int last = infos[0].length()%3;
                for (int i = 0; i < index + last; i++) {
                    sb.append("*");
                }
                sb.append(infos[0].substring(2 * index + last, infos[0].length()))
                        .append("@")
                        .append(infos[1] == null ? "" : infos[1]);
                info = sb.toString();
            }
        } catch (Exception e) {
        }



        return info;

    }

    public static Drawable getResImage(Activity aty, int id){
        return aty.getResources().getDrawable(id);
    }

    public static void makePhone(String phone, Context context) {
        // ACTION_CALL dials at once without the dialer screen and needs the CALL_PHONE permission
        // at runtime.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }


    public static boolean isPhoneNumber(String phone) {
        // Checks only the shape: exactly 11 digits starting with 1. A null phone throws.
        String mPhoneNumberPattern = "^1\\d{10}$";
        return phone.matches(mPhoneNumberPattern);
    }
    /**
     * 检测手机号是否合法
     * @param phone
     * @return
     */
    public static boolean isPhoneNO(String phone) {
        // Same rule as isPhoneNumber.
        return phone.matches("^1\\d{10}$");
    }

    /**
     * 验证邮箱地址是否合法
     *
     * @param email
     * @return
     */
    public static boolean isEmailNumber(String email) {
        // Before '@' it allows letters, digits, '_', '.' and '-'. After it come one or more labels
        // each ending in a dot, then a final run of letters and digits.
        String regex = "^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * 判断是否合法的密码
     *
     * @param password
     * @return
     */
    public static boolean isPassword(String password) {
        return Pattern.matches(PASSWORD_PATTERN, password);
    }


    /**
     * A null array or null entries are skipped, and checked exceptions from close are ignored. A
     * RuntimeException is rethrown at once, so the closeables after it are not closed.
     */
    public static void closeQuitely(Closeable... closeables) {
        if (null != closeables) {
            for (Closeable closeable : closeables) {
                if (null != closeable) {
                    try {
                        closeable.close();
                    } catch (RuntimeException rethrown) {
                        throw rethrown;
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    public static String hideCardid(String str) {


        String info = "";
        try {
            // Covers the ten characters at positions 6–15. String.replace swaps every occurrence
            // of that text, and input shorter than 16 characters ends in the catch, returning "".
            info = str.replace(str.substring(6, 16), "**********");
        } catch (Exception e) {
        }

        return info;
    }

    public static long getTimeStamp(String date) {
        // The time is read in the device time zone and turned into epoch milliseconds; null or
        // badly formed text gives 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long timeStamp = 0 ;
        try {
            timeStamp = simpleDateFormat.parse(date).getTime();
        }catch (Exception e){

        }

        return  timeStamp ;
    }

}
