package app.editor.control;

import java.util.Locale;

/**
 * Durations of the editor's raw PCM (16 kHz, mono, 16-bit: 32000 bytes a second).
 */
public class TimeFormatter {
    public static final int BYTES_PER_SECOND = 32000;

    public static long getDurationMs(long bytes) {
        return bytes * 1000 / BYTES_PER_SECOND;
    }

    /** "mm:ss" of a duration in milliseconds. */
    public static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
