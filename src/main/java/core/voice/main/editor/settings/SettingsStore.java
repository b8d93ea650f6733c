/*
 * Reads and writes boolean settings in one private SharedPreferences file named "settings",
 * through a single lazily created instance built on the application context.
 */
package core.voice.main.editor.settings;

import android.content.Context;
import android.content.SharedPreferences;

import base.ui.AppInitializer;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class SettingsStore {

    private static SettingsStore instance;
    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore(AppInitializer.getApplication());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following getBoolean already sees the new value.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
