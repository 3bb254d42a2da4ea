// Part of the stand-in backend (stubs/backend): what the server pushes through the IM stand-in
// (com.netease.nimlib.sdk.inprocess.InProcessServer), in the shapes the app's receiving code reads:
// system notices are text messages from the system account "10000" whose remote extension has isAlert 1 and
// title/content (ImManager/MessageEventObserver, NotificationMessage); a video invitation is a custom
// notification whose content is a LiveCallBean with callType 1 (ImManager.notificationObserver).
// It also makes the IM stand-in accept only the IM tokens that netEase/getToken handed out.
package backend;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.inprocess.InProcessServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.LiveCallBean;

final class Im {
    /** The system account whose messages the app shows as notices. */
    static final String SYSTEM = "10000";

    private Im() {
    }

    static void acceptTokensOf(State state, Object lock) {
        InProcessServer.setTokenCheck((account, token) -> {
            synchronized (lock) {
                return token != null && account != null && account.equals(state.imTokens.get(token));
            }
        });
    }

    static void releaseTokenCheck() {
        InProcessServer.setTokenCheck(null);
    }

    /** The pushes one call makes; sent when the call has succeeded, dropped when it fails. */
    static final class Outbox {
        private final List<Runnable> pushes = new ArrayList<>();

        /** A system notice to an account (title and content in both the default and English keys). */
        void notice(String to, String title, String content) {
            pushes.add(() -> {
                IMMessage message = MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, content);
                Map<String, Object> ext = new HashMap<>();
                ext.put("isAlert", 1);
                ext.put("title", title);
                ext.put("content", content);
                ext.put("enTitle", title);
                ext.put("enContent", content);
                ext.put("type", "0");
                message.setRemoteExtension(ext);
                InProcessServer.sendMessage(SYSTEM, message);
            });
        }

        /** A video invitation from one account to another, which opens the invite screen on the receiver. */
        void videoInvite(String from, String to) {
            pushes.add(() -> {
                CustomNotification notification = new CustomNotification();
                notification.setSessionId(to);
                notification.setSessionType(SessionTypeEnum.P2P);
                CustomNotificationConfig config = new CustomNotificationConfig();
                config.enablePush = true;
                config.enableUnreadCount = false;
                notification.setConfig(config);
                notification.setContent(new Gson().toJson(new LiveCallBean(1, 1, "")));
                InProcessServer.sendCustomNotification(from, notification);
            });
        }

        /** A plain text message sent as an account, e.g. a group message going out to its receivers. */
        void text(String from, String to, String text) {
            pushes.add(() -> InProcessServer.sendMessage(from,
                    MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text)));
        }

        void clear() {
            pushes.clear();
        }

        void flush() {
            for (Runnable push : pushes) {
                try {
                    push.run();
                } catch (RuntimeException e) {
                    // A push that the IM stand-in can't deliver does not undo the call that made it.
                    System.err.println("backend stand-in: push failed: " + e);
                }
            }
            pushes.clear();
        }
    }
}
