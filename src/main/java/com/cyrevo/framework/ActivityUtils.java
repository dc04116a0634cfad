/*
 * Keeps one process-wide list of the app's live activities, so that code without a screen of its
 * own can find one by class, take the newest, or close them all. Lookups walk the list from the
 * newest end when one screen is wanted and from the oldest end when all of them are.
 */
package com.cyrevo.framework;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The open screens, in the order they were created. Base activities add themselves in onCreate
 * and remove themselves when they finish or are destroyed.
 */
public class ActivityUtils {

    /**
     * Newest last; add() keeps each activity in the list at most once.
     */
    private static final ArrayList<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened screen of the given class, or null when none is open.
     */
    public static Activity getActivityByClass(Class<? extends Activity> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Classes must match exactly, so an instance of a subclass of cls is not returned.
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Every open screen of the given class, oldest first.
     */
    public static ArrayList<Activity> getActivitysByClass(Class<? extends Activity> cls) {
        ArrayList<Activity> result = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                result.add(activity);
            }
        }
        return result;
    }

    /**
     * The screen opened last, or null when none is open.
     */
    public static Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open screen, newest first.
     */
    public static void finishAll() {
        // finish() removes the screen from the list, so a copy is walked.
        ArrayList<Activity> copy = new ArrayList<>(activities);
        for (int i = copy.size() - 1; i >= 0; i--) {
            copy.get(i).finish();
        }
        // Emptied at once so that lookups see no screens, even before the finished activities get
        // to remove themselves.
        activities.clear();
    }
}
