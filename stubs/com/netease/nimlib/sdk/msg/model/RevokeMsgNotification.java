// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// a message withdrawn by its sender, as MsgServiceObserve.observeRevokeMessage reports it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.RevokeType;

import java.io.Serializable;

public interface RevokeMsgNotification extends Serializable {
    IMMessage getMessage();

    String getRevokeAccount();

    /** The postscript passed to revokeMessageEx. */
    String getCustomInfo();

    /** 1 when the revoke arrived online. */
    int getNotificationType();

    RevokeType getRevokeType();
}
