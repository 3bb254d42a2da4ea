// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// how a message was withdrawn: for both sides, or deleted one-way.
package com.netease.nimlib.sdk.msg.constant;

public enum RevokeType {
    P2P_DELETE_MSG,
    TEAM_DELETE_MSG,
    P2P_ONE_WAY_DELETE_MSG,
    TEAM_ONE_WAY_DELETE_MSG
}
