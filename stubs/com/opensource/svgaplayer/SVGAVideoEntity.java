// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves: a parsed animation;
// this stand-in renders nothing, so it keeps only its length (frames at a frame rate).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int frames;
    final int fps;

    SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }
}
