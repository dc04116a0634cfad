// Stand-in for EaseUI, the Hyphenate chat UI kit (not served here): only the members this app
// calls, as plain views and fragments.
package com.hyphenate.easeui.widget.chatrow;

/** Supplies custom message rows; the plain chat fragment uses text rows only. */
public interface EaseCustomChatRowProvider {
}
