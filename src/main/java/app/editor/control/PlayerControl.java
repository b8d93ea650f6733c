package app.editor.control;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.editor.EditorViewModel;
import app.voice.model.RecordingItem;
import base.media.VoiceProgressSource;

import com.weiw.voicer.R;

/**
 * Plays the editor's current item through an AudioTrack on a background thread; the editor goes
 * back to idle at the end.
 */
public class PlayerControl implements VoiceProgressSource {
    private Player player;
    private RecordingItem item;

    /** Plays the current item from the start, or resumes it when paused. */
    public void play() {
        final EditorViewModel vm = EditorViewModel.instance;
        RecordingItem current = vm.getCurrentItem();
        if (player != null && item == current) {
            player.paused = false;
            current.setPlayState(1);
            return;
        }
        stop();
        if (!vm.hasRecording()) {
            post(() -> {
                if (vm.getState() == R.attr.state_playing) vm.setState(R.attr.state_idle);
            });
            return;
        }
        item = current;
        player = new Player(current.getFile());
        new Thread(player, "player").start();
        current.setPlayState(1);
    }

    public void pause() {
        if (player != null) {
            player.paused = true;
            item.setPlayState(2);
        }
    }

    public void stop() {
        if (player != null) {
            player.stopped = true;
            item.setPlayState(0);
        }
        player = null;
        item = null;
    }

    /** Moves playback to a ratio (0–1) of the file; ignored when nothing is playing. */
    public void seekTo(float ratio) {
        if (player != null) player.seek = Math.max(0f, Math.min(1f, ratio));
    }

    @Override
    public int getProgress() {
        Player p = player;
        return p == null || p.total == 0 ? 0 : (int) (p.position * 100 / p.total);
    }

    public long getPositionMs() {
        Player p = player;
        return p == null ? 0 : TimeFormatter.getDurationMs(p.position);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private class Player implements Runnable {
        final File file;
        volatile boolean paused, stopped;
        volatile float seek = -1;
        volatile long position, total;

        Player(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            AudioTrack track = null;
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                total = in.length();
                int min = AudioTrack.getMinBufferSize(Pcm.RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                track = new AudioTrack(AudioManager.STREAM_MUSIC, Pcm.RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 6400), AudioTrack.MODE_STREAM);
                byte[] buf = new byte[3200];
                long base = System.nanoTime(), sent = 0;
                int lastPercent = -1;
                while (!stopped) {
                    float s = seek;
                    if (s >= 0) {
                        seek = -1;
                        position = (long) (s * total) & ~1L;
                        in.seek(position);
                        track.flush();
                        base = System.nanoTime();
                        sent = 0;
                    }
                    if (paused) {
                        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) track.pause();
                        Thread.sleep(30);
                        base = System.nanoTime();
                        sent = 0;
                        continue;
                    }
                    if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) track.play();
                    int n = in.read(buf);
                    if (n <= 0) break;
                    track.write(buf, 0, n);
                    position += n;
                    sent += n;
                    // Stay at most 300 ms ahead of the clock, so an emulated track plays in real time too.
                    long ahead = TimeFormatter.getDurationMs(sent) - (System.nanoTime() - base) / 1000000L - 300;
                    if (ahead > 0) Thread.sleep(ahead);
                    int percent = (int) (position * 100 / Math.max(1, total));
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(() -> {
                            EditorViewModel.instance.notifyPropertyChanged(13);
                            EditorViewModel.instance.notifyPropertyChanged(8);
                        });
                    }
                }
            } catch (IOException | InterruptedException | RuntimeException e) {
                // ends like a finished playback
            } finally {
                if (track != null) {
                    if (track.getState() == AudioTrack.STATE_INITIALIZED
                            && track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) track.stop();
                    track.release();
                }
            }
            post(() -> {
                if (player != this || stopped) return;
                PlayerControl.this.stop();
                EditorViewModel vm = EditorViewModel.instance;
                if (vm.getState() == R.attr.state_playing || vm.getState() == R.attr.state_paused) {
                    vm.setState(R.attr.state_idle);
                }
            });
        }
    }
}
