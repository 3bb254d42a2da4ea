// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the identity and time of a message, which IMMessage extends.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public interface NIMMessage extends Serializable {
    /** The message's unique id. */
    String getUuid();

    /** When the message was sent, in milliseconds since the epoch. */
    long getTime();
}
