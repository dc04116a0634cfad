// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate.chat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The accounts the stand-in chat server holds. The app signs in with its user's id as the chat
 * name and a fixed password; the sources carry three redacted forms of that password, so the
 * stand-in holds all three. Any non-empty name with one of them signs in.
 */
public final class ChatStandInSettings {
    public static final Set<String> PASSWORDS = new HashSet<>(Arrays.asList(
            "CHAT_PASSWORD_PLACEHOLDER", "CHAT_PASSWORD", "<chat-password>"));

    private ChatStandInSettings() {
    }
}
