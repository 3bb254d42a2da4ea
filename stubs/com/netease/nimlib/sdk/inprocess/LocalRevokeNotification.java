// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: the report that a received message was withdrawn by its sender.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.msg.constant.RevokeType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

final class LocalRevokeNotification implements RevokeMsgNotification {
    private final IMMessage message;
    private final String revokeAccount;
    private final String customInfo;
    private final RevokeType revokeType;

    LocalRevokeNotification(IMMessage message, String revokeAccount, String customInfo, RevokeType revokeType) {
        this.message = message;
        this.revokeAccount = revokeAccount;
        this.customInfo = customInfo;
        this.revokeType = revokeType;
    }

    @Override
    public IMMessage getMessage() {
        return message;
    }

    @Override
    public String getRevokeAccount() {
        return revokeAccount;
    }

    @Override
    public String getCustomInfo() {
        return customInfo;
    }

    /** Always 1: revokes reach online accounts only. */
    @Override
    public int getNotificationType() {
        return 1;
    }

    @Override
    public RevokeType getRevokeType() {
        return revokeType;
    }
}
