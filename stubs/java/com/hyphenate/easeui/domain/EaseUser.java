// Stand-in for EaseUI, the Hyphenate chat UI kit (not served here): only the members this app
// calls, as plain views and fragments.
package com.hyphenate.easeui.domain;

/** A chat user's shown name and avatar. */
public class EaseUser {
    private final String username;
    private String nick;
    private String nickname;
    private String avatar;
    private String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getInitialLetter() {
        return initialLetter;
    }
}
