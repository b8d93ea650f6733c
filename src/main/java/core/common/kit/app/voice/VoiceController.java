/*
 * Shows a floating overlay window on the right edge of the screen, with one data-bound row for
 * each voice whose "float_" setting is on. One shared instance holds the window binding, so
 * attach() adds at most one window until detach() removes it and clears the field. attach()
 * returns without adding a window if overlays are not permitted or no voice is enabled. It can
 * then be called again later.
 */
package core.common.kit.app.voice;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import java.util.Collections;
import java.util.List;

import app.editor.EditorViewModel;
import app.ui.binding.ViewBoundWindowVoiceItemBinding;
import app.ui.binding.WindowVoiceBinding;
import app.voice.model.VoiceItem;
import base.ui.AppInitializer;
import core.voice.main.editor.settings.SettingsStore;
import com.weiw.voicer.R;

/**
 * The floating window (window_voice) over other apps, listing the voices enabled for it.
 */
public class VoiceController {

    private static VoiceController instance;
    private WindowVoiceBinding window;

    /**
     * Lazily creates the one shared instance; synchronized so two threads can't each create one.
     */
    public static synchronized VoiceController getInstance() {
        if (instance == null) {
            instance = new VoiceController();
        }
        return instance;
    }

    /** Adds the window once; nothing when no voice is enabled or overlays aren't allowed. */
    public void attach(SettingsStore settings) {
        Context context = AppInitializer.getApplication();
        // A non-null window means one is already showing, so a repeat attach is a no-op; from API
        // 23 the user must have granted draw-over-apps, or addView would fail.
        if (window != null || (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context))) {
            return;
        }
        // Voice types not loaded yet (null) are treated as an empty list, which ends in the
        // no-rows return below.
        List<VoiceItem> voices = EditorViewModel.instance.getVoiceTypes().getValue();
        LayoutInflater inflater = LayoutInflater.from(context);
        WindowVoiceBinding binding = DataBindingUtil.inflate(inflater, R.layout.window_voice, null, false);
        for (VoiceItem voice : voices == null ? Collections.<VoiceItem>emptyList() : voices) {
            // Each voice has its own boolean setting, named from its key with the "float_" prefix,
            // defaulting to off.
            if (settings.getBoolean("float_" + voice.key, false)) {
                ViewBoundWindowVoiceItemBinding row = DataBindingUtil.inflate(inflater,
                        R.layout.view_bound_window_voice_item, binding.voiceList, false);
                row.setData(voice);
                binding.voiceList.addView(row.getRoot());
            }
        }
        // Nothing is added when no row was built, and window stays null so a later attach can try
        // again.
        if (binding.voiceList.getChildCount() == 0) {
            return;
        }
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; earlier versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input and focus with whatever is underneath, while the
        // window still takes touches.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager(context).addView(binding.getRoot(), params);
        // Recorded only after addView succeeds, so a failed add leaves attach free to retry.
        window = binding;
    }

    public void detach(SettingsStore settings) {
        // Without a window this does nothing, so detach can be called any number of times.
        if (window != null) {
            windowManager(AppInitializer.getApplication()).removeView(window.getRoot());
            window = null;
        }
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
