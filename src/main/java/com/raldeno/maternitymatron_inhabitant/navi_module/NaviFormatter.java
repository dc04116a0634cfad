/*
 * Turns raw route numbers into Chinese display text: durations in hours and minutes, distances in
 * metres or kilometres, and costs in whole yuan.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module;

import java.util.Locale;

public class NaviFormatter {

	public static String transDuration(long l) {
		// The input is treated as seconds and floored to whole minutes, with a minimum of 1. For
		// example, 3900 becomes 65 minutes, which prints as 1 hour 5 minutes.
		l = l / 60;
		l = l <= 0 ? 1 : l;
		String timeStr = "";
		if (l < 60) {
			return timeStr = l + "分钟";
		} else if (l >= 60 && l % 60 == 0) {
			return timeStr = (l / 60) + "小时";
		} else if (l > 60 && l % 60 > 0) {
			return timeStr = (l / 60) + "小时" + (l % 60) + "分钟";
		}
		return timeStr;
	}

	public static String transDistance(float distance) {
		if (distance < 1000) {
			return distance + "米";
		}
		return String.format(Locale.getDefault(), "%.2f", (distance / 1000f)) + "公里";
	}

	public static String transCost(float distance) {
		return String.format("%.0f", distance) + "元";
	}

}
