/*
 * Declares native calls from the apm-ago library that register or unregister a VideoFrameListener
 * and take screen shots, with one shared instance held in InstanceHolder.
 */
package com.solnora.live.ui.video;

public class VideoFrameHelp {

    public static final int DEFAULT_VALUE = 0;

    static {
        System.loadLibrary("apm-ago");
    }

    public native void registerVideoFrameObserver(VideoFrameListener listener);

    public native void unregisterVideoFrameObserver();

    public native void screenShotRemote(boolean isRemote);

    /** Holds the shared instance. */
    public static class InstanceHolder {
        public static VideoFrameHelp INSTANCE = new VideoFrameHelp();
    }

}
