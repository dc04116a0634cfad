// Stand-in for EaseUI, the Hyphenate chat UI kit (not served here): only the members this app
// calls, as plain views and fragments.
package com.hyphenate.easeui;

/** Argument keys and values for {@link com.hyphenate.easeui.ui.EaseChatFragment}. */
public final class EaseConstant {
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
    public static final int CHATTYPE_CHATROOM = 3;

    private EaseConstant() {
    }
}
