// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// one chat message, with the members that the app calls.
package com.netease.nimlib.sdk.msg.model;

import java.util.Map;

public interface IMMessage {
    Map<String, Object> getRemoteExtension();
}
