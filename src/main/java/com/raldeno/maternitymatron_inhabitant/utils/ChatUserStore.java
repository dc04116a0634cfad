package com.raldeno.maternitymatron_inhabitant.utils;

/**
 * The chat users' nickname and avatar store under the name its callers use; ChatHelper holds it.
 */
public class ChatUserStore extends ChatHelper {
}
