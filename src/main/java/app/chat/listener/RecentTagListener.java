/*
 * Switch listener that marks or unmarks a recent contact by editing bits in its tag, then saves
 * the contact back through the messaging service.
 */
package app.chat.listener;

import android.widget.CompoundButton;

import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Objects;

public final class RecentTagListener implements CompoundButton.OnCheckedChangeListener {
    public final TeamInfoEditInfoActivity activity;
    public final RecentContact recent;

    public RecentTagListener(TeamInfoEditInfoActivity activity, RecentContact recent) {
        this.activity = activity;
        this.recent = recent;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TeamInfoEditInfoActivity host = activity;
        RecentContact contact = recent;
        Objects.requireNonNull(host);
        // With no recent contact, nothing is changed or saved.
        if (contact != null) {
            // set or clear the 0x99 tag bits on the recent contact
            if (isChecked) {
                contact.setTag(contact.getTag() | 153L);
            } else {
                // -154 is ~153, so this AND clears exactly the bits the OR sets and keeps every
                // other bit. A tag of 0x199 (409) becomes 0x100 (256), and checking again gives
                // 409.
                contact.setTag(contact.getTag() & -154L);
            }

            // Both branches reach updateRecent, so each toggle writes the changed tag once.
            NIMClient.getService(MsgService.class).updateRecent(contact);
        }
    }
}
