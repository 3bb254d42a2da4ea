/*
 * Drives an Android MediaPlayer held by a picture-selector MediaPlayerView. The expected order is
 * createView, then initListeners, then prepare. initListeners creates the player and attaches the
 * prepared, completion and error callbacks. prepare sets the data source and starts async
 * preparation, and VideoPreparedListener begins playback. Registered OnPlayerListeners live in a
 * shared list that those callbacks walk to report ready, end and error; stop and release both
 * release the view.
 */
package app.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import com.luck.picture.lib.interfaces.OnPlayerListener;

/**
 * 默认的媒体播放器控制器
 */
public class MediaPlayerController implements MediaPlayerOperator<MediaPlayerView> {

    /**
     * Copy-on-write lets listeners be added or removed while a callback walks the list;
     * addListener skips duplicates.
     */
    public final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(OnPlayerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public View createView(Context context) {
        MediaPlayerView view = new MediaPlayerView(context);
        return view;
    }

    @Override
    public void start(MediaPlayerView mediaPlayerView) {
        // start, pause and isPlaying do nothing harmful when the view has no player yet.
        MediaPlayer player = mediaPlayerView.getMediaPlayer();
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop(MediaPlayerView mediaPlayerView) {
        // Identical to release; there is no separate stopped state here.
        mediaPlayerView.release();
    }

    @Override
    public void release(MediaPlayerView mediaPlayerView) {
        mediaPlayerView.release();
    }

    @Override
    public void prepare(MediaPlayerView mediaPlayerView, com.luck.picture.lib.entity.LocalMedia mediaItem) {
        MediaPlayerView view = mediaPlayerView;
        String url = mediaItem.getAvailablePath();
        // initListeners must have run first, or player is null and setLooping throws.
        MediaPlayer player = view.getMediaPlayer();
        // Remote (http) sources draw the surface on top of the window; local sources do not.
        view.getSurfaceView().setZOrderOnTop(PictureMimeType.isHasHttp(url) ? true : false);
        // Throws NullPointerException when no selector config exists, before any data source is
        // set.
        Objects.requireNonNull(SelectorProviders.getInstance().getSelectorConfig());
        player.setLooping(false);
        try {
            if (PictureMimeType.isContent(url)) {
                player.setDataSource(view.getContext(), Uri.parse(url));
            } else {
                player.setDataSource(url);
            }
            // Returns at once; playback starts later in VideoPreparedListener, and only
            // IOException from setDataSource is caught.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners(MediaPlayerView mediaPlayerView) {
        MediaPlayerView view = mediaPlayerView;
        // Creates the view's player when it has none and hooks its video size to the surface.
        MediaPlayer mediaPlayer = view.initMediaPlayer();
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this, view));
        mediaPlayer.setOnErrorListener(new VideoErrorListener(this));

    }

    @Override
    public void pause(MediaPlayerView mediaPlayerView) {
        MediaPlayer player = mediaPlayerView.getMediaPlayer();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public boolean isPlaying(MediaPlayerView mediaPlayerView) {
        MediaPlayer player = mediaPlayerView.getMediaPlayer();
        return player != null && player.isPlaying();
    }

    @Override
    public void removeListener(OnPlayerListener listener) {
        // Passing null clears every listener instead of removing one.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }
}
