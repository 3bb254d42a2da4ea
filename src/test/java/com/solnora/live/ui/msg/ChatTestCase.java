package com.solnora.live.ui.msg;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.inprocess.InProcessServer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.CallTestCase;

import java.util.ArrayList;
import java.util.List;

/** The chat tests' base: chats opened as the app opens them, and what another account's IM store holds. */
public abstract class ChatTestCase extends CallTestCase {

    /** Logs in as me, waits for the IM, and opens the chat with sessionId as the app's lists do. */
    public ChatActivity openChat(Account me, String sessionId, SessionTypeEnum type) {
        MainActivity main = startLoggedIn(me);
        // The chat is opened only after the IM reports LOGINED for me.
        waitUntil("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        ChatActivity.startChat(main, sessionId, type.getValue());
        ChatActivity chat = (ChatActivity) next(main);
        waitIdle();
        return chat;
    }

    /** Types the text and taps send, once the chat takes a new send (two seconds after the last). */
    public static void send(ChatActivity chat, String text) {
        // lastSendTime is compared with the wall clock in milliseconds.
        waitUntil("send allowed", () -> System.currentTimeMillis() - chat.lastSendTime > 2000);
        chat.mEditTextMessage.setText(text);
        click(chat, R.id.iv_send);
        // A cleared input is taken as the sign the send was accepted; a refused send keeps its
        // text, so this wait would time out.
        waitUntil("text sent", () -> chat.mEditTextMessage.getText().length() == 0);
    }

    /** The texts among the messages, in order. */
    public static List<String> texts(List<IMMessage> messages) {
        List<String> texts = new ArrayList<>();
        for (IMMessage message : messages) {
            // Non-text messages such as audio or gifts are skipped, so a list of only those gives
            // an empty result.
            if (message.getMsgType() == MsgTypeEnum.text) {
                texts.add(message.getContent());
            }
        }
        return texts;
    }

    /** A team owned by owner with the members, as the IM server keeps it; the team has no icon. */
    public static String teamOf(Account owner, Account... members) {
        // The id comes from the owner, e.g. owner "42" gives "t42", so one owner gets one team id.
        String teamId = "t" + owner.customerId;
        List<String> accounts = new ArrayList<>();
        for (Account member : members) {
            accounts.add(member.customerId);
        }
        // The owner is passed apart from the members; the members are only those given.
        InProcessServer.putTeam(teamId, owner.customerId, owner.nickName + "'s team", accounts);
        return teamId;
    }

    /** Opens the team's chat as me, then its info page from the chat's menu. */
    public TeamInfoEditInfoActivity openTeamInfo(Account me, String teamId) {
        ChatActivity chat = openChat(me, teamId, SessionTypeEnum.Team);
        click(chat, R.id.iv_menu);
        TeamInfoEditInfoActivity info = (TeamInfoEditInfoActivity) next(chat);
        waitUntil("team loaded", () -> info.memberType != null && !info.members.isEmpty());
        return info;
    }

    /** The text of the first shown view with this id in the chat's rows, or null. */
    public static String rowText(ChatActivity chat, int id) {
        // Only the rows currently laid out as children are searched.
        for (int i = 0; i < chat.mRcvList.getChildCount(); i++) {
            TextView view = chat.mRcvList.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view.getText().toString();
            }
        }
        return null;
    }

    /** Taps the item with this text in the list popup shown over the screen. */
    public static void choose(Activity activity, String item) {
        BottomListPopupView bottom = find(activity, BottomListPopupView.class);
        // Uses the bottom list popup if one is shown, else the centre list popup; each row is
        // taken to be a TextView.
        RecyclerView list = bottom != null ? bottom.recyclerView : find(activity, CenterListPopupView.class).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (item.equals(row.getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** The messages of owner's IM store in the session, read by logging the IM in as owner. */
    public List<IMMessage> storeOf(Account owner, String sessionId, SessionTypeEnum type) {
        // An array, because the lambda cannot assign a local variable.
        String[] token = new String[1];
        as(owner, () -> token[0] = api.service.getTextToken(api.buildRequestBody("netEase/getToken", ""))
                .compose(RxUtil.handleResult()).blockingFirst().token);
        AuthService auth = NIMClient.getService(AuthService.class);
        // Logs out first so the IM switches to owner; it stays logged in as owner afterwards, so
        // tests read stores only after their last send.
        auth.logout();
        auth.login(new LoginInfo(owner.customerId, token[0]));
        waitUntil("IM login of " + owner.nickName, () -> NIMClient.getStatus() == StatusCode.LOGINED);
        MsgSearchOption all = new MsgSearchOption();
        // All message types, not only text.
        all.setAllMessageTypes(true);
        List<IMMessage> found = new ArrayList<>();
        boolean[] done = new boolean[1];
        NIMClient.getService(MsgService.class).searchMessage(type, sessionId, all).setCallback(
                new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        // The result code and exception are not checked; the messages are added as
                        // given.
                        found.addAll(messages);
                        done[0] = true;
                    }
                });
        // done is set from the callback; the wait returns once it fires.
        waitUntil("store of " + owner.nickName, () -> done[0]);
        return found;
    }
}
