// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate.chat;

/** The content of a message; toString gives kind:"content". */
public abstract class EMMessageBody {
}
