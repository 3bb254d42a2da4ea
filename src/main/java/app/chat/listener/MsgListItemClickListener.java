/*
 * Handles taps and long presses on MsgFragment's recent-contact list. A tap opens a chat, or the
 * notice screen for two fixed account ids. A long press builds a centered list popup titled with
 * the contact's cached name and hands the choice to RecentContactActionListener. Both paths index
 * fragment.recentContacts by the adapter position, so that list must stay in step with the
 * adapter's rows.
 */
package app.chat.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.msg.MsgFragment;
import com.solnora.live.ui.msg.NoticeActivity;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import com.lxj.xpopup.core.PopupInfo;
import app.chat.message.UserInfoCache;

public final class MsgListItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    public final MsgFragment fragment;

    public MsgListItemClickListener(MsgFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        RecentContact contact = fragment.recentContacts.get(i);
        String contactId = contact.getContactId();
        // these two accounts are system notice sessions
        if (!contactId.equals("10000") && !contactId.equals("10001")) {
            // Every other id opens ChatActivity with the contact's session type given as its int
            // value.
            ChatActivity.startChat(fragment.mContext, contactId, contact.getSessionType().getValue());
        } else {
            Intent intent = new Intent(fragment.mContext, NoticeActivity.class);
            intent.putExtra("targetId", contactId);
            fragment.startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        RecentContact contact = fragment.recentContacts.get(i);
        Context context = fragment.mContext;
        PopupInfo config = new PopupInfo();
        String contactId = contact.getContactId();
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(contactId);
        // Falls back to the raw contact id when there is no cached user info or the name is empty.
        // Example: an uncached id "123" gives the title "123".
        String title = userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : contactId;
        String[] items = fragment.getResources()
                .getStringArray((contact.getTag() & 0x99L) == 153L ? R.array.h : R.array.k);
        RecentContactActionListener listener = new RecentContactActionListener(fragment, contact, i);
        CenterListPopupView popupView = new CenterListPopupView(context, 0, 0);
        popupView.title = title;
        popupView.data = items;
        popupView.iconIds = null;
        popupView.checkedPosition = -1;
        // The popup's list or its adapter may not exist before show, so the refresh runs only when
        // both are present.
        RecyclerView recyclerView = popupView.recyclerView;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            popupView.recyclerView.getAdapter().notifyDataSetChanged();
        }
        popupView.selectListener = listener;
        popupView.popupInfo = config;
        popupView.show();
        // Returning true marks the long press as handled.
        return true;
    }
}
