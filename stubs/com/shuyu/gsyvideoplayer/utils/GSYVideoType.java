// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the global choice of
// how video fills its view (this stand-in decodes nothing, so it is only kept).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
