// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: told as a player's
// video is being prepared and then plays.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);
}
