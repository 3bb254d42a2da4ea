// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// per-message switches (history, roaming, push, unread count) set with IMMessage.setConfig.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** False keeps the message out of the stored history. */
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableSelfSync = true;
    public boolean enablePush = true;
    /** False leaves the receiver's unread count unchanged. */
    public boolean enableUnreadCount = true;
}
