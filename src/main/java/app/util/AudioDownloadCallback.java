package app.util;

import app.model.AudioInfo;

/**
 * FileDownloader listener for one voice clip shown in a list row: once the file is downloaded,
 * FileDownloader stores its local path in audio and asks the owner to bind the row again.
 */
public class AudioDownloadCallback implements FileDownloader.DownloadListener {

    /** What shows the clip: rebinds the row at position once the clip is (or is not) local. */
    public interface Owner {
        /**
         * downloaded tells whether the clip is local; holder and callback are passed back as they
         * were given.
         */
        void bindAudio(AudioInfo audio, Object holder, int position, boolean downloaded, Object callback);
    }

    public final AudioInfo audio;
    public final Owner owner;
    public final Object holder;
    /**
     * Kept from when the download started; by the time it ends, the row may show something else.
     */
    public final int position;
    public final Object callback;

    public AudioDownloadCallback(AudioInfo audio, Owner owner, Object holder, int position, Object callback) {
        this.audio = audio;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.callback = callback;
    }
}
