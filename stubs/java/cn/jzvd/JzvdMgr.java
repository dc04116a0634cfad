// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing.
package cn.jzvd;

/** The later name of the player manager {@link j}; the app calls its static members under this name. */
public class JzvdMgr extends j {
}
