package app.model;

/**
 * Holds an audio path, a local path and a duration, all set through the constructor but left
 * public and mutable.
 */
public class AudioInfo {
    public AudioInfo(String audioPath, String audioLocalPath, long audioDuration) {
        this.audioPath = audioPath;
        this.audioLocalPath = audioLocalPath;
        this.audioDuration = audioDuration;
    }
    public String audioPath;
    public String audioLocalPath;
    public long audioDuration;
}
