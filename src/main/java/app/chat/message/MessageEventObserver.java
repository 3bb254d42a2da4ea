/*
 * Handles batches of incoming instant messages; the constructor used picks one of two handlers,
 * and the target it gets is the state that handler reads and writes. Type 0 works on an ImManager.
 * It reverses the batch in place, publishes a CustomerCard event for each qualifying non-team
 * sender, and then routes each message to one of three paths: alert handling, call invitations or
 * other handling. It shares foreground, pending-message, call-id and login-time state with
 * ImManager. Type 1 works on a VideoChatPresenter. It filters the messages for the presenter's
 * customer and turns call-state changes, notices, translations and gifts into view updates.
 */
package app.chat.message;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import app.live.video.TranslationCallback;
import app.live.video.VideoChatPresenter;
import app.live.video.VideoChatView;
import app.model.ChatMessage;
import app.model2.CustomerCard;
import app.model2.NotificationMessage;
import app.net.AppUtils;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.EventBus;

import com.solnora.live.App;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.LiveChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.attachment.CustomAttachment;
import app.attachment.NoticeAttachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registered as an Observer of message lists, so onEvent casts its argument to a List of
 * IMMessage.
 */
public final class MessageEventObserver implements Observer, Serializable {
   /**
    * Either an ImManager or a VideoChatPresenter, matching the type value set by the same
    * constructor.
    */
   public final Object target;
   /**
    * Selects the branch in onEvent: 0 for ImManager, and any other value (1 here) for
    * VideoChatPresenter.
    */
   public final int type;

   public MessageEventObserver(ImManager imManager) {
      this.type = 0;
      this.target = imManager;
   }

   public MessageEventObserver(VideoChatPresenter videoChatPresenter) {
      this.type = 1;
      this.target = videoChatPresenter;
   }

   @Override
   public final void onEvent(Object object) {
      switch(this.type) {
      case 0:
         ImManager imManager = (ImManager)this.target;
         List list = (List)object;
         Objects.requireNonNull(imManager);
         // Reverses the caller's list itself, so both loops below, and anyone else holding this
         // list, see the reversed order.
         Collections.reverse(list);
         // Customer cards are only published while a user is set; the routing loop below runs
         // either way.
         if (AppGlobals.user != null) {
            Iterator avatarIterator = list.iterator();

            while(avatarIterator.hasNext()) {
               IMMessage message = (IMMessage)avatarIterator.next();
               String sessionId = message.getSessionId();
               // Messages from the session stored in AppGlobals.channel get no card.
               if(!sessionId.equals(AppGlobals.channel)) {
                  SessionTypeEnum sessionType = message.getSessionType();
                  // Team sessions and messages whose summary is empty are skipped; every other
                  // session type gets a card.
                  if(sessionType != SessionTypeEnum.Team && !TextUtils.isEmpty(ImManager.getMessageSummary(message))) {
                     String avatar = "";
                     if(sessionType == SessionTypeEnum.P2P) {
                        UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(sessionId);
                        if(userInfo != null) {
                           avatar = userInfo.getAvatar();
                           userInfo.getName();
                        }
                        // For these two fixed session ids, the id string itself replaces any
                        // avatar found from user info.
                        if(sessionId.equals("10000")) {
                           avatar = "10000";
                        }
                        else if(sessionId.equals("10001")) {
                           avatar = "10001";
                        }
                     }
                     else {
                        // Any session type other than P2P that reaches here is looked up as a team
                        // by its session id.
                        Team team = TeamManager.getTeam(sessionId);
                        if(team != null) {
                           avatar = team.getIcon();
                        }
                     }

                     // With no avatar, the session id is stored as lastId on the provider's cache
                     // object, if that object exists.
                     if(TextUtils.isEmpty(avatar)) {
                        SessionState sessionState = UserInfoCache.getProvider().userInfoCache;
                        if(sessionState != null) {
                           sessionState.lastId = sessionId;
                        }
                     }

                     EventBus eventBus = EventBus.Holder.INSTANCE;
                     // The card is published even when the avatar is still empty.
                     eventBus.subject.onNext(new CustomerCard(sessionId, avatar));
                  }
               }
            }
         }

         Iterator messageIterator = list.iterator();

         String sessionId;
         while(true) {
            while(messageIterator.hasNext()) {
               IMMessage message = (IMMessage)messageIterator.next();
               sessionId = message.getSessionId();
               // The two fixed session ids use the alert path; every other sender uses the
               // attachment path.
               if("10000".equals(sessionId) || "10001".equals(sessionId)) {
                  Map remoteExtension = message.getRemoteExtension();
                  if(remoteExtension != null) {
                     // String.valueOf lets both an Integer 1 and a String "1" in the extension
                     // match.
                     if("1".equals(String.valueOf(remoteExtension.get("isAlert")))) {
                        if(imManager.inForeground) {
                           EventBus eventBus = EventBus.Holder.INSTANCE;
                           NotificationMessage notificationMessage = new NotificationMessage(message);
                           eventBus.subject.onNext(notificationMessage);
                        }
                        else {
                           // In the background only the newest alert is kept: a later getTime
                           // replaces the stored one, and an equal time keeps the older one.
                           NIMMessage pendingMessage = imManager.pendingMessage;
                           if(pendingMessage == null) {
                              imManager.pendingMessage = message;
                           }
                           else if(pendingMessage.getTime() < message.getTime()) {
                              imManager.pendingMessage = message;
                           }
                        }
                     }

                     // Runs for every message from either fixed id that has an extension, alert or
                     // not, and always clears the recent contact for "10000".
                     NIMClient.getService(MsgService.class).deleteRoamingRecentContact("10000", SessionTypeEnum.P2P);
                  }
               }
               else {
                  MsgAttachment attachment = message.getAttachment();
                  if(attachment instanceof CustomAttachment) {
                     CustomAttachment customAttachment = (CustomAttachment)attachment;
                     customAttachment.toString();
                     // Each custom attachment message is removed from local history before its
                     // action is examined.
                     NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                     // isInvite 0 is an incoming call offer, 1 records a call id, and any other
                     // value does nothing further.
                     int action = customAttachment.isInvite;
                     if(action == 0) {
                        // A call is only started when no token is pending; otherwise the else
                        // branch sends an automatic reply.
                        if(TextUtils.isEmpty(AppGlobals.pendingToken)) {
                           long time = message.getTime();
                           long currentTimeMillis = System.currentTimeMillis();
                           long delay = currentTimeMillis - time;
                           long oneMinute = 60000L;
                           // Calls that are too old (or stale right after login) are not started
                           if((Math.abs(delay) <= oneMinute || currentTimeMillis - imManager.lastLoginTime >= 3000L) && Math.abs(delay) <= 36000000L) {
                              // idList is created lazily, here and in the action 1 branch, so
                              // either order of arrival works.
                              if(imManager.idList == null) {
                                 imManager.idList = new ArrayList();
                              }
                              // If an action 1 message already recorded this call id, the call is
                              // not started. One occurrence of the id is removed, so a repeated id
                              // is handled only as often as it was added.
                              if(imManager.idList.contains(customAttachment.callId)) {
                                 if(!imManager.inForeground) {
                                    NIMMessage tipMessage = imManager.pendingTipMessage;
                                    if(tipMessage == null) {
                                       imManager.pendingTipMessage = message;
                                    }
                                    else if(tipMessage.getTime() < message.getTime()) {
                                       imManager.pendingTipMessage = message;
                                    }
                                 }

                                 imManager.idList.remove(customAttachment.callId);
                                 // Only this message is skipped; the rest of the batch is still
                                 // handled.
                                 continue;
                              }
                              else {
                                 Map remoteExtension = message.getRemoteExtension();
                                 String env;
                                 // fromEnv equal to 2 selects the "fangxin" environment; any other
                                 // value, or no fromEnv key, gives an empty string.
                                 if(remoteExtension != null && remoteExtension.containsKey("fromEnv")) {
                                    env = ((Integer)remoteExtension.get("fromEnv")).intValue() == 2 ? "fangxin" : "";
                                 }
                                 else {
                                    env = "";
                                 }

                                 int callType = customAttachment.isVideo;
                                 // isVideo 0 or 1 starts a normal call, with video when it is 1;
                                 // any other value starts a match call.
                                 if(callType == 0 || callType == 1) {
                                    LiveChatActivity.startCall(AppGlobals.getContext(), message.getSessionId(), true, customAttachment.channelName, customAttachment.channelKey, customAttachment.callId, customAttachment.sessionToken, env, customAttachment.isVideo == 1, customAttachment.getExtBoolean("matchCard", false));
                                 }
                                 else {
                                    if(callType == 3 || callType == 5 || callType == 6) {
                                       // Types 3, 5 and 6 also play the packaged ringtone resource
                                       // before the match call starts.
                                       RingtoneManager.getRingtone(AppGlobals.getContext(), Uri.parse("android.resource://com.solnora.live/2131820547")).play();
                                    }

                                    LiveChatActivity.startMatchCall(AppGlobals.getContext(), message.getSessionId(), true, customAttachment.channelName, customAttachment.channelKey, customAttachment.callId, customAttachment.sessionToken, customAttachment.isVideo, customAttachment.getExtBoolean("matchCard", false));
                                 }

                                 // Holds the last started invitation; the type 1 handler clears it
                                 // on actions 2 and 3.
                                 imManager.storedMessage = message;
                              }
                           }
                           else {
                              // A stale call appears as a missed-call notice in the foreground, or
                              // in the background keeps only the newest one; both paths then move
                              // on to the next message in the batch.
                              if(imManager.inForeground) {
                                 EventBus eventBus = EventBus.Holder.INSTANCE;
                                 NotificationMessage notificationMessage = new NotificationMessage(message, true);
                                 eventBus.subject.onNext(notificationMessage);
                                 continue;
                              }

                              NIMMessage tipMessage = imManager.pendingTipMessage;
                              if(tipMessage == null) {
                                 imManager.pendingTipMessage = message;
                              }
                              else if(tipMessage.getTime() < message.getTime()) {
                                 imManager.pendingTipMessage = message;
                              }
                              continue;
                           }
                        }
                        else {
                           // The reply copies the channel name, key, token, call id and call type
                           // from the received invitation.
                           CustomAttachment replyAttachment = new CustomAttachment(customAttachment.channelName, "", customAttachment.channelKey, customAttachment.sessionToken, customAttachment.callId, 2, 1, customAttachment.isVideo, 1);
                           IMMessage replyMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.P2P, AppUtils.getString3(R.string.call_reply_content), replyAttachment);
                           // Turning off history, roaming, push, self sync and unread count keeps
                           // the automatic reply out of the usual stored and counted message
                           // flows.
                           CustomMessageConfig config = new CustomMessageConfig();
                           config.enableHistory = false;
                           config.enableRoaming = false;
                           config.enablePush = false;
                           config.enableSelfSync = false;
                           config.enableUnreadCount = false;
                           replyMessage.setConfig(config);
                           Map remoteExtension = message.getRemoteExtension();
                           // Uses the same fromEnv rule as the call-start path, so the reply goes
                           // out in the sender's environment.
                           if(remoteExtension != null && remoteExtension.containsKey("fromEnv") && ((Integer)remoteExtension.get("fromEnv")).intValue() == 2) {
                              replyMessage.setEnv("fangxin");
                           }

                           // On a successful send, the callback deletes the reply from local
                           // history as well.
                           NIMClient.getService(MsgService.class).sendMessage(replyMessage, false).setCallback(new SentMessageCleanupCallback(imManager, replyMessage));
                           EventBus eventBus = EventBus.Holder.INSTANCE;
                           NotificationMessage notificationMessage = new NotificationMessage(message, true);
                           // The received offer is reported with the same flagged notification
                           // used for stale calls.
                           eventBus.subject.onNext(notificationMessage);
                        }
                     }
                     else if(action == 1) {
                        if(imManager.idList == null) {
                           imManager.idList = new ArrayList();
                        }

                        // Ids are appended without a duplicate check, so one id can be present
                        // more than once.
                        imManager.idList.add(customAttachment.callId);
                        imManager.idList.toString();
                     }
                  }
                  else if(attachment instanceof NoticeAttachment) {
                     // Notice attachments on this path are only deleted from local history.
                     NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                  }
                  else {
                     // Messages with any other attachment, or with none, are passed to
                     // ImManager.handleTipMessage.
                     imManager.handleTipMessage(message);
                  }
               }
            }

            // Reached once the iterator is exhausted, so the outer while(true) never runs a second
            // time.
            return;
         }
      default:
         // Branch for type 1 (any non-zero type).
         VideoChatPresenter videoChatPresenter = (VideoChatPresenter)this.target;
         List messageList = (List)object;
         Objects.requireNonNull(videoChatPresenter);
         for(Object item: messageList) {
            IMMessage message = (IMMessage)item;
            // Only messages from the presenter's current customer are handled; the rest of the
            // batch is ignored.
            if(message.getSessionId().equals(videoChatPresenter.customerId)) {
               MsgAttachment attachment = message.getAttachment();
               if(attachment instanceof CustomAttachment) {
                  CustomAttachment customAttachment = (CustomAttachment)attachment;
                  // Call-state messages must also carry the presenter's session number as their
                  // call id.
                  if(customAttachment.callId.equals(videoChatPresenter.sessionNo)) {
                     // Actions 1 to 4 map to dismissing loading, reconnecting, connecting and call
                     // ended; other values are ignored.
                     int action = customAttachment.isInvite;
                     if(action == 1) {
                        ((VideoChatView)videoChatPresenter.view).dismissLoading();
                     }
                     else if(action == 2) {
                        ((VideoChatView)videoChatPresenter.view).showReconnecting();
                        // Clears the invitation that ImManager stored when the call was started.
                        ImManager.SingletonHolder.instance.storedMessage = null;
                     }
                     else if(action == 3) {
                        ((VideoChatView)videoChatPresenter.view).showConnecting();
                        ImManager.SingletonHolder.instance.storedMessage = null;
                     }
                     else if(action == 4) {
                        ((VideoChatView)videoChatPresenter.view).onCallEnded();
                     }
                  }
               }
               else if(attachment instanceof NoticeAttachment) {
                  NoticeAttachment noticeAttachment = (NoticeAttachment)attachment;
                  // msgType "0" appends the notice text as a chat line and refreshes the list.
                  if("0".equals(noticeAttachment.msgType)) {
                     ChatMessage chatMessage = new ChatMessage("0", true, noticeAttachment.msgText);
                     videoChatPresenter.messages.add(chatMessage);
                     ((VideoChatView)videoChatPresenter.view).onMessageListChanged();
                  }
                  else if("1".equals(noticeAttachment.msgType)) {
                     String content = noticeAttachment.msgText;
                     AppPreferences appPreferences = AppPreferences.getInstance();
                     String language = AppGlobals.language;
                     SharedPreferences sharedPreferences = appPreferences.preferences;
                     // The target language comes from the "tran_msg" preference, with the current
                     // app language as the default.
                     String targetLanguage = sharedPreferences.getString("tran_msg", language);
                     TranslationCallback translationCallback = new TranslationCallback(videoChatPresenter, content);
                     // TranslationCallback receives the translated result, and the subscription is
                     // tracked by the presenter so it can be disposed.
                     videoChatPresenter.addDisposable(videoChatPresenter.api.translateVideo(content, targetLanguage).compose(RxUtil.rxSchedulerHelper()).subscribeWith(translationCallback));
                  }
                  else if("2".equals(noticeAttachment.msgType)) {
                     Map remoteExtension = message.getRemoteExtension();
                     // Gift notices without an extension map are ignored.
                     if(remoteExtension != null) {
                        AppGiftBean giftBean = new AppGiftBean();
                        // String.valueOf turns a missing key into the text "null" rather than
                        // null.
                        String giftId = String.valueOf(remoteExtension.get("id"));
                        String image = String.valueOf(remoteExtension.get("image"));
                        String unionGiftId = String.valueOf(remoteExtension.get("unionGiftId"));
                        String name = String.valueOf(remoteExtension.get("name"));
                        // Local gift lookup tries the union id first, then the image URL, then the
                        // plain id. A match replaces the image and the name with its display
                        // values.
                        AppGiftBean gift = DaoManager.getGiftByUid(unionGiftId);
                        if(gift == null) {
                           gift = DaoManager.getGiftByUrl(image);
                        }
                        if(gift == null) {
                           gift = DaoManager.getGift(giftId);
                        }

                        if(gift != null) {
                           String showGiftName = gift.getShowGiftName();
                           image = gift.getShowImage();
                           name = showGiftName;
                        }

                        String price = String.valueOf(remoteExtension.get("price"));
                        String.valueOf(remoteExtension.get("amt"));
                        // A missing animation becomes an empty string, so giftAnimationUrl is
                        // never set from a missing key.
                        String animation = remoteExtension.get("animation") == null ? "": String.valueOf(remoteExtension.get("animation"));
                        giftBean.setGiftName(name);
                        giftBean.setEnglishName(name);
                        giftBean.giftId = giftId;
                        giftBean.giftCoins = price;
                        giftBean.giftUrl = image;
                        giftBean.giftAnimationUrl = animation;
                        ((VideoChatView)videoChatPresenter.view).showGift(giftBean, false);
                        // The chat line is the localized prefix, two spaces, and the gift's
                        // display name.
                        ChatMessage giftMessage = new ChatMessage("0", true, AppGlobals.getString2(R.string.gift_message_prefix) + "  " + giftBean.getShowGiftName());
                        videoChatPresenter.messages.add(giftMessage);
                        ((VideoChatView)videoChatPresenter.view).onMessageListChanged();
                     }
                  }
                  else if("4".equals(noticeAttachment.msgType)) {
                     ((VideoChatView)videoChatPresenter.view).onTranslateStarted();
                     // msgType "4" marks translation as started in the view and then calls
                     // updateSession.
                     videoChatPresenter.updateSession();
                  }
               }
            }
         }

         return;
      }
   }
}
