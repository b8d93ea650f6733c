package app.editor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.EditorSession;
import app.editor.control.Pcm;
import app.editor.control.RecordControl;
import app.editor.control.TimeFormatter;
import app.voice.model.RecordingItem;
import app.voice.model.VoiceItem;
import base.media.VoiceProgressSource;
import base.ui.AppInitializer;

import com.weiw.voicer.R;

/**
 * The editor's model: state (one of the R.attr.state_* values) and mode (1 text, 2 recording),
 * input text, chosen voice and background, the current item and the texts of the main screen.
 */
public class EditorViewModel extends BaseObservable {
    public static final RecordingItem emptyItem = new RecordingItem(new File("empty"));
    public static final EditorViewModel instance = new EditorViewModel();
    private static boolean workDirCleared;

    public final ObservableField<String> inputText = new ObservableField<>("");
    public final ObservableField<RecordingItem> selectedEffect = new ObservableField<>();
    private final ObservableField<VoiceItem> selectedVoice = new ObservableField<>();
    private final EditorSession session = new EditorSession();
    private final MutableLiveData<List<VoiceItem>> voiceTypes = new MutableLiveData<>();
    private int state = R.attr.state_idle;
    private int mode = 2;
    private RecordingItem currentItem = emptyItem;
    private File exportFile;

    /** The folder of the recordings and conversions being edited (emptied once per process). */
    public static File getWorkDir() {
        File dir = new File(AppInitializer.getApplication().getFilesDir(), "work");
        if (!workDirCleared && dir.isDirectory()) {
            for (File f : dir.listFiles()) f.delete();
        }
        workDirCleared = true;
        dir.mkdirs();
        return dir;
    }

    public static void setInBackground(boolean background) {
        AppState.setBackground(background);
    }

    public int getState() {
        return state;
    }

    /** Moves to a state through EditorBindings; entering converting then starts the conversion. */
    public void setState(int newState) {
        int old = state;
        if (mode == 2) {
            EditorBindings.onStateChangedNoConvert(old, newState);
        } else {
            EditorBindings.onPlayerStateChanged(old, newState);
        }
        if (newState == R.attr.state_converting) EditorBindings.convertControl.start();
    }

    public void applyState(int newState) {
        state = newState;
        notifyPropertyChanged(18);
        notifyPropertyChanged(19);
        notifyPropertyChanged(13);
        notifyPropertyChanged(8);
        notifyPropertyChanged(14);
    }

    public int getVoiceState() {
        return state;
    }

    public int getSpeedStatus() {
        return state;
    }

    public boolean isBusy() {
        return state == R.attr.state_converting;
    }

    public int getMode() {
        return mode;
    }

    /** Switches between text (1) and recording (2); whatever runs is stopped first. */
    public void switchMode(int newMode) {
        if (newMode == mode) return;
        if (state != R.attr.state_idle) setState(R.attr.state_idle);
        EditorBindings.recordControl.release();
        EditorBindings.playerControl.stop();
        EditorBindings.convertControl.cancel();
        mode = newMode;
        notifyPropertyChanged(10);
        notifyPropertyChanged(8);
        notifyPropertyChanged(14);
    }

    public ObservableField<String> getInputText() {
        return inputText;
    }

    public ObservableField<VoiceItem> getSelectedVoice() {
        return selectedVoice;
    }

    public EditorSession getSession() {
        return session;
    }

    public RecordingItem getCurrentItem() {
        return currentItem;
    }

    public RecordingItem getRecording() {
        return currentItem;
    }

    /** Replaces the current item; work files the new item doesn't use are deleted. */
    public void setCurrentItem(RecordingItem item) {
        RecordingItem old = currentItem;
        currentItem = item == null ? emptyItem : item;
        if (old != emptyItem && old != currentItem) {
            dropWorkFile(old.getFile());
            dropWorkFile(old.getSourceFile());
        }
        notifyPropertyChanged(8);
    }

    private void dropWorkFile(File f) {
        if (f != null && getWorkDir().equals(f.getParentFile())
                && !f.equals(currentItem.getFile()) && !f.equals(currentItem.getSourceFile())) {
            f.delete();
        }
    }

    public boolean hasRecording() {
        return currentItem != emptyItem && currentItem.getFile().length() > 0;
    }

    /** True once a voice is chosen. */
    public boolean hasEffect() {
        return selectedVoice.get() != null;
    }

    /** The voices of assets/voices.json, ordered by index. */
    public LiveData<List<VoiceItem>> getVoiceTypes() {
        if (voiceTypes.getValue() == null) {
            List<VoiceItem> list = AppState.readAsset("voices.json", VoiceItem[].class);
            Collections.sort(list, (a, b) -> Integer.compare(a.index, b.index));
            AppState.publish(voiceTypes, list);
        }
        return voiceTypes;
    }

    public VoiceProgressSource getProgressSource() {
        if (state == R.attr.state_converting) return EditorBindings.convertControl;
        if (state == R.attr.state_playing || state == R.attr.state_paused) return EditorBindings.playerControl;
        return null;
    }

    /** Recorded time while recording, position while playing, else the current item's length. */
    public String getVoiceTitle() {
        RecordControl recorder = EditorBindings.recordControl;
        if (recorder.isSpeaking()) return "合成中…";
        if (mode == 2 && state == R.attr.state_inputting) return TimeFormatter.format(recorder.getRecordedMs());
        long length = hasRecording() ? TimeFormatter.getDurationMs(currentItem.getFile().length()) : 0;
        if (state == R.attr.state_playing || state == R.attr.state_paused) {
            return TimeFormatter.format(EditorBindings.playerControl.getPositionMs()) + " / " + TimeFormatter.format(length);
        }
        return TimeFormatter.format(length);
    }

    /** What is left of the 30 s limit. */
    public String getInputHint() {
        if (mode == 2 && state == R.attr.state_inputting) {
            long left = (RecordControl.LIMIT_MS - EditorBindings.recordControl.getRecordedMs()) / 1000;
            return "还可录制" + Math.max(0, left) + "秒";
        }
        return "最长可录制" + RecordControl.LIMIT_MS / 1000 + "秒";
    }

    /** Writes the current item as a WAV file for other apps. */
    public void prepareExport() {
        exportFile = null;
        if (!hasRecording()) return;
        File dir = new File(AppInitializer.getApplication().getCacheDir(), "export");
        dir.mkdirs();
        String name = currentItem.getFile().getName().replaceFirst("\\.pcm$", "");
        File wav = new File(dir, name + ".wav");
        try {
            Pcm.writeWav(currentItem.getFile(), wav);
            exportFile = wav;
        } catch (IOException e) {
            wav.delete();
        }
    }

    /** Sends the current audio with ACTION_SEND: to the package when given, else through a chooser. */
    public void shareAudio(View view, Activity activity, String pkg) {
        prepareExport();
        if (exportFile == null) {
            AppInitializer.showToast("导出失败，请先录制音频");
            return;
        }
        Context host = activity != null ? activity : view.getContext();
        String authority = host.getPackageName() + ".files";
        Uri uri = host.getPackageManager().resolveContentProvider(authority, 0) != null
                ? FileProvider.getUriForFile(host, authority, exportFile) : Uri.fromFile(exportFile);
        Intent send = new Intent(Intent.ACTION_SEND).setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            if (pkg != null) {
                host.startActivity(send.setPackage(pkg));
            } else {
                host.startActivity(Intent.createChooser(send, "分享到"));
            }
        } catch (ActivityNotFoundException e) {
            AppInitializer.showToast("未安装该应用");
        }
    }

    /** On resume: drops a current item whose file is gone and rebinds everything. */
    public void refresh() {
        if (currentItem != emptyItem && !currentItem.getFile().exists()) {
            if (state != R.attr.state_idle) setState(R.attr.state_idle);
            setCurrentItem(emptyItem);
        }
        AppState.getInstance().getRecordings();
        notifyChange();
    }
}
