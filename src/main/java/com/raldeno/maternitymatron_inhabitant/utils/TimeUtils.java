package com.raldeno.maternitymatron_inhabitant.utils;

import com.cyrevo.framework.util.TimeUtil;

/**
 * Date parsing under the name its callers use; the framework's TimeUtil holds it.
 */
public class TimeUtils extends TimeUtil {
}
