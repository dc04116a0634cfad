// Stand-in for EaseUI, the Hyphenate chat UI kit (not served here): only the members this app
// calls, as plain views and fragments.
package com.hyphenate.easeui.controller;

import com.hyphenate.easeui.domain.EaseUser;

/** Holds the provider the chat screens ask for a user's nickname and avatar. */
public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private EaseUserProfileProvider userProfileProvider;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        this.userProfileProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }
}
