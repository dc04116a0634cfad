// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** A chat message: sender, receiver (user or room id), body and extra attributes. */
public class EMMessage {
    private final String from;
    private final String to;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(String from, String to, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }

    /** A text message from the signed-in account to a user or room. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, new EMTextMessageBody(content));
    }

    /** Stand-in for a message the server brings to this client. */
    public static EMMessage createReceivedMessage(String from, String to, EMMessageBody body) {
        return new EMMessage(from, to, body);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
