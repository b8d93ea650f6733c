package app.editor.control;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import app.editor.AppState;
import app.editor.EditState;
import app.editor.EditorBindings;
import app.editor.EditorViewModel;
import app.voice.model.RecordingItem;
import app.voice.model.VoiceItem;
import base.media.VoiceProgressSource;
import base.ui.AppInitializer;

import com.weiw.voicer.R;

/**
 * Converts the current item's source with the chosen voice on a background thread: pitch shift
 * by resampling, tempo and speed by overlap-add time stretching, the voice volume as gain, and
 * the chosen background mixed in at the edit's volume.
 */
public class ConvertControl implements VoiceProgressSource {
    private static final int FRAME = 1024, HOP = 256;
    private static final float[] WINDOW = new float[FRAME];

    static {
        for (int i = 0; i < FRAME; i++) WINDOW[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / FRAME));
    }

    private Task task;
    private volatile int progress;

    /** Starts converting the current item; the result becomes the current item and plays. */
    public void start() {
        cancel();
        final EditorViewModel vm = EditorViewModel.instance;
        RecordingItem current = vm.getCurrentItem();
        if (!vm.hasRecording()) {
            post(() -> vm.setState(R.attr.state_idle));
            return;
        }
        VoiceItem voice = vm.getSelectedVoice().get();
        RecordingItem effect = EditorBindings.effectControl.getItem();
        EditState edit = AppState.currentEdit().getValue();
        final Task t = new Task();
        t.source = current.isRecordOnly() ? current.getFile() : current.getSourceFile();
        t.output = new File(EditorViewModel.getWorkDir(), "convert_" + System.nanoTime() + ".pcm");
        t.background = effect != null ? effect.getFile() : null;
        t.pitch = (float) Math.pow(2, (voice != null ? voice.pitch : 0) / 12.0);
        float tempo = 1 + (voice != null ? voice.tempo : 0) / 100f;
        float speed = 0.5f + (voice != null ? voice.speed : 50) / 100f;
        t.length = 1 / Math.max(0.1f, tempo * speed);
        t.gain = (voice != null ? voice.volume : 50) / 50f;
        t.backgroundGain = (edit != null ? edit.end : 50) / 100f;
        task = t;
        new Thread(t, "convert").start();
    }

    public void cancel() {
        if (task != null) task.cancelled = true;
        task = null;
        progress = 0;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private class Task implements Runnable {
        File source, output, background;
        float pitch, length, gain, backgroundGain;
        volatile boolean cancelled;

        @Override
        public void run() {
            boolean ok;
            try {
                short[] in = Pcm.read(source);
                float[] x = new float[in.length];
                for (int i = 0; i < in.length; i++) x[i] = in[i];
                report(5);
                // Resampling by the pitch ratio raises the pitch and shortens the sound; the
                // stretch then brings it to the length tempo and speed ask for.
                float[] shifted = resample(x, pitch);
                report(30);
                float[] stretched = stretch(shifted, in.length * length / Math.max(1, shifted.length));
                short[] bg = background != null && background.exists() ? Pcm.read(background) : new short[0];
                short[] out = new short[stretched.length];
                for (int i = 0; i < out.length && !cancelled; i++) {
                    float v = stretched[i] * gain + (bg.length > 0 ? bg[i % bg.length] * backgroundGain : 0);
                    out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
                }
                report(90);
                if (!cancelled) Pcm.write(output, out);
                ok = !cancelled;
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            final boolean success = ok;
            post(() -> {
                EditorViewModel vm = EditorViewModel.instance;
                if (task != this || cancelled) {
                    output.delete();
                    return;
                }
                task = null;
                if (!success) {
                    output.delete();
                    AppInitializer.showToast("变声失败，请重试");
                    vm.setState(R.attr.state_idle);
                    return;
                }
                progress = 100;
                vm.setCurrentItem(new RecordingItem(source, output));
                vm.setState(R.attr.state_playing);
            });
        }

        private void report(int p) {
            if (cancelled || p == progress) return;
            progress = p;
            post(() -> EditorViewModel.instance.notifyPropertyChanged(13));
        }

        /** Reads x at steps of `step` samples, with linear interpolation. */
        private float[] resample(float[] x, float step) {
            if (Math.abs(step - 1) < 1e-4 || x.length == 0) return x;
            float[] y = new float[(int) (x.length / step)];
            for (int i = 0; i < y.length; i++) {
                double p = i * (double) step;
                int k = (int) p;
                float next = k + 1 < x.length ? x[k + 1] : x[k];
                y[i] = (float) (x[k] + (next - x[k]) * (p - k));
            }
            return y;
        }

        /** Overlap-add of Hann-windowed frames: the length changes by `factor`, the pitch stays. */
        private float[] stretch(float[] x, float factor) {
            if (Math.abs(factor - 1) < 1e-3) return x;
            if (x.length < FRAME) return resample(x, 1 / factor);
            int n = Math.round(x.length * factor);
            float[] y = new float[n], weight = new float[n];
            double analysisHop = HOP / (double) factor;
            int frames = n / HOP + 1;
            for (int k = 0; k < frames && !cancelled; k++) {
                int from = (int) (k * analysisHop), to = k * HOP;
                for (int i = 0; i < FRAME && to + i < n && from + i < x.length; i++) {
                    y[to + i] += x[from + i] * WINDOW[i];
                    weight[to + i] += WINDOW[i];
                }
                if (k % 50 == 0) report(30 + 55 * k / frames);
            }
            for (int i = 0; i < n; i++) {
                if (weight[i] > 1e-3f) y[i] /= weight[i];
            }
            return y;
        }
    }
}
