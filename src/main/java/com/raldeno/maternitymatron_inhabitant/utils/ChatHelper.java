/*
 * Gives EaseUI chat profiles built from nicknames and avatar URLs cached in shared preferences.
 * Callers store values with the save methods, and once setEaseUIProviders has run, each EaseUI
 * profile lookup builds a fresh EaseUser from the stored values. Keys are the lowercased username
 * with an avatar_ or nickname_ prefix, so lookups ignore case.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.cyrevo.framework.util.AppLog;
import com.cyrevo.framework.util.PreferencesHelper;

public class ChatHelper {
    private static final String TAG = "ChatHelper";

    public static void setEaseUIProviders() {
        final EaseUI easeUI = EaseUI.getInstance();
        // user profile provider

        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });

    }

    /**
     * Builds a new EaseUser on every lookup with nothing cached here, so a name saved later shows
     * on the next lookup. A user with nothing stored gets whatever PreferencesHelper returns for a
     * missing key.
     */
    private static EaseUser getUserInfo(String username) {
        EaseUser user = new EaseUser(username);
        String headUrl = getAvatar(username);
        user.setAvatar(headUrl);
        String nickname = getNickname(username);
        // The whole nickname is passed as the initial letter as well as to both nickname fields.
        user.setInitialLetter(nickname);
        user.setNick(nickname);
        user.setNickname(nickname);
        AppLog.i(TAG,username+"-->昵称:"+nickname);
        AppLog.i(TAG,username+"-->头像"+headUrl);
        return user;
    }
    /**
     * save avatar url
     *
     * @param username
     */
    public static void saveAvatar(String username, String avatarUrl) {
        // Lowercasing makes "UserA" and "usera" share the key avatar_usera. A null username throws
        // here, and the same holds in the other three methods.
        username = username.toLowerCase();
        PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "avatar_" + username, avatarUrl);
    }

    /**
     * load avatar url
     *
     * @param username
     */
    public static String getAvatar(String username) {
        username = username.toLowerCase();
        return PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "avatar_" + username);
    }

    /**
     * save nickname
     *
     * @param username
     */
    public static void saveNickname(String username, String nickname) {
        username = username.toLowerCase();
        PreferencesHelper.save(MaternityMatronApplicationLike.mContext, "nickname_" + username, nickname);
    }

    /**
     * load nickname
     *
     * @param username
     */
    public static String getNickname(String username) {
        username = username.toLowerCase();
        return PreferencesHelper.get(MaternityMatronApplicationLike.mContext, "nickname_" + username);
    }
}
