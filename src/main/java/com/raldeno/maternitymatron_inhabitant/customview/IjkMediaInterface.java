/*
 * Plugs IjkMediaPlayer into the cn.jzvd framework as its playback engine. The framework's start,
 * pause, seekTo and other calls are forwarded to one IjkMediaPlayer held in mediaPlayer. prepare
 * must run before the others, because it creates that player and only release checks for null.
 * Each player callback is reposted through c.instance().n, and on that handler the current view
 * from j.getCurrentJzvd() is notified, or skipped when there is none. The URL is read from field a
 * and the extra objects from field b.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.media.AudioManager;
import android.view.Surface;

import cn.jzvd.j;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * 基于IjkPlayer的播放内核
 */

public class IjkMediaInterface extends cn.jzvd.b implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener, IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until the first prepare, and replaced by every later prepare.
     */
    IjkMediaPlayer mediaPlayer;

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void prepare() {
        // All listeners are registered before the source is set and prepareAsync is started, so
        // every callback from this player comes to this object.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnTimedTextListener(this);

        try {
            mediaPlayer.setDataSource(a.toString());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);

            // The second extra object, when present, sets looping. Boolean.parseBoolean turns
            // looping on only for the text 'true' in any case. A null element throws in toString,
            // which the catch turns into false.
            if (b.length >= 2) {
                boolean value;
                try {
                    value = Boolean.parseBoolean(b[1].toString());
                } catch (Exception e) {
                    value = false;
                }
                mediaPlayer.setLooping(value);
            }

            // prepareAsync returns at once, and playback begins later in onPrepared. An
            // IOException is only printed, and the player stays unprepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        mediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        // Safe to call before any prepare. After release the field still refers to the released
        // player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Playback starts as soon as the player is prepared. The view's onPrepared is posted here
        // only for URLs containing 'mp3' (case-insensitive). Other media reach it through
        // MEDIA_INFO_VIDEO_RENDERING_START in onInfo.
        mediaPlayer.start();

        if (a.toString().toLowerCase().contains("mp3")) {
            cn.jzvd.c.instance().n.post(new Runnable() {
                @Override
                public void run() {
                    if (j.getCurrentJzvd() != null) {
                        j.getCurrentJzvd().onPrepared();
                    }
                }
            });
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        cn.jzvd.c.instance().n.post(new Runnable() {
            @Override
            public void run() {
                if (j.getCurrentJzvd() != null) {
                    j.getCurrentJzvd().onSeekComplete();
                }
            }
        });
    }


    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // The size is stored in c.instance() before the post, so it is already set when the view's
        // onVideoSizeChanged runs.
        cn.jzvd.c.instance().j_2 = mp.getVideoWidth();
        cn.jzvd.c.instance().k = mp.getVideoHeight();
        cn.jzvd.c.instance().n.post(new Runnable() {
            @Override
            public void run() {
                if (j.getCurrentJzvd() != null) {
                    j.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        cn.jzvd.c.instance().n.post(new Runnable() {
            @Override
            public void run() {
                if (j.getCurrentJzvd() != null) {
                    j.getCurrentJzvd().onAutoCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        cn.jzvd.c.instance().n.post(new Runnable() {
            @Override
            public void run() {
                if (j.getCurrentJzvd() != null) {
                    j.getCurrentJzvd().onError(what, extra);
                }
            }
        });
        // Returning true marks the error as handled by this listener.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, final int what, final int extra) {
        cn.jzvd.c.instance().n.post(new Runnable() {
            @Override
            public void run() {
                // A rotation change with a nonzero angle goes to c.d.setRotation even when there
                // is no current view. Rendering start is turned into onPrepared, and every other
                // code is forwarded to onInfo.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED && extra != 0) {
                    cn.jzvd.c.d.setRotation(extra);
                }
                if (j.getCurrentJzvd() != null) {
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        j.getCurrentJzvd().onPrepared();
                    } else {
                        j.getCurrentJzvd().onInfo(what, extra);
                    }
                }
            }
        });
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, final int percent) {
        cn.jzvd.c.instance().n.post(new Runnable() {
            @Override
            public void run() {
                if (j.getCurrentJzvd() != null) {
                    j.getCurrentJzvd().setBufferProgress(percent);
                }
            }
        });
    }

    // IMediaPlayer.OnTimedTextListener
    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }
}
