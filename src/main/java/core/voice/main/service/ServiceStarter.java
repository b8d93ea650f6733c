package core.voice.main.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts VoiceService.
 */
public class ServiceStarter {

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, VoiceService.class));
        } catch (IllegalStateException e) {
            // Android 8+ refuses to start a service while the app is in the background.
            Log.w("voice", "VoiceService not started: " + e.getMessage());
        }
    }
}
