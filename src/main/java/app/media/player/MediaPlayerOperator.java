/*
 * Abstracts a media player bound to a view of type T: listener registration, view creation,
 * preparing a LocalMedia item, setting up player callbacks, and start, pause, stop and release.
 */
package app.media.player;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.interfaces.OnPlayerListener;

/**
 * 媒体播放器操作接口
 */
public interface MediaPlayerOperator<T> {
    void addListener(OnPlayerListener listener);

    void removeListener(OnPlayerListener listener);

    View createView(Context context);

    void start(T view);

    void stop(T view);

    void release(T view);

    void prepare(T view, com.luck.picture.lib.entity.LocalMedia mediaItem);

    void initListeners(T view);

    void pause(T view);

    boolean isPlaying(T view);

}
