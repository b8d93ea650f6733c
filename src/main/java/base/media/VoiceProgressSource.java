package base.media;

/** Progress of a running conversion or playback. */
public interface VoiceProgressSource {
    /** 0 to 100. */
    int getProgress();
}
