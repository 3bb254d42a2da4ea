// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// how a team admits people who apply to join.
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free,
    Apply,
    Private
}
