package com.raldeno.maternitymatron_inhabitant.utils;

/**
 * Date and text conversions under the name its callers use; DateUtils holds them.
 */
public class TimesUtils extends DateUtils {
}
