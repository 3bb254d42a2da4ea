/*
 * Dispatches several chat-screen callbacks through one class, with the type field choosing the
 * branch. As an RxJava Consumer it takes a Boolean result. As an ActivityResultCallback it takes
 * either a picked image Uri or a PictureSelector result. As popup and gift listeners it handles
 * menu choices and gift picks. Every branch reads and writes fields of the shared ChatActivity,
 * such as sessionId, chatInfo and giftDialog, and hands network subscriptions to its
 * addDisposable. The type given to the constructor must match the callback the instance is
 * registered for, because accept and onActivityResult cast their argument by type alone.
 */
package app.chat.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.ReportActivity;
import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.msg.RemarkSubmitListener;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

import app.dispatch.AppUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.lxj.xpopup.core.PopupInfo;
import io.reactivex.functions.Consumer;
import app.util.AppGlobals;
import app.util.Md5Hasher;

public final class ChatActionListener implements Consumer<Object>, ActivityResultCallback, OnSelectListener, GiftStoreDialog.Builder.OnGiftSelectedListener {

    /**
     * Chooses the branch in accept and onActivityResult. In accept, 0 swaps the input views and
     * any other value requests a channel key. In onActivityResult, 2 reads an image Uri and any
     * other value reads a PictureSelector result. onSelect and onGiftSelected ignore it.
     */
    public final int type;
    public final ChatActivity chatActivity;

    public ChatActionListener(ChatActivity activity, int type) {
        this.type = type;
        this.chatActivity = activity;
    }

    @Override
    public void accept(Object object) {
        switch (type) {
            case 0: {
                // Unboxing throws NullPointerException on a null Boolean. A false value only shows
                // a toast and leaves the views unchanged.
                Boolean granted = (Boolean) object;
                if (granted) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the keyboard icon and record button
                    // appear while the text field and audio icon are hidden.
                    chatActivity.mIvKeyboard.setVisibility(0);
                    chatActivity.mBtnRec.setVisibility(0);
                    chatActivity.mEditTextMessage.setVisibility(8);
                    chatActivity.mIvAudio.setVisibility(8);
                } else {
                    AppUtils.showToastRes(R.string.vr);
                }
                return;
            }
            default: {
                Boolean granted = (Boolean) object;
                if (granted) {
                    // request the chat requirements only once
                    if (!chatActivity.hasUnreadTip) {
                        // The flag is set before the request starts, so a second true value that
                        // arrives while the request is in flight does not send it again.
                        chatActivity.hasUnreadTip = true;
                        // Scene 11 is used when fromSource is set to anything but "solnora"; an
                        // empty or "solnora" source gives scene 1.
                        int scene = !TextUtils.isEmpty(chatActivity.thirdText) && !"solnora".equals(chatActivity.thirdText) ? 11 : 1;
                        // The reply goes to ChatVideoMatchCallback, built from the activity and
                        // its mActivity, and scheduling comes from RxUtil.rxSchedulerHelper. The
                        // last argument is always 0L.
                        chatActivity.addDisposable(chatActivity.api.getChannelKey(AppGlobals.accessId, chatActivity.sessionId, scene, 0L)
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribeWith(new ChatVideoMatchCallback(chatActivity, chatActivity.mActivity)));
                    }
                } else {
                    AppUtils.showToastRes(R.string.vr);
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object object) {
        switch (type) {
            case 2: {
                Uri uri = (Uri) object;
                // A null Uri skips the query entirely.
                if (uri != null) {
                    uri.toString();
                    String[] projection = {"_data"};
                    // Reads the "_data" column to get a file path; without that column or a row
                    // there is no file to send.
                    Cursor cursor = chatActivity.mActivity.managedQuery(uri, projection, null, null, null);
                    // A null cursor gives -1, so the check below stops before any cursor method is
                    // called.
                    int columnIndex = cursor != null ? cursor.getColumnIndex("_data") : -1;
                    // Only the first row is read. The cursor comes from managedQuery, so the
                    // activity manages it rather than this method.
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        chatActivity.sendImage(cursor.getString(columnIndex));
                    }
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) object;
                // -1 is Activity.RESULT_OK; any other result code does nothing at all.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // Only the first selected entry is used. An empty list gives an empty path,
                    // which sends control to the customerId branch below instead of the video
                    // send.
                    List list = PictureSelector.obtainSelectorList(data);
                    String path;
                    if (list.size() > 0) {
                        AppGlobals.getGson().toJson(list.get(0));
                        path = ((LocalMedia) list.get(0)).getPath();
                    } else {
                        path = "";
                    }
                    // A non-empty path is sent as a video. An empty one makes the intent's
                    // customerId and nicKName extras be read instead.
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        MediaPlayer player;
                        // MediaPlayer.create can throw or return null for a file it cannot open.
                        // Both cases leave player null, and the message is then built with zero
                        // duration, width and height.
                        try {
                            player = MediaPlayer.create(chatActivity, Uri.fromFile(file));
                        } catch (Exception e) {
                            e.printStackTrace();
                            player = null;
                        }
                        long duration = player == null ? 0L : player.getDuration();
                        int height = player == null ? 0 : player.getVideoHeight();
                        int width = player == null ? 0 : player.getVideoWidth();
                        // The message carries the file's MD5 from Md5Hasher.fileMd5. It is only
                        // built here; ChatMessageSendSubscriber sends it once the server reply has
                        // code 0.
                        IMMessage message = MessageBuilder.createVideoMessage(chatActivity.sessionId, chatActivity.sessionType, file,
                                duration, width, height, Md5Hasher.fileMd5(file));
                        // The server is told about the video with the fixed text "##video##" and
                        // the activity's teamRole before the local message is sent.
                        chatActivity.addDisposable(chatActivity.api.sendMessage(chatActivity.sessionId, "##video##", chatActivity.teamRole)
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribeWith(new ChatMessageSendSubscriber(chatActivity, message)));
                    } else {
                        // Missing extras give null, and a null or empty customerId skips
                        // everything below.
                        chatActivity.teamUserId = data.getStringExtra("customerId");
                        chatActivity.teamUserName = data.getStringExtra("nicKName");
                        if (!TextUtils.isEmpty(chatActivity.teamUserId)) {
                            if (TextUtils.isEmpty(chatActivity.teamUserName)) {
                                // Example: customerId "42" with no nicKName stores and shows "42"
                                // as the name.
                                chatActivity.teamUserName = chatActivity.teamUserId;
                            }
                            Dialog dialog = chatActivity.giftDialog;
                            // The name goes into the gift dialog's select-user button only while
                            // that dialog is showing and its builder and button exist. Otherwise
                            // the id and name just stay on the activity fields.
                            if (dialog != null && dialog.isShowing()) {
                                GiftStoreDialog giftStoreDialog = chatActivity.giftDialog;
                                String name = chatActivity.teamUserName;
                                GiftStoreDialog.Builder builder = giftStoreDialog.builder;
                                if (builder != null && builder.mBtnSelUser != null && !TextUtils.isEmpty(name)) {
                                    builder.mBtnSelUser.setText(name);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSelect(int index, String text) {
        // Each option is found by comparing the tapped text with a string resource, so the list
        // order does not matter. Text that matches none of the seven resources does nothing.
        if (text.equals(AppGlobals.getString2(R.string.bf))) {
            HomepageActivity.startWithChat(chatActivity.mActivity, chatActivity.sessionId, true);
        } else if (text.equals(AppGlobals.getString2(R.string.bg))) {
            // Settings are placed on PopupInfo and on the popup view's fields directly. The popup
            // prefills the current nickname, so chatInfo and its customerCommonViewDto must be
            // non-null when this option is picked.
            PopupInfo config = new PopupInfo();
            config.isDismissOnTouchOutside = Boolean.FALSE;
            config.isDestroyOnDismiss = true;
            config.autoOpenSoftInput = Boolean.TRUE;
            config.isDarkTheme = false;
            config.autoFocusEditText = true;
            config.xPopupCallback = new ChatInputLimiter(chatActivity);
            String title = AppGlobals.getString2(R.string.wp);
            String nickName = chatActivity.chatInfo.customerCommonViewDto.nickName;
            String hint = AppGlobals.getString2(R.string.r7);
            RemarkSubmitListener confirmListener = new RemarkSubmitListener(chatActivity);
            InputConfirmPopupView popupView = new InputConfirmPopupView(chatActivity, 0);
            popupView.title = title;
            popupView.content = null;
            popupView.hint = hint;
            popupView.inputContent = nickName;
            popupView.cancelListener = null;
            popupView.inputConfirmListener = confirmListener;
            popupView.popupInfo = config;
            chatActivity.inputPopup = popupView;
            popupView.show();
        } else if (text.equals(AppGlobals.getString2(R.string.bh))) {
            Context context = chatActivity.mActivity;
            String targetId = chatActivity.sessionId;
            // ReportActivity receives the session id under customId, with accusationTargetType set
            // to 1.
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtra("customId", targetId);
            intent.putExtra("accusationTargetType", 1);
            context.startActivity(intent);
        } else if (text.equals(AppGlobals.getString2(R.string.bc))) {
            // All three server calls here pass through rxSchedulerHelper and then handleResult
            // before reaching their subscriber. On success, ChatBlockResultSubscriber sets
            // relationType to 3.
            chatActivity.addDisposable(chatActivity.api.addToBlackList(AppGlobals.accessId, chatActivity.sessionId)
                    .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                    .subscribeWith(new ChatBlockResultSubscriber(chatActivity, chatActivity.mActivity, false)));
        } else if (text.equals(AppGlobals.getString2(R.string.bd))) {
            // On success, ChatRelationResetSubscriber sets relationType back to 0.
            chatActivity.addDisposable(chatActivity.api.removeFromBlackList(AppGlobals.accessId, chatActivity.sessionId)
                    .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                    .subscribeWith(new ChatRelationResetSubscriber(chatActivity, chatActivity.mActivity, false)));
        } else if (text.equals(AppGlobals.getString2(R.string.be))) {
            chatActivity.clearChatHistory();
        } else if (text.equals(AppGlobals.getString2(R.string.bi))) {
            // On success, ChatRelationToggleSubscriber turns relationType 4 into 2 and any other
            // value into 0.
            chatActivity.addDisposable(chatActivity.api.cancelFollow(AppGlobals.accessId, chatActivity.sessionId)
                    .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                    .subscribeWith(new ChatRelationToggleSubscriber(chatActivity, chatActivity.mActivity)));
        }
    }

    @Override
    public void onGiftSelected(AppGiftBean app) {
        // The gift chosen in GiftStoreDialog is passed unchanged to the activity's sendGift.
        chatActivity.sendGift(app);
    }
}
