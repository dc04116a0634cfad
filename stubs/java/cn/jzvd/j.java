// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing. Only the members this app calls, under the names it uses.
package cn.jzvd;

/**
 * Keeps the player that plays ("first floor") and, while it is shown in fullscreen, the copy of it
 * that covers the window ("second floor").
 */
public class j {

    private static i firstFloor;
    private static i secondFloor;

    public static i getFirstFloor() {
        return firstFloor;
    }

    static void setFirstFloor(i player) {
        firstFloor = player;
    }

    public static i getSecondFloor() {
        return secondFloor;
    }

    static void setSecondFloor(i player) {
        secondFloor = player;
    }

    /** The player the engine's callbacks go to: the fullscreen copy while there is one. */
    public static i getCurrentJzvd() {
        return secondFloor != null ? secondFloor : firstFloor;
    }

    /** Returns both players to their start state and forgets them. */
    public static void completeAll() {
        if (secondFloor != null) {
            i player = secondFloor;
            secondFloor = null;
            player.onCompletion();
        }
        if (firstFloor != null) {
            i player = firstFloor;
            firstFloor = null;
            player.onCompletion();
        }
    }
}
