/*
 * Wraps one VoicePlayer built around this host and keeps a playing flag that gates stop, pause and
 * resume. play reuses the player for each clip by running reset, setDataSource, prepare and start
 * in that order, and sets the flag only once start returns. stop and release clear the flag
 * through resetState, which the player can also call. While paused the flag stays set, so
 * isPlaying reports true until the clip is stopped or ends.
 */
package com.cyrevo.framework.voice;

import java.io.IOException;

/**
 * Plays one voice clip at a time through a VoicePlayer and tells a listener when the clip ends or
 * fails.
 */
public class VoicePlayHost {

    /**
     * Told when a clip has played to its end, or could not be played.
     */
    public interface VoicePlayListener {
        void onComplete(VoicePlayHost host);

        void onError(VoicePlayHost host);
    }

    private final VoicePlayer player;
    private VoicePlayListener listener;
    private boolean playing;

    public VoicePlayHost() {
        player = new VoicePlayer(this);
    }

    public void setBaseVoicePlayListener(VoicePlayListener listener) {
        this.listener = listener;
    }

    public VoicePlayListener getBaseVoicePlayListener() {
        return listener;
    }

    /**
     * Plays the clip at path (a file or a URL), stopping the one that is playing.
     */
    public void play(String path) throws IOException {
        // The flag is cleared first so that if setDataSource or prepare throws, the host reports
        // nothing playing and stop, pause and resume leave the player alone.
        playing = false;
        player.reset();
        player.setDataSource(path);
        player.prepare();
        player.start();
        playing = true;
    }

    public void stop() {
        // player.stop is reached only while the flag is set, but the flag is cleared in every
        // case.
        if (playing) {
            player.stop();
        }
        resetState();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Holds the clip that is playing at its place. */
    public void pause() {
        // Pausing does not clear the flag, which is what lets resume restart the same clip at its
        // place.
        if (playing) {
            player.pause();
        }
    }

    /** Plays on a clip held by pause(). */
    public void resume() {
        if (playing) {
            player.start();
        }
    }

    /** Length of the clip in milliseconds. */
    public int getDuration() {
        return player.getDuration();
    }

    /** Place reached in the clip, in milliseconds. */
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /** Frees the player; the host can't play after this. */
    public void release() {
        // The flag is cleared before the player is freed, so later stop, pause or resume calls
        // skip the player.
        resetState();
        player.release();
    }

    /**
     * Marks that nothing is playing; the player calls it when a clip ends.
     */
    public void resetState() {
        playing = false;
    }
}
