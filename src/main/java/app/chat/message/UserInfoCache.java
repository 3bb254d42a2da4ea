/*
 * Holds one app-wide NimUserInfoProvider, created lazily on the application context. It also holds
 * a notification customization that leaves the notify text and ticker to the SDK defaults by
 * returning null. The customization returns an empty revoke tip and puts every notification in the
 * category "msg".
 */
package app.chat.message;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.util.AppGlobals;

/**
 * Holds the shared user info provider and the notification customization.
 */
public class UserInfoCache {


    public static NimUserInfoProvider provider;


    /**
     * Every caller shares this provider, and through it one SessionState.
     */
    public static NimUserInfoProvider getProvider() {
        if (provider == null) {
            provider = new NimUserInfoProvider(AppGlobals.getContext());
        }
        return provider;
    }

    public static MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return "";
        }

        @Override
        public String makeCategory(IMMessage item) {
            return "msg";
        }
    };



}
