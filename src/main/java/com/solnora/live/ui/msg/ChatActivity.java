/*
 * Runs one chat screen on the NIM instant-messaging SDK, either one-to-one or team. initData reads
 * the target session from the intent, registers SDK observers and event-bus subscriptions, builds
 * the message list adapter and starts the first history page through MessageLoader. The messages
 * list is the shared state: SDK observers add, replace or remove entries in it and then refresh
 * the adapter, and MessageLoader merges paged history into it in both directions. Text and gifts
 * go through the app's own API before a NIM message is built and shown, while images are shown at
 * once and then uploaded. Gift animations play one at a time from giftQueue, and the
 * registerObservers(true) call in initData is matched by registerObservers(false) in onDestroy.
 */
package com.solnora.live.ui.msg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.RemarkBean;
import com.solnora.live.greendao.UserIMBean;
import com.solnora.live.greendao.UserTypeBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.nim.emoji.EmoticonPickerView;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.solnora.live.widget.CommonShapeButton;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.api.ApiClient;
import app.attachment.CustomMessageBody;
import app.attachment.LocationAttachment;
import base.BaseActivity2;
import app.chat.listener.ChatActionListener;
import app.chat.listener.ChatGiftStoreListener;
import app.chat.listener.ChatRefreshTask;
import app.chat.listener.ChatSilentCallback;
import app.chat.listener.ChatSilentCallbackTwo;
import app.chat.listener.ChatTouchListener;
import app.chat.listener.EmptyCancelListener;
import app.chat.listener.FollowMessageListener;
import app.chat.listener.ItemChangedRunnable;
import app.chat.listener.MentionTextWatcher;
import app.chat.listener.NoOpConfirmListener;
import app.chat.listener.TopMessageCallback;
import app.chat.listener.VoiceRecordTouchListener;
import app.chat.message.NimUserInfoCache;
import app.dialog.PopupDialogs;
import app.model2.CustomerCard;
import app.model2.EmptyMarkerC;
import app.model2.GiftInfo;
import app.model2.SessionUuid;
import app.chat.message.ConversationListenerHolder;
import app.chat.message.ImManager;
import app.chat.message.ParamMapBuilder;
import app.chat.message.TeamManager;
import app.chat.message.UserInfoCache;
import com.solnora.live.util.easyglide.EasyGlide;
import app.me.callback.IntentFactory;
import com.solnora.live.nim.adapter.BaseFetchLoadAdapter;
import com.solnora.live.nim.loadmore.SimpleLoadMoreView;
import app.model.ApiResponse;
import app.model.CustomerDetail2;
import app.model.GiftOrder;
import app.model.ImUserInfo;
import app.model.IntimacyInfo;
import app.model.OssUploadBean;
import app.model.PornCheckResult;
import app.model.SignalExt;
import app.model.TapeChatInfo;
import app.model.TextFilterResult;
import app.model.ThirdCustomerType;
import app.model.TranslatedText;
import app.ui.misc.MessageListAdapter;
import app.chat.message.UserInfoObserver;
import app.net.ApiException;
import app.net.BasePresenter;
import app.oss.OssUploadBuilder;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.EventBus;
import app.util.GlideImageLoader2;
import app.util.ListRemarkMapper;
import app.util.RemarkCache;
import app.util.StringUtil;

import net.sourceforge.zbar.QRCode;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The adapter is constructed over messages, and several handlers find an index in messages and use
 * it as an adapter position, so the two must hold the same messages in the same order. Team state
 * (member type, mute flags, admin id, creator, role) is filled in asynchronously by loadTeamInfo
 * and read by updateInputState and by the send paths.
 */
public class ChatActivity extends BaseActivity2 {
    /**
     * Orders messages by getTime, oldest first. The long difference is reduced to its sign instead
     * of being cast to int, because a cast could overflow and flip the order. For example, times
     * 1000 and 2500 give -1500, so the result is -1. Equal times compare as 0, so Collections.sort
     * keeps their existing relative order.
     */
    public static Comparator<IMMessage> MSG_TIME_COMPARATOR = new Comparator<IMMessage>() {
        @Override
        public int compare(IMMessage message, IMMessage message1) {
            long time = message.getTime() - message1.getTime();
            if (time == 0) {
                return 0;
            }
            if (time < 0) {
                return -1;
            }
            return 1;
        }
    };
    @BindView(R.id.btn_gf)
    public CommonShapeButton mBtnGf;
    @BindView(R.id.btn_rec)
    public Button mBtnRec;
    @BindView(R.id.cm_timer)
    public Chronometer mCmTimer;
    @BindView(R.id.editTextMessage)
    public EditText mEditTextMessage;
    @BindView(R.id.emo_view)
    public EmoticonPickerView mEmoView;
    @BindView(R.id.fl_mute)
    public FrameLayout mFlMute;
    @BindView(R.id.fl_rec_container)
    public FrameLayout mFlRecContainer;
    @BindView(R.id.iv_audio)
    public ImageView mIvAudio;
    @BindView(R.id.iv_emoji)
    public ImageView mIvEmoji;
    @BindView(R.id.iv_gift)
    public LottieAnimationView mIvGift;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.iv_inv_ios_video)
    public ImageView mIvInvIOS;
    @BindView(R.id.iv_keyboard)
    public ImageView mIvKeyboard;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.iv_send)
    public ImageView mIvSend;
    @BindView(R.id.iv_video)
    public LottieAnimationView mIvVideo;
    @BindView(R.id.iv_video_file)
    public ImageView mIvVideoFile;
    @BindView(R.id.ll_btm)
    public LinearLayout mLlBtm;
    @BindView(R.id.ll_msg_ext_container)
    public LinearLayout mLlMsgExtContainer;
    @BindView(R.id.ll_tip_container)
    public LinearLayout mLlTipContainer;
    @BindView(R.id.ll_top_msg_container)
    public LinearLayout mLlTopMsgContainer;
    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    @BindView(R.id.rl_input)
    public RelativeLayout mRlInput;
    @BindView(R.id.svga_show)
    public SVGAImageView mSVGAImageView;
    @BindView(R.id.tv_mute)
    public TextView mTvMute;
    @BindView(R.id.tv_timer_tip)
    public TextView mTvTimerTip;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_top_msg)
    public TextView mTvTopMsg;
    /**
     * Stays null unless something outside this class assigns it; onPause and onDestroy check it
     * before stopping or destroying the recorder.
     */
    public AudioRecorder audioRecorder;
    public String agentAdminId = "";
    /**
     * Read from the anchorTime intent extra. Any non-zero value sets hasAnchor, which enables
     * paging in both directions in initData, hides the input row in team chats, and becomes the
     * time of the empty anchor message when the list is empty.
     */
    public long anchorTime;
    /**
     * Re-entry guard for deleteMessagesBefore. clearBeforeTime keeps the last cutoff that method
     * applied, and queryCallback passes it back in after each page so newly loaded older messages
     * are trimmed as well.
     */
    public boolean cleaningHistory;
    public long clearBeforeTime;
    /**
     * Filled by loadChatInfo for one-to-one chats. It stays null until that request returns, and
     * the menu button reloads it instead of opening the menu while it is null.
     */
    public CustomerDetail2 chatInfo;
    public ActivityResultLauncher<Intent> pickerLauncher;
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public boolean emojiVisible;
    public boolean hasAnchor;
    public boolean hasUnreadTip;
    public boolean inputEnabled;
    public boolean isMyTeam;
    /**
     * Set by the MessageLoader constructor right after its first local query and cleared by
     * queryCallback when any result arrives. While it is set, loadMessages returns without
     * querying.
     */
    public boolean loadingHistory;
    /**
     * Set when the first non-empty member list has been handed to refreshAuthInfo. Later member
     * queries still replace teamMembers but do not call refreshAuthInfo again.
     */
    public boolean membersLoaded;
    /**
     * True while scrollToLocatedMessage is paging back for locateUuid. queryCallback checks it
     * after each page to decide whether to keep searching.
     */
    public boolean needLoadHistory;
    public boolean recording;
    public boolean teamMuted;
    public boolean teamAllMuted;
    public GiftStoreDialog giftDialog;
    public InputConfirmPopupView inputPopup;
    public MessageListAdapter adapter;
    public List<IMMessage> messages;
    /**
     * Time of the last accepted send tap, used to drop taps that come less than 2000 ms later.
     */
    public long lastSendTime;
    /**
     * Uuid of the pinned message to jump to. It is taken from the tag of mLlTopMsgContainer when
     * that container is tapped.
     */
    public String locateUuid;
    public String sessionId;
    public String teamCreator;
    public String teamUserId;
    public String teamUserName;
    public TeamMemberType memberType;
    public List<TeamMember> teamMembers;
    /**
     * Text set per session from the intent, the local user-type table or the server. When it is
     * non-empty and not the fixed fallback value, it is set as the env of each outgoing message.
     */
    public String thirdText;
    /**
     * Stays 0 until loadTeamInfo's member query returns. It then becomes 1 for a manager, 2 for
     * the owner or 3 for a normal member. Team text sends and image sends treat 0 as not ready, so
     * they reload team info and drop the action.
     */
    public int teamRole;
    /**
     * Blocks a second sendGift request while one is in flight. It is cleared in both the error and
     * the result callback.
     */
    public boolean sendingGift = false;
    /**
     * Receives every new message batch from the SDK and keeps only those for this session. Each
     * kept message is appended to messages, the whole list is re-sorted by time and redrawn, and
     * time tips are marked on the new batch. The list then scrolls to the bottom if the user was
     * already there, and a read receipt is sent.
     */
    public Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> list) {
            ChatActivity chatActivity = ChatActivity.this;
            Comparator<IMMessage> comparator = ChatActivity.MSG_TIME_COMPARATOR;
            Objects.requireNonNull(chatActivity);
            if (list != null && list.size() != 0) {
                // Measured before anything is added, so new messages only pull the list down when
                // the user was already looking at the last row. For example, with 10 messages and
                // one fetch-more header, the last completely visible position must be at least 10.
                boolean atBottom = ((LinearLayoutManager) chatActivity.mRcvList.getLayoutManager()).findLastCompletelyVisibleItemPosition() >= chatActivity.adapter.data.size() + chatActivity.adapter.getFetchMoreViewCount() - 1;
                ArrayList<IMMessage> arrayList = new ArrayList<>(list.size());
                boolean needsScroll = false;
                for (IMMessage imMessage : list) {
                    if (chatActivity.isCurrentSession(imMessage)) {
                        // An outgoing message whose remote extension has missCall equal to "1" is
                        // deleted from local history and never shown. The value is compared
                        // through String.valueOf, so both a string and a number 1 match.
                        if (imMessage.getDirect() == MsgDirectionEnum.Out) {
                            Map<String, Object> remoteExtension = imMessage.getRemoteExtension();
                            if (remoteExtension != null && "1".equals(String.valueOf(remoteExtension.get("missCall")))) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage);
                                continue;
                            }
                        }
                        // A gift message plays its animation on arrival. The gift is looked up by
                        // its union id first and then by URL. A null result is ignored by
                        // enqueueGift. For app-store-channel users the chat info is reloaded,
                        // which can change the invite button and the relation state.
                        if (imMessage.getAttachment() instanceof LocationAttachment) {
                            LocationAttachment giftAttachment = (LocationAttachment) imMessage.getAttachment();
                            AppGiftBean gift = DaoManager.getGiftByUid(giftAttachment.unionGiftId);
                            if (gift == null) {
                                gift = DaoManager.getGiftByUrl(giftAttachment.giftUrl);
                            }
                            chatActivity.enqueueGift(gift);
                            CustomerDetail2 info = chatActivity.chatInfo;
                            if (info != null && info.isAppStoreLoginChannel) {
                                chatActivity.loadChatInfo();
                            }
                        }
                        // The check uses the attachment class, so video, audio and image
                        // attachments stay visible even though those classes are also matched as
                        // FileAttachment.
                        MsgAttachment attachment = imMessage.getAttachment();
                        // Plain file attachments are not shown in the chat list
                        if (attachment instanceof FileAttachment && !(attachment instanceof VideoAttachment)
                                && !(attachment instanceof AudioAttachment) && !(attachment instanceof ImageAttachment)) {
                            continue;
                        }
                        chatActivity.messages.add(imMessage);
                        arrayList.add(imMessage);
                        needsScroll = true;
                        // A notification in a team chat may change membership or mute state, so
                        // the team queries are run again to refresh the input row.
                        if (imMessage.getMsgType() == MsgTypeEnum.notification && chatActivity.sessionType == SessionTypeEnum.Team) {
                            chatActivity.loadTeamInfo();
                        }
                    }
                }
                // The list is only re-sorted and redrawn when at least one message was kept. The
                // sort is needed because SDK batches can contain messages older than ones already
                // shown.
                if (needsScroll) {
                    if (chatActivity.messages.size() != 0) {
                        Collections.sort(chatActivity.messages, ChatActivity.MSG_TIME_COMPARATOR);
                    }
                    chatActivity.adapter.notifyDataSetChanged();
                }
                chatActivity.adapter.markTimeTips(arrayList, false, true);
                // Only the last message of the batch is tested for this session, so a batch that
                // ends with another session's message does not scroll even if earlier messages
                // were kept.
                if (chatActivity.isCurrentSession(list.get(list.size() - 1)) && atBottom) {
                    chatActivity.scrollToBottom();
                }
                chatActivity.sendReadReceipt();
            }
        }
    };
    /**
     * Handles status changes such as sending to success or failed for messages already in the
     * list. The message is replaced at the same index, and its row is redrawn through a runnable
     * posted to the main handler, so the change reaches the view on the main thread. Messages not
     * in the list are ignored.
     */
    public Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage imMessage) {
            ChatActivity chatActivity = ChatActivity.this;
            Comparator<IMMessage> comparator = ChatActivity.MSG_TIME_COMPARATOR;
            if (chatActivity.isCurrentSession(imMessage)) {
                ChatActivity current = ChatActivity.this;
                Objects.requireNonNull(current);
                int indexOfUuid = current.indexOfUuid(imMessage.getUuid());
                if (indexOfUuid >= 0 && indexOfUuid < current.messages.size()) {
                    current.messages.set(indexOfUuid, imMessage);
                    ArrayList<IMMessage> arrayList = new ArrayList<>(1);
                    arrayList.add(imMessage);
                    current.adapter.markTimeTips(arrayList, false, true);
                    ItemChangedRunnable itemChangedRunnable = new ItemChangedRunnable(current, indexOfUuid);
                    AppGlobals.mainHandler.post(itemChangedRunnable);
                }
            }
        }
    };
    /**
     * Tracks upload or download progress for a listed message. The transferred/total fraction is
     * stored in the adapter's floatCache under the message uuid, for example 512 of 2048 bytes
     * stores 0.25, and that row is then redrawn on the main thread. Because the division is done
     * in float, a zero total gives a non-finite value rather than an exception.
     */
    public Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress attachmentProgress) {
            ChatActivity chatActivity = ChatActivity.this;
            Comparator<IMMessage> comparator = ChatActivity.MSG_TIME_COMPARATOR;
            Objects.requireNonNull(chatActivity);
            int indexOfUuid = chatActivity.indexOfUuid(attachmentProgress.getUuid());
            if (indexOfUuid >= 0 && indexOfUuid < chatActivity.messages.size()) {
                NIMMessage message = chatActivity.messages.get(indexOfUuid);
                float progress = (float) attachmentProgress.getTransferred() / attachmentProgress.getTotal();
                chatActivity.adapter.floatCache.put(message.getUuid(), progress);
                ItemChangedRunnable itemChangedRunnable = new ItemChangedRunnable(chatActivity, indexOfUuid);
                AppGlobals.mainHandler.post(itemChangedRunnable);
            }
        }
    };
    /**
     * A recalled message is removed from local history and from the list if it belongs to this
     * session id. Both flags are false, so the deletion flag passed to the SDK is false and the
     * adapter anchor is not adjusted.
     */
    public Observer<RevokeMsgNotification> revokeObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification revokeMsgNotification) {
            if (revokeMsgNotification != null && revokeMsgNotification.getMessage() != null) {
                IMMessage imMessage = revokeMsgNotification.getMessage();
                if (ChatActivity.this.sessionId.equals(imMessage.getSessionId())) {
                    ChatActivity.this.removeMessage(imMessage, false, false);
                }
            }
        }
    };
    /**
     * Declares no methods of its own. registerObservers adds it to and removes it from the
     * holder's listener list together with the SDK observers.
     */
    public ConversationListenerHolder.Listener lifecycleListener = new ConversationListenerHolder.Listener() {
    };
    /**
     * A message deleted on this account elsewhere is removed here with both flags true. That
     * passes true to deleteChattingHistory and updates the adapter's anchor after the removal.
     */
    public Observer<IMMessage> deleteObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage imMessage) {
            ChatActivity.this.removeMessage(imMessage, true, true);
        }
    };
    /**
     * Handles a batch delete. The batch is removed from local history. updateReadStatus is run
     * over the deleted messages whose uuids are not in messages. Every adapter row whose uuid is
     * in the batch is then removed.
     */
    public Observer<List<IMMessage>> deleteBatchObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> list) {
            ChatActivity chatActivity = ChatActivity.this;
            Objects.requireNonNull(chatActivity);
            NIMClient.getService(MsgService.class).deleteChattingHistory(list, true);
            ArrayList<IMMessage> arrayList = new ArrayList<>();
            Collection<IMMessage> current = chatActivity.messages;
            int i = 0;
            HashSet<String> all;
            if (current != null && !current.isEmpty()) {
                // The set is sized at twice the element count so it does not need to grow while it
                // is filled.
                all = new HashSet<>(current.size() << 1);
                for (IMMessage message : current) {
                    all.add(message.getUuid());
                }
            } else {
                all = new HashSet<>(0);
            }
            for (IMMessage next : list) {
                if (!all.contains(next.getUuid())) {
                    arrayList.add(next);
                }
            }
            chatActivity.updateReadStatus(arrayList);
            MessageListAdapter messageListAdapter = chatActivity.adapter;
            Objects.requireNonNull(messageListAdapter);
            if (list.size() != 0) {
                ArrayList<Integer> arrayList2 = new ArrayList<>(list.size());
                Set<String> set;
                if (list.isEmpty()) {
                    set = new HashSet<>(0);
                } else {
                    HashSet<String> deleted = new HashSet<>(list.size() << 1);
                    for (IMMessage message : list) {
                        deleted.add(message.getUuid());
                    }
                    set = deleted;
                }
                List<IMMessage> data = messageListAdapter.data;
                for (IMMessage next2 : data) {
                    if (set.contains(next2.getUuid())) {
                        arrayList2.add(Integer.valueOf(i));
                    }
                    i++;
                }
                // Positions are removed from the last to the first, so each removal leaves the
                // smaller positions still valid. For example, matches at 2 and 5 remove 5 first
                // and then 2.
                if (!arrayList2.isEmpty()) {
                    int size = arrayList2.size();
                    while (--size >= 0) {
                        int intValue = arrayList2.get(size);
                        IMMessage message = data.get(intValue);
                        messageListAdapter.remove(intValue);
                        messageListAdapter.updateAnchorAfterRemove(message, intValue);
                    }
                }
            }
        }
    };
    /**
     * Handles a cleared session history. For this one-to-one session, local history from time 0 up
     * to the given time is deleted. Every listed message whose time is positive and earlier than
     * the cutoff is then removed from the adapter.
     */
    public Observer<List<SessionMsgDeleteOption>> deleteSessionObserver = new Observer<List<SessionMsgDeleteOption>>() {
        @Override
        public void onEvent(List<SessionMsgDeleteOption> list) {
            for (SessionMsgDeleteOption next : list) {
                ChatActivity chatActivity = ChatActivity.this;
                String sessionId = next.getSessionId();
                SessionTypeEnum sessionType = next.getSessionType();
                long time = next.getTime();
                if (chatActivity.sessionId.equals(sessionId) && SessionTypeEnum.P2P == sessionType) {
                    NIMClient.getService(MsgService.class).deleteRangeHistory(sessionId, sessionType, 0, time);
                    MessageListAdapter messageListAdapter = chatActivity.adapter;
                    Objects.requireNonNull(messageListAdapter);
                    if (time > 0 && 0 < time) {
                        List<IMMessage> list2 = messageListAdapter.data;
                        if (list2 != null && !list2.isEmpty()) {
                            // The walk goes from the end backwards. previousIndex is read before
                            // previous(), so it is the position of the element just returned, and
                            // removing it does not shift the positions still to be visited.
                            ListIterator<IMMessage> listIterator = list2.listIterator(list2.size());
                            while (listIterator.hasPrevious()) {
                                try {
                                    int previousIndex = listIterator.previousIndex();
                                    IMMessage message = listIterator.previous();
                                    long time2 = message.getTime();
                                    if (time2 < time && time2 > 0) {
                                        listIterator.remove();
                                        messageListAdapter.notifyItemRemoved(previousIndex);
                                        messageListAdapter.setMarked(message, false);
                                        messageListAdapter.updateAnchorAfterRemove(message, previousIndex);
                                    }
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Redraws the list when cached user profiles change. In a team chat any change redraws
     * everything. In a one-to-one chat only changes to the peer (which also refresh the title) or
     * to the own account matter.
     */
    public UserInfoObserver dataChangeListener = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> list) {
            ChatActivity chatActivity = ChatActivity.this;
            if (chatActivity.sessionType == SessionTypeEnum.Team) {
                chatActivity.adapter.notifyDataSetChanged();
                return;
            }
            if (list.contains(chatActivity.sessionId)) {
                ChatActivity.this.adapter.notifyDataSetChanged();
                ChatActivity.this.updateTitle();
            } else if (list.contains(AppGlobals.accessId)) {
                ChatActivity.this.adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started. The picked image goes to ChatActionListener with mode 2.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> permissionLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ChatActionListener(this, 2));
    /**
     * A read receipt recomputes which outgoing message shows as read, across the whole list, and
     * then refreshes the list on the UI thread through ChatRefreshTask.
     */
    public Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> list) {
            ChatActivity chatActivity = ChatActivity.this;
            chatActivity.updateReadStatus(chatActivity.messages);
            chatActivity.runOnUiThread(new ChatRefreshTask(chatActivity));
        }
    };
    /**
     * Gifts waiting for their animation while another one plays. The SVGA onFinished callback and
     * playGiftAnimation's onError take the next one from the front.
     */
    public LinkedList<AppGiftBean> giftQueue = new LinkedList<>();
    public boolean giftAnimating;

    /**
     * Opens a chat. The target id is passed as targetId and the session type as its integer SDK
     * value, which initData turns back into a SessionTypeEnum.
     */
    public static void startChat(Context context, String str, int i) {
        Intent intent = IntentFactory.newIntent(context, ChatActivity.class, "targetId", str);
        intent.putExtra("sessionType", i);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b2;
    }

    /**
     * Sets up the screen in a fixed order. It reads the intent, routes special session ids,
     * subscribes to bus events and SDK observers, builds the adapter with its loader, wires the
     * input views, loads peer or team info, and finally prepares the SVGA player and result
     * launchers. An empty targetId finishes the activity after the login check and the
     * customer-card event have already run.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        this.sessionId = intent.getStringExtra("targetId");
        this.thirdText = intent.getStringExtra("thirdText");
        this.anchorTime = intent.getLongExtra("anchorTime", 0);
        if (this.anchorTime != 0) {
            this.hasAnchor = true;
        }
        AppGlobals.channel = this.sessionId;
        // Starts an IM login when the SDK is not logged in. The history query below is issued
        // without waiting for the login to finish.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            ImManager.SingletonHolder.instance.loginIm();
        }
        EventBus eventBus = EventBus.Holder.INSTANCE;
        CustomerCard customerCard = new CustomerCard(this.sessionId, "", "", true);
        eventBus.subject.onNext(customerCard);
        // A missing extra falls back to the P2P value, so a chat opened without a session type is
        // treated as one-to-one.
        this.sessionType = SessionTypeEnum.typeOfValue(intent.getIntExtra("sessionType", SessionTypeEnum.P2P.getValue()));
        if (TextUtils.isEmpty(this.sessionId)) {
            finish();
            return;
        }
        // Session id 10002 hides the extension row, shows mBtnGf and changes the audio button's
        // background. Ids 10000 and 10001 are sent to NoticeActivity and this screen closes before
        // any observers are registered.
        if ("10002".equals(this.sessionId)) {
            this.mLlMsgExtContainer.setVisibility(8);
            this.mBtnGf.setVisibility(0);
            this.mIvAudio.setBackgroundResource(R.drawable.ip);
        } else if ("10000".equals(this.sessionId) || "10001".equals(this.sessionId)) {
            Intent intent2 = new Intent(this.mActivity, NoticeActivity.class);
            intent2.putExtra("targetId", this.sessionId);
            startActivity(intent2);
            finish();
            return;
        } else {
            this.mIvMenu.setImageResource(R.drawable.kz);
            this.mIvMenu.setVisibility(0);
        }
        AppGlobals.channel = this.sessionId;
        // These bus subscriptions are kept through addDisposable, and they observe on the main
        // thread because they touch views and the adapter.
        addDisposable(eventBus.subject.ofType(RemarkBean.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<RemarkBean>() {
            @Override
            public void onNext(RemarkBean remarkBean) {
                ChatActivity chatActivity = ChatActivity.this;
                Comparator<IMMessage> comparator = ChatActivity.MSG_TIME_COMPARATOR;
                chatActivity.updateTitle();
            }
        }));
        // Removes the first row whose uuid matches, using its index in messages as the adapter
        // position. Events for other sessions are ignored.
        addDisposable(eventBus.subject.ofType(SessionUuid.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<SessionUuid>() {
            @Override
            public void onNext(SessionUuid sessionUuid) {
                if (sessionUuid.sessionId.equals(ChatActivity.this.sessionId)) {
                    for (int i = 0; i < ChatActivity.this.messages.size(); i++) {
                        IMMessage message = ChatActivity.this.messages.get(i);
                        if (sessionUuid.uuid.equals(message.getUuid())) {
                            ChatActivity.this.adapter.remove(i);
                            return;
                        }
                    }
                }
            }
        }));
        // Gift events start an animation only when none is playing. Unlike enqueueGift, this
        // handler does not queue the gift while another one plays, so the event is dropped.
        addDisposable(eventBus.subject.ofType(AppGiftBean.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<AppGiftBean>() {
            @Override
            public void onNext(AppGiftBean appGiftBean) {
                ChatActivity chatActivity = ChatActivity.this;
                if (!chatActivity.giftAnimating) {
                    chatActivity.enqueueGift(appGiftBean);
                }
            }
        }));
        // Unlike the subscriptions above, this one is not moved to the main thread here.
        addDisposable(eventBus.subject.ofType(GiftInfo.class).subscribeWith(new RewardGiftObserver(this)));
        updateTitle();
        registerObservers(true);
        this.mRcvList.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.mRcvList.requestDisallowInterceptTouchEvent(true);
        // Any scroll state other than idle (0) closes the emoji panel and the keyboard, so
        // dragging the list gives it the full height.
        this.mRcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                if (i != 0) {
                    ChatActivity.this.hideInputPanels();
                }
            }
        });
        // Value 2 turns off the over-scroll glow.
        this.mRcvList.setOverScrollMode(2);
        this.messages = new ArrayList<>();
        this.adapter = new MessageListAdapter(this.mRcvList, this.messages);
        this.mRcvList.setAdapter(this.adapter);
        MessageListAdapter messageListAdapter = this.adapter;
        messageListAdapter.fetchMoreView = new SimpleLoadMoreView();
        messageListAdapter.loadMoreView = new SimpleLoadMoreView();
        // Row actions such as resend and opening a sender's chat go to ResendHandler.
        messageListAdapter.callback = new ResendHandler();
        this.messages.clear();
        // Creating the loader already starts the first query for older local messages. With an
        // anchor time, the loader also serves load-more at the bottom, because the anchored view
        // can have newer messages below it. Otherwise only the top fetch is enabled.
        MessageLoader loader = new MessageLoader(null, false);
        if (this.hasAnchor) {
            BaseFetchLoadAdapter messageAdapter3 = this.adapter;
            messageAdapter3.fetchMoreListener = loader;
            messageAdapter3.nextFetchEnable = true;
            messageAdapter3.fetchMoreEnable = true;
            messageAdapter3.fetching = false;
            messageAdapter3.loadMoreListener = loader;
            messageAdapter3.nextLoadEnable = true;
            messageAdapter3.loadMoreEnable = true;
            messageAdapter3.loading = false;
        } else {
            BaseFetchLoadAdapter messageAdapter4 = this.adapter;
            messageAdapter4.fetchMoreListener = loader;
            messageAdapter4.nextFetchEnable = true;
            messageAdapter4.fetchMoreEnable = true;
            messageAdapter4.fetching = false;
        }
        // The send button starts disabled.
        this.mIvSend.setEnabled(false);
        this.mBtnRec.setOnTouchListener(new VoiceRecordTouchListener(this));
        this.mEditTextMessage.addTextChangedListener(new MentionTextWatcher(this));
        this.mEditTextMessage.setOnTouchListener(new ChatTouchListener(this));
        this.mEmoView.setWithSticker(true);
        this.mEmoView.show(new EmojiInputListener(this));
        // The long press acts only when the input holds exactly "1". It then sends a one-to-one
        // custom notification with content "1" to the peer and consumes the press. Any other text
        // lets the press fall through.
        this.mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!ChatActivity.this.mEditTextMessage.getText().toString().equals("1")) {
                    return false;
                }
                ChatActivity chatActivity = ChatActivity.this;
                Objects.requireNonNull(chatActivity);
                CustomNotification customNotification = new CustomNotification();
                customNotification.setSessionId(chatActivity.sessionId);
                customNotification.setSessionType(SessionTypeEnum.P2P);
                CustomNotificationConfig config = new CustomNotificationConfig();
                config.enablePush = true;
                config.enablePushNick = true;
                config.enableUnreadCount = false;
                customNotification.setContent("1");
                NIMClient.getService(MsgService.class).sendCustomNotification(customNotification).setCallback(new ChatSilentCallbackTwo(chatActivity));
                return true;
            }
        });
        // One-to-one chats load the peer profile and relation. Team chats load membership and also
        // redraw the list on each EmptyMarkerC bus event.
        if (this.sessionType == SessionTypeEnum.P2P) {
            loadChatInfo();
        } else {
            loadTeamInfo();
            addDisposable(eventBus.subject.ofType(EmptyMarkerC.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<EmptyMarkerC>() {
                @Override
                public void onNext(EmptyMarkerC emptyMarkerC) {
                    RecyclerView.Adapter listAdapter = ChatActivity.this.adapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }));
        }
        // Looks up pinned tip messages in the team. Tips whose tips_msg_type is 3 are collected as
        // pinned, and other tips are handed to ImManager once, unless their local extension
        // already has handle_tips_msg. Only the newest pinned tip is kept: it gets a first-read
        // time, it is shown through tips_top_id, and older pinned tips are deleted locally.
        if (this.sessionType == SessionTypeEnum.Team) {
            MsgSearchOption msgSearchOption = new MsgSearchOption();
            ArrayList<MsgTypeEnum> arrayList = new ArrayList<>();
            arrayList.add(MsgTypeEnum.tip);
            msgSearchOption.setMessageTypes(arrayList);
            msgSearchOption.setAllMessageTypes(true);
            NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.Team, this.sessionId, msgSearchOption).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                @Override
                public void onResult(int i, List<IMMessage> list, Throwable th) {
                    if (ChatActivity.this.mRcvList != null && list != null && list.size() > 0) {
                        ArrayList<IMMessage> arrayList = new ArrayList<>();
                        for (IMMessage next : list) {
                            Map<String, Object> remoteExtension = next.getRemoteExtension();
                            if (remoteExtension != null) {
                                Object obj = remoteExtension.get("tips_msg_type");
                                if (obj != null) {
                                    if (((Integer) obj).intValue() == 3) {
                                        arrayList.add(next);
                                    } else {
                                        Map<String, Object> localExtension = next.getLocalExtension();
                                        if (localExtension == null || localExtension.get("handle_tips_msg") == null) {
                                            ImManager.SingletonHolder.instance.handleTipMessage(next);
                                        }
                                    }
                                }
                            }
                        }
                        if (arrayList.size() > 0) {
                            Objects.requireNonNull(ChatActivity.this);
                            if (arrayList.size() != 0) {
                                Collections.sort(arrayList, ChatActivity.MSG_TIME_COMPARATOR);
                            }
                            // After the sort the last element is the newest pinned tip. Its
                            // first-read time is written to local extension and persisted on first
                            // sight, so the one-day expiry below counts from then.
                            IMMessage message = arrayList.get(arrayList.size() - 1);
                            Map<String, Object> localExtension2 = message.getLocalExtension();
                            if (localExtension2 == null) {
                                localExtension2 = new HashMap<>();
                                localExtension2.put("msg_first_read", Long.valueOf(System.currentTimeMillis()));
                                message.setLocalExtension(localExtension2);
                                NIMClient.getService(MsgService.class).updateIMMessage(message);
                            }
                            Object obj2 = localExtension2.get("msg_first_read");
                            if (obj2 != null) {
                                // Pinned tips expire one day after they were first read
                                if (System.currentTimeMillis() - ((Long) obj2).longValue() > 86400000) {
                                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(arrayList.get(i2), false);
                                    }
                                    return;
                                }
                            } else {
                                localExtension2.put("msg_first_read", Long.valueOf(System.currentTimeMillis()));
                                message.setLocalExtension(localExtension2);
                                NIMClient.getService(MsgService.class).updateIMMessage(message);
                            }
                            Object obj3 = message.getRemoteExtension().get("tips_top_id");
                            if (obj3 != null) {
                                ChatActivity.loadTopMessage(ChatActivity.this, (String) obj3);
                            }
                            // Every pinned tip except the newest is deleted from local history, so
                            // only one pinned message remains.
                            if (arrayList.size() > 1) {
                                for (int i3 = 0; i3 < arrayList.size() - 1; i3++) {
                                    IMMessage imMessage = arrayList.get(i3);
                                    NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage, false);
                                    imMessage.getTime();
                                }
                            }
                        }
                    }
                }
            });
        }
        // One loop per gift, and the frame is cleared when the animation stops. When it finishes,
        // the next queued gift starts, which keeps animations strictly one at a time.
        this.mSVGAImageView.setBackgroundColor(0);
        this.mSVGAImageView.setLoops(1);
        this.mSVGAImageView.setClearsAfterStop(true);
        this.mSVGAImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                ChatActivity.this.giftAnimating = false;
                if (ChatActivity.this.giftQueue != null && ChatActivity.this.giftQueue.size() > 0) {
                    ChatActivity.this.enqueueGift(ChatActivity.this.giftQueue.removeFirst());
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double d) {
            }
        });
        // The result of this launcher goes to ChatActionListener with mode 3. It is shared by the
        // video picker in onClick and the team member picker in sendGift.
        this.pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatActionListener(this, 3));
        // On Android 13 and above, the notification permission is requested. The granted flag is
        // read but not acted on.
        if (AppUtils.isAndroid13OrAbove()) {
            addDisposable(new RxPermissions(this.mActivity).request("android.permission.POST_NOTIFICATIONS").subscribe(new io.reactivex.functions.Consumer<Object>() {
                @Override
                public void accept(Object obj) {
                    Boolean granted = (Boolean) obj;
                }
            }));
        }
    }

    /**
     * Follows the peer and updates the cached relation locally without refetching. Relation 2
     * becomes 4, and any other value becomes 1. The app-store-channel check for relation 2 runs
     * before that update, so it still sees the old value, and it then calls callCustomer.
     */
    public final void followUser() {
        addDisposable(api.addFollow(AppGlobals.accessId, this.sessionId).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<Object>(this.mActivity) {
            @Override
            public void onNext(Object obj) {
                app.dispatch.AppUtils.showToastRes(R.string.pp);
                ChatActivity chatActivity = ChatActivity.this;
                CustomerDetail2 info = chatActivity.chatInfo;
                if (info != null) {
                    if (info.isAppStoreLoginChannel && info.extInfoDto.relationType == 2) {
                        chatActivity.addDisposable(chatActivity.api.callCustomer(chatActivity.sessionId).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                            @Override
                            public void onNext(ApiResponse<Object> apiResponse) {
                            }
                        }));
                    }
                    CustomerDetail2.CustomerExtInfo extInfoDto = ChatActivity.this.chatInfo.extInfoDto;
                    if (extInfoDto.relationType == 2) {
                        extInfoDto.relationType = 4;
                    } else {
                        extInfoDto.relationType = 1;
                    }
                }
            }
        }));
    }

    /**
     * Resolves thirdText and then loads the peer's chat view info. thirdText comes from the intent
     * (and is saved), else from the local user-type table, else from the server, with the fixed
     * fallback value stored when the server gives nothing usable. The chat info request runs in
     * parallel with that lookup.
     */
    public final void loadChatInfo() {
        if (!TextUtils.isEmpty(this.thirdText)) {
            DaoManager.getInstance().saveUserType(new UserTypeBean(this.sessionId, this.thirdText, 0));
        } else {
            UserTypeBean userType = DaoManager.getInstance().getUserType(this.sessionId);
            if (userType != null) {
                this.thirdText = userType.thirdCustomerTypeText;
            } else {
                addDisposable(api.getThirdChannelInfo(this.sessionId).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                        .subscribeWith(new BasePresenter<ThirdCustomerType>() {
                    @Override
                    public void onNext(ThirdCustomerType customerType) {
                        if (customerType != null && !TextUtils.isEmpty(customerType.thirdCustomerTypeText)
                                && !"exampleapp".equals(customerType.thirdCustomerTypeText)) {
                            ChatActivity.this.thirdText = customerType.thirdCustomerTypeText;
                            ChatActivity chatActivity = ChatActivity.this;
                            DaoManager.getInstance().saveUserType(new UserTypeBean(chatActivity.sessionId, chatActivity.thirdText, 0));
                        } else {
                            ChatActivity.this.thirdText = "exampleapp";
                            DaoManager.getInstance().saveUserType(new UserTypeBean(ChatActivity.this.sessionId, "exampleapp", 0));
                        }
                    }
                }));
            }
        }
        ApiClient client = this.api;
        HashMap buildParams = ParamMapBuilder.buildParams(client, "customerId", this.sessionId);
        io.reactivex.Flowable chatViewInfo = client.service.getCustomerDetail2(client.buildRequestBody("chat/chatViewInfo", AppGlobals.getGson().toJson(buildParams)));
        RemarkCache cache1 = RemarkCache.instance;
        RemarkCache cache2 = RemarkCache.instance;
        addDisposable((io.reactivex.disposables.Disposable) chatViewInfo.map(ListRemarkMapper.DETAIL).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<CustomerDetail2>>() {
            @Override
            public void onNext(ApiResponse<CustomerDetail2> apiResponse) {
                ChatActivity.this.chatInfo = (CustomerDetail2) apiResponse.getData();
                ChatActivity chatActivity = ChatActivity.this;
                CustomerDetail2 info = chatActivity.chatInfo;
                if (info != null) {
                    CustomerDetail2.CustomerExtInfo customerExtInfo = info.extInfoDto;
                    CustomerDetail2.CustomerCommonView commonView = info.customerCommonViewDto;
                    // The age is turned into a string by appending it to an empty string. The
                    // profile is saved to the local table and to the NIM user cache so titles and
                    // avatars update.
                    UserIMBean userIMBean = new UserIMBean(chatActivity.sessionId, commonView.photo,
                            commonView.nickName, commonView.sex,
                            new StringBuilder().append(commonView.age).append("").toString());
                    DaoManager.userUpdate(userIMBean);
                    ImUserInfo imUserInfo = new ImUserInfo(userIMBean.customerId, userIMBean.nickName, userIMBean.photo, userIMBean.sex, userIMBean.age);
                    NimUserInfoCache.CacheHolder.INSTANCE.put(imUserInfo, true);
                    if (customerExtInfo != null) {
                        // A blacklisted chat hides the input row and the extension row, then shows
                        // a confirm dialog.
                        if (customerExtInfo.pulledBlack) {
                            ChatActivity.this.mRlInput.setVisibility(8);
                            ChatActivity.this.mLlMsgExtContainer.setVisibility(8);
                            ChatActivity current = ChatActivity.this;
                            PopupDialogs.showConfirmWithCallback(current.mActivity, current.getString(R.string.w2), new NoOpConfirmCallback(new ConfirmOwner(ChatActivity.this)));
                        }
                        // processType "3" empties the list and shows the freeze message, or a
                        // default text. Confirming goes to ClearHistoryListener. processType "2"
                        // with a freeze timestamp deletes every loaded message older than it, and
                        // a timestamp that does not parse as a long is only printed.
                        if ("3".equals(customerExtInfo.processType)) {
                            ChatActivity.this.messages.clear();
                            ChatActivity.this.adapter.notifyDataSetChanged();
                            PopupDialogs.showConfirmWithFlag(ChatActivity.this.mActivity,
                                    TextUtils.isEmpty(customerExtInfo.freezeMsg) ? ChatActivity.this.getString(R.string.yu) : customerExtInfo.freezeMsg,
                                    ChatActivity.this.getString(R.string.vg),
                                    new com.google.android.exoplayer2.offline.MultiOwnerCallback(new ClearHistoryListener(ChatActivity.this)), false);
                        } else if ("2".equals(customerExtInfo.processType) && !TextUtils.isEmpty(customerExtInfo.freezeTimestamp)) {
                            try {
                                ChatActivity.deleteMessagesBefore(ChatActivity.this, Long.parseLong(customerExtInfo.freezeTimestamp));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ChatActivity current = ChatActivity.this;
                        CustomerDetail2 currentInfo = current.chatInfo;
                        // The invite button appears only for app-store-channel peers that follow
                        // each other while AppGlobals.serviceReady is set.
                        if (currentInfo.isAppStoreLoginChannel) {
                            IntimacyInfo intimacyInfo = currentInfo.customerIntimacyVO;
                            if (intimacyInfo != null && AppGlobals.serviceReady && intimacyInfo.flowEachOther) {
                                current.mIvInvIOS.setVisibility(0);
                                EasyGlide.loadImage(ChatActivity.this.mActivity, R.drawable.j6, ChatActivity.this.mIvInvIOS);
                            }
                        }
                        // A freeze message is shown as a plain dialog unless processType is "3",
                        // which already showed it above.
                        if (!TextUtils.isEmpty(customerExtInfo.freezeMsg) && !"3".equals(customerExtInfo.processType)) {
                            ChatActivity current2 = ChatActivity.this;
                            PopupDialogs.showConfirmWithFlag(current2.mActivity, customerExtInfo.freezeMsg, current2.getString(R.string.vg), new NoOpConfirmListener(ChatActivity.this), false);
                        }
                    }
                }
            }
        }));
    }

    // Removes local messages older than the given time
    public static void deleteMessagesBefore(ChatActivity chatActivity, long time) {
        // Deletes loaded messages with a time earlier than the cutoff from both local history and
        // the list. For example, a cutoff of 5000 with messages at 3000 and 6000 removes only the
        // one at 3000. A cutoff of 0 does nothing, and a call while cleaningHistory is set is
        // ignored. The cutoff is stored in clearBeforeTime even when the list is empty.
        Objects.requireNonNull(chatActivity);
        if (time != 0 && !chatActivity.cleaningHistory) {
            chatActivity.cleaningHistory = true;
            if (chatActivity.messages.size() > 0) {
                Iterator<IMMessage> it = chatActivity.messages.iterator();
                while (it.hasNext()) {
                    IMMessage next = it.next();
                    if (next.getTime() < time) {
                        NIMClient.getService(MsgService.class).deleteChattingHistory(next);
                        it.remove();
                    }
                }
                RecyclerView.Adapter adapter2 = chatActivity.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            }
            chatActivity.clearBeforeTime = time;
            chatActivity.cleaningHistory = false;
        }
    }

    /**
     * When the located message is not loaded yet, older pages are fetched. Each page ends by
     * calling this method again while needLoadHistory is set, until the message is found or no
     * older history is left.
     */
    public final void scrollToLocatedMessage() {
        // Linear search for locateUuid. It ends with i set to -1 when the uuid is not loaded.
        int i = 0;
        while (true) {
            if (i >= this.messages.size()) {
                i = -1;
                break;
            } else if (this.messages.get(i).getUuid().equals(this.locateUuid)) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            this.mRcvList.scrollToPosition(i);
            this.needLoadHistory = false;
            return;
        }
        // When the message is not found, the next older page is loaded: from the server in pull
        // mode, otherwise from local history.
        this.needLoadHistory = true;
        MessageLoader loader = (MessageLoader) this.adapter.fetchMoreListener;
        if (loader.pullMode) {
            loader.pullHistory();
        } else {
            loader.loadMessages(QueryDirectionEnum.QUERY_OLD);
        }
    }

    /**
     * z is passed as the second argument of deleteChattingHistory, and z2 decides whether the
     * adapter's anchor is updated. Read status is recomputed over the messages that remain. The
     * adapter row is found with isTheSame, and when none matches the index equals the data size,
     * so nothing is removed.
     */
    public final void removeMessage(IMMessage iMMessage, boolean z, boolean z2) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(iMMessage, z);
        ArrayList<IMMessage> arrayList = new ArrayList<>();
        Iterator<IMMessage> it = this.messages.iterator();
        while (it.hasNext()) {
            IMMessage next = it.next();
            if (!next.getUuid().equals(iMMessage.getUuid())) {
                arrayList.add(next);
            }
        }
        updateReadStatus(arrayList);
        MessageListAdapter messageListAdapter = this.adapter;
        Objects.requireNonNull(messageListAdapter);
        if (iMMessage != null) {
            int i = 0;
            Iterator<IMMessage> it2 = messageListAdapter.data.iterator();
            while (it2.hasNext() && !it2.next().isTheSame(iMMessage)) {
                i++;
            }
            if (i < messageListAdapter.getDataSize()) {
                messageListAdapter.remove(i);
                if (z2) {
                    messageListAdapter.updateAnchorAfterRemove(iMMessage, i);
                }
                messageListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The last row's position counts the fetch-more header above the data. For example, 10
     * messages with one header scroll to position 10.
     */
    public final void scrollToBottom() {
        RecyclerView recyclerView = this.mRcvList;
        if (recyclerView != null && this.adapter != null) {
            recyclerView.scrollToPosition(this.adapter.getFetchMoreViewCount() + this.adapter.data.size() + -1);
        }
    }

    /**
     * A message belongs here only if both its session type and its session id match. A null
     * session id never matches.
     */
    public final boolean isCurrentSession(IMMessage iMMessage) {
        return iMMessage.getSessionType() == this.sessionType && iMMessage.getSessionId() != null && iMMessage.getSessionId().equals(this.sessionId);
    }

    /**
     * Builds the trade part of a text message's remote extension. A coin trade takes priority over
     * a count trade. For example, tradeCoin 30 and receiveTradeCoin 24 give tradeType 1, payCnt
     * 30, sendCnt 30 and recCnt 24. With neither, tradeType is -1 with zero counts. Without a
     * trade object, only signalExtDto can be present, and the map may be empty.
     */
    public Map<String, Object> buildTradeExtension(TapeChatInfo tapeChatInfo) {
        TapeChatInfo.TapeChatTrade tapeChatTrade = tapeChatInfo.tapechatTrade;
        HashMap<String, Object> hashMap = new HashMap<>();
        if (tapeChatTrade != null) {
            if (tapeChatTrade.tradeCoin != 0) {
                hashMap.put("tradeType", 1);
                hashMap.put("payCnt", tapeChatTrade.tradeCoin);
                hashMap.put("sendCnt", tapeChatTrade.tradeCoin);
                hashMap.put("recCnt", tapeChatTrade.receiveTradeCoin);
            } else if (tapeChatTrade.tradeNum != 0) {
                hashMap.put("tradeType", 0);
                hashMap.put("payCnt", tapeChatTrade.tradeNum);
                hashMap.put("sendCnt", tapeChatTrade.tradeNum);
                hashMap.put("recCnt", tapeChatTrade.receiveTradeNum);
            } else {
                hashMap.put("tradeType", -1);
                hashMap.put("payCnt", 0);
                hashMap.put("sendCnt", 0);
                hashMap.put("recCnt", 0);
            }
        }
        SignalExt signalExt = tapeChatInfo.signalExtDto;
        if (signalExt != null) {
            hashMap.put("signalExtDto", signalExt.toJsonExt());
        }
        return hashMap;
    }

    /**
     * Returns the first position whose uuid equals str, or -1. TextUtils.equals treats two nulls
     * as equal, so a null str matches a message with a null uuid.
     */
    public final int indexOfUuid(String str) {
        for (int i = 0; i < this.messages.size(); i++) {
            if (TextUtils.equals(this.messages.get(i).getUuid(), str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Runs three independent team queries whose callbacks can arrive in any order, so
     * updateInputState runs after each of the first two. Every callback skips its work once
     * mRcvList is null.
     */
    public final void loadTeamInfo() {
        NIMClient.getService(TeamService.class).queryTeamMember(this.sessionId, AppGlobals.accessId).setCallback(new RequestCallbackWrapper<TeamMember>() {
            @Override
            public void onResult(int i, TeamMember teamMember, Throwable th) {
                if (ChatActivity.this.mRcvList != null && teamMember != null) {
                    ChatActivity.this.memberType = teamMember.getType();
                    ChatActivity.this.teamMuted = teamMember.isMute();
                    // A member type other than Manager, Owner or Normal leaves teamRole at its
                    // previous value.
                    if (ChatActivity.this.memberType == TeamMemberType.Manager) {
                        ChatActivity.this.teamRole = 1;
                    } else if (ChatActivity.this.memberType == TeamMemberType.Owner) {
                        ChatActivity.this.teamRole = 2;
                    } else if (ChatActivity.this.memberType == TeamMemberType.Normal) {
                        ChatActivity.this.teamRole = 3;
                    }
                    ChatActivity.updateInputState(ChatActivity.this);
                }
            }
        });
        NIMClient.getService(TeamService.class).queryTeam(this.sessionId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int i, Team team, Throwable th) {
                if (ChatActivity.this.mRcvList != null && team != null) {
                    // The all-muted flag, admin id and creator are only read when the account is
                    // in the team. Otherwise only isMyTeam is updated, and updateInputState is
                    // left to the member query.
                    ChatActivity.this.isMyTeam = team.isMyTeam();
                    if (ChatActivity.this.isMyTeam) {
                        ChatActivity.this.teamAllMuted = team.isAllMute();
                        String extServer = team.getExtServer();
                        // The admin id is read from the team's server extension JSON, under
                        // agentTeamOfficialAdmin, only when the raw text contains that key.
                        if (!TextUtils.isEmpty(extServer) && extServer.contains("agentTeamOfficialAdmin")) {
                            ChatActivity.this.agentAdminId = JSON.parseObject(extServer).getString("agentTeamOfficialAdmin");
                        }
                        ChatActivity.this.teamCreator = team.getCreator();
                        ChatActivity.updateInputState(ChatActivity.this);
                    }
                }
            }
        });
        NIMClient.getService(TeamService.class).queryMemberList(this.sessionId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int i, List<TeamMember> list, Throwable th) {
                // Only result code 200 is accepted. The member list is stored on every success,
                // but the account list for refreshAuthInfo is built only the first time a
                // non-empty list arrives.
                if (ChatActivity.this.mRcvList != null && i == 200) {
                    ChatActivity.this.teamMembers = list;
                    if (!ChatActivity.this.membersLoaded && list != null && list.size() != 0) {
                        ChatActivity.this.membersLoaded = true;
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (TeamMember account : ChatActivity.this.teamMembers) {
                            arrayList.add(account.getAccount());
                        }
                        ImManager.SingletonHolder.instance.refreshAuthInfo(ChatActivity.this.sessionId, arrayList);
                    }
                }
            }
        });
    }

    /**
     * One switch registers (true) or unregisters (false) every SDK observer, the user-info
     * listener and the conversation listener. Unregistering needs the same instances, which is why
     * the observers are fields. The listener holder singleton is created on first use.
     */
    public final void registerObservers(boolean z) {
        MsgServiceObserve msgServiceObserve = NIMClient.getService(MsgServiceObserve.class);
        msgServiceObserve.observeReceiveMessage(this.receiveObserver, z);
        msgServiceObserve.observeMessageReceipt(this.receiptObserver, z);
        msgServiceObserve.observeMsgStatus(this.statusObserver, z);
        msgServiceObserve.observeAttachmentProgress(this.progressObserver, z);
        msgServiceObserve.observeRevokeMessage(this.revokeObserver, z);
        msgServiceObserve.observeDeleteMsgSelf(this.deleteObserver, z);
        msgServiceObserve.observeDeleteMsgSelfBatch(this.deleteBatchObserver, z);
        msgServiceObserve.observeDeleteSessionHistoryMsgs(this.deleteSessionObserver, z);
        NimUserInfoCache.CacheHolder.INSTANCE.register(this.dataChangeListener, z);
        if (ConversationListenerHolder.instance == null) {
            ConversationListenerHolder.instance = new ConversationListenerHolder();
        }
        ConversationListenerHolder holder = ConversationListenerHolder.instance;
        ConversationListenerHolder.Listener listener = this.lifecycleListener;
        if (z) {
            holder.listeners.add(listener);
        } else {
            holder.listeners.remove(listener);
        }
    }

    /**
     * Sends a gift to the peer, or in a team to the member chosen in teamUserId. With no member
     * chosen yet, the team member picker opens and the gift is not sent. The request needs an IM
     * status of logged in or syncing, and sendingGift blocks a second request until the first
     * answers.
     */
    public final void sendGift(AppGiftBean appGiftBean) {
        StatusCode status = NIMClient.getStatus();
        String str = this.sessionId;
        if (this.sessionType == SessionTypeEnum.Team) {
            str = this.teamUserId;
        }
        if (TextUtils.isEmpty(str)) {
            Intent intent = new Intent(this.mActivity, TeamMemberListActivity.class);
            intent.putExtra("teamId", this.sessionId);
            intent.putExtra("searchMsg", true);
            this.pickerLauncher.launch(intent, null);
            return;
        }
        if (status == StatusCode.LOGINED || status == StatusCode.SYNCING) {
            if (this.sendingGift) {
                return;
            }
            this.sendingGift = true;
            addDisposable(api.sendGift(str, appGiftBean.getGiftId()).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<GiftOrder>>(this.mActivity) {
                @Override
                public void showError(ApiException apiException) {
                    super.showError(apiException);
                    ChatActivity.this.sendingGift = false;
                    app.dispatch.AppUtils.showToastText(apiException.getMessage());
                }

                @Override
                public void onNext(ApiResponse<GiftOrder> apiResponse) {
                    ChatActivity.this.sendingGift = false;
                    if (apiResponse.getCode() == 0) {
                        GiftOrder giftOrder = (GiftOrder) apiResponse.getData();
                        // On success, the order id becomes a string on the gift attachment. The
                        // remote extension stores amounts with ".00" removed, for example "12.00"
                        // becomes "12". In a team, the chosen receiver's id and name are added.
                        LocationAttachment giftAttachment = new LocationAttachment(appGiftBean.getShowGiftName(), appGiftBean.giftId,
                                appGiftBean.unionGiftId, appGiftBean.giftCoins, appGiftBean.giftStatus, appGiftBean.giftUrl,
                                new StringBuilder().append(giftOrder.id).append("").toString());
                        ChatActivity chatActivity = ChatActivity.this;
                        IMMessage createCustomMessage = MessageBuilder.createCustomMessage(chatActivity.sessionId, chatActivity.sessionType,
                                AppGlobals.getString2(R.string.rn), giftAttachment);
                        HashMap extension = ParamMapBuilder.buildParams(ChatActivity.this.api, "tradeType", "1");
                        extension.put("recCnt", giftOrder.amt.replace(".00", ""));
                        extension.put("sendCnt", giftOrder.giftPrice.replace(".00", ""));
                        extension.put("tradeId", giftOrder.tradeId);
                        ChatActivity current = ChatActivity.this;
                        if (current.sessionType == SessionTypeEnum.Team) {
                            extension.put("sendTeamUId", current.teamUserId);
                            extension.put("sendTeamUName", ChatActivity.this.teamUserName);
                        }
                        SignalExt signalExt = giftOrder.signalExtDto;
                        if (signalExt != null) {
                            extension.put("signalExtDto", signalExt.toJsonExt());
                        }
                        createCustomMessage.setRemoteExtension(extension);
                        // The message is shown and sent, the gift dialog is closed, and the gift's
                        // own animation is queued. A non-zero result code goes to showSendError
                        // instead.
                        ChatActivity.this.sendMessage2(createCustomMessage);
                        Dialog storeDialog = ChatActivity.this.giftDialog;
                        if (storeDialog != null) {
                            storeDialog.dismiss();
                        }
                        ChatActivity.this.enqueueGift(appGiftBean);
                    } else {
                        ChatActivity.showSendError(ChatActivity.this, apiResponse.getCode(), apiResponse.getMessage());
                    }
                }
            }));
        }
    }

    /**
     * Gifts without an animation URL, or null gifts, are ignored. When an animation is playing,
     * the gift waits at the end of giftQueue. Otherwise giftAnimating is set before the download
     * starts, so gifts that arrive meanwhile are queued.
     */
    public final void enqueueGift(AppGiftBean appGiftBean) {
        if (appGiftBean != null && !TextUtils.isEmpty(appGiftBean.giftAnimationUrl)) {
            if (this.giftAnimating) {
                this.giftQueue.add(appGiftBean);
                return;
            }
            this.giftAnimating = true;
            playGiftAnimation(appGiftBean);
        }
    }

    /**
     * Downloads and decodes the gift's SVGA file. On success it sets the file on the view and
     * starts it from frame 0, and the onFinished callback in initData then moves on through the
     * queue. On a decode error it skips to the next queued gift or clears giftAnimating.
     */
    public final void playGiftAnimation(AppGiftBean appGiftBean) {
        this.mSVGAImageView.setLoops(1);
        SVGAParser shareParser = SVGAParser.Companion.shareParser();
        try {
            // A malformed URL throws from new URL, and that exception is dropped by the empty
            // catch.
            shareParser.decodeFromURL(new URL(appGiftBean.giftAnimationUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity sVGAVideoEntity) {
                    SVGAImageView imageView = ChatActivity.this.mSVGAImageView;
                    if (imageView == null) {
                        return;
                    }
                    imageView.setVideoItem(sVGAVideoEntity);
                    ChatActivity.this.mSVGAImageView.stepToFrame(0, true);
                }

                @Override
                public void onError() {
                    ChatActivity chatActivity = ChatActivity.this;
                    if (chatActivity.mSVGAImageView == null) {
                        return;
                    }
                    if (chatActivity.giftQueue != null && chatActivity.giftQueue.size() > 0) {
                        AppGiftBean first = chatActivity.giftQueue.removeFirst();
                        chatActivity.giftAnimating = true;
                        chatActivity.playGiftAnimation(first);
                    } else {
                        chatActivity.giftAnimating = false;
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Adapter callback for row actions. Its two fields both hold the enclosing activity.
     */
    public class ResendHandler extends MessageListAdapter.DefaultMessageCallback {
        public final ChatActivity activity = ChatActivity.this;
        public final ChatActivity chatActivity = ChatActivity.this;

        public ResendHandler() {
        }

        /** Opens the one-to-one chat with account (the sender tag of a team gift row). */
        public void gotoChat(String account) {
            ChatActivity.startChat(ChatActivity.this.mActivity, account, SessionTypeEnum.P2P.getValue());
        }

        /**
         * Moves a failed message to the bottom. The listed copy is marked sending, removed with
         * its anchor updated and appended again. The given message then gets thirdText as env,
         * unless that is empty or the fallback value, and is sent with true as the second
         * argument.
         */
        public final void resendMessage(IMMessage message) {
            ChatActivity chatActivity = ChatActivity.this;
            String uuid = message.getUuid();
            Comparator<IMMessage> comparator = ChatActivity.MSG_TIME_COMPARATOR;
            int indexOfUuid = chatActivity.indexOfUuid(uuid);
            if (indexOfUuid >= 0 && indexOfUuid < ChatActivity.this.messages.size()) {
                IMMessage message2 = ChatActivity.this.messages.get(indexOfUuid);
                message2.setStatus(MsgStatusEnum.sending);
                ChatActivity.this.removeMessage(message2, false, true);
                ChatActivity.this.addLocalMessage(message2);
            }
            if (!TextUtils.isEmpty(ChatActivity.this.thirdText) && !"exampleapp".equals(ChatActivity.this.thirdText)) {
                message.setEnv(ChatActivity.this.thirdText);
            }
            NIMClient.getService(MsgService.class).sendMessage(message, true);
        }
    }

    /** The chat screen, for a confirm action that acts on it later. */
    public static class ConfirmOwner {
        public final ChatActivity chatActivity;

        public ConfirmOwner(ChatActivity chatActivity) {
            this.chatActivity = chatActivity;
        }
    }

    /** The chat screen, for a send callback that reports on it. */
    public static class ToastOwner {
        public final ChatActivity chatActivity;

        public ToastOwner(ChatActivity chatActivity) {
            this.chatActivity = chatActivity;
        }
    }

    /** The chat screen whose history a confirmed dialog clears (and which then closes). */
    public static class ClearHistoryListener {
        public final ChatActivity chatActivity;

        public ClearHistoryListener(ChatActivity chatActivity) {
            this.chatActivity = chatActivity;
        }
    }

    /** A message shown in the list before the server has accepted it. */
    public static class PendingMessage {
        public final ChatActivity chatActivity;
        public final IMMessage message;

        public PendingMessage(ChatActivity chatActivity, IMMessage message) {
            this.chatActivity = chatActivity;
            this.message = message;
        }
    }

    /** Asks first; confirming clears this chat's history and its recent-contact entry, then closes. */
    public final void clearChatHistory() {
        PopupDialogs.showConfirmWithCancel(this.mActivity, getString(R.string.nm), getString(R.string.np),
                new com.google.android.exoplayer2.offline.MultiOwnerCallback(new ClearHistoryListener(this)));
    }

    /**
     * Messages for another session id are dropped. Time tips are marked on the new message before
     * it is appended, so its time header is decided before the row is drawn.
     */
    public void addLocalMessage(IMMessage message) {
        if (!this.sessionId.equals(message.getSessionId())) {
            return;
        }
        ArrayList<IMMessage> arrayList = new ArrayList<>(1);
        arrayList.add(message);
        this.adapter.markTimeTips(arrayList, false, true);
        BaseFetchLoadAdapter messageAdapter = this.adapter;
        Objects.requireNonNull(messageAdapter);
        ArrayList<IMMessage> arrayList2 = new ArrayList<>(1);
        arrayList2.add(message);
        messageAdapter.appendData(arrayList2);
        scrollToBottom();
    }

    /**
     * The message is shown at once, without waiting for the SDK. The SDK callbacks do nothing, so
     * a failure only shows through statusObserver. The return value is true on every call.
     */
    public boolean sendMessage2(IMMessage message) {
        if (!TextUtils.isEmpty(this.thirdText) && !"exampleapp".equals(this.thirdText)) {
            message.setEnv(this.thirdText);
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onException(Throwable th) {
            }

            @Override
            public void onFailed(int i) {
            }
        });
        addLocalMessage(message);
        return true;
    }

    /**
     * Translates a message's text once. A message whose local extension already has msgTranL is
     * skipped. The target language is the tran_msg preference, falling back to
     * AppGlobals.language. A non-empty result is stored under msgTranL, persisted with
     * updateIMMessage, and the list is redrawn.
     */
    public void translateMessage(final IMMessage message) {
        String content = message.getContent();
        final Map localExtension = message.getLocalExtension();
        if (localExtension == null || !localExtension.containsKey("msgTranL")) {
            AppPreferences instance = AppPreferences.getInstance();
            String language = AppGlobals.language;
            String str = instance.preferences.getString("tran_msg", language);
            addDisposable(api.translateVideo(content, str).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BasePresenter<TranslatedText>(this.mActivity) {
                @Override
                public void onNext(TranslatedText translatedText) {
                    if (translatedText != null && !TextUtils.isEmpty(translatedText.translated)) {
                        if (localExtension == null) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("msgTranL", translatedText.translated);
                            message.setLocalExtension(map);
                        } else {
                            localExtension.put("msgTranL", translatedText.translated);
                            message.setLocalExtension(localExtension);
                        }
                        NIMClient.getService(MsgService.class).updateIMMessage(message);
                        ChatActivity.this.adapter.notifyDataSetChanged();
                    }
                }
            }));
        }
    }

    /**
     * true shows the R.string.kd tip on the R.drawable.pq background; false shows R.string.kc and
     * removes the background.
     */
    public final void updateRecordTip(boolean z) {
        if (z) {
            this.mTvTimerTip.setText(R.string.kd);
            this.mLlTipContainer.setBackgroundResource(R.drawable.pq);
            return;
        }
        this.mTvTimerTip.setText(R.string.kc);
        this.mLlTipContainer.setBackgroundResource(0);
    }

    /**
     * One-to-one chats show the peer's cached name. The video button is hidden only when
     * AppGlobals.serviceReady is set and the peer is male, and nothing changes while the name is
     * missing. Team chats show the team name and hide both the video and the gift buttons.
     */
    public final void updateTitle() {
        if (this.sessionType == SessionTypeEnum.P2P) {
            NimUserInfo userInfo = UserInfoCache.getProvider().getUserInfo(this.sessionId);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName()) && this.mTvTitle != null) {
                this.mTvTitle.setText(userInfo.getName());
                if (!AppGlobals.serviceReady || userInfo.getGenderEnum() != GenderEnum.MALE) {
                    this.mIvVideo.setVisibility(0);
                } else {
                    this.mIvVideo.setVisibility(8);
                }
            }
        } else {
            Team team = TeamManager.getTeam(this.sessionId);
            if (team != null) {
                this.mTvTitle.setText(team.getName());
            }
            this.mIvVideo.setVisibility(8);
            this.mIvGift.setVisibility(8);
        }
    }

    /**
     * Shows the image at once and then uploads it. Moderation status 2 or 3 opens a dialog whose
     * action removes the pending row. Otherwise the image is scanned for a QR code, and the text
     * ##img## followed by any decoded content is sent through the app's API. In a team whose role
     * is still 0, team info is reloaded and the image is dropped.
     */
    public final void sendImage(final String str) {
        if (this.sessionType == SessionTypeEnum.Team && this.teamRole == 0) {
            loadTeamInfo();
            return;
        }
        File file = new File(str);
        IMMessage imageMessage = MessageBuilder.createImageMessage(this.sessionId, this.sessionType, file, file.getName());
        this.messages.add(imageMessage);
        this.adapter.notifyDataSetChanged();
        scrollToBottom();
        io.reactivex.Single uploadTask = new OssUploadBuilder().uploadFile(str, 4, true).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.functions.Consumer onUploaded = new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                List list = (List) obj;
                if (list != null && list.size() > 0) {
                    PornCheckResult pornCheckResult = ((OssUploadBean) list.get(0)).checkInfo;
                    if (pornCheckResult != null) {
                        int imagePassStatus = pornCheckResult.imagePassStatus;
                        if (imagePassStatus == 2 || imagePassStatus == 3) {
                            ChatActivity chatActivity = ChatActivity.this;
                            Comparator<IMMessage> comparator = ChatActivity.MSG_TIME_COMPARATOR;
                            PopupDialogs.showConfirmWithCancel(chatActivity.mActivity, pornCheckResult.errorMsg, chatActivity.getString(R.string.vg), new RemoveMessageAction(new PendingMessage(ChatActivity.this, imageMessage)));
                            return;
                        }
                    }
                    String qrContent = QRCode.parseQRcodeBitmap(str, AppGlobals.getScreenWidth(), AppUtils.getScreenHeight());
                    String body = !TextUtils.isEmpty(qrContent) ? "##img##" + qrContent : "##img##";
                    ChatActivity chatActivity = ChatActivity.this;
                    chatActivity.addDisposable(chatActivity.api.sendMessage(chatActivity.sessionId, body, chatActivity.teamRole).compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new RemoteExtensionCallback(new PendingMessage(ChatActivity.this, imageMessage), ChatActivity.this.mActivity, qrContent)));
                }
            }
        };
        // Upload errors have no handler of their own. RxJava's ON_ERROR_MISSING passes them to its
        // global error hook.
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.internal.observers.ConsumerSingleObserver uploadObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onUploaded, onError);
        uploadTask.subscribe(uploadObserver);
        addDisposable(uploadObserver);
    }

    /**
     * Finds the newest message that qualifies for a receipt, scanning from the end. For example,
     * in [in text, out text, in tip] it stops at the incoming text. With no qualifying message it
     * sends nothing.
     */
    public final void sendReadReceipt() {
        int size = this.messages.size();
        IMMessage message;
        while (true) {
            if (--size < 0) {
                message = null;
                break;
            }
            if (canSendReceipt(this.messages.get(size))) {
                message = this.messages.get(size);
                break;
            }
        }
        if (!canSendReceipt(message)) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessageReceipt(this.sessionId, message);
    }

    /**
     * Only incoming messages that are not tips or notifications earn a receipt. A null message
     * returns false.
     */
    public final boolean canSendReceipt(IMMessage message) {
        return message != null && message.getDirect() == MsgDirectionEnum.In && message.getMsgType() != MsgTypeEnum.tip
                && message.getMsgType() != MsgTypeEnum.notification;
    }

    public final void hideInputPanels() {
        showEmojiPanel(false);
        toggleKeyboard(false);
    }

    /**
     * Hides the recording overlay and stops the chronometer, resetting its base to now so the next
     * recording starts at zero.
     */
    public final void resetRecordTimer() {
        FrameLayout recContainer = this.mFlRecContainer;
        if (recContainer != null) {
            recContainer.setVisibility(8);
        }
        Chronometer timer = this.mCmTimer;
        if (timer != null) {
            timer.stop();
            this.mCmTimer.setBase(SystemClock.elapsedRealtime());
        }
    }

    /**
     * Serves both ends of the list. onFetchMoreRequested loads older pages and onLoadMoreRequested
     * loads newer ones, and every page, local or pulled from the server, goes through
     * queryCallback. firstLoad and queryDirection are per-loader state read by that callback.
     */
    public class MessageLoader implements BaseFetchLoadAdapter.LoadListener, BaseFetchLoadAdapter.RefreshListener {

        public final ChatActivity chatActivity = ChatActivity.this;

        public IMMessage anchorMessage;
        public QueryDirectionEnum queryDirection = null;
        /**
         * Merges one page of 20 into the list. A result counts only with code 200 and no
         * exception, and a short page means that end is reached. After merging, it trims by the
         * stored cutoff and continues a pending locate.
         */
        public RequestCallback<List<IMMessage>> queryCallback = new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int i, List<IMMessage> list, Throwable th) {
                MessageLoader loader = MessageLoader.this;
                ChatActivity chatActivity = ChatActivity.this;
                if (chatActivity.mRcvList != null) {
                    chatActivity.loadingHistory = false;
                    if (i == 200 && th == null) {
                        if (list != null) {
                            // noMore is decided before attachments are filtered out, so a page of
                            // 20 with hidden file messages still counts as full.
                            boolean noMore = list.size() < 20;
                            if (loader.pullMode) {
                                Collections.reverse(list);
                            }
                            Iterator<IMMessage> it = list.iterator();
                            while (it.hasNext()) {
                                MsgAttachment attachment = it.next().getAttachment();
                                if (attachment instanceof FileAttachment && !(attachment instanceof VideoAttachment)
                                        && !(attachment instanceof AudioAttachment)
                                        && !(attachment instanceof ImageAttachment)) {
                                    it.remove();
                                }
                            }
                            // On the first page, messages that already reached the list through
                            // receiveObserver are removed from the adapter, so the page does not
                            // show them twice. The index in messages is used as the adapter
                            // position.
                            if (loader.firstLoad && chatActivity.messages.size() > 0) {
                                for (IMMessage next : list) {
                                    int i2 = 0;
                                    for (IMMessage existing : chatActivity.messages) {
                                        if (existing.isTheSame(next)) {
                                            chatActivity.adapter.remove(i2);
                                            break;
                                        }
                                        i2++;
                                    }
                                }
                            }
                            if (loader.firstLoad) {
                                IMMessage imMessage = loader.anchorMessage;
                                if (imMessage != null) {
                                    list.add(imMessage);
                                }
                            }
                            // A merged copy, newer page at the end or older page at the front, is
                            // used only so time tips and read status see the final order before
                            // the adapter changes.
                            List<IMMessage> arrayList = new ArrayList<>(chatActivity.messages);
                            boolean loadMore = loader.queryDirection == QueryDirectionEnum.QUERY_NEW;
                            if (loadMore) {
                                arrayList.addAll(list);
                            } else {
                                arrayList.addAll(0, list);
                            }
                            chatActivity.adapter.markTimeTips(arrayList, true, loader.firstLoad);
                            chatActivity.updateReadStatus(arrayList);
                            if (loadMore) {
                                // For newer pages, a full page is appended and the footer is reset
                                // to status 1 at position data size plus header count. For
                                // example, 40 rows with one header redraw position 41. A short
                                // page goes to loadMoreEnd.
                                if (noMore) {
                                    chatActivity.adapter.loadMoreEnd(list, true);
                                } else {
                                    MessageListAdapter messageListAdapter = chatActivity.adapter;
                                    messageListAdapter.appendData(list);
                                    if (messageListAdapter.getLoadMoreViewCount() != 0) {
                                        messageListAdapter.loading = false;
                                        messageListAdapter.loadMoreView.loadMoreStatus = 1;
                                        int headerCount = messageListAdapter.getFetchMoreViewCount();
                                        messageListAdapter.notifyItemChanged(messageListAdapter.data.size() + headerCount);
                                    }
                                }
                            } else if (noMore) {
                                MessageListAdapter messageListAdapter2 = chatActivity.adapter;
                                messageListAdapter2.addFrontData(list);
                                if (messageListAdapter2.getFetchMoreViewCount() != 0) {
                                    messageListAdapter2.fetching = false;
                                    messageListAdapter2.nextFetchEnable = false;
                                    messageListAdapter2.fetchMoreView.loadMoreEndGone = true;
                                    messageListAdapter2.notifyItemRemoved(0);
                                }
                            } else {
                                MessageListAdapter messageListAdapter3 = chatActivity.adapter;
                                messageListAdapter3.addFrontData(list);
                                if (messageListAdapter3.getFetchMoreViewCount() != 0) {
                                    int size2 = list.size();
                                    if (messageListAdapter3.getFetchMoreViewCount() != 0) {
                                        messageListAdapter3.fetching = false;
                                        messageListAdapter3.fetchMoreView.loadMoreStatus = 1;
                                        messageListAdapter3.notifyItemChanged(0);
                                        RecyclerView recyclerView = messageListAdapter3.recyclerView;
                                        if (recyclerView != null) {
                                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                            if (layoutManager instanceof LinearLayoutManager) {
                                                if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                                                    messageListAdapter3.recyclerView.scrollToPosition(messageListAdapter3.getFetchMoreViewCount() + size2);
                                                }
                                            } else {
                                                messageListAdapter3.recyclerView.scrollToPosition(size2);
                                            }
                                        }
                                    }
                                }
                            }
                            // The first page ends at the bottom of the chat, and the receipt is
                            // sent for it.
                            if (loader.firstLoad) {
                                chatActivity.scrollToBottom();
                                chatActivity.sendReadReceipt();
                            }
                            loader.firstLoad = false;
                            // When both the stored cutoff and AppGlobals.lastActiveTime are
                            // positive, the earlier one is used. Otherwise the larger one is used,
                            // which is the positive one or 0. For example, 3000 and 5000 give
                            // 3000, 0 and 5000 give 5000, and 0 and 0 delete nothing.
                            if (Math.min(chatActivity.clearBeforeTime, AppGlobals.lastActiveTime) > 0) {
                                ChatActivity.deleteMessagesBefore(chatActivity, Math.min(chatActivity.clearBeforeTime, AppGlobals.lastActiveTime));
                            } else {
                                ChatActivity.deleteMessagesBefore(chatActivity, Math.max(chatActivity.clearBeforeTime, AppGlobals.lastActiveTime));
                            }
                            // An older page that was the last one, with the target still not
                            // loaded, ends the search. Any other page calls
                            // scrollToLocatedMessage, which either scrolls to the target or loads
                            // another page.
                            if (ChatActivity.this.needLoadHistory) {
                                if (noMore && !loadMore && chatActivity.indexOfUuid(chatActivity.locateUuid) < 0) {
                                    ChatActivity.this.needLoadHistory = false;
                                } else {
                                    ChatActivity.this.scrollToLocatedMessage();
                                }
                            }
                        }
                    } else {
                        // On failure, the header or footer matching the last query is set to
                        // status 3 and redrawn. When no rows are loaded at all, the first fetch or
                        // load is also marked as not successful.
                        QueryDirectionEnum direction = loader.queryDirection;
                        if (direction == QueryDirectionEnum.QUERY_OLD) {
                            MessageListAdapter messageAdapter = chatActivity.adapter;
                            if (messageAdapter.getFetchMoreViewCount() != 0) {
                                messageAdapter.fetching = false;
                                if (messageAdapter.data.size() == 0) {
                                    messageAdapter.firstFetchSuccess = false;
                                }
                                messageAdapter.fetchMoreView.loadMoreStatus = 3;
                                messageAdapter.notifyItemChanged(0);
                            }
                        } else if (direction == QueryDirectionEnum.QUERY_NEW) {
                            MessageListAdapter messageListAdapter = chatActivity.adapter;
                            if (messageListAdapter.getLoadMoreViewCount() != 0) {
                                messageListAdapter.loading = false;
                                if (messageListAdapter.data.size() == 0) {
                                    messageListAdapter.firstLoadSuccess = false;
                                }
                                messageListAdapter.loadMoreView.loadMoreStatus = 3;
                                int headerCount = messageListAdapter.getFetchMoreViewCount();
                                messageListAdapter.notifyItemChanged(messageListAdapter.data.size() + headerCount);
                            }
                        }
                    }
                }
            }
        };
        public boolean firstLoad = true;
        public boolean pullMode;

        /**
         * Starts the first query at once. Pull mode asks the server for older history. With no
         * anchor message it reads older local history and then sets loadingHistory. With an anchor
         * message it reads newer local messages after it, with the result going to a
         * HistoryMessagesCallback instead of queryCallback.
         */
        public MessageLoader(IMMessage iMMessage, boolean z) {
            this.anchorMessage = iMMessage;
            this.pullMode = z;
            if (z) {
                pullHistory();
            } else if (iMMessage == null) {
                loadMessages(QueryDirectionEnum.QUERY_OLD);
                ChatActivity.this.loadingHistory = true;
            } else {
                this.queryDirection = QueryDirectionEnum.QUERY_NEW;
                NIMClient.getService(MsgService.class).queryMessageListEx(getAnchor(), this.queryDirection, 20, true).setCallback(new HistoryMessagesCallback(this));
            }
        }

        /**
         * With an empty list, the anchor is the given message or an empty message at anchorTime.
         * Otherwise it is the newest message for QUERY_NEW and the oldest for any other direction.
         * queryDirection must be set before this is called.
         */
        public final IMMessage getAnchor() {
            if (ChatActivity.this.messages.size() == 0) {
                IMMessage message = this.anchorMessage;
                if (message == null) {
                    ChatActivity chatActivity = ChatActivity.this;
                    message = MessageBuilder.createEmptyMessage(chatActivity.sessionId, chatActivity.sessionType, chatActivity.anchorTime);
                }
                return message;
            }
            int index = this.queryDirection == QueryDirectionEnum.QUERY_NEW ? ChatActivity.this.messages.size() - 1 : 0;
            return ChatActivity.this.messages.get(index);
        }

        /**
         * Skipped while loadingHistory is set. The direction is stored before getAnchor reads it,
         * so the anchor matches the requested end.
         */
        public final void loadMessages(QueryDirectionEnum queryDirectionEnum) {
            if (ChatActivity.this.loadingHistory) {
                return;
            }
            this.queryDirection = queryDirectionEnum;
            NIMClient.getService(MsgService.class).queryMessageListEx(getAnchor(), queryDirectionEnum, 20, true).setCallback(this.queryCallback);
        }

        /** The list reached its top: the next page of older messages. */
        @Override
        public void onFetchMoreRequested() {
            if (this.pullMode) {
                pullHistory();
            } else {
                loadMessages(QueryDirectionEnum.QUERY_OLD);
            }
        }

        /** The list reached its bottom: the next page of newer messages (local history only). */
        @Override
        public void onLoadMoreRequested() {
            if (!this.pullMode) {
                loadMessages(QueryDirectionEnum.QUERY_NEW);
            }
        }

        public final void pullHistory() {
            // The direction is set first because getAnchor reads it to choose the oldest loaded
            // message.
            QueryDirectionEnum direction = this.queryDirection = QueryDirectionEnum.QUERY_OLD;
            NIMClient.getService(MsgService.class).pullMessageHistoryExType(getAnchor(), 0, 20, direction, null, true, true).setCallback(this.queryCallback);
        }
    }

    /**
     * Stores a message locally, already marked successful and not counted as unread, without
     * sending it. The send paths use this when the server answers 6005 with trade data.
     */
    public static void saveMessageLocally(ChatActivity chatActivity, IMMessage message) {
        Objects.requireNonNull(chatActivity);
        message.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true).setCallback(new ChatSilentCallback(chatActivity));
    }

    /**
     * Code 5001 opens the recharge popup. Code 10201 shows a two-button dialog whose confirm goes
     * to FollowMessageListener. Any other code shows the server message in a plain dialog.
     */
    public static void showSendError(ChatActivity chatActivity, int code, String errorMsg) {
        if (code == 5001) {
            AppUtils.showRechargePopup(chatActivity.mActivity);
        } else if (code == 10201) {
            PopupDialogs.showConfirmWithButtons(chatActivity.mActivity, errorMsg, AppGlobals.getString2(R.string.pm), AppGlobals.getString2(R.string.mw), new FollowMessageListener(chatActivity), new EmptyCancelListener(chatActivity));
        } else {
            PopupDialogs.showConfirmWithCallback(chatActivity.mActivity, errorMsg, new NoOpConfirmListener(chatActivity));
        }
    }

    /**
     * Looks up the pinned message by uuid. The result is handled by TopMessageCallback.
     */
    public static void loadTopMessage(ChatActivity chatActivity, String str) {
        Objects.requireNonNull(chatActivity);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(str);
        NIMClient.getService(MsgService.class).queryMessageListByUuid(arrayList).setCallback(new TopMessageCallback(chatActivity));
    }

    /**
     * Chooses between the input row and the mute banner in a team chat, and anchors the list above
     * whichever is shown. The checks run in order: not a member, personally muted, then all-muted.
     * All-muted blocks normal members, and it blocks everyone when an admin id is set and belongs
     * to another account. The method synchronizes on the activity because both team callbacks call
     * it.
     */
    public static void updateInputState(ChatActivity chatActivity) {
        synchronized (chatActivity) {
            if (!chatActivity.isMyTeam) {
                chatActivity.mLlBtm.setVisibility(View.GONE);
                chatActivity.mFlMute.setVisibility(View.VISIBLE);
                chatActivity.mTvMute.setText(R.string.sz);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatActivity.mRcvList.getLayoutParams();
                layoutParams.bottomToTop = R.id.fl_mute;
                chatActivity.mRcvList.setLayoutParams(layoutParams);
            } else {
                if (chatActivity.teamMuted) {
                    chatActivity.mLlBtm.setVisibility(View.GONE);
                    chatActivity.mFlMute.setVisibility(View.VISIBLE);
                    chatActivity.mTvMute.setText(R.string.uv);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatActivity.mRcvList.getLayoutParams();
                    layoutParams.bottomToTop = R.id.fl_mute;
                    chatActivity.mRcvList.setLayoutParams(layoutParams);
                } else {
                    if (chatActivity.teamAllMuted) {
                        boolean z2 = !TextUtils.isEmpty(chatActivity.agentAdminId) && !chatActivity.agentAdminId.equals(AppGlobals.accessId);
                        if (chatActivity.memberType == TeamMemberType.Normal || z2) {
                            chatActivity.mLlBtm.setVisibility(View.GONE);
                            chatActivity.mFlMute.setVisibility(View.VISIBLE);
                            chatActivity.mTvMute.setText(R.string.ut);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatActivity.mRcvList.getLayoutParams();
                            layoutParams.bottomToTop = R.id.fl_mute;
                            chatActivity.mRcvList.setLayoutParams(layoutParams);
                            // This early return skips the video-file button and the hasAnchor
                            // check below.
                            return;
                        }
                    }
                    chatActivity.mLlBtm.setVisibility(View.VISIBLE);
                    chatActivity.mFlMute.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatActivity.mRcvList.getLayoutParams();
                    layoutParams.bottomToTop = R.id.ll_btm;
                    chatActivity.mRcvList.setLayoutParams(layoutParams);
                }
                // The video-file button is shown only when the creator id has exactly 5 characters
                // and this account is a manager or the owner. It is never hidden here.
                if (!TextUtils.isEmpty(chatActivity.teamCreator)) {
                    if (chatActivity.teamCreator.length() == 5) {
                        if (chatActivity.teamRole == 1 || chatActivity.teamRole == 2) {
                            chatActivity.mIvVideoFile.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (chatActivity.hasAnchor) {
                    chatActivity.mLlBtm.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A touch counts as outside when it is left or right of the view, or more than 40 px above its
     * top. Touches below it count as inside. For example, with the view's top at y 800, a touch at
     * y 770 is inside and one at y 750 is outside.
     */
    public static boolean isTouchOutside(View view, MotionEvent motionEvent) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        return motionEvent.getRawX() < ((float) iArr[0]) || motionEvent.getRawX() > ((float) (iArr[0] + view.getWidth())) || motionEvent.getRawY() < ((float) (iArr[1] - 40));
    }

    /**
     * The keyboard is always closed first. Showing the panel waits 500 ms, so the keyboard has
     * gone before the panel takes the space. The delayed step checks mEmoView for null in case the
     * view is gone by then.
     */
    public final void showEmojiPanel(boolean z) {
        toggleKeyboard(false);
        if (z) {
            AppGlobals.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout emoView = ChatActivity.this.mEmoView;
                    if (emoView != null) {
                        emoView.setVisibility(0);
                        ChatActivity.this.scrollToBottom();
                    }
                }
            }, 500);
        } else {
            this.mEmoView.setVisibility(8);
        }
    }

    /**
     * Opening the keyboard focuses the input and scrolls to the bottom after 200 ms, once the
     * resized list has laid out. Closing only hides the keyboard.
     */
    public final void toggleKeyboard(boolean z) {
        if (z) {
            View view = this.mEditTextMessage;
            if (view != null) {
                view.requestFocus();
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
            }
            AppGlobals.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChatActivity.this.scrollToBottom();
                }
            }, 200);
            return;
        }
        AppUtils.hideKeyboard(this.mEditTextMessage);
    }

    /**
     * Finds the newest outgoing, remotely read message in this session type that is not a tip or
     * notification, and stores its uuid in adapter.receiptUuid for the read mark. For example,
     * with out-read, out-read, out-unread it picks the middle one. When none matches, the previous
     * uuid stays.
     */
    public final void updateReadStatus(List<IMMessage> list) {
        for (int size = list.size() - 1; size >= 0; size--) {
            IMMessage iMMessage = list.get(size);
            if (iMMessage != null && iMMessage.getSessionType() == this.sessionType && iMMessage.getDirect() == MsgDirectionEnum.Out
                    && iMMessage.getMsgType() != MsgTypeEnum.tip && iMMessage.getMsgType() != MsgTypeEnum.notification
                    && iMMessage.isRemoteRead()) {
                TextUtils.equals(this.adapter.receiptUuid, list.get(size).getUuid());
                this.adapter.receiptUuid = list.get(size).getUuid();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the legacy gallery path uses request code 66. On RESULT_OK (-1), the first picked
        // file's real path is sent as an image.
        if (resultCode == -1 && requestCode == 66) {
            LocalMedia media = PictureSelector.obtainSelectorList(intent).get(0);
            sendImage(media.getRealPath());
        }
    }

    @OnClick
    public void onClick(View view) {
        // Each case closes the input panels first when it opens a picker, dialog or popup. Actions
        // that need the IM connection do nothing unless the SDK status is logged in or syncing.
        switch (view.getId()) {
            // The gift dialog is built once and reused. With no gifts in the local table, a fetch
            // is started instead, and the user has to tap again.
            case R.id.iv_gift:
                hideInputPanels();
                List<AppGiftBean> allGift = DaoManager.getAllGift();
                if (allGift != null && allGift.size() != 0) {
                    Dialog storeDialog = this.giftDialog;
                    if (storeDialog != null) {
                        storeDialog.show();
                        return;
                    }
                    GiftStoreDialog.Builder builder = new GiftStoreDialog.Builder(this.mActivity, allGift);
                    builder.teamMode = this.sessionType == SessionTypeEnum.Team;
                    builder.storeListener = new ChatGiftStoreListener(this);
                    builder.listener = new ChatActionListener(this, 5);
                    this.giftDialog = builder.create();
                    return;
                }
                addDisposable(api.fetchGifts());
                return;
            case R.id.iv_image:
                hideInputPanels();
                StatusCode status = NIMClient.getStatus();
                if (status == StatusCode.LOGINED || status == StatusCode.SYNCING) {
                    // On Android 13 and above with the system photo picker available, the picker
                    // is used and its result goes to ChatActionListener mode 2. Otherwise
                    // PictureSelector opens with request code 66, handled in onActivityResult.
                    if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this.mActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityResultLauncher<PickVisualMediaRequest> launcher = this.permissionLauncher;
                        ActivityResultContracts.PickVisualMedia.ImageOnly imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(imageOnly).build();
                        launcher.launch(request, null);
                    } else {
                        PictureSelectionModel selector = PictureSelector.create(this.mActivity).openGallery(1);
                        GlideImageLoader2 imageLoader = GlideImageLoader2.SingletonHolder.INSTANCE;
                        selector.setImageEngine(imageLoader);
                        selector.setMaxSelectNum(1);
                        selector.forResult(66);
                    }
                }
                return;
            case R.id.iv_keyboard:
                this.mIvAudio.setVisibility(0);
                this.mEditTextMessage.setVisibility(0);
                this.mIvKeyboard.setVisibility(8);
                this.mBtnRec.setVisibility(8);
                return;
            case R.id.iv_audio:
                // In session 10002 the audio button performs an image-button click after one
                // second. Elsewhere it asks for microphone permission and passes the result to
                // ChatActionListener mode 0.
                if ("10002".equals(this.sessionId)) {
                    this.mIvImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ChatActivity.this.mIvImage.performClick();
                        }
                    }, 1000);
                    return;
                }
                addDisposable(new RxPermissions(this.mActivity).request("android.permission.RECORD_AUDIO").subscribe(new ChatActionListener(this, 0)));
                return;
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_video:
                hideInputPanels();
                addDisposable(new RxPermissions(this.mActivity).request("android.permission.RECORD_AUDIO", "android.permission.CAMERA").subscribe(new ChatActionListener(this, 1)));
                return;
            // Videos between 4 and 360 seconds can be picked or recorded. The result goes to
            // pickerLauncher.
            case R.id.iv_video_file:
                hideInputPanels();
                StatusCode videoStatus = NIMClient.getStatus();
                if (videoStatus == StatusCode.LOGINED || videoStatus == StatusCode.SYNCING) {
                    BaseActivity2 hostActivity = this.mActivity;
                    PictureSelectionModel videoSelector = PictureSelector.create(hostActivity).openGallery(2);
                    videoSelector.setFilterVideoMinSecond(4);
                    videoSelector.setFilterVideoMaxSecond(360);
                    videoSelector.setRecordVideoMaxSecond(360);
                    videoSelector.setImageEngine(GlideImageLoader2.SingletonHolder.INSTANCE);
                    videoSelector.setMaxSelectNum(1);
                    ActivityResultLauncher<Intent> launcher = this.pickerLauncher;
                    videoSelector.forResult(launcher);
                }
                return;
            case R.id.iv_emoji:
                showEmojiPanel(this.mEmoView.getVisibility() == View.GONE);
                return;
            // Sends a video invite when the two users follow each other and the intimacy amount
            // has reached the limit. The invite is a custom message whose text is invvideo
            // followed by the own account id. Below the limit, a popup shows the limit and the
            // current amount.
            case R.id.iv_inv_ios_video:
                addDisposable(api.getIntimacy(this.sessionId).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BasePresenter<IntimacyInfo>() {
                    @Override
                    public void onNext(IntimacyInfo intimacyInfo) {
                        if (intimacyInfo != null && intimacyInfo.flowEachOther) {
                            if (intimacyInfo.intimacyAmount >= intimacyInfo.intimacyCountLimit) {
                                CustomMessageBody body = new CustomMessageBody();
                                ChatActivity chatActivity = ChatActivity.this;
                                IMMessage createCustomMessage = MessageBuilder.createCustomMessage(chatActivity.sessionId, chatActivity.sessionType,
                                        new StringBuilder("invvideo").append(AppGlobals.accessId).toString(), body);
                                if (!TextUtils.isEmpty(ChatActivity.this.thirdText) && !"exampleapp".equals(ChatActivity.this.thirdText)) {
                                    createCustomMessage.setEnv(ChatActivity.this.thirdText);
                                }
                                NIMClient.getService(MsgService.class).sendMessage(createCustomMessage, false).setCallback(new ToastRequestCallback(new ToastOwner(ChatActivity.this)));
                            } else {
                                ChatActivity chatActivity = ChatActivity.this;
                                Comparator<IMMessage> comparator = ChatActivity.MSG_TIME_COMPARATOR;
                                PopupDialogs.showConfirm(chatActivity.mActivity, String.format(chatActivity.getString(R.string.s9), StringUtil.doubleToString(intimacyInfo.intimacyCountLimit), StringUtil.doubleToString(intimacyInfo.intimacyAmount)));
                            }
                        }
                    }
                }));
                return;
            // The pinned bar's tag holds the uuid to jump to. An empty tag does nothing.
            case R.id.ll_top_msg_container:
                this.locateUuid = (String) this.mLlTopMsgContainer.getTag();
                if (!TextUtils.isEmpty(this.locateUuid)) {
                    scrollToLocatedMessage();
                    return;
                }
                return;
            case R.id.iv_send:
                // Taps within 2000 ms of the last accepted one are ignored. For example, taps at
                // 10000 and 11500 send once, and a tap at 12100 sends again.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - this.lastSendTime < 2000) {
                    return;
                }
                this.lastSendTime = currentTimeMillis;
                String obj = this.mEditTextMessage.getText().toString();
                // Team text goes straight to the app's API with the member role, and a role of 0
                // reloads team info and drops the text. On code 0 the server's replaced body is
                // sent and the input is cleared. On 6005 with trade data the message is only saved
                // locally.
                if (this.sessionType == SessionTypeEnum.Team) {
                    int role = this.teamRole;
                    if (role == 0) {
                        loadTeamInfo();
                        return;
                    }
                    addDisposable(api.sendMessage(this.sessionId, obj, role).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<TapeChatInfo>>() {
                        @Override
                        public void onNext(ApiResponse<TapeChatInfo> apiResponse) {
                            if (apiResponse.getCode() == 0) {
                                TapeChatInfo data = (TapeChatInfo) apiResponse.getData();
                                Map buildTradeExtension = data != null ? ChatActivity.this.buildTradeExtension(data) : null;
                                ChatActivity chatActivity = ChatActivity.this;
                                IMMessage createTextMessage = MessageBuilder.createTextMessage(chatActivity.sessionId, chatActivity.sessionType, data.replaceMsgBody);
                                createTextMessage.setRemoteExtension(buildTradeExtension);
                                ChatActivity.this.sendMessage2(createTextMessage);
                                ChatActivity.this.mEditTextMessage.setText("");
                            } else if (apiResponse.getCode() == 6005) {
                                TapeChatInfo data = (TapeChatInfo) apiResponse.getData();
                                if (data != null && data.tapechatTrade != null) {
                                    ChatActivity chatActivity = ChatActivity.this;
                                    IMMessage createTextMessage = MessageBuilder.createTextMessage(chatActivity.sessionId, chatActivity.sessionType, data.replaceMsgBody);
                                    createTextMessage.setRemoteExtension(ChatActivity.this.buildTradeExtension((TapeChatInfo) apiResponse.getData()));
                                    ChatActivity.saveMessageLocally(ChatActivity.this, createTextMessage);
                                }
                            } else {
                                ChatActivity.showSendError(ChatActivity.this, apiResponse.getCode(), apiResponse.getMessage());
                            }
                        }
                    }));
                    return;
                }
                // One-to-one text is checked by the server first, and the filtered content, kept
                // in strArr for the 6005 branch, is what gets sent. When the check returns no
                // data, a non-zero code's message is shown as a toast.
                final String[] strArr = new String[1];
                addDisposable((io.reactivex.disposables.Disposable) api.checkTextContent(this.sessionId, obj).compose(RxUtil.rxSchedulerHelper()).flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object result) {
                        ApiResponse apiResponse = (ApiResponse) result;
                        TextFilterResult data = (TextFilterResult) apiResponse.getData();
                        io.reactivex.Flowable observable;
                        if (data != null) {
                            strArr[0] = data.filterContent;
                            ChatActivity chatActivity = ChatActivity.this;
                            observable = chatActivity.api.sendMessage(chatActivity.sessionId, strArr[0], chatActivity.teamRole).compose(RxUtil.rxSchedulerIo());
                        } else {
                            if (apiResponse.getCode() != 0) {
                                app.dispatch.AppUtils.showToastText(apiResponse.getMessage());
                            }
                            observable = null;
                        }
                        return observable;
                    }
                }).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<TapeChatInfo>>() {
                    @Override
                    public void onNext(ApiResponse<TapeChatInfo> apiResponse) {
                        if (apiResponse.getCode() == 0) {
                            Map<String, Object> buildTradeExtension = null;
                            TapeChatInfo data = (TapeChatInfo) apiResponse.getData();
                            if (data != null) {
                                buildTradeExtension = ChatActivity.this.buildTradeExtension(data);
                            }
                            // In session 10002, or when the own account is 10002, the typed text
                            // replaces the server's body.
                            if (ChatActivity.this.sessionId.equals("10002") || "10002".equals(AppGlobals.accessId)) {
                                data.replaceMsgBody = obj;
                            }
                            ChatActivity chatActivity = ChatActivity.this;
                            IMMessage createTextMessage = MessageBuilder.createTextMessage(chatActivity.sessionId, chatActivity.sessionType, data.replaceMsgBody);
                            createTextMessage.setRemoteExtension(buildTradeExtension);
                            ChatActivity.this.sendMessage2(createTextMessage);
                            ChatActivity.this.mEditTextMessage.setText("");
                        } else if (apiResponse.getCode() == 6005) {
                            TapeChatInfo data = (TapeChatInfo) apiResponse.getData();
                            if (data != null && data.tapechatTrade != null) {
                                ChatActivity chatActivity = ChatActivity.this;
                                IMMessage createTextMessage = MessageBuilder.createTextMessage(chatActivity.sessionId, chatActivity.sessionType, strArr[0]);
                                createTextMessage.setRemoteExtension(ChatActivity.this.buildTradeExtension((TapeChatInfo) apiResponse.getData()));
                                ChatActivity.saveMessageLocally(ChatActivity.this, createTextMessage);
                            }
                        } else {
                            ChatActivity.showSendError(ChatActivity.this, apiResponse.getCode(), apiResponse.getMessage());
                        }
                    }
                }));
                return;
            // The one-to-one menu starts with the bf and bg entries and ends with bh. Relation 3
            // adds bd, relations 0 and 2 add be and bc, and any other value adds bi and bc. For
            // example, relation 1 gives five entries. Without chat info it reloads and shows
            // nothing. Team chats open the team info screen.
            case R.id.iv_menu:
                if (this.sessionType == SessionTypeEnum.P2P) {
                    if (this.chatInfo == null) {
                        loadChatInfo();
                        return;
                    }
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(AppGlobals.getString2(R.string.bf));
                    arrayList.add(AppGlobals.getString2(R.string.bg));
                    int relationType = this.chatInfo.extInfoDto.relationType;
                    if (3 == relationType) {
                        arrayList.add(AppGlobals.getString2(R.string.bd));
                    } else if (relationType != 0 && 2 != relationType) {
                        arrayList.add(AppGlobals.getString2(R.string.bi));
                        arrayList.add(AppGlobals.getString2(R.string.bc));
                    } else {
                        arrayList.add(AppGlobals.getString2(R.string.be));
                        arrayList.add(AppGlobals.getString2(R.string.bc));
                    }
                    arrayList.add(AppGlobals.getString2(R.string.bh));
                    BaseActivity2 hostActivity = this.mActivity;
                    com.lxj.xpopup.core.PopupInfo popupConfig = new com.lxj.xpopup.core.PopupInfo();
                    String[] items = arrayList.toArray(new String[arrayList.size()]);
                    ChatActionListener menuListener = new ChatActionListener(this, 4);
                    BottomListPopupView view1 = new BottomListPopupView(hostActivity, 0, 0);
                    view1.title = "";
                    view1.data = items;
                    view1.iconIds = null;
                    view1.checkedPosition = -1;
                    view1.selectListener = menuListener;
                    view1.popupInfo = popupConfig;
                    view1.show();
                    return;
                }
                Intent intent6 = new Intent(this.mActivity, TeamInfoEditInfoActivity.class);
                intent6.putExtra("teamId", this.sessionId);
                startActivity(intent6);
                return;
            default:
                return;
        }
    }

    /**
     * Unregisters the same observer instances added in initData, clears the global channel, and
     * releases the recorder if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        AppGlobals.channel = "";
        AudioRecorder recorder = this.audioRecorder;
        if (recorder != null) {
            recorder.destroyAudioRecorder();
        }
    }

    /**
     * Tells the SDK that no session is on screen, and onResume sets this session back. A recording
     * in progress is ended with completeRecord(true), the keep-screen-on flag (128) is cleared and
     * the timer is reset.
     */
    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        if (this.audioRecorder != null) {
            this.recording = false;
            getWindow().setFlags(0, 128);
            this.audioRecorder.completeRecord(true);
            resetRecordTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(this.sessionId, this.sessionType);
    }
}
