// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the options of NIMClient.init: the app's user-info provider and notification texts.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Holds two options only, where the SDK's SDKOptions also has appKey and more.
 */
public class SDKOptions {
    /** Names and avatars for notifications; nothing in-process shows notifications, so it is only kept. */
    public UserInfoProvider userInfoProvider;

    public MessageNotifierCustomization messageNotifierCustomization;
}
