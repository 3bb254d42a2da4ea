package app.media.player;

import android.content.Context;
import android.view.View;

import x8.d_2;

/**
 * 媒体播放器操作接口
 */
public interface MediaPlayerOperator<T> {
    void addListener(d_2 listener);

    /**
     * In MediaPlayerController a null listener removes all listeners.
     */
    void removeListener(d_2 listener);

    View createView(Context context);

    void start(T view);

    void stop(T view);

    void release(T view);

    void prepare(T view, v8.a_2 mediaItem);

    /**
     * Must run before prepare, so that the player exists and callbacks are set.
     */
    void initListeners(T view);

    void pause(T view);

    boolean isPlaying(T view);

}
