// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the key of a stored message (only the SDK's internal copies in src use it).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageKey implements Serializable {
    private final String uuid;

    public MessageKey(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
