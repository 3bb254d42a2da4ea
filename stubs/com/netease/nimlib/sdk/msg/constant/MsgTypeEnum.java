// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the content kind of a message; MessageBuilder picks it, the app switches on it.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Lacks the SDK's other kinds, such as location and file.
 */
public enum MsgTypeEnum {
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    notification(5),
    tip(10),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
