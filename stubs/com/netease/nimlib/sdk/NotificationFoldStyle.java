// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// how the notification bar groups message notifications.
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL,
    EXPAND,
    CONTACT
}
