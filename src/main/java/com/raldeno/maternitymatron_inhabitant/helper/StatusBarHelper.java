package com.raldeno.maternitymatron_inhabitant.helper;

import com.raldeno.maternitymatron_inhabitant.statusbarlight_utils.Helper;

/**
 * The dark status bar icons switch under the name its callers use; statusbarlight_utils' Helper
 * holds it.
 */
public class StatusBarHelper extends Helper {
}
