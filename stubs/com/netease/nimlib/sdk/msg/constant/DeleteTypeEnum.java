// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// where MsgService.deleteRecentContact removes a conversation from.
package com.netease.nimlib.sdk.msg.constant;

public enum DeleteTypeEnum {
    LOCAL,
    REMOTE,
    LOCAL_AND_REMOTE
}
