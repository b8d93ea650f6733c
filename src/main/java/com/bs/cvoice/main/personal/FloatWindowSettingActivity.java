/*
 * Lists the editor's voice types with a checkable row for each, and lets the user pick which
 * voices appear in the floating window. When the shared voice list arrives, each item's flag is
 * loaded from SettingsStore before the adapter gets the list. A row tap flips that flag both in
 * memory and in the store. Turning a voice on may open the system overlay permission screen, and
 * whenever at least one voice is on, AppState.startSignal receives true.
 */
package com.bs.cvoice.main.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.editor.AppState;
import app.editor.EditorViewModel;
import app.ui.binding.ActivityFloatWindowSettingsBinding;
import app.voice.model.VoiceItem;
import base.ui.page.BasePage;
import com.uikit.base.ui.list.holder.BindingHolder;
import core.base.kit.common.widget.adapter.BindItemAdapter;
import core.base.kit.common.widget.adapter.ItemLayout;
import core.base.kit.common.widget.adapter.OnItemClickListener;
import core.voice.app.editor.dialog.ToolbarActivity;
import core.voice.app.util.Haptics;
import core.voice.main.editor.settings.SettingsStore;
import com.weiw.voicer.R;

/**
 * Chooses the voices shown in the floating window; each voice's flag is kept as "float_" + key.
 */
public class FloatWindowSettingActivity extends ToolbarActivity {

    /** The page that hosts the rows. */
    public static class VoicesPage extends BasePage {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFloatWindowSettingsBinding binding =
                (ActivityFloatWindowSettingsBinding) bindLayout(R.layout.activity_float_window_settings);
        setToolbarTitle(getString(R.string.float_window_title));
        final SettingsStore settings = SettingsStore.getInstance();
        // The adapter binds each row with a VoicesPage as its host; VoiceItem rows use
        // item_sound_type_checked under variable id 3.
        final BindItemAdapter adapter = new BindItemAdapter(obtainViewModel(VoicesPage.class));
        adapter.register(VoiceItem.class, new ItemLayout(3, R.layout.item_sound_type_checked));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, BindingHolder holder) {
                toggle((VoiceItem) holder.getItem(), v, settings);
            }
        });
        binding.voiceList.setLayoutManager(new LinearLayoutManager(this));
        binding.voiceList.setAdapter(adapter);
        // Each delivered list gets its flags reset from the store, so the stored value wins over
        // whatever the items held before.
        EditorViewModel.instance.getVoiceTypes().observe(this, voices -> {
            if (voices == null) return;
            for (VoiceItem voice : voices) {
                voice.setFloatWindowEnabled(settings.getBoolean("float_" + voice.key, false));
            }
            adapter.setItems(voices);
        });
    }

    /** Flips the voice's flag, keeps it, and starts the service once any voice is enabled. */
    private void toggle(VoiceItem voice, View v, SettingsStore settings) {
        // The new state is stored before the permission check, so a voice stays on even if the
        // overlay permission is then refused.
        boolean enabled = !voice.isFloatWindowEnabled();
        Haptics.tap(v);
        voice.setFloatWindowEnabled(enabled);
        settings.putBoolean("float_" + voice.key, enabled);
        // The overlay permission check exists from API 23, and only enabling a voice triggers it.
        if (enabled && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())));
        }
        // Checks the whole current list rather than just this voice, so turning one voice off
        // still signals while another is on; turning off the last one posts nothing.
        if (anyEnabled(EditorViewModel.instance.getVoiceTypes().getValue())) {
            AppState.startSignal.postValue(true);
        }
    }

    private static boolean anyEnabled(List<VoiceItem> voices) {
        if (voices != null) {
            for (VoiceItem voice : voices) {
                if (voice.isFloatWindowEnabled()) return true;
            }
        }
        return false;
    }
}
