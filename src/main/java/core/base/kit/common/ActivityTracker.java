/*
 * Keeps an ordered list of the activities between onStart and onStop, most recent last, fed by
 * lifecycle callbacks registered on one Application. register moves the callbacks to a new
 * Application and clears the list; registering the same Application again does nothing. Every read
 * and write locks on the class, so getTopActivity can be called from any thread.
 */
package core.base.kit.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the started activities; the last one started is on top.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final List<Activity> started = new ArrayList<>();
    private static ActivityTracker registered;
    private static Application registeredApp;

    public static synchronized void register(Application app) {
        if (registeredApp == app) {
            return;
        }
        if (registeredApp != null) {
            registeredApp.unregisterActivityLifecycleCallbacks(registered);
        }
        started.clear();
        registered = new ActivityTracker();
        registeredApp = app;
        app.registerActivityLifecycleCallbacks(registered);
    }

    /** The most recently started activity that is still started, or null. */
    public static synchronized Activity getTopActivity() {
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (ActivityTracker.class) {
            // Removing and then adding moves a restarted activity to the end, putting it on top
            // without a duplicate entry.
            started.remove(activity);
            started.add(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (ActivityTracker.class) {
            started.remove(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying an activity removes it as well; removing one that is not in the list changes
        // nothing.
        onActivityStopped(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
