/*
 * Application entry point that runs AppInitializer, then links two boolean app-state signals: one
 * to the voice controller and one to starting a service.
 */
package com.bs.cvoice;

import android.app.Application;

import androidx.lifecycle.Observer;

import app.editor.AppState;
import core.voice.main.editor.settings.SettingsStore;
import core.voice.main.service.ServiceStarter;
import base.ui.AppInitializer;
import core.common.kit.app.voice.VoiceController;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);

        // Attach or detach the voice controller as the active state flips
        AppState.activeState().observeForever(new Observer<Boolean>() {

            // Fetched once when the observer is built, so every attach and detach call receives
            // the same SettingsStore instance.
            public final SettingsStore sharedConfig = SettingsStore.getInstance();

            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean is unboxed here, so the active state must never post null.
                if (aBoolean) {
                    VoiceController.getInstance().attach(sharedConfig);
                } else {
                    VoiceController.getInstance().detach(sharedConfig);
                }
            }
        });
        // Only true starts the service and false is ignored; the application context is passed so
        // that no activity is held.
        AppState.startSignal.observe(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ServiceStarter.start(getApplicationContext());
                }
            }
        });
    }
}
