package com.bs.cvoice;

import android.app.Application;

import b.p.u;

import app.editor.AppState;
import core.voice.main.editor.settings.SettingsStore;
import core.voice.main.service.ServiceStarter;
import core.common.kit.app.AppInitializer;
import core.common.kit.app.voice.VoiceController;
import core.common.kit.event.Observer;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);

        // Attach or detach the voice controller as the active state flips
        AppState.activeState().j(new u<Boolean>() {

            // Fetched once when the observer is built and reused for every attach and detach.
            public final SettingsStore sharedConfig = SettingsStore.getInstance();

            @Override
            public void b(Boolean aBoolean) {
                // True attaches the controller with the settings store and false detaches it.
                if (aBoolean) {
                    VoiceController.getInstance().attach(sharedConfig);
                } else {
                    VoiceController.getInstance().detach(sharedConfig);
                }
            }
        });
        AppState.startSignal.observe(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true starts the service. False is ignored and stops nothing.
                if (aBoolean) {
                    ServiceStarter.start(getApplicationContext());
                }
            }
        });
    }
}
