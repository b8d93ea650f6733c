package core.voice.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.editor.AppState;
import core.common.kit.app.voice.VoiceController;
import core.voice.main.editor.settings.SettingsStore;

/**
 * Keeps the app running for the floating window; on start it shows the window when the app is in
 * the background.
 */
public class VoiceService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(AppState.activeState().getValue())) {
            VoiceController.getInstance().attach(SettingsStore.getInstance());
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
