// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing. Only the members this app calls, under the names it uses.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

/**
 * The player view without controls (k adds them). It keeps the state (F) and the screen (G), hands
 * its source to the engine in {@link c} and shows the engine's surface; fullscreen is a copy of the
 * player laid over the window, kept by {@link j} as the second floor.
 */
public abstract class i extends FrameLayout {

    static final int SCREEN_NORMAL = 0;
    static final int SCREEN_FULLSCREEN = 2;
    static final int SCREEN_TINY = 3;

    static final int STATE_IDLE = -1;
    static final int STATE_NORMAL = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSE = 5;
    static final int STATE_AUTO_COMPLETE = 6;
    static final int STATE_ERROR = 7;

    /** A player setting the app turns off; this stand-in keeps it but nothing depends on it. */
    public static boolean x = true;
    /** Screen orientation while in fullscreen. */
    public static int v = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    /** Screen orientation outside fullscreen. */
    public static int w = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /** When Back last left fullscreen; a second Back within 300 ms is not taken. */
    public static long A;
    /** Gives up the video when another app takes the sound. */
    public static AudioManager.OnAudioFocusChangeListener C = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                releaseAllVideos();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                goOnPlayOnPause();
            }
        }
    };

    private static boolean resumeOnReturn;

    /** State: -1 not set up, 0 normal, 1 preparing, 3 playing, 5 paused, 6 completed, 7 error. */
    public int F = STATE_IDLE;
    /** Screen: 0 normal, 1 in a list, 2 fullscreen, 3 tiny window. */
    public int G = SCREEN_NORMAL;
    /** Position (ms) to seek to once the video is prepared. */
    public int I;
    /** Width and height ratio; when both are set the height follows the width. */
    public int R_2;
    public int S;
    /** The objects the player was set up with: the URL map first, then the caller's extras. */
    public Object[] T;
    /** Index of the source to play in the URL map. */
    public int U;
    /** Position in a list of this player's video. */
    public int V = -1;

    Object[] extras;
    protected FrameLayout textureViewContainer;

    public i(Context context) {
        super(context);
        init(context);
    }

    public i(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void releaseAllVideos() {
        // Releases at once, unlike the library, which skips the whole release when Back left
        // fullscreen less than 300 ms ago (see A).
        j.completeAll();
        c.instance().h = -1;
        c.instance().releaseMediaPlayer();
    }

    /** Leaves fullscreen (or the tiny window) when a player is in it; false when there is nothing to leave. */
    public static boolean backPress() {
        if (System.currentTimeMillis() - A < 300) {
            return false;
        }
        i second = j.getSecondFloor();
        i first = j.getFirstFloor();
        if (second != null) {
            A = System.currentTimeMillis();
            second.onEvent(second.G == SCREEN_FULLSCREEN ? 8 : 10);
            first.playOnThisJzvd();
            return true;
        } else if (first != null && (first.G == SCREEN_FULLSCREEN || first.G == SCREEN_TINY)) {
            A = System.currentTimeMillis();
            first.clearFloatScreen();
            c.instance().releaseMediaPlayer();
            j.completeAll();
            return true;
        }
        return false;
    }

    public static void setMediaInterface(b mediaInterface) {
        c.instance().i = mediaInterface;
    }

    public static void goOnPlayOnPause() {
        i player = j.getCurrentJzvd();
        if (player != null && player.F == STATE_PLAYING) {
            c.instance().i.pause();
            player.onStatePause();
            resumeOnReturn = true;
        }
    }

    public static void goOnPlayOnResume() {
        i player = j.getCurrentJzvd();
        if (player != null && resumeOnReturn && player.F == STATE_PAUSE) {
            c.instance().i.start();
            player.onStatePlaying();
        }
        resumeOnReturn = false;
    }

    public void setUp(String url, int screen, Object... objects) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("URL_KEY_DEFAULT", url);
        setUp(new Object[]{map}, 0, screen, objects);
    }

    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        if (j.getCurrentJzvd() == this) {
            releaseAllVideos();
        }
        T = dataSourceObjects;
        U = defaultUrlMapIndex;
        G = screen;
        extras = objects;
        onStateNormal();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (G == SCREEN_FULLSCREEN || G == SCREEN_TINY || R_2 == 0 || S == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * S / R_2;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** Gives this player the engine: any other video stops, and the source is prepared. */
    public void startVideo() {
        boolean fullscreenCopy = this == j.getSecondFloor();
        if (fullscreenCopy) {
            c.instance().releaseMediaPlayer();
        } else {
            releaseAllVideos();
        }
        initTextureView();
        addTextureView();
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(C, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Activity activity = h.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        c.setDataSource(T);
        c.setCurrentDataSource(h.getCurrentFromDataSource(T, U));
        c.instance().h = V;
        onStatePreparing();
        if (!fullscreenCopy) {
            j.setFirstFloor(this);
        }
    }

    /** Makes a new surface view; the engine prepares on it once the source is set. */
    public void initTextureView() {
        removeTextureView();
        c.d = new TextureView(getContext());
        c.instance().prepareSoon();
    }

    public void addTextureView() {
        if (c.d == null) {
            return;
        }
        if (c.d.getParent() != null) {
            ((ViewGroup) c.d.getParent()).removeView(c.d);
        }
        textureViewContainer.addView(c.d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void removeTextureView() {
        if (c.d != null && c.d.getParent() == textureViewContainer) {
            textureViewContainer.removeView(c.d);
        }
    }

    /** Lays a copy of this player over the window and hands it the video. */
    public void startWindowFullscreen() {
        Activity activity = h.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        i full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            return;
        }
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.setUp(T, U, SCREEN_FULLSCREEN, extras);
        full.V = V;
        removeTextureView();
        full.addTextureView();
        full.setState(F);
        if (j.getFirstFloor() == null) {
            j.setFirstFloor(this);
        }
        j.setSecondFloor(full);
        activity.setRequestedOrientation(v);
        onStateNormal();
    }

    /** Takes the video back from the fullscreen copy, which is removed. */
    public void playOnThisJzvd() {
        i full = j.getSecondFloor();
        int state = F;
        if (full != null) {
            state = full.F;
            j.setSecondFloor(null);
            if (full.getParent() != null) {
                ((ViewGroup) full.getParent()).removeView(full);
            }
        }
        addTextureView();
        Activity activity = h.scanForActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(w);
        }
        setState(state);
    }

    /** Removes the fullscreen copy from the window and turns the screen back. */
    public void clearFloatScreen() {
        Activity activity = h.scanForActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(w);
        }
        i full = j.getSecondFloor();
        if (full != null && full.getParent() != null) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
    }

    /** Goes fullscreen when the device is turned while this player plays. */
    public void autoFullscreen(int rotate) {
        if (F == STATE_PLAYING && G != SCREEN_FULLSCREEN && G != SCREEN_TINY && j.getSecondFloor() == null) {
            startWindowFullscreen();
            Activity activity = h.scanForActivity(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(rotate == 90
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /** Leaves fullscreen when the device is turned upright again. */
    public void autoQuitFullscreen() {
        if (G == SCREEN_FULLSCREEN && this == j.getSecondFloor()) {
            backPress();
        }
    }

    /** A user action; the app sets no listener for them, so nothing is reported. */
    public void onEvent(int type) {
    }

    void setState(int state) {
        switch (state) {
            case STATE_NORMAL:
                onStateNormal();
                break;
            case STATE_PREPARING:
                onStatePreparing();
                break;
            case STATE_PLAYING:
                onStatePlaying();
                break;
            case STATE_PAUSE:
                onStatePause();
                break;
            case STATE_AUTO_COMPLETE:
                onStateAutoComplete();
                break;
            case STATE_ERROR:
                onStateError();
                break;
            default:
                break;
        }
    }

    public void onStateNormal() {
        F = STATE_NORMAL;
    }

    public void onStatePreparing() {
        F = STATE_PREPARING;
    }

    public void onStatePlaying() {
        F = STATE_PLAYING;
    }

    public void onStatePause() {
        F = STATE_PAUSE;
    }

    public void onStateError() {
        F = STATE_ERROR;
    }

    public void onStateAutoComplete() {
        F = STATE_AUTO_COMPLETE;
    }

    /** The engine has the video ready: it plays, from I when that was set. */
    public void onPrepared() {
        if (I > 0) {
            c.instance().i.seekTo(I);
            I = 0;
        }
        onStatePlaying();
    }

    public void onError(int what, int extra) {
        // Every error code leads here; the library lets a few particular codes pass without
        // setting the error state or releasing.
        onStateError();
        if (this == j.getCurrentJzvd()) {
            c.instance().releaseMediaPlayer();
        }
        clearKeepScreenOn();
    }

    /** Engine information; this player shows none of it. */
    public void onInfo(int what, int extra) {
    }

    public void onSeekComplete() {
    }

    /** The surface view fills the player whatever the video's size. */
    public void onVideoSizeChanged() {
    }

    /** The plain player has no progress bar; k shows the buffered part. */
    public void setBufferProgress(int bufferProgress) {
    }

    public void onAutoCompletion() {
        onStateAutoComplete();
        if (G == SCREEN_FULLSCREEN || G == SCREEN_TINY) {
            backPress();
        }
        c.instance().releaseMediaPlayer();
        clearKeepScreenOn();
    }

    /** Back to the start state when the manager lets go of this player. */
    protected void onCompletion() {
        // Audio focus asked for in startVideo is not given back here, unlike the library, which
        // abandons it when a player completes.
        onStateNormal();
        removeTextureView();
        clearKeepScreenOn();
        if (G == SCREEN_FULLSCREEN) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            Activity activity = h.scanForActivity(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(w);
            }
        }
    }

    private void clearKeepScreenOn() {
        Activity activity = h.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
