package app.editor;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.EditorSession;
import app.editor.control.Pcm;
import app.voice.model.RecordingItem;
import app.voice.model.VoiceItem;
import base.data.ObservableSource;
import base.ui.AppInitializer;
import core.voice.app.editor.BackgroundSound;
import core.voice.main.editor.settings.SettingsStore;

import com.weiw.voicer.R;

/**
 * App-wide editor state: flags, the current edit, the voice and background choice, the
 * background sounds and the saved recordings (files in filesDir/recordings).
 */
public class AppState {
    private static final String PRIVACY_KEY = "privacy_agreed";

    public static final ObservableSource<Boolean> vip = new ObservableSource<>(false);
    public static final ObservableSource<Boolean> startSignal = new ObservableSource<>(false);
    public static final ObservableSource<Boolean> recordLimitReached = new ObservableSource<>(false);
    public static final ObservableSource<Boolean> privacyAgreed =
            new ObservableSource<>(SettingsStore.getInstance().getBoolean(PRIVACY_KEY, false));

    private static final MutableLiveData<Boolean> background = new MutableLiveData<>();
    private static final MutableLiveData<EditState> edit = new MutableLiveData<>(new EditState());
    private static AppState instance;

    private final MutableLiveData<List<RecordingItem>> recordings = new MutableLiveData<>();
    private final MutableLiveData<Map<String, BackgroundSound>> backgroundSounds = new MutableLiveData<>();

    static {
        edit.getValue().end = 50;
        privacyAgreed.addObserver(agreed -> SettingsStore.getInstance().putBoolean(PRIVACY_KEY, agreed), false);
    }

    public static synchronized AppState getInstance() {
        if (instance == null) instance = new AppState();
        return instance;
    }

    /** True while the app is in the background. */
    public static LiveData<Boolean> activeState() {
        return background;
    }

    static void setBackground(boolean inBackground) {
        publish(background, inBackground);
    }

    public static LiveData<EditState> currentEdit() {
        return edit;
    }

    /** Sets a live value now on the main thread, else posts it. */
    static <T> void publish(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /** Chooses a voice: the sliders follow it, and a recording is converted again. */
    public static void selectVoice(VoiceItem voice) {
        EditorViewModel vm = EditorViewModel.instance;
        vm.getSelectedVoice().set(voice);
        EditorSession session = vm.getSession();
        session.getRangeViewModel().setRangeFrom(voice);
        publish(session.pitch, voice.volume);
        publish(session.speed, voice.speed);
        convertAgain(vm);
    }

    /** Chooses a background (its audio, or none) for the current edit and the next conversion. */
    public static void selectBackground(BackgroundSound sound) {
        EditorViewModel vm = EditorViewModel.instance;
        RecordingItem effect = sound == null ? null : sound.getRecording();
        vm.selectedEffect.set(effect);
        EditState e = edit.getValue();
        e.effect = effect;
        vm.getSession().getRangeViewModel().setEndTimeFrom(e);
        publish(vm.getSession().volume, e.end);
        EditorBindings.effectControl.apply(effect);
        convertAgain(vm);
    }

    private static void convertAgain(EditorViewModel vm) {
        if (vm.hasRecording() && vm.getState() != R.attr.state_inputting) {
            vm.setState(R.attr.state_converting);
        }
    }

    /** A JSON array from the assets, read with Gson; empty when it can't be read. */
    static <T> List<T> readAsset(String path, Class<T[]> type) {
        try (Reader in = new InputStreamReader(AppInitializer.getApplication().getAssets().open(path), "UTF-8")) {
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(in, type)));
        } catch (IOException e) {
            AppInitializer.showToast("资源加载失败：" + path);
            return new ArrayList<>();
        }
    }

    /** The background grid's cells, in the order of assets/backgrounds/backgrounds.json. */
    public LiveData<Map<String, BackgroundSound>> getBackgroundSounds() {
        if (backgroundSounds.getValue() == null) {
            Map<String, BackgroundSound> map = new LinkedHashMap<>();
            for (BackgroundSound s : readAsset("backgrounds/backgrounds.json", BackgroundSound[].class)) map.put(s.name, s);
            publish(backgroundSounds, map);
        }
        return backgroundSounds;
    }

    /** The saved recordings, newest first (read again from the folder on each call). */
    public LiveData<List<RecordingItem>> getRecordings() {
        File[] files = recordingsDir().listFiles();
        List<File> sorted = new ArrayList<>(files == null ? Collections.<File>emptyList() : Arrays.asList(files));
        Collections.sort(sorted, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<RecordingItem> items = new ArrayList<>();
        for (File f : sorted) {
            RecordingItem item = new RecordingItem(f);
            item.setLastModified(f.lastModified());
            items.add(item);
        }
        publish(recordings, items);
        return recordings;
    }

    private static File recordingsDir() {
        File dir = new File(AppInitializer.getApplication().getFilesDir(), "recordings");
        dir.mkdirs();
        return dir;
    }

    /** Saves a copy of the item's audio into the recordings folder. */
    public static void submitRecording(RecordingItem item) {
        if (item == null || !item.getFile().exists()) {
            AppInitializer.showToast("请先录制音频");
            return;
        }
        File dir = recordingsDir();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File target = new File(dir, "voice_" + stamp + ".pcm");
        for (int i = 1; target.exists(); i++) target = new File(dir, "voice_" + stamp + "_" + i + ".pcm");
        try (InputStream in = new FileInputStream(item.getFile()); OutputStream out = new FileOutputStream(target)) {
            Pcm.copy(in, out);
            AppInitializer.showToast("保存成功");
        } catch (IOException e) {
            target.delete();
            AppInitializer.showToast("保存失败");
        }
        getInstance().getRecordings();
    }

    public static void removeRecording(RecordingItem item) {
        item.deleteFiles();
        getInstance().getRecordings();
    }
}
