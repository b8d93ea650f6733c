package base.ui;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import core.base.kit.common.ActivityTracker;

/**
 * Keeps the application for toasts and registers the activity tracker.
 */
public final class AppInitializer {
    private static Application application;

    private AppInitializer() {
    }

    public static void init(Application app) {
        application = app;
        ActivityTracker.register(app);
    }

    public static Application getApplication() {
        return application;
    }

    /** Shows a short toast on the main thread; does nothing before init. */
    public static void showToast(final String msg) {
        final Application app = application;
        if (app == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
