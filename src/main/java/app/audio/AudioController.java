package app.audio;

import app.model.AudioInfo;

/**
 * One playback of an audio clip, handed to the AudioPlayer.PlayerCallback methods so a screen can
 * tell which clip an event is about.
 */
public class AudioController {
    public final AudioInfo audioInfo;

    /**
     * Each AudioPlayer makes a new controller, so identity tells two plays of one clip apart.
     */
    public AudioController(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }
}
