/*
 * Publishes itself and the application context through static fields when its onCreate runs;
 * before that call, getInstance and mContext both return null. The signed-in user is a plain field
 * that getUser reads and setUser replaces, and passing null clears it.
 */
package com.raldeno.maternitymatron_inhabitant;

import android.app.Application;
import android.content.Context;

import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;

/**
 * The app-wide state, kept beside the Application after the ApplicationLike pattern:
 * MaternityMatronApplication (the class the manifest names) creates it in its onCreate. It holds
 * the application context for code without a screen at hand, and the signed-in user for this run:
 * null until SplashActivity or a sign-in screen calls setUser, and again after sign-out. The user
 * is kept in memory only; each start signs in again from the saved preferences.
 * <p>
 * It is not itself a Context: Context already has a getUser() of its own.
 */
public class MaternityMatronApplicationLike {

    /**
     * This holds the process-wide application context rather than any screen's context, so keeping
     * it in a static field does not keep an activity alive.
     */
    public static Context mContext;

    private static MaternityMatronApplicationLike instance;

    /**
     * The Application is used only in onCreate, to fetch its context.
     */
    private final Application application;

    private UserProfile user;

    public MaternityMatronApplicationLike(Application application) {
        this.application = application;
    }

    public static MaternityMatronApplicationLike getInstance() {
        return instance;
    }

    /**
     * Called from the Application's onCreate; from then on getInstance() and mContext are set.
     */
    public void onCreate() {
        instance = this;
        mContext = application.getApplicationContext();
    }

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }
}
