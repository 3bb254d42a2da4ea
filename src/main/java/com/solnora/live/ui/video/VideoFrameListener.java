/*
 * Callbacks that receive local and remote frames as int pixel arrays with size and rotation.
 */
package com.solnora.live.ui.video;

public interface VideoFrameListener {

    void onLocalVideoFrameRgb(int[] bgra, int width, int height, int rotation);

    void onRemoteVideoFrameRgb(int[] bgra, int width, int height, int rotation);
}
