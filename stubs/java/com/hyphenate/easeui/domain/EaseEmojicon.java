// Stand-in for EaseUI, the Hyphenate chat UI kit (not served here): only the members this app
// calls, as plain views and fragments.
package com.hyphenate.easeui.domain;

/** A big expression (sticker): its shown name and the code that identifies it. */
public class EaseEmojicon {
    private final String name;
    private final String identityCode;

    public EaseEmojicon(String name, String identityCode) {
        this.name = name;
        this.identityCode = identityCode;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
