/*
 * Records the microphone, or speaks the input text with TextToSpeech, into a raw PCM file in the
 * editor's work dir. The result becomes the editor's current item. The public calls come from the
 * UI. Each job runs on its own worker thread, which then posts its outcome back through post() to
 * the main thread. There handOn() checks the file and sets the view model's item and state. The
 * recorder and speech fields mark the job in progress. release() nulls them, so a worker's late
 * result is dropped and its file deleted.
 */
package app.editor.control;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.editor.AppState;
import app.editor.EditorViewModel;
import app.voice.model.RecordingItem;
import base.ui.AppInitializer;

import com.weiw.voicer.R;

/**
 * Mode 2: records the microphone to a PCM file (30 s at most). Mode 1: stop() speaks the input
 * text to a file with TextToSpeech. The result becomes the editor's current item.
 */
public class RecordControl {
    /**
     * Recorder turns this into a byte cap with TimeFormatter.BYTES_PER_SECOND: 30000 * 32000 /
     * 1000 = 960000 bytes, after which it stops and sets AppState.recordLimitReached.
     */
    public static final int LIMIT_MS = 30000;

    /**
     * The recording in progress, or null; while set, start() only resumes it. It is cleared when
     * its result is handed on, or at once by release().
     */
    private Recorder recorder;
    /**
     * Volatile because finished() reads it on the engine's callback thread; while set, speak()
     * ignores further calls and isSpeaking() is true.
     */
    private volatile Speech speech;
    /**
     * Created on the first speak() and reused after that.
     */
    private TextToSpeech tts;
    /**
     * Opened once by the engine's init callback whatever its status; Speech waits on it before
     * retrying a refused synthesis.
     */
    private final CountDownLatch ttsInit = new CountDownLatch(1);

    /** Starts recording, or resumes a paused one. */
    public void start() {
        // A live recorder only needs its paused flag cleared; its thread restarts the AudioRecord
        // and rebases its clock.
        if (recorder != null) {
            recorder.paused = false;
            return;
        }
        recorder = new Recorder(new File(EditorViewModel.getWorkDir(), "record_" + System.nanoTime() + ".pcm"));
        // Returns at once; the result comes back later through a main-thread post.
        new Thread(recorder, "record").start();
    }

    public void pause() {
        // The worker sees this within one read of at most 100 ms of audio. It then stops the
        // AudioRecord and polls every 50 ms, keeping the file open.
        if (recorder != null) recorder.paused = true;
    }

    /** Ends the recording (mode 2) or speaks the input text (mode 1); the result is handed on. */
    public void stop() {
        // In mode 1 there is no recording; stop() is what starts synthesis. Otherwise the worker
        // leaves its loop, releases the microphone and hands the file on.
        if (EditorViewModel.instance.getMode() == 1) {
            speak();
        } else if (recorder != null) {
            recorder.finish = true;
        }
    }

    /** Drops any recording or speech in progress, without a result. */
    public void release() {
        // Flags first, then the fields: each worker's posted callback sees the flag or a replaced
        // field and deletes its file instead of handing it on.
        if (recorder != null) recorder.aborted = true;
        if (speech != null) speech.cancelled = true;
        recorder = null;
        speech = null;
    }

    public long getRecordedMs() {
        Recorder r = recorder;
        // The local copy guards against the field being nulled between check and read; e.g. 480000
        // bytes gives 480000 * 1000 / 32000 = 15000 ms.
        return r == null ? 0 : TimeFormatter.getDurationMs(r.bytes);
    }

    public boolean isSpeaking() {
        return speech != null;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Makes the file the current item; converting when a voice is chosen, else idle. */
    private static void handOn(File file, String failure) {
        EditorViewModel vm = EditorViewModel.instance;
        // Workers delete their file on failure, and File.length() is 0 for a missing file, so this
        // one check covers a failure as well as an empty take.
        if (file.length() == 0) {
            file.delete();
            AppInitializer.showToast(failure);
            vm.setState(R.attr.state_idle);
            return;
        }
        vm.setCurrentItem(new RecordingItem(file));
        vm.setState(vm.hasEffect() ? R.attr.state_converting : R.attr.state_idle);
    }

    private void speak() {
        final String text = EditorViewModel.instance.getInputText().get();
        // Empty or null input only shows a toast.
        if (TextUtils.isEmpty(text)) {
            AppInitializer.showToast("请先输入文字");
            return;
        }
        if (speech != null) return;
        if (tts == null) {
            tts = new TextToSpeech(AppInitializer.getApplication(), status -> {
                // The latch opens on a failed init too, so a waiter is never held past its own
                // timeout; the language is set only after success.
                if (status == TextToSpeech.SUCCESS) tts.setLanguage(Locale.CHINA);
                ttsInit.countDown();
            });
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String id) {
                }

                @Override
                public void onDone(String id) {
                    // Both outcomes go to finished(), which ignores ids other than the current
                    // Speech's.
                    finished(id, false);
                }

                @Override
                public void onError(String id) {
                    finished(id, true);
                }
            });
        }
        speech = new Speech(text);
        new Thread(speech, "speech").start();
        EditorViewModel.instance.notifyPropertyChanged(8);
    }

    private void finished(String id, boolean failed) {
        Speech s = speech;
        // A late callback for a released or replaced Speech carries another id and is dropped.
        if (s != null && s.id.equals(id)) {
            // failed is written before countDown, so waitForFile reads the outcome once its await
            // returns.
            s.failed = failed;
            s.done.countDown();
        }
    }

    /** Reads the microphone on its own thread until finished, aborted or at the limit. */
    private class Recorder implements Runnable {
        final File file;
        /**
         * Set on the main thread and read by the worker on every pass.
         */
        volatile boolean paused, finish, aborted;
        /**
         * Written only by the worker; read by getRecordedMs on the main thread.
         */
        volatile long bytes;

        Recorder(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            boolean limit = false, ok = true;
            AudioRecord rec = null;
            long limitBytes = (long) LIMIT_MS * TimeFormatter.BYTES_PER_SECOND / 1000;
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                int min = AudioRecord.getMinBufferSize(Pcm.RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                rec = new AudioRecord(MediaRecorder.AudioSource.MIC, Pcm.RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 6400));
                // A refused microphone ends like any other failure: ok is false and the file is
                // deleted.
                if (rec.getState() != AudioRecord.STATE_INITIALIZED) throw new IOException("microphone unavailable");
                byte[] buf = new byte[3200];
                long base = 0, lastSecond = -1;
                boolean running = false;
                // Either flag ends the loop, even while paused; aborted also keeps the result from
                // being handed on.
                while (!finish && !aborted) {
                    if (paused) {
                        if (running) rec.stop();
                        running = false;
                        Thread.sleep(50);
                        continue;
                    }
                    if (!running) {
                        rec.startRecording();
                        running = true;
                        // Rebase so audio already written counts as elapsed time. Resuming with
                        // 64000 bytes (2 s) puts base 2 s before now, so the pacing does not sleep
                        // to make up the pause.
                        base = System.nanoTime() - bytes * 1000000000L / TimeFormatter.BYTES_PER_SECOND;
                    }
                    // Never ask for more than remains under the cap, so the file ends at exactly
                    // limitBytes; e.g. with 958400 bytes written the last read asks for 1600.
                    int n = rec.read(buf, 0, (int) Math.min(buf.length, limitBytes - bytes));
                    // A negative count is an AudioRecord error code and fails the take.
                    if (n < 0) throw new IOException("read failed: " + n);
                    out.write(buf, 0, n);
                    bytes += n;
                    if (bytes >= limitBytes) {
                        limit = true;
                        break;
                    }
                    // Never run ahead of the clock (a device's read blocks; an emulated one may not).
                    long ahead = TimeFormatter.getDurationMs(bytes) - (System.nanoTime() - base) / 1000000L;
                    // Example: 96000 bytes is 3000 ms of audio; if 2900 ms have passed since base,
                    // sleep 100 ms.
                    if (ahead > 0) Thread.sleep(ahead);
                    long second = TimeFormatter.getDurationMs(bytes) / 1000;
                    // Notify once per whole second of audio; lastSecond starts at -1 so second 0
                    // is posted too.
                    if (second != lastSecond) {
                        lastSecond = second;
                        post(() -> {
                            EditorViewModel.instance.notifyPropertyChanged(8);
                            EditorViewModel.instance.notifyPropertyChanged(14);
                        });
                    }
                }
            } catch (IOException | InterruptedException | RuntimeException e) {
                ok = false;
            } finally {
                if (rec != null) {
                    if (rec.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) rec.stop();
                    rec.release();
                }
            }
            final boolean reachedLimit = limit, success = ok;
            post(() -> {
                // This worker was replaced or released: nothing is handed on.
                if (recorder != this || aborted) {
                    file.delete();
                    return;
                }
                // Cleared before handOn so a later start() opens a new file.
                recorder = null;
                if (!success) file.delete();
                if (reachedLimit) AppState.recordLimitReached.postValue(true);
                handOn(file, "录音失败，请重试");
            });
        }
    }

    /** Speaks a text into a WAV file, then keeps its samples as 16 kHz PCM. */
    private class Speech implements Runnable {
        final String text;
        /**
         * Serves as the utterance id that finished() matches and as the base of both file names.
         */
        final String id = "speech_" + System.nanoTime();
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean cancelled, failed;

        Speech(String text) {
            this.text = text;
        }

        @Override
        public void run() {
            File dir = EditorViewModel.getWorkDir();
            final File wav = new File(dir, id + ".wav"), pcm = new File(dir, id + ".pcm");
            boolean ok;
            try {
                int r = tts.synthesizeToFile(text, new Bundle(), wav, id);
                // A refused first request waits up to 5 s for init and tries once more; if init
                // has not come by then, the failure stands.
                if (r != TextToSpeech.SUCCESS && ttsInit.await(5, TimeUnit.SECONDS)) {
                    r = tts.synthesizeToFile(text, new Bundle(), wav, id);
                }
                // A SUCCESS return only means the request was queued; waitForFile decides whether
                // the file is complete.
                ok = r == TextToSpeech.SUCCESS && waitForFile(wav);
                if (ok) Pcm.write(pcm, Pcm.readWav(wav));
            } catch (IOException | InterruptedException e) {
                ok = false;
            }
            wav.delete();
            final boolean success = ok;
            post(() -> {
                if (speech != this || cancelled) {
                    pcm.delete();
                    return;
                }
                speech = null;
                // Deleting makes handOn show the synthesis failure toast.
                if (!success) pcm.delete();
                handOn(pcm, "语音合成失败，请重试");
            });
        }

        /** Done when the engine reports it, or when the file has stopped growing for a second. */
        private boolean waitForFile(File wav) throws InterruptedException {
            // end is 20 s after the start; since marks when the file length last changed.
            long last = -1, since = System.nanoTime(), end = since + 20000000000L;
            while (System.nanoTime() < end && !cancelled) {
                if (done.await(100, TimeUnit.MILLISECONDS)) return !failed;
                long len = wav.length();
                if (len != last) {
                    last = len;
                    since = System.nanoTime();
                } else if (len > 0 && System.nanoTime() - since >= 1000000000L) {
                    return true;
                }
            }
            // Reached on the 20 s timeout or cancellation.
            return false;
        }
    }
}
