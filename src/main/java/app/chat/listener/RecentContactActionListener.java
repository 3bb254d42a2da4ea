/*
 * Acts on the long-press popup choice for one recent contact, holding that contact and the row
 * position it had when the popup opened. Choice 0 deletes the contact and its history and drops
 * its row. Choice 1 flips its stick-top state and saves it. Any other choice clears every contact
 * in the fragment's list. Every path ends with refreshContacts.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.MsgFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class RecentContactActionListener implements OnSelectListener {

    public final MsgFragment fragment;
    public final RecentContact contact;
    public final int position;

    public RecentContactActionListener(MsgFragment fragment, RecentContact contact, int i) {
        this.fragment = fragment;
        this.contact = contact;
        this.position = i;
    }

    @Override
    public void onSelect(int position, String text) {
        // The parameter position is the popup index and hides the field, so the row index is read
        // as this.position.
        if (position == 0) {
            // Deletion is requested both locally and remotely, and its result is not observed. The
            // history clear runs right after, without waiting for the deletion.
            NIMClient.getService(MsgService.class)
                    .deleteRecentContact(contact.getContactId(), contact.getSessionType(), DeleteTypeEnum.LOCAL_AND_REMOTE, false)
                    .setCallback(null);
            NIMClient.getService(MsgService.class)
                    .clearChattingHistory(contact.getContactId(), contact.getSessionType(), false);
            // The bound check skips the adapter removal if the list now has fewer rows than the
            // saved position.
            if (fragment.adapter.getItemCount() > this.position) {
                fragment.adapter.remove(this.position);
            }
            fragment.refreshContacts(true);
        } else if (position == 1) {
            // toggle the sticky-top tag
            if ((contact.getTag() & 0x99L) == 153L) {
                fragment.setStickTop(contact, false);
            } else {
                fragment.setStickTop(contact, true);
            }
            // updateRecent saves the same contact object after setStickTop has received it.
            NIMClient.getService(MsgService.class).updateRecent(contact);
            fragment.refreshContacts(false);
        } else {
            // This loop variable hides the contact field, so every entry is deleted, not just the
            // pressed one. The list is cleared after the loop because removing items inside a
            // for-each would throw ConcurrentModificationException.
            for (RecentContact contact : fragment.recentContacts) {
                NIMClient.getService(MsgService.class)
                        .deleteRecentContact(contact.getContactId(), contact.getSessionType(), DeleteTypeEnum.LOCAL_AND_REMOTE, false)
                        .setCallback(null);
                NIMClient.getService(MsgService.class)
                        .clearChattingHistory(contact.getContactId(), contact.getSessionType(), false);
            }
            fragment.recentContacts.clear();
            fragment.refreshContacts(false);
        }
    }
}
