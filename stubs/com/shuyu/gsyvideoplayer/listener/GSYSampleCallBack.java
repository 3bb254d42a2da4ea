// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: a VideoAllCallBack
// that ignores everything, for subclasses to override what they need.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }
}
