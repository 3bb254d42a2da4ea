package app.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.widget.MediaPlayerView;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import x8.d_2;

/**
 * 默认的媒体播放器控制器
 */
public class MediaPlayerController implements MediaPlayerOperator<MediaPlayerView> {

    /**
     * A copy-on-write list, so listeners can be added or removed while a callback loop walks it.
     */
    public final CopyOnWriteArrayList<d_2> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(d_2 listener) {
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
        // start, pause and isPlaying do nothing when the view has no player yet.
        MediaPlayer player = mediaPlayerView.getMediaPlayer();
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop(MediaPlayerView mediaPlayerView) {
        // stop and release both call the same view method.
        mediaPlayerView.b();
    }

    @Override
    public void release(MediaPlayerView mediaPlayerView) {
        mediaPlayerView.b();
    }

    @Override
    public void prepare(MediaPlayerView mediaPlayerView, v8.a_2 mediaItem) {
        MediaPlayerView view = mediaPlayerView;
        String url = mediaItem.b();
        MediaPlayer player = view.getMediaPlayer();
        view.getSurfaceView().setZOrderOnTop(e8.h0_2.v(url) ? true : false);
        Objects.requireNonNull(r8.b_2.v().y());
        // Looping is off so that completion fires after one pass.
        player.setLooping(false);
        try {
            if (e8.h0_2.q(url)) {
                view.a.setDataSource(view.getContext(), Uri.parse(url));
            } else {
                view.a.setDataSource(url);
            }
            view.a.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners(MediaPlayerView mediaPlayerView) {
        MediaPlayerView view = mediaPlayerView;
        if (view.a == null) {
            view.a = new MediaPlayer();
        }
        view.a.setOnVideoSizeChangedListener(new com.luck.picture.lib.widget.a_2(view));
        MediaPlayer mediaPlayer = view.a;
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
    public void removeListener(d_2 listener) {
        // A null listener clears every listener.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }
}
