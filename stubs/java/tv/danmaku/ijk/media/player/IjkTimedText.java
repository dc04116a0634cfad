// Stand-in for ijkplayer (tv.danmaku.ijk, native, not served here): a plain stand-in that lets the
// app's code run; it plays nothing. Only the members this app calls.
package tv.danmaku.ijk.media.player;

/** A timed text (subtitle) the player reports; this stand-in never reports one. */
public class IjkTimedText {
}
