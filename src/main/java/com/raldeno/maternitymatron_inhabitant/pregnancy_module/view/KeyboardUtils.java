/*
 * addKeyboardToggleListener creates one instance per listener, which watches global layout of the
 * activity's content view; removeKeyboardToggleListener unregisters it. The static map is what
 * ties those two calls together. On each layout pass, the visible window frame is compared with
 * the root view height, and the listener is called only when the shown state flips.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells listeners when the soft keyboard shows or hides (the visible part of the activity's content
 * view shrinks by more than a quarter of its height), and closes the keyboard.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    /**
     * One watcher per listener. The map keeps each listener and its activity's views reachable
     * until removeKeyboardToggleListener is called.
     */
    private static final Map<KeyboardToggleListener, KeyboardUtils> listeners = new HashMap<>();

    private final View rootView;
    private final KeyboardToggleListener listener;
    /**
     * Last reported state. It is a Boolean so that "not yet measured" (null) differs from false.
     */
    private Boolean visible;

    private KeyboardUtils(Activity activity, KeyboardToggleListener listener) {
        this.listener = listener;
        this.rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int height = rootView.getRootView().getHeight();
        // Example: with height 2000, frame.bottom 1200 leaves 800 below the visible frame, more
        // than 500, so the keyboard counts as shown. frame.bottom 1900 leaves 100, so it counts as
        // hidden.
        boolean shown = height > 0 && height - frame.bottom > height / 4;
        // Reports changes only, the first layout included.
        if (visible == null || visible != shown) {
            visible = shown;
            listener.onToggleSoftKeyboard(shown);
        }
    }

    public static void addKeyboardToggleListener(Activity activity, KeyboardToggleListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        // Adding the same listener again drops its old watcher first, so the listener is never
        // called twice per change.
        removeKeyboardToggleListener(listener);
        listeners.put(listener, new KeyboardUtils(activity, listener));
    }

    public static void removeKeyboardToggleListener(KeyboardToggleListener listener) {
        KeyboardUtils utils = listeners.remove(listener);
        if (utils != null) {
            utils.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(utils);
        }
    }

    public static void forceCloseKeyboard(View view) {
        // Uses the given view's window token, so any attached view of the window will do. Flag 0
        // hides the keyboard whether the user or code opened it.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
